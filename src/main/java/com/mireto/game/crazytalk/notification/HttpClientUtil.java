/*
 * Performs one blocking HTTP GET or POST with Apache Commons HttpClient and returns the response
 * body as a string, or null on failure. The public get and post methods fill in a missing encoding
 * from the JVM's file.encoding property and delegate to the private getHttpResponse. That method
 * builds a new client for each call and applies the charset and timeouts. It follows redirect
 * statuses by calling itself with the Location URL and reads the body byte by byte. Every
 * exception is logged and turned into null, so callers must treat null as failure.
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
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.params.HttpMethodParams;

public class HttpClientUtil 
{
	/**
	 * Fallback connect and read timeouts in milliseconds, applied whenever a caller passes zero or
	 * a negative timeout.
	 */
	private static int DEFAULT_CONN_TIMEOUT = 3000; 
	private static int DEFAULT_READ_TIMEOUT = 3000;
	/**
	 * Overload that applies the 3000 ms default timeouts.
	 */
	private static String getHttpResponse(String url, NameValuePair[] parameters, boolean post, String charset)
	{
		return getHttpResponse(url, parameters, post, charset, DEFAULT_CONN_TIMEOUT, DEFAULT_READ_TIMEOUT);
	}
	/**
	 * Returns the decoded body for any status, including non-200 ones, which are only logged; null
	 * comes only from a caught exception.
	 */
	private static String getHttpResponse(String url, NameValuePair[] parameters, boolean post, String charset, int connectionTimeOut, int readTimeOut){
		HttpClient client = new HttpClient();
		HttpClientParams params =  new HttpClientParams();
		// One charset drives URI encoding, request content, header elements and credentials, and
		// it later decodes the response body too.
		params.setUriCharset(charset);
		
		params.setContentCharset(charset);
		params.setHttpElementCharset(charset);
		params.setCredentialCharset(charset);
		// Example: get(url, "UTF-8", 0, 0) ends up with 3000 ms for both timeouts, while
		// HttpThread's 10000 is used as given.
		if(connectionTimeOut<=0){
			client.getHttpConnectionManager().getParams().setConnectionTimeout(DEFAULT_CONN_TIMEOUT );  //设置连接超时时间　
		}else{
			client.getHttpConnectionManager().getParams().setConnectionTimeout(connectionTimeOut );  //设置连接超时时间　
		}
		
		if(readTimeOut<=0){
			client.getHttpConnectionManager().getParams().setSoTimeout(DEFAULT_READ_TIMEOUT );
		}else{
			client.getHttpConnectionManager().getParams().setSoTimeout(readTimeOut );
		}
		client.setParams(params);
		
		// The method type decides where parameters go: POST sends them as the form body, GET sends
		// them as the query string.
		HttpMethod method = post?  new PostMethod(url) : new GetMethod(url);
		try {
			method.getParams().setParameter(HttpMethodParams.HTTP_CONTENT_CHARSET, charset);
			// Retries a failed request up to three times, but not once the request has been fully
			// sent, because the second argument is false.
			method.getParams().setParameter(HttpMethodParams.RETRY_HANDLER, new DefaultHttpMethodRetryHandler(3, false));
		
			if (post) {
				if(parameters!=null){
					((PostMethod)method).setRequestBody(parameters);
				}
			} else {
				if(parameters!=null){
					method.setQueryString(parameters);
				}
			}
			
			int statusCode = client.executeMethod(method);
			Log.d("HttpClient", method.getStatusLine().toString());
			// For 301, 302, 303 and 307, the connection is released before recursing on the
			// Location URL with the same parameters, method and timeouts; each further redirect is
			// another nested call.
			if(statusCode == HttpStatus.SC_MOVED_PERMANENTLY || statusCode == HttpStatus.SC_MOVED_TEMPORARILY ||
		                statusCode == HttpStatus.SC_SEE_OTHER || statusCode == HttpStatus.SC_TEMPORARY_REDIRECT) {  
		            //从头中取出转向的地址  
		            Header locationHeader = method.getResponseHeader("Location");  
		            if (locationHeader != null) {  
		                String location = locationHeader.getValue();  
		                Log.d("HttpClient", "-----------The page was redirected to:" + location);  
		                method.releaseConnection();
		                return getHttpResponse(location, parameters, post, charset, connectionTimeOut, readTimeOut);
		            } else {  
		                // With no Location header, execution falls through and returns the
		                // redirect response's own body.
		                Log.d("HttpClient", "-----------Location field value is null.");  
		            }  
			}else if (statusCode != HttpStatus.SC_OK) {
				Log.d("HttpClient", "Method failed: " + method.getStatusLine());
			}
			
			// Reads one byte at a time until read returns -1, then decodes all the bytes with the
			// request charset; an empty body yields an empty string.
			InputStream is = method.getResponseBodyAsStream();
            // Process the data from body
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int c;
            for (;;) {
                if ((c = is.read()) == -1) {
                    break;
                }
                bos.write(c);
            }
            bos.flush();
            String responseString = bos.toString(charset);
            bos.close();
            is.close();
            return responseString;
		} catch (HttpException e) {
			Log.e("HttpClient", "-----------Fatal protocol violation: " + e.getMessage());
		} catch (NoRouteToHostException e) {
			Log.e("HttpClient", "-----------Fatal no route to host error: " + e.getMessage());
		} catch (UnknownHostException e) {
			Log.e("HttpClient", "-----------Fatal unknown  host error: " + e.getMessage());
		} catch (SocketException e) {
			Log.e("HttpClient", "-----------Fatal unknown  host error: " + e.getMessage());
		}  catch (IOException e) {
			Log.e("HttpClient", "-----------Fatal transport error: " + e.getMessage());
		} catch (Exception e) {
			Log.e("HttpClient", "-----------Fatal error: " + e.getMessage());
		}
		return null;
	}

	/**
	 * Rewrites each non-null parameter value in place before sending, so the caller's array is
	 * changed; a null parameters array throws a NullPointerException here, which is caught and
	 * yields null.
	 */
	public static String post(String url, NameValuePair[] parameters, String encoding, int connectionTimeOut, int readTimeOut){
		if(encoding==null){
			encoding = System.getProperty("file.encoding");
		}
		try {
			for(int i=0;i<parameters.length; i++)
			{
				if(parameters[i].getValue()!=null){
					parameters[i].setValue(new String(parameters[i].getValue().getBytes(), encoding));
				}
			}
			return getHttpResponse(url, parameters, true, encoding, connectionTimeOut, readTimeOut);
		}catch (Exception e) {
			Log.e("HttpClient", "-----------post error: " + e.getMessage());
		} 
		return null;
	}
	
	/**
	 * Sends no parameters, so any query must already be in the url.
	 */
	public static String get(String url, String encoding, int connectionTimeOut, int readTimeOut){
		if(encoding==null){
			encoding = System.getProperty("file.encoding");
		}
		try { 
			return getHttpResponse(url, null, false, encoding, connectionTimeOut, readTimeOut); 
		} catch (Exception e) {
			Log.e("HttpClient", "-----------get error: " + e.getMessage());
		}
		return null;
	}
	
	/**
	 * Manual run that fetches one URL with UTF-8 and the default timeouts and logs the result.
	 */
	public static void main(String[] args) {
        try {
        	String result = get("http://dev.example/tws.php?keyword=\ufffd\ufffd\ufffd\ufffd", "UTF-8", 0,0);
            Log.i("HttpClient", result);
        }catch(Exception e){
        	Log.e("HttpClient", e.toString());
        }
    }
}
