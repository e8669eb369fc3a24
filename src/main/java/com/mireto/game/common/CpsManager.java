/*
 * Builds signed CPS report URLs and sends each one as an HTTP GET. A URL is made from four caller
 * ids, the device id and a millisecond timestamp. Any send that fails or gets a non-success status
 * is appended as one line to a file in the app's files directory. Whenever the network listener
 * reports a connection, that file is read, deleted and every line is sent again. init must run
 * before sendMessage, because both the file path and the listener depend on the stored context.
 */
package com.mireto.game.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.mireto.game.thirdpart.GamePlugin;
import com.mireto.game.thirdpart.inter.NetworkListener;
import com.mireto.game.utils.DeviceUtil;
import com.mireto.game.utils.MD5Util;
import com.mireto.game.utils.MetaDataUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

import junit.framework.Assert;

import org.json.JSONException;
import org.json.JSONObject;

public class CpsManager
{
	private static final String TAG = CpsManager.class.getName();
	private static final String cps_md5_key = "YOUR_CPS_MD5_KEY";
	private static final String filename_cpsinfo = "cpsinfo.dat";
	private static Context mContext;

	public static void init(Context context)
	{
		mContext = context;
		// This fires on every reconnect, so queued reports are retried each time. A retry that
		// fails again is simply queued again.
		GamePlugin.common_AddNetworkStateListener(new NetworkListener()
		{
			@Override
			public void onNetworkStateChange(boolean isConnect)
			{
				if (isConnect)
				{
					checkLocalFile();
				}
			}
		});
	}
	
	/**
	 * 检查本地文件是否有未发送的数据字符串，如果有继续发发送
	 * */
	private static void checkLocalFile()
	{
		File file = new File(mContext.getFilesDir(), filename_cpsinfo);
		if (file.exists())
		{
			try
			{
				ArrayList<String> cpsStrs = getCpsStrings(file);
				sendCpsStrings(cpsStrs);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// 打印日志
				Log.e(TAG, "get cps str from file failed");
			}
		}
	}

	private static ArrayList<String> getCpsStrings(File file) throws Exception
	{
		ArrayList<String> strings = new ArrayList<String>();
		FileReader fr = new FileReader(file);
		BufferedReader reader = new BufferedReader(fr);
		String string;
		while ((string = reader.readLine()) != null)
		{
			strings.add(string);
		}
		reader.close();
		// 删除文件
		file.delete();
		return strings;
	}

	public static void sendMessage(String cid, String coid, String gid,
			String pid)
	{
		// 检测是否null和empty
		checkInputValue(cid, coid, gid, pid);
		// 获取机器唯一识别码
		String did = DeviceUtil.getDeviceId();
		// 拼装得到url字符串
		String cpsString = generateCpsString(cid, coid, did, gid, pid);
		// 发送字符串
		sendCpsString(cpsString);
	}

	private static void sendCpsStrings(ArrayList<String> cpsStrings)
	{
		for (String cpsString : cpsStrings)
		{
			sendCpsString(cpsString);
		}
	}

	private static void sendCpsString(final String cpsString)
	{
		AsyncHttpClient client = new AsyncHttpClient();
		client.get(cpsString, new AsyncHttpResponseHandler()
		{
			@Override
			public void onSuccess(String response)
			{
				if (!TextUtils.isEmpty(response))
				{
					try
					{
						JSONObject jsonObject = new JSONObject(response);
						// A response without a status field counts as -1, which is treated as a
						// failure and queued for retry.
						int status = jsonObject.optInt("status", -1);// 默认为-1
						String msg = jsonObject.optString("msg");
						if (status == 1)
						{
							Log.e("cps", "send success: " + msg + ": " + cpsString);
						}
						else
						{
							Log.e("cps", "send failed: " + msg + "   " + cpsString);
							saveCpsString(cpsString);
						}
					}
					catch (JSONException e)
					{
						e.printStackTrace();
						Log.e("cps", "parse failed, can not decide send success or failed, give up");
					}
				}
				else
				{
					Log.e("cps", "send failed: return null|empty: " + cpsString);
					saveCpsString(cpsString);
				}
			}

			@Override
			public void onFailure(Throwable error, String content)
			{
				Log.e("cps", "send failed: " + cpsString);
				saveCpsString(cpsString);
			}
		});
	}

	protected static void saveCpsString(String cpsString) {
		File file = new File(mContext.getFilesDir(), filename_cpsinfo);
		try
		{
			if (!file.exists())
			{
				file.createNewFile();
			}
			// Append mode keeps lines queued by earlier failures.
			FileWriter fw = new FileWriter(file, true);
			BufferedWriter writer = new BufferedWriter(fw);
			writer.write(cpsString);
			writer.newLine();
			writer.flush();
			writer.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private static String generateCpsString(String cid, String coid, String did,
			String gid, String pid)
	{
		String paytime = String.valueOf(System.currentTimeMillis());
		// The signature input is the key followed by the values in query-name order: cid, coid,
		// did, gid, paytime, pid. For example, cid "1", coid "2", did "d", gid "3", paytime "100"
		// and pid "4" hash key+"12d31004". The key itself never appears in the URL.
		String str = cps_md5_key + cid + coid + did + gid + paytime + pid;
		// MD5加密
		String encryptStr = MD5Util.getMD5String(str);
		String domain;
		// 是否是debug版本，如果是，则采用内网的cps服务器，检测代码，否则采用外网
		if (MetaDataUtil.getBooleanByKey("debug"))
		{
			domain = "http://203.0.113.10:8081/cps/collect.html";
		}
		else
		{
			domain = "http://collect.example/cps/collect.html";
		}
		// The same paytime goes into the query and into the hash, so the receiver can rebuild the
		// hashed string from the parameters.
		String cpsString = new StringBuilder(domain).append("?cid=").append(cid)
				.append("&coid=").append(coid).append("&did=").append(did)
				.append("&gid=").append(gid).append("&paytime=").append(paytime)
				.append("&pid=").append(pid).append("&app=").append(encryptStr)
				.toString();
		return cpsString;
	}

	private static void checkInputValue(String cid, String coid, String gid,
			String pid)
	{
		// 判断空和empty字符
		if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(coid)
				|| TextUtils.isEmpty(gid) || TextUtils.isEmpty(pid))
		{
			Log.e("cpsutil", "is null or is empty");
			// junit's assertTrue(false) throws AssertionFailedError, so sendMessage stops here and
			// sends nothing if any id is null or empty.
			Assert.assertTrue(false);
		}
	}

}
