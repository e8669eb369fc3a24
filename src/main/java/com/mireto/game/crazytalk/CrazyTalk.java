/*
 * Sets up the game's single Cocos2d-x activity: on the first launch it copies a bundled SQLite
 * database into private storage, then wires NativeUtils, shared context holders, network
 * monitoring and the payment and analytics registries. The native library is loaded when the class
 * is initialized, so it is in memory before any lifecycle method runs. onCreate fixes the
 * analytics type, and onPause and onResume read it back to decide which analytics plugin hears
 * about lifecycle events. The network listener registered in onCreate is released in onDestroy.
 */
package com.mireto.game.crazytalk;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.mireto.game.cps.CpsManager;
import com.mireto.game.cps.NetworkMonitor;
import com.mireto.game.util.AppContext;
import com.mireto.game.util.ContextHolder;
import com.mireto.game.util.MetaDataUtil;
import com.mireto.game.thirdpart.AnalysisProvider;
import com.mireto.game.thirdpart.PluginInvoker;
import com.mireto.game.thirdpart.SdkManager;
import com.mireto.game.thirdpart.ThirdPartConfig;
import com.mireto.game.thirdpart.aiyouxi.AiyouxiManager;
import com.mireto.game.thirdpart.aiyouxi.model.OrderInfo;
import com.mireto.game.thirdpart.qihoo.pay.QihooPayManager;
import com.mireto.game.thirdpart.qihoo.pay.model.KeyValuePair;
import com.mireto.game.thirdpart.yidongmm.YidongmmManager;
import com.mireto.game.thirdpart.youmeng.YouMengManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class CrazyTalk extends Cocos2dxActivity {
	private static final String CLASS_NAME = CrazyTalk.class.getName();
	static {
		// Runs once, when the class is initialized, so the native game library is loaded before
		// onCreate or any native call.
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences sharedPreferences = getSharedPreferences("config.xml", MODE_PRIVATE);
		// The "first" key defaults to false, so a fresh install or cleared data enters this branch
		// and copies the database.
		if (!sharedPreferences.getBoolean("first", false))
		// 判断是不是首次进入游戏，
		{
			// 读取游戏数据库文件流
			try {
				InputStream is = getResources().openRawResource(R.raw.crazytalk);
				// 创建游戏数据库文件的对象
				File file = new File(getFilesDir(), "crazytalk.sqlite");
				FileOutputStream fos = new FileOutputStream(file);
				// Streams the raw resource into files/crazytalk.sqlite in chunks of up to 1024
				// bytes; read returns -1 at the end, which ends the loop.
				byte[] buffer = new byte[1024];
				int len;
				while ((len = (is.read(buffer))) != -1) {
					fos.write(buffer, 0, len);
				}
				is.close();
				fos.close();
				// 标记处，不是第一次进入游戏
				SharedPreferences.Editor editor = sharedPreferences.edit();// 修改配置文件中的key-value
				// The flag is written only after both streams close without error, so a failed
				// copy leaves it false and the next launch tries the copy again; commit writes
				// synchronously.
				editor.putBoolean("first", true);
				editor.commit();
			} catch (Exception e) {
				// Any exception during the copy, including a missing resource, lands here: the
				// flag is not set, the error is logged and finish() is requested.
				e.printStackTrace();
				Log.e(CLASS_NAME, "sql file not found, game finish");
				finish();
			}
		} 

		// NativeUtils stores this activity in a static field that most of its methods use, so init
		// must run before native code calls into it.
		NativeUtils.init(this);
		com.mireto.game.thirdpart.wxsdk.WXSDKManager.init(this, "YOUR_WX_APP_ID");

		// Each shared holder gets the application context rather than the activity, so these
		// static fields do not hold the activity itself.
		SdkManager.appContext = getApplicationContext();
		MetaDataUtil.context = getApplicationContext();
		ContextHolder.context = getApplicationContext();
		AppContext.context = this.getApplicationContext();

		// 网络监听器初始化
		NetworkMonitor.register(this.getApplicationContext());
		// CPS初始化自动启动
		CpsManager.init(this.getApplicationContext());

		YidongmmManager.init("YOUR_MM_APP_ID", "YOUR_MM_APP_KEY");
		// Product ids 21000 to 21003 are keys in each of the three payment registries that follow,
		// each mapping the same id to its own code or order data.
		YidongmmManager.addPayCode(21000, "30000504601101");
		YidongmmManager.addPayCode(21001, "30000504601102");
		YidongmmManager.addPayCode(21002, "30000504601103");
		YidongmmManager.addPayCode(21003, "30000504601104");

		OrderInfo promotion60 = new OrderInfo();
		promotion60.orderId = "150金币";
		promotion60.productName = "购买150金币";
		promotion60.description = "购买150金币成功";
		promotion60.price = "0311C0946611022232600111022232600601MC090000000000000000000000000000";
		AiyouxiManager.addProduct(21000, promotion60);

		OrderInfo promotion180 = new OrderInfo();
		promotion180.orderId = "300金币";
		promotion180.price = "0511C0946611022232600111022232600501MC090000000000000000000000000000";
		promotion180.productName = "购买300金币";
		promotion180.description = "购买300金币成功";
		AiyouxiManager.addProduct(21001, promotion180);

		OrderInfo promotion700 = new OrderInfo();
		promotion700.orderId = "700金币";
		promotion700.price = "1011C0946611022232600111022232600701MC090000000000000000000000000000";
		promotion700.productName = "购买700金币";
		promotion700.description = "购买700金币成功";
		AiyouxiManager.addProduct(21002, promotion700);

		OrderInfo promotion2000 = new OrderInfo();
		promotion2000.orderId = "1100金币";
		promotion2000.price = "1511C0946611022232600111022232600801MC090000000000000000000000000000";
		promotion2000.productName = "购买1100金币";
		promotion2000.description = "购买1100金币成功";
		AiyouxiManager.addProduct(21003, promotion2000);

		QihooPayManager.init(this, "YOUR_QIHOO_APP_ID", "YOUR_QIHOO_APP_KEY");
        // QihooPayManager registers three more ids, 21004 to 21006, that the other two registries
        // do not have.
        QihooPayManager.addProductInfo(21000, new KeyValuePair("金币", "3"));
		QihooPayManager.addProductInfo(21001, new KeyValuePair("金币", "5"));
		QihooPayManager.addProductInfo(21002, new KeyValuePair("金币", "10"));
		QihooPayManager.addProductInfo(21003, new KeyValuePair("金币", "15"));
		QihooPayManager.addProductInfo(21004, new KeyValuePair("金币", "30"));
		QihooPayManager.addProductInfo(21005, new KeyValuePair("金币", "68"));
		QihooPayManager.addProductInfo(21006, new KeyValuePair("金币", "128"));
		
		// The analysis type chosen here is what onPause, onResume and NativeUtils.onEvent later
		// use to pick a plugin.
		ThirdPartConfig.setAnalysisType(AnalysisProvider.Analysis_YouMeng);
		YouMengManager.init(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// CrazyTalk should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}

	@Override
	protected void onDestroy() {
		// 撤销网络状态监听器
		NetworkMonitor.unregister();
		// Unregisters the listener added in onCreate before the framework tears down the activity.
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 按当前统计类型转发到对应的统计插件
		switch (SdkManager.getAnalysisIds()[ThirdPartConfig.getAnalysisType().ordinal()]) {
		case 1:
			PluginInvoker.invokeStatic("com.mireto.game.thirdpart.baidu.BaiduManager", "onPause", this);
			break;
		case 2:
			PluginInvoker.invokeStatic("com.mireto.game.thirdpart.youmeng.YouMengManager", "onPause", this);
			break;
		case 3:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 按当前统计类型转发到对应的统计插件
		switch (SdkManager.getAnalysisIds()[ThirdPartConfig.getAnalysisType().ordinal()]) {
		case 1:
			PluginInvoker.invokeStatic("com.mireto.game.thirdpart.baidu.BaiduManager", "onResume", this);
			break;
		case 2:
			PluginInvoker.invokeStatic("com.mireto.game.thirdpart.youmeng.YouMengManager", "onResume", this);
			break;
		case 3:
			Log.e("GamePlugin_Android", "with no analysis");
			break;
		default:
			break;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
}
