package com.mireto.game.crazytalk.notification;

import org.apache.commons.httpclient.NameValuePair;

public class HttpThread extends Thread {
	
	String 			mUrl;
	NameValuePair[] mPairs;
	boolean misGet;
	LoadingListener mLoadingListener;
	
	public HttpThread(boolean iGet, String url, NameValuePair[] pairs, LoadingListener loadingListener)
	{
		misGet = iGet;
		mUrl = url;
		mPairs = pairs;
		mLoadingListener = loadingListener;
	}
	
	@Override
	public void run() {
		super.run();
		
		mLoadingListener.OnLoadingStart();
		
		String result = null;
		if(misGet)
		{
	 		result = HttpClientUtil.get(mUrl, "UTF-8", 10000, 10000);
		}
		else
		{
			result = HttpClientUtil.post(mUrl, mPairs, "UTF-8", 10000, 10000);
		}
		
		
		if(result == null)
		{
			mLoadingListener.OnLoadingFinished(false, null);
		}
		else
		{
			mLoadingListener.OnLoadingFinished(true, result);
		}
	}

}
