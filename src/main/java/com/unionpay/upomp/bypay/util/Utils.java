package com.unionpay.upomp.bypay.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.unionpay.upomp.bypay.activity.OnUserBindCardPanActivity;
import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.NetworkConnection;
import com.unionpay.upomp.bypay.view.ImageCvn2;
import com.unionpay.upomp.bypay.view.IsMeDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The plug-in's shared helpers: resources by name, the click debounce, masks and formats, the
 * field checks (each failed check shows the plug-in's own message), the message dialog and the
 * CVN2 help of the current screen, the secure keyboard, the code countdown, the captcha image,
 * leaving the plug-in, and the request packet.
 */
public class Utils {
	/** The one resource handle, under each name the screens use; init sets them together. */
	public static Context appContext;
	public static Context resourceContext;
	public static Context packageName;
	public static Context resPackage;

	private static long lastClick;
	private static IsMeDialog dialog;
	/** IsMeDialog builds its views in setContent: until then it can't be shown or hidden. */
	private static boolean dialogReady;
	private static int messageState;
	private static String message;
	private static ImageCvn2 cvn2Help;

	public static void init(Context context) {
		appContext = resourceContext = packageName = resPackage = context.getApplicationContext();
	}

	public static int getResourceId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static String getString(String name) {
		return appContext.getString(getResourceId(appContext, "string", name));
	}

	/** True when the last click was less than half a second ago: the caller drops this one. */
	public static boolean isFastClick() {
		long now = SystemClock.uptimeMillis();
		boolean fast = now - lastClick < 500;
		lastClick = now;
		return fast;
	}

	/** Keeps the first head and last tail characters, and stars the rest. */
	public static String maskString(String text, int head, int tail) {
		if (text == null || text.length() <= head + tail) {
			return text;
		}
		StringBuilder masked = new StringBuilder(text.substring(0, head));
		for (int i = head; i < text.length() - tail; i++) {
			masked.append('*');
		}
		return masked.append(text.substring(text.length() - tail)).toString();
	}

	public static String cardTypeName(String code) {
		return getString("00".equals(code) ? "upomp_bypay_debitcard"
				: "01".equals(code) ? "upomp_bypay_creditcard" : "upomp_bypay_cardunknown");
	}

	/** An amount in fen, as yuan. */
	public static String formatMoney(String amount) {
		try {
			return String.format("%.2f", Long.parseLong(amount) / 100.0) + getString("upomp_bypay_yuan");
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/** yyyyMMddHHmmss as yyyy-MM-dd HH:mm:ss. */
	public static String formatDate(String time) {
		if (time == null || !time.matches("\\d{14}")) {
			return time;
		}
		return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " "
				+ time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12);
	}

	/** A card number: 13 to 19 digits with a good Luhn check digit. */
	public static boolean checkPan(String pan) {
		if (!check(pan, "\\d{13,19}", "upomp_bypay_utils_cardid")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < pan.length(); i++) {
			int digit = pan.charAt(pan.length() - 1 - i) - '0';
			sum += i % 2 == 0 ? digit : digit * 2 - (digit > 4 ? 9 : 0);
		}
		return sum % 10 == 0 || fail("upomp_bypay_utils_cardidfail");
	}

	public static boolean checkMobileNumber(String number) {
		return check(number, "1\\d{10}", "upomp_bypay_utils_inputtel");
	}

	public static boolean checkSmsCode(String code) {
		return check(code, "\\d{6}", "upomp_bypay_utils_inputmac");
	}

	public static boolean checkWebValidCode(String code) {
		return check(code, "[0-9A-Za-z]{4}", "upomp_bypay_utils_inputwebvalidcode");
	}

	public static boolean checkPin(String pin) {
		return check(pin, "\\d{6}", "upomp_bypay_utils_inputpsw");
	}

	public static boolean checkCvn2(String cvn2) {
		return check(cvn2, "\\d{3}", "upomp_bypay_utils_cvn2");
	}

	public static boolean checkWelcomeText(String text) {
		return check(text, ".{2,20}", "upomp_bypay_utils_welcome");
	}

	public static boolean checkQuestion(String question) {
		return check(question, ".{2,30}", "upomp_bypay_utils_question");
	}

	public static boolean checkCustomQuestion(String question) {
		return check(question, ".{2,30}", "upomp_bypay_utils_myquestion");
	}

	public static boolean checkAnswer(String answer) {
		return check(answer, ".{2,30}", "upomp_bypay_utils_questionresult");
	}

	public static boolean checkUserName(String name) {
		return check(name, "[A-Za-z0-9_]{6,20}", "upomp_bypay_utils_inputusername");
	}

	public static boolean checkPassword(String password) {
		return check(password, ".{6,12}", "upomp_bypay_utils_inputloginpsw");
	}

	/** Empty shows the string named, a mismatch the same name with "fail". */
	private static boolean check(String text, String pattern, String name) {
		if (text == null || text.length() == 0) {
			return fail(name);
		}
		return text.matches(pattern) || fail(name + "fail");
	}

	public static boolean fail(String name) {
		showMessage(0, getString(name));
		showDialog();
		return false;
	}

	/** The current screen's message dialog. */
	public static View createDialogView(Activity activity) {
		dialog = new IsMeDialog(activity);
		dialogReady = false;
		return dialog;
	}

	/** State 0 is a message with return, 1 adds "see", 2 is loading. */
	public static void showMessage(int state, String text) {
		messageState = state;
		message = text;
		if (dialog != null && dialog.getContext() == AppState.activity) {
			dialog.setContent(state, text);
			dialogReady = true;
		}
	}

	/** Slides the dialog in; a screen without one shows a message as a toast. */
	public static void showDialog() {
		if (dialogHere()) {
			dialog.slideIn();
		} else if (messageState != 2 && message != null) {
			showToast(message);
		}
	}

	public static void hideDialog() {
		if (dialogHere()) {
			dialog.hide();
		}
	}

	private static boolean dialogHere() {
		return dialogReady && dialog.getContext() == AppState.activity;
	}

	public static void showAlert(String title, String text) {
		new AlertDialog.Builder(AppState.activity).setTitle(title).setMessage(text)
				.setPositiveButton(getString("upomp_bypay_affirm"), null).show();
	}

	public static void showToast(String text) {
		showToast(Toast.LENGTH_SHORT, text);
	}

	public static void showToast(int duration, String text) {
		Toast.makeText(appContext, text, duration).show();
	}

	public static View createCvn2HelpView(Activity activity) {
		cvn2Help = new ImageCvn2(activity);
		return cvn2Help;
	}

	public static void showCvn2Help() {
		cvn2Help.show();
	}

	public static void hideCvn2Help() {
		cvn2Help.hide();
	}

	/**
	 * The plug-in's own digit keypad. What is typed there goes into the target's text when
	 * confirmed, at most maxLength digits; a secret one shows as dots.
	 */
	public static void showSecureKeyboard(Context context, View target, int targetId, int maxLength,
			final boolean secret, Object unusedA, Object unusedB, String hint) {
		final TextView field = (TextView) target;
		final StringBuilder typed = new StringBuilder();
		final TextView shown = new TextView(context);
		shown.setHint(hint);
		LinearLayout keys = new LinearLayout(context);
		keys.setOrientation(LinearLayout.VERTICAL);
		keys.addView(shown);
		String[] labels = { "1", "2", "3", "4", "5", "6", "7", "8", "9", getString("upomp_bypay_keyboard_clear"), "0" };
		final int max = maxLength;
		LinearLayout row = null;
		for (int i = 0; i < labels.length; i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(context);
				keys.addView(row);
			}
			final Button key = new Button(context);
			key.setText(labels[i]);
			key.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String label = key.getText().toString();
					if (!label.matches("\\d")) {
						typed.setLength(0);
					} else if (typed.length() < max) {
						typed.append(label);
					}
					shown.setText(typed.toString().replaceAll(".", secret ? "*" : "$0"));
				}
			});
			row.addView(key);
		}
		new AlertDialog.Builder(context).setView(keys)
				.setPositiveButton(getString("upomp_bypay_affirm"), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (secret) {
							field.setTransformationMethod(PasswordTransformationMethod.getInstance());
						}
						field.setText(typed.toString());
					}
				}).setNegativeButton(getString("upomp_bypay_cancel"), null).show();
	}

	public static void startSmsCountdown() {
		AppState.smsCountdown.start();
	}

	/** Fetches the gateway's image code for this session, then shows it in place of the bar. */
	public static void loadWebValidCodeImage(final ImageView image, final ProgressBar bar) {
		final String address = NetworkConnection.server(appContext) + "captcha?session=" + AppState.sessionId;
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(address).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap loaded = bitmap;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (loaded != null) {
							image.setImageBitmap(loaded);
						}
						image.setVisibility(View.VISIBLE);
						bar.setVisibility(View.GONE);
					}
				});
			}
		}.start();
	}

	/** Leaves the plug-in: the current screen closes, and the merchant reads UPOMP.getPayResult. */
	public static void exitPay() {
		AppState.exiting = true;
		if (AppState.activity != null) {
			AppState.activity.finish();
		}
	}

	/** A registered user with no card goes to bind one. */
	public static void handleNoBoundCard() {
		AppState.activity.startActivity(new Intent(AppState.currentContext, OnUserBindCardPanActivity.class));
		AppState.activity.finish();
	}

	public static String encodeText(String text) {
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (Exception e) {
			return text;
		}
	}

	/** AES with the session key that the gateway handed out; throws while there is none. */
	public static String encryptText(String text) throws Exception {
		byte[] key = new byte[AppState.sessionKey.length() / 2];
		for (int i = 0; i < key.length; i++) {
			key[i] = (byte) Integer.parseInt(AppState.sessionKey.substring(2 * i, 2 * i + 2), 16);
		}
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	/** The request: the application as the caller gives it, the session, and the payload. */
	public static String buildPacket(String application, String payload) {
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"" + escape(application)
				+ "\" version=\"" + AppState.pluginVersion + "\"><sessionId>" + escape(AppState.sessionId)
				+ "</sessionId><payload>" + escape(payload) + "</payload></upomp>";
	}

	/** Form fields for a payload: name, value, name, value… */
	public static String form(String... pairs) {
		StringBuilder text = new StringBuilder();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				text.append(i == 0 ? "" : "&").append(pairs[i]).append('=')
						.append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return text.toString();
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static boolean isValidResponse(String response) {
		return response.startsWith("<?xml") && response.contains("<respCode>");
	}
}
