/*
 * Builds signed report URLs from four ids, a device-derived id and the current time. It sends each
 * URL with an asynchronous HTTP GET and caches failed URLs as lines in a private file.
 * SendCallback appends a URL to that file when sending fails. The listener added in init resends
 * every cached line once a connectivity broadcast reports a network. NetworkMonitor.register must
 * run before init, because addListener reads the receiver that register creates. init must also
 * set the static context before any flush or save.
 */
package com.mireto.game.cps;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.mireto.game.util.AppContext;
import com.mireto.game.util.Md5Util;
import com.mireto.game.util.MetaDataUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import junit.framework.Assert;

public class CpsManager {
	/**
	 * Set only by init; flushCachedRecords and saveToFile both find the cache file under its files
	 * directory.
	 */
	static Context context;
	final static String TAG = CpsManager.class.getName();
	@SuppressWarnings("unchecked")
	private static ArrayList readLines(File f) throws IOException {
		ArrayList ret = new ArrayList();
		FileReader fileReader = new FileReader(f);
		BufferedReader bufferedReader = new BufferedReader(fileReader);
		String line = null;
		while ((line = bufferedReader.readLine()) != null) {
			ret.add(line);
		}
		bufferedReader.close();
		f.delete();
		return ret;
	}

	// Resends the records cached in the file while sending failed
	static void flushCachedRecords() {
		File f = new File(context.getFilesDir(),"cpsinfo.dat");
		if (f.exists()) {
			ArrayList records;
			try {
				records = readLines(f);
				// If reading throws, the delete is skipped and the file stays for the next flush.
				sendCachedRecords(records);
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "get cps str from file failed");
			}
		}
	}

	public static void init(Context contextHolder) {
		context = contextHolder;
		// The listener calls flushCachedRecords on each broadcast that reports a connected
		// network.
		NetworkMonitor.addListener(new NetworkFlushListener());
	}

	protected static void saveToFile(String info) {
		File f = new File(context.getFilesDir(),"cpsinfo.dat");
		try {
			if (!f.exists()) {
				f.createNewFile();
			}
			// Append mode plus one newline per record keeps one URL per line, the form that
			// readLines splits on.
			FileWriter fileWriter = new FileWriter(f, true);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			bufferedWriter.write(info);
			bufferedWriter.newLine();
			bufferedWriter.flush();
			bufferedWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void report(String cid, String coid, String gid, String pid) {

		if (TextUtils.isEmpty(cid) || TextUtils.isEmpty(coid)
				|| TextUtils.isEmpty(gid) || TextUtils.isEmpty(pid)) {
			Log.e("cpsutil", "is null or is empty");
			// Any empty argument is logged and then fails this assertion, which throws before a
			// device id or URL is built.
			Assert.assertTrue(false);

		}

		// 机器码生成
		TelephonyManager tm = (TelephonyManager) AppContext.context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String tmDevice, tmSerial, androidId;
		// String concatenation turns a null id into the text "null", so the UUID below is still
		// built.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ android.provider.Settings.Secure.getString(
						AppContext.context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
		// The ANDROID_ID hash fills the high 64 bits; the device id hash, shifted left 32, is ORed
		// with the serial hash to form the low 64 bits.
		java.util.UUID deviceUuid = new java.util.UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String uniqueId = deviceUuid.toString();

		// 时间
		String time = "" + System.currentTimeMillis();

		// md5
		String key = "SIGN_KEY_PLACEHOLDER";
		// The signed text is the key followed by cid, coid, device id, gid, time and pid, in that
		// order. For cid "1", coid "2", gid "3" and pid "4" it is key+"12"+uuid+"3"+time+"4".
		// Md5Util returns its digest as 32 upper-case hex characters, which are sent as the app
		// parameter.
		String raw = key + cid + coid + uniqueId + gid + time + pid;
		String data = raw;
		String mdstr = Md5Util.md5(data);

		String server = "http://cps.example/cps/collect.html";
		// A true debug flag in the manifest meta-data switches to the other server; a missing flag
		// reads as false.
		if(MetaDataUtil.getMetaBoolean("debug")){
			server = "http://192.168.10.55:8081/cps/collect.html";
		}
		StringBuilder s = new StringBuilder(server)
				.append("?cid=" + cid )
				.append("&coid="+coid)
				.append("&did="+uniqueId)
				.append("&gid="+gid)
				.append("&paytime="+time)
				.append("&pid="+pid)
				.append("&app="+mdstr)
				;

		// The full URL, including query and signature, is the record that SendCallback caches on
		// failure and that a flush later resends unchanged.
		sendRecord(s.toString());

	}

	private static void sendCachedRecords(ArrayList records) {
		for (String record : (ArrayList<String>) records) {
			sendRecord(record);
		}
	}

	private static void sendRecord(String record) {
		com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
		client.get(record, new SendCallback(record));
	}
}
