/*
 * Performs blocking HTTP requests with Apache Commons HttpClient and returns the response body as
 * a string. get and post choose a charset, falling back to the JVM's file.encoding property, and
 * call execute with 10-second connect and socket timeouts. execute builds a new client for each
 * call, applies the charset and timeouts, follows 301, 302, 303 and 307 responses by calling
 * itself, and decodes the body with the charset. Every failure is logged and turns into a null
 * result, which callers treat as failure.
 */
package com.mireto.game.crazytalk.notification;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NoRouteToHostException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;

public final class HttpUtils {
	/**
	 * Fallback timeouts in milliseconds. execute uses them only when a caller passes zero or less,
	 * which get and post never do because both pass 10000.
	 */
	private static int defaultConnectTimeout = 3000;
	private static int defaultSocketTimeout = 3000;

	/**
	 * Returns the decoded body, or null if execute fails or throws. A null charSet falls back to
	 * the platform file.encoding.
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

	public static  String post(String url, NameValuePair[] params, String charSet) {
		String result = null;
		String enc = charSet;
		if (enc == null) {
			enc = System.getProperty("file.encoding");
		}
		try {
			// Each non-null value is turned into bytes with the platform default charset and
			// decoded again with enc. A null params array throws here, the catch logs it, and the
			// method returns null.
			for (int i=0; i<params.length; i++)
				if (params[i].getValue() != null)
					params[i].setValue(new String(params[i].getValue().getBytes(), enc));
			result = HttpUtils.execute(url, params, true, enc, 10000, 10000);
		} catch (Exception e) {
			Log.e("HttpClient", "-----------post error: " + e.getMessage());
		}
		return(result);
	}

	/**
	 * Creates a fresh HttpClient on every call, so requests share no connection state. Returns the
	 * body text, or null when any exception is caught.
	 */
	private static  String execute(String url, NameValuePair[] params, boolean isPost, String charSet, int connectTimeout, int socketTimeout) {
		String result = null;

		HttpClient client = new HttpClient();
		org.apache.commons.httpclient.params.HttpClientParams clientParams = new org.apache.commons.httpclient.params.HttpClientParams();

		// One charset governs URI encoding, request and response content, header elements and
		// credentials.
		clientParams.setUriCharset(charSet);
		clientParams.setContentCharset(charSet);
		clientParams.setHttpElementCharset(charSet);
		clientParams.setCredentialCharset(charSet);

		// Values are in milliseconds. Zero or less selects the class default, so a connectTimeout
		// of 0 becomes 3000.
		if (connectTimeout <= 0) {
			client.getHttpConnectionManager().getParams().setConnectionTimeout(defaultConnectTimeout);
		} else {
			client.getHttpConnectionManager().getParams().setConnectionTimeout(connectTimeout);
		}


		if (socketTimeout <= 0) {
			client.getHttpConnectionManager().getParams().setSoTimeout(defaultSocketTimeout);
		} else {
			client.getHttpConnectionManager().getParams().setSoTimeout(socketTimeout);
		}

		client.setParams(clientParams);
		// Create an instance of HttpMethod.
		HttpMethod method = null;

		if( isPost ) {
			method = new org.apache.commons.httpclient.methods.PostMethod(url);
		} else {
			method = new org.apache.commons.httpclient.methods.GetMethod(url);
		}

		try {
			// Provide custom retry handler is necessary
			method.getParams().setParameter("http.protocol.content-charset", charSet);
			// The default retry handler re-sends the request after recoverable I/O failures.
			method.getParams().setParameter("http.method.retry-handler",new DefaultHttpMethodRetryHandler());

			// For POST the pairs become a form-encoded body. For GET they replace the query string
			// of url. get passes null, so its url is sent as given.
			if( isPost ) {
				if (params != null)
					((org.apache.commons.httpclient.methods.PostMethod)method).setRequestBody(params);
			} else {
				if (params != null)
					method.setQueryString(params);
			}

			// Execute the method.
			int statusCode = client.executeMethod(method);
			method.getStatusLine().toString();

			// 3xx -- redirect
			if( statusCode == HttpStatus.SC_MOVED_TEMPORARILY ||
					statusCode == HttpStatus.SC_MOVED_PERMANENTLY ||
					statusCode == HttpStatus.SC_SEE_OTHER ||
					statusCode == HttpStatus.SC_TEMPORARY_REDIRECT ) {

				// 读取新的URL地址
				Header header = method.getResponseHeader("Location");
				// If a redirect has no Location header, the code falls through and the 3xx body is
				// read and returned like any other response.
				if (header != null)	{
					String newuri = header.getValue();

					// 释放连接
					method.releaseConnection();
					// The new location is fetched by a recursive call with the same method and
					// timeouts. Its result is returned as is.
					return(execute(newuri, params, isPost, charSet, connectTimeout, socketTimeout));						
				}
			} else if (statusCode != HttpStatus.SC_OK) {
				// A status other than 200 or the four redirects does not stop the method. The body
				// below is still read and returned as a normal result.
				String err = "Method failed: " + method.getStatusLine();
			}

			// Read the response body.
			InputStream in = method.getResponseBodyAsStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			// Bytes are copied one at a time until read returns -1. Decoding waits until the whole
			// body is collected, so a multi-byte character is never split.
			while(true) {
				int rc = in.read();
				if(rc == -1) break;
				body.write(rc);
			}
			body.flush();
			result = body.toString(charSet);

			body.close();
			in.close();
		} catch (HttpException e) {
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
		return(result);
	}	
}
