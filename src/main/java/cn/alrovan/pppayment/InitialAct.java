package cn.alrovan.pppayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.alrovan.pppayment.global.ErrorMessage;
import cn.alrovan.pppayment.global.HttpHolder;
import cn.alrovan.pppayment.global.PaymentRequest;
import cn.alrovan.pppayment.global.PaymentResult;
import cn.alrovan.pppayment.global.Tools;
import cn.alrovan.pppayment.global.VersionInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plug-in's entry. Started for a result with the order ("order_id") and the update mode
 * ("check_mode": 2 checks for a newer plug-in). It runs the set-up steps behind the loading dialog
 * (InitThread), opens UserMessageAct, and ends with 1 and "zsht_success" or -2 and "zsht_failed".
 */
public class InitialAct extends Activity {
	/** This plug-in's own version. */
	static final int VERSION_CODE = 1;
	static final String VERSION_NAME = "1.0";

	boolean active;
	int checkMode;
	boolean pendingShow;
	ResultHandler initHandler;
	UpdatePromptHandler updateHandler;
	VersionInfo updateInfo;
	VersionInfo localVersion = new VersionInfo(String.valueOf(VERSION_CODE), VERSION_NAME, null);
	ProgressDialog downloadDialog;
	Dialog progressDialog;
	Dialog initDialog;
	Dialog waitDialog;
	AlertDialog alertDialog;
	PaymentRequest requestMessage = new PaymentRequest();
	PaymentResult responseMessage = new PaymentResult();
	ArrayList<ErrorMessage> errorMessageList = new ArrayList<ErrorMessage>();
	/** The last message the user was shown before the payment went on. */
	String savedMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String orderId = getIntent().getStringExtra("order_id");
		requestMessage.setOrderId(orderId);
		checkMode = orderId == null || !HttpHolder.init(this) ? -1 : getIntent().getIntExtra("check_mode", 0);
		initHandler = new ResultHandler(this);
		updateHandler = new UpdatePromptHandler(this);
		waitDialog = ProgressDialog.show(this, null, "请稍候...");
		initDialog = new Dialog(this);
		initDialog.setCancelable(false);
		initDialog.setOnKeyListener(new BlockKeyListener(this));
		initDialog.setOnShowListener(new android.content.DialogInterface.OnShowListener() {
			@Override
			public void onShow(android.content.DialogInterface dialog) {
				View logo = initDialog.findViewById(Tools.getResourceId(InitialAct.this, "zsht_loading_logo", 1));
				if (logo != null) {
					logo.startAnimation(AnimationUtils.loadAnimation(InitialAct.this, Tools.getResourceId(InitialAct.this, "zsht_loading", 5)));
				}
			}
		});
		progressDialog = initDialog;
		active = true;
		new InitThread(this, Tools.getResourceId(this, "zsht_loading_process_dialog_anim", 2)).start();
	}

	@Override
	protected void onDestroy() {
		active = false;
		super.onDestroy();
	}

	/** The results that the later screens send back (success or failure intents). */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if ("intent.action.result.success".equals(intent.getAction())) {
			end(1, intent);
		} else if ("intent.action.result.failed".equals(intent.getAction())) {
			end(-2, intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 1 || resultCode == -2) {
			end(resultCode, data);
		}
	}

	private void end(int resultCode, Intent data) {
		if (!isFinishing()) {
			Intent result = new Intent();
			if (data != null && data.getExtras() != null) {
				result.putExtras(data.getExtras());
			}
			setResult(resultCode, result);
			new ShutdownThread(this).start();
		}
	}

	/** Puts the native library in place from the assets; 0 when it is there. */
	int checkLibrary(String soPath) {
		File library = new File(soPath);
		if (!library.exists()) {
			try {
				library.getParentFile().mkdirs();
				InputStream in = getAssets().open(library.getName());
				FileOutputStream out = new FileOutputStream(library);
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				library.delete();
				return -6;
			}
		}
		return library.length() > 0 ? 0 : -6;
	}

	/** The pay server's last answer. */
	private JSONObject answer;

	/**
	 * Sends one step to the pay server and reads its answer into responseMessage. 0 when the server
	 * answered "0000"; -2 for its other codes, -10 network, -11 unreadable answer, -12 no network.
	 */
	private int send(String transCode) {
		if (!HttpHolder.isNetworkUp(this)) {
			return -12;
		}
		try {
			requestMessage.setTransCode(transCode);
			answer = HttpHolder.exchange(requestMessage.toJson());
		} catch (JSONException e) {
			return -11;
		} catch (IOException e) {
			return -10;
		}
		responseMessage.read(answer);
		return "0000".equals(responseMessage.getCode()) ? 0 : -2;
	}

	/** The server's error table. */
	int prepareConfig() {
		int code = send("570000");
		if (code == 0) {
			JSONArray errors = answer.optJSONArray("errors");
			for (int i = 0; errors != null && i < errors.length(); i++) {
				JSONObject entry = errors.optJSONObject(i);
				ErrorMessage error = new ErrorMessage();
				error.code = entry.optString("code");
				error.title = entry.optString("title");
				error.text = entry.optString("text");
				error.status = entry.optString("status");
				errorMessageList.add(error);
			}
		}
		return code;
	}

	/** This terminal: model and Android id. */
	int prepareDevice() {
		requestMessage.setTerminal(Build.MODEL + "|" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
		requestMessage.setVersion(VERSION_NAME);
		return 0;
	}

	int prepareSession() {
		int code = send("570001");
		if (code == 0) {
			requestMessage.setSessionId(answer.optString("sessionId"));
		}
		return code;
	}

	/** The key that encrypts card data. */
	int prepareKeys() {
		int code = send("570002");
		if (code == 0) {
			requestMessage.setWorkKey(answer.optString("workKey"));
		}
		return code;
	}

	/** 10 when the server offers a newer plug-in (updateInfo), 0 when not, -7 when the check failed. */
	int checkUpdate() {
		if (send("570003") != 0) {
			return -7;
		}
		try {
			if (Integer.parseInt(answer.optString("versionCode")) <= VERSION_CODE) {
				return 0;
			}
		} catch (NumberFormatException e) {
			return -7;
		}
		updateInfo = new VersionInfo(answer.optString("versionCode"), answer.optString("versionName"), answer.optString("apkName"));
		return 10;
	}

	/** The order to pay; -3 when the server has none. */
	int prepareOrder() {
		int code = send("570005");
		return code == -2 ? -3 : code;
	}

	/** The payment's form: pay mode, card, phone and flags. */
	int prepareCards() {
		return send("570006");
	}

	/** The set-up is over; a plug-in that is being closed does not go on. */
	void startPayment() {
		if (isFinishing()) {
			active = false;
		}
	}

	/** The steps after the update check, for InitCheckThread. */
	int initialize() {
		int code = prepareOrder();
		if (code == 0) {
			code = prepareCards();
		}
		if (code == 0) {
			startPayment();
		}
		return code;
	}

	/** Goes on with the payment after the update prompts. */
	void finishPayment() {
		if (alertDialog != null && alertDialog.isShowing()) {
			alertDialog.dismiss();
		}
		initDialog.show();
		initDialog.setContentView(Tools.getResourceId(this, "zsht_loading_process_dialog_anim", 2));
		new InitCheckThread(this).start();
	}

	boolean isValidApk(String path, PackageInfo info) {
		return info != null && new File(path).length() > 0;
	}

	void installApk(String path) {
		new File(path).setReadable(true, false);
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
	}

	void startDownload(String apkName, String savePath) {
		downloadDialog.show();
		new DownloadThread(this, HttpHolder.server + "download/" + apkName, savePath).start();
	}

	static void onDownloadFinished(InitialAct act, String path, boolean ok) {
		act.runOnUiThread(new ApkDownloadCallback(act, ok, path));
	}

	void showFailDialog(String path, String title, String message) {
		createAlertDialog();
		alertDialog.setButton("确定", new RetryClickListener(this, message));
		showAlert(title, message);
	}

	void saveMessage(String message) {
		savedMessage = message;
	}

	void createAlertDialog() {
		alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setCancelable(false);
		alertDialog.setOnKeyListener(new InitialSearchKeyListener(this));
		alertDialog.setOnShowListener(new ResetFlagShowListener(this));
		alertDialog.setOnDismissListener(new EmptyDismissListener(this));
	}

	void showAlert(String title, String message) {
		alertDialog.setTitle(title);
		alertDialog.setMessage(message);
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		alertDialog.show();
	}
}
