package com.zentero.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds a request thread: a form-encoded UTF-8 GET or POST whose outcome reaches the callback on
 * the main thread (see HttpLoaderCallback for the codes).
 */
public class HttpCreater {
	private static final int CONNECT_TIMEOUT = 20000;
	private static final int READ_TIMEOUT = 30000;

	public Thread create(Context context, final HttpRequestMode mode, final String url, final Map<String, String> params,
			final Map<String, String> headers, final HttpLoaderCallback callback) {
		return new Thread() {
			@Override
			public void run() {
				int code;
				JSONObject response = null;
				try {
					String body = request(mode, url, form(params), headers);
					if (body == null) {
						code = 4;
					} else {
						response = new JSONObject(body);
						code = 1;
					}
				} catch (SocketTimeoutException e) {
					LogUtil.e("HttpCreater", "timeout " + url, e);
					code = 3;
				} catch (IOException e) {
					LogUtil.e("HttpCreater", "network " + url, e);
					code = 2;
				} catch (JSONException e) {
					LogUtil.e("HttpCreater", "not JSON " + url, e);
					code = 5;
				}
				final int result = code;
				final JSONObject json = response;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						callback.callback(result, json);
					}
				});
			}
		};
	}

	private static String form(Map<String, String> params) throws IOException {
		StringBuilder form = new StringBuilder();
		if (params != null) {
			Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				form.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
				if (iterator.hasNext()) {
					form.append('&');
				}
			}
		}
		return form.toString();
	}

	/** Returns the body of a 200 answer, or null for any other status. */
	private static String request(HttpRequestMode mode, String url, String form, Map<String, String> headers) throws IOException {
		boolean post = mode == HttpRequestMode.POST;
		String target = post || form.length() == 0 ? url : url + "?" + form;
		HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod(post ? "POST" : "GET");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			if (headers != null) {
				for (Map.Entry<String, String> header : headers.entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue());
				}
			}
			if (post) {
				connection.setDoOutput(true);
				connection.getOutputStream().write(form.getBytes("UTF-8"));
			}
			if (connection.getResponseCode() != 200) {
				return null;
			}
			InputStream input = connection.getInputStream();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
			input.close();
			return new String(output.toByteArray(), "UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
