package cn.alrovan.pppayment.global;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The plug-in's HTTP client and its pay server. The server's address is the application's
 * meta-data "pppayment_server" (a URL ending in "/"): the gateway is server + "gateway", and update
 * packages lie under server + "download/".
 */
public class HttpHolder {
	public static HttpClient httpClient;
	public static String server;

	/** Makes the client and reads the server's address; true when both are there. */
	public static boolean init(Context context) {
		try {
			server = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("pppayment_server");
		} catch (Exception e) {
			server = null;
		}
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 20000);
			HttpConnectionParams.setSoTimeout(params, 30000);
			httpClient = new DefaultHttpClient(params);
		}
		return server != null;
	}

	public static boolean isNetworkUp(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Posts one request to the gateway and returns the server's JSON answer. */
	public static JSONObject exchange(JSONObject request) throws IOException, JSONException {
		HttpPost post = new HttpPost(server + "gateway");
		post.setEntity(new StringEntity(request.toString(), "UTF-8"));
		post.setHeader("Content-Type", "application/json; charset=UTF-8");
		HttpResponse response = httpClient.execute(post);
		String body = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (response.getStatusLine().getStatusCode() != 200) {
			throw new IOException("HTTP " + response.getStatusLine().getStatusCode());
		}
		return new JSONObject(body);
	}
}
