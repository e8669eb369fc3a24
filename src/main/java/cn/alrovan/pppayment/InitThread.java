/*
 * Runs the payment start-up sequence off the UI thread. If the activity is active, it waits
 * briefly and posts InitDoneRunnable to show the init dialog. It then checks the library, loads
 * it, and prepares config, device, session and keys in that order; each step runs only when the
 * one before it returned 0. In update-check mode it may hand off to updateHandler and stop early;
 * otherwise it prepares the order and cards and starts payment. The final code, either 0 or the
 * first failing step's code, is sent to initHandler.
 */
package cn.alrovan.pppayment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;

import cn.alrovan.pppayment.global.Tools;

import java.io.File;

final class InitThread extends Thread {

	final InitialAct owner;
	/**
	 * Passed on to InitDoneRunnable, which uses it as the dialog's content view.
	 */
	int resultCode;
	
	public InitThread(InitialAct activity, int resultCode) 
	{
		super();
		this.owner=activity;
		this.resultCode=resultCode;
	}
	
	@Override
	public final void run() 
	{
		super.run();
		
		// Stays 0 when the activity is inactive, so initHandler still receives 0 in that case.
		int retCode=0;
		
		if(owner.active)
		{
			try 
			{
				// The pause comes before the dialog is posted. An interruption is only logged, and
				// the sequence carries on.
				sleep(200L);
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			}
			
			final Runnable showDialog=new InitDoneRunnable(InitThread.this);
			owner.initHandler.post(showDialog);
			
			// checkMode -1 skips every preparation step and reports -6.
			if(owner.checkMode==-1)
			{
				retCode=-6;
			}
			else
			{
				// The library path is built from the package name, inside the app's private files
				// directory.
				final String strLibPath="/data/data/"+owner.getPackageName()+
						"/files/"+"libpaypalm_pp_payment.so";					
				retCode=owner.checkLibrary(strLibPath);
			
				if(retCode==0)
				{
					// Loaded only after checkLibrary has returned 0.
					Tools.loadLibrary(owner, strLibPath);
				
					retCode=owner.prepareConfig();
					if(retCode==0)
					{
						retCode=owner.prepareDevice();
						if(retCode==0)
						{
							retCode=owner.prepareSession();
							if(retCode==0)
							{
								retCode=owner.prepareKeys();
								if(retCode==0)
								{
									// Only mode 2 checks for updates. Every other mode goes
									// straight to order preparation.
									if(owner.checkMode==2)
									{
										final int retVal=owner.checkUpdate();
				
										// Any non-zero update result ends the thread without
										// reaching initHandler. -7 is forwarded to updateHandler
										// as the message's what, 10 leads to the cached-package
										// decision, and any other value returns without sending a
										// message.
										if(retVal!=0)
										{
											if(retVal==-7)
											{
												owner.updateHandler.sendEmptyMessage(retVal);
												return;
											}
											else if(retVal==10)
											{
												// The file name carries the server's version code.
												// For example, code "13" gives temp_pp_13.apk in the
												// cache directory, so a file cached for another
												// version code has a different name.
												final String apkFilename="temp_pp_"+
														owner.updateInfo.getVersionCode()+".apk";
												String cachePath=owner.getCacheDir().getAbsolutePath();
												String apkFullPath=cachePath+"/"+apkFilename;
												final Bundle bundle=new Bundle();
												
												// The message is obtained from updateHandler, so
												// sendMessage delivers it there. Its "path" extra
												// holds the full path of the cached package.
												final Message downloadMsg=owner.updateHandler.obtainMessage();
												bundle.putString("path", apkFullPath);
												downloadMsg.setData(bundle);
												final File apkFile=new File(apkFullPath);
												
												// A cached package is compared with the server's version code
												if(apkFile.exists())
												{
													final PackageManager pm=owner.getPackageManager();
													final PackageInfo info=pm.getPackageArchiveInfo(apkFullPath, 
																						PackageManager.GET_META_DATA);
													if(owner.isValidApk(apkFullPath,info))
													{
														// A newer server version, e.g. 13 over a cached 12,
														// asks for a download with what 10. An equal or
														// older cache sends 11. An invalid cached file is
														// downloaded again. parseInt throws if the version
														// code is not numeric.
														if(Integer.parseInt(owner.updateInfo.getVersionCode())>
																	info.versionCode)
														{			
															downloadMsg.what=10;
															owner.updateHandler.sendMessage(downloadMsg);
															return;
														}
														else
														{
															downloadMsg.what=11;
															owner.updateHandler.sendMessage(downloadMsg);
														}
													}
													else
													{
														downloadMsg.what=10;
														owner.updateHandler.sendMessage(downloadMsg);
													}
													// Every outcome for an existing cached file returns,
													// so order preparation is skipped while an update is
													// pending.
													return;
												}
												else
												{
													// With no cached file, a download is requested with
													// what set to 10.
													downloadMsg.what=10;
													owner.updateHandler.sendMessage(downloadMsg);
												}
											}
											return;
										}
									}
									retCode=owner.prepareOrder();
									if(retCode==0)
									{
										retCode=owner.prepareCards();
										if(retCode==0)
										{
											owner.startPayment();
											// Checked after startPayment. If the activity is no
											// longer active, the caller gets result -2 with a
											// retry message under "zsht_failed" and the activity
											// finishes. initHandler is still notified afterwards.
											if(!owner.active)
											{
												final Intent i = new Intent();
												final Bundle b = new Bundle();
												b.putString("zsht_failed", "请重新支付！");
												i.putExtras(b);
												owner.setResult(-2, i);
												owner.finish();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Reached on every path except the update hand-offs. It carries 0 or the first non-zero
		// step code.
		owner.initHandler.sendEmptyMessage(retCode);
	}
}
