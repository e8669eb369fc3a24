package com.mireto.game.crazytalk.notification;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.a.a.a.ah;
import org.a.a.a.k;
import org.a.a.a.l;
import org.a.a.a.p;
import org.a.a.a.t;
import org.a.a.a.v;

/**
 * Blocking HTTP helpers. Every failure is logged and turned into a null result.
 */
public final class HttpUtils {
	private static int defaultConnectTimeout = 3000;
	private static int defaultSocketTimeout = 3000;

	/**
	 * Returns the body decoded with charSet, or null on any failure. A null charSet falls back to
	 * the file.encoding property. Both timeouts are 10000 ms.
	 */
	public static  String get(String url, String charSet) {
		String result = null;
		String enc = charSet;
		if (enc == null) {
			enc = System.getProperty("file.encoding");
		}
		try {
			result = HttpUtils.execute(url, null, false, enc, 10000, 10000);
		} catch (Exception e) {
			Log.e("HttpClient", "-----------get error: " + e.getMessage());
		}
		return(result);
	}

	public static  String post(String url, ah[] params, String charSet) {
		String result = null;
		String enc = charSet;
		if (enc == null) {
			enc = System.getProperty("file.encoding");
		}
		try {
			// params must not be null. A null array throws, is caught below, and post returns
			// null.
			for (int i=0; i<params.length; i++)
				if (params[i].o() != null)
					params[i].d(new String(params[i].o().getBytes(), enc));
			result = HttpUtils.execute(url, params, true, enc, 10000, 10000);
		} catch (Exception e) {
			Log.e("HttpClient", "-----------post error: " + e.getMessage());
		}
		return(result);
	}

	/**
	 * Timeouts of zero or less fall back to the 3000 ms defaults.
	 */
	private static  String execute(String url, ah[] params, boolean isPost, String charSet, int connectTimeout, int socketTimeout) {
		String result = null;

		p client = new p();
		org.a.a.a.d.d hcp = new org.a.a.a.d.d();

		hcp.e(charSet);
		hcp.f(charSet);
		hcp.d(charSet);
		hcp.g(charSet);

		if (connectTimeout <= 0) {
			client.a().a().b(defaultConnectTimeout);
		} else {
			client.a().a().b(connectTimeout);
		}


		if (socketTimeout <= 0) {
			client.a().a().a(defaultSocketTimeout);
		} else {
			client.a().a().a(socketTimeout);
		}

		client.a(hcp);
		// Create an instance of HttpMethod.
		v method = null;

		if( isPost ) {
			method = new org.a.a.a.c.f(url);
		} else {
			method = new org.a.a.a.c.d(url);
		}

		try {
			// Provide custom retry handler is necessary
			method.k().a("http.protocol.content-charset", charSet);
			method.k().a("http.method.retry-handler",new k());

			if( isPost ) {
				if (params != null)
					((org.a.a.a.c.f)method).b(params);
			} else {
				if (params != null)
					method.a(params);
			}

			// Execute the method.
			int statusCode = client.a(method);
			method.i().toString();

			// 3xx -- redirect
			if( statusCode == 302 ||
					statusCode == 301 ||
					statusCode == 303 ||
					statusCode == 307 ) {

				// 读取新的URL地址
				l header = method.b("Location");
				// With no Location header, the body of the redirect response itself is read below.
				if (header != null)	{
					String newuri = header.o();

					String url2 = "-----------The page was redirected to:" + newuri;

					// 释放连接
					method.h();
					// The new location is fetched by a recursive call with isPost true and the
					// 3000 ms defaults. Its result is returned as is.
					return(execute(newuri, params, true, charSet, defaultConnectTimeout, defaultSocketTimeout));						
				}
			} else if (statusCode != 200) {
				String err = "Method failed: " + method.i();
			}

			// Read the response body.
			InputStream in = method.g();
			ByteArrayOutputStream bab = new ByteArrayOutputStream();
			// Collects every byte before decoding, so multi-byte characters are never split across
			// reads.
			while(true) {
				int rc = in.read();
				if(rc == -1) break;
				bab.write(rc);
			}
			bab.flush();
			result = bab.toString(charSet);

			bab.close();
			in.close();
		} catch (t e) {
			Log.e("HttpClient", "-----------Fatal protocol violation: " + e.getMessage());
		} catch(NoRouteToHostException e) {
			Log.e("HttpClient", "-----------Fatal no route to host error: " + e.getMessage());
		} catch(UnknownHostException e) {
			Log.e("HttpClient", "-----------Fatal unknown  host error: " + e.getMessage());
		} catch(SocketException e) {
			Log.e("HttpClient", "-----------Fatal unknown  host error: " + e.getMessage());
		} catch (IOException e) {
			Log.e("HttpClient", "-----------Fatal transport error: " + e.getMessage());
		} catch (Exception e) {
			Log.e("HttpClient", "-----------Fatal error: " + e.getMessage());
		}
		// Null whenever any exception was caught above.
		return(result);
	}	
}
