package cn.alrovan.pppayment.global;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.widget.EditText;

import cn.alrovan.pppayment.InitialAct;

import java.io.IOException;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

/**
 * The plug-in's payment steps with its pay server, its format checks, card-data encryption and
 * dialogs. Step results: 0 done, -1 the server's business error (see matchError), -10 network,
 * -11 unreadable answer, -12 no network.
 */
public class PayHelper {
	private final PaymentRequest request;
	/** Runs when a dialog that showDialog shows goes; the form's makes its buttons clickable again. */
	public DialogInterface.OnDismissListener onDismiss;

	/** request carries the work key that the set-up fetched. */
	public PayHelper(PaymentRequest request) {
		this.request = request;
	}

	/** 0 when value has the format: type 1 is an 11-digit mobile number starting with 1. */
	public int checkFormat(String value, int type) {
		return type == 1 && value != null && value.matches("1\\d{10}") ? 0 : -1;
	}

	/** AES with the work key, Base64. */
	public String encrypt(String plain) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(hex(request.workKey), "AES"));
			return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] hex(String hex) {
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	private int send(Context context, PaymentRequest req, PaymentResult resp) {
		if (!HttpHolder.isNetworkUp(context)) {
			return -12;
		}
		try {
			resp.read(HttpHolder.exchange(req.toJson()));
		} catch (JSONException e) {
			return -11;
		} catch (IOException e) {
			return -10;
		}
		return "0000".equals(resp.getCode()) ? 0 : -1;
	}

	/** Pays with what the request carries (transaction 570004). */
	public int pay(Activity activity, PaymentRequest req, PaymentResult resp) {
		return send(activity, req, resp);
	}

	/** Asks for an SMS code for the request's phone (570008); the answer may carry the code. */
	public int submit(Activity activity, PaymentRequest req, PaymentResult resp, EditText codeEdit) {
		req.setTransCode("570008");
		return send(activity, req, resp);
	}

	/** Sends the filled form and the SMS code (570009). */
	public int submitForm(Activity activity, PaymentRequest req, PaymentResult resp) {
		req.setTransCode("570009");
		return send(activity, req, resp);
	}

	/** Finds code in the server's error table and puts its title, text and status into resp. */
	public boolean matchError(Context context, String code, ArrayList<ErrorMessage> errors, PaymentResult resp) {
		for (ErrorMessage error : errors) {
			if (error.code.equals(code)) {
				resp.errorTitle = error.title;
				resp.errorText = error.text;
				resp.errorCode = error.status;
				return true;
			}
		}
		return false;
	}

	/**
	 * Shows a message in place of the dialog that is showing. A fatal one ends the payment: its
	 * button sends the failure back to InitialAct.
	 */
	public void showDialog(final Activity activity, AlertDialog current, String title, final String text, boolean fatal) {
		if (current != null && current.isShowing()) {
			current.dismiss();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(text).setCancelable(false);
		if (fatal) {
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent failed = new Intent("intent.action.result.failed").putExtra("zsht_failed", text);
					failed.setClass(activity, InitialAct.class);
					failed.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.setResult(-2, failed);
					activity.startActivity(failed);
				}
			});
		} else {
			builder.setPositiveButton("确定", null);
		}
		builder.setOnDismissListener(onDismiss).show();
	}
}
