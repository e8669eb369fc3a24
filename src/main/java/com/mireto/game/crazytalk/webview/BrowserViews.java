/*
 * Static holders for the web dialog, its URL and its child views. DialogDismissListener and
 * ProgressBarController read them, so they must be assigned before those classes run.
 */
package com.mireto.game.crazytalk.webview;

import android.app.Dialog;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

public final class BrowserViews {
	public static  Dialog dialog; //显示网页内容的对话框
	public static  String url; //对话框中加载网页的url
	public static  ProgressBar progressBar; //显示网络加载进度的滚动条
	public static  WebView webView; //加载网页的控件
	public static  ImageButton closeButton; //关闭对话框的按钮
}
