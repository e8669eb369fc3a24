/*
 * Decides for each sent URL whether the server accepted it, and hands rejected ones back to
 * CpsManager for caching. A transport failure, an empty body, or a JSON body whose status is not 1
 * all save the record. A body that is not valid JSON is logged and the record is dropped.
 */
package com.mireto.game.cps;

import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

final class SendCallback extends AsyncHttpResponseHandler {

	private final String record;

	SendCallback(final String record) {
		this.record = record;
	}

	@Override
	public void onFailure(Throwable error) {
		Log.e("cps", "send failed: " + record);
		CpsManager.saveToFile(record);
	}

	@Override
	public void onSuccess(String content) {
		if (!TextUtils.isEmpty(content)) {
			try {
				JSONObject jo = new JSONObject(content);
				// A missing status reads as -1, so the record is treated as failed and cached.
				int status = jo.optInt("status", -1);
				String msg = jo.optString("msg");
				if (status == 1) {
					Log.e("cps", "send success: "+msg+": " + record);
				} else {
					Log.e("cps", "send failed: "+msg+"   "+record);
					CpsManager.saveToFile(record);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("cps", "parse failed, can not decide send success or failed, give up");
			}
		} else {
			Log.e("cps", "send failed: return null|empty: " + record);
			CpsManager.saveToFile(record);
		}
	}
}
