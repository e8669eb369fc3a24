package com.zentero.insdk;

/**
 * 需要下载的信息
 */
public final class DownloadInfo
{
	/**
	 * jar包code
	 */
	public int versionCode;
	/**
	 * 资源版本号
	 */
	public String resVersion;
	/**
	 * jar主要版本号
	 */
	public String outSdkVersion;
	/**
	 * jar版本号
	 */
	public String insdkVersion;
}
