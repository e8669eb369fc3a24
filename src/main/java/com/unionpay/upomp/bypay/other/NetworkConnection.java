package com.unionpay.upomp.bypay.other;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one request packet to the gateway on its own thread and leaves the reply in
 * AppState.response, where the task that sent it polls for it. A failed exchange leaves an
 * empty reply, which no check accepts. The gateway's address is the manifest meta-data
 * upomp_server.
 */
public class NetworkConnection {
	private final String server;

	public NetworkConnection(Context context) {
		server = server(context);
	}

	/** The gateway's address, from the manifest. */
	public static String server(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("upomp_server");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void send(final String packet) {
		new Thread() {
			@Override
			public void run() {
				String reply = "";
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
					connection.setConnectTimeout(AppState.timeoutMillis);
					connection.setReadTimeout(AppState.timeoutMillis);
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
					OutputStream out = connection.getOutputStream();
					out.write(packet.getBytes("UTF-8"));
					out.close();
					InputStream in = connection.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[4096];
					for (int n; (n = in.read(buffer)) > 0;) {
						body.write(buffer, 0, n);
					}
					in.close();
					reply = body.toString("UTF-8");
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (AppState.requestPacket == packet) {
					AppState.response = reply;
				}
			}
		}.start();
	}
}
