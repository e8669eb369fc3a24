/*
 * Runs one HTTP request off the calling thread and reports to a LoadingListener: OnLoadingStart
 * first, then OnLoadingFinished(false, null) if HttpClientUtil returned null, otherwise (true,
 * body).
 */
package com.mireto.game.crazytalk.notification;

import org.apache.commons.httpclient.NameValuePair;

public class HttpThread extends Thread {
	
	String 			mUrl;
	NameValuePair[] mPairs;
	boolean mIsGet;
	LoadingListener mLoadingListener;
	
	public HttpThread(boolean isGet, String url, NameValuePair[] pairs, LoadingListener loadingListener)
	{
		mIsGet = isGet;
		mUrl = url;
		mPairs = pairs;
		mLoadingListener = loadingListener;
	}
	
	@Override
	public void run() {
		super.run();
		
		// Both callbacks run on this worker thread.
		mLoadingListener.OnLoadingStart();
		
		String result = null;
		if(mIsGet)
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
