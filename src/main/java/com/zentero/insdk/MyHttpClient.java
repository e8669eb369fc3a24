/*
 * Builds an Apache HttpClient that uses one timeout for connecting and reading and sends HTTP/1.1
 * with UTF-8 content. It registers http on port 80 and https on port 443. Below SDK 8, https goes
 * through PlatformTrustSSLSocketFactory, built over an empty key store. From SDK 8 on, it uses the
 * stock SSL socket factory. If any step throws, the method returns a plain DefaultHttpClient,
 * which has none of these parameters.
 */
package com.zentero.insdk;

import android.os.Build;

import com.zentero.framework.LogUtil;

import java.security.KeyStore;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * 获取HttpClient对象
 */
public final class MyHttpClient
{
	/**
	 * PlatformTrustSSLSocketFactory also logs under this tag.
	 */
	static String logTag = "MyHttpClient";

	/**
	 * 当前访问的host
	 */
	String host;
	/**
	 * 当前访问的port
	 */
	int port;

	/**
	 * timeout is in milliseconds and applies to both connecting and reading. host and port are
	 * stored only so the SSL factory can log them.
	 */
	public final HttpClient createClient(int timeout, String host, int port)
	{
		// These fields are overwritten on each call. The factory reads them only when it creates a
		// socket, so a later call on the same instance changes what sockets from earlier clients
		// log.
		this.host = host;
		this.port = port;
		DefaultHttpClient httpClient;

		// The connection manager comes from a temporary DefaultHttpClient, whose scheme registry
		// already holds defaults. Registering a scheme under an existing name replaces that entry.
		try
		{
			//得到密钥库实例
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			//加载，参数为null则表示初始化为空的密钥库
			trustStore.load(null, null);
			//SSLSocket的工厂
			PlatformTrustSSLSocketFactory sf = new PlatformTrustSSLSocketFactory(this, trustStore);
			//校验主机名
			sf.setHostnameVerifier(PlatformTrustSSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			//Http的参数数据
			HttpParams params = new BasicHttpParams();
			//请求连接的超时时间
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			//请求返回的超时时间
			HttpConnectionParams.setSoTimeout(params, timeout);
			//协议版本
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			//内容的字符编码
			HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
			//创建连接管理者
			ClientConnectionManager connectionManager = new DefaultHttpClient().getConnectionManager();
			//创建httpclient中的方案注册
			SchemeRegistry schemeRegistry = connectionManager.getSchemeRegistry();
			//创建方案注册中的http，连接端口80
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			//适配2.2
			if (Build.VERSION.SDK_INT < 8) {
				LogUtil.d(logTag, "小于2.2");
				schemeRegistry.register(new Scheme("https", sf, 443));
			}
			else {
				schemeRegistry.register(new Scheme("https", SSLSocketFactory
						.getSocketFactory(), 443));
			}
			//请求的连接者和参数数据
			httpClient = new DefaultHttpClient(connectionManager, params);
		} catch (Exception e)
		{
			LogUtil.e(logTag, "Exception", e);
			// This fallback ignores the timeout, so requests use the library defaults.
			httpClient = new DefaultHttpClient();
		}
		return httpClient;
	}
}
