/*
 * Builds and shows a dialog holding a web page on the UI thread. It inflates the browser layout
 * and stores the url, dialog, web view, progress bar and close button in the static fields of
 * BrowserViews. It then wires a chrome client that drives the progress bar and a listener on the
 * close button, and sizes the dialog to 90% of the screen width and 80% of its height. Because the
 * fields are static, each showing overwrites the views stored by the previous one.
 */
package com.mireto.game.crazytalk;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mireto.game.crazytalk.webview.BrowserViews;
import com.mireto.game.crazytalk.webview.DialogDismissListener;
import com.mireto.game.crazytalk.webview.ProgressBarController;
import com.mireto.game.crazytalk.webview.ProgressChromeClient;

final class WebDialogShower
    implements Runnable
    {
        final WebDialogTask task; // Not Use

        private final String url;

        WebDialogShower(WebDialogTask task, String url) {
                this.task = task;
                this.url = url;
            }

        public final void run() {
            // 加载网页
            Activity activity=NativeUtils.mActivity;
            // 初始化变量
            BrowserViews.url = url;
            BrowserViews.dialog = new Dialog(activity, R.style.qike_sdk_rank_DialogTheme);
            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            RelativeLayout layout = (RelativeLayout)inflater.inflate(R.layout.pluginsdk_mo_browser, null);
            BrowserViews.dialog.setContentView(layout);
            BrowserViews.webView = (WebView)layout.findViewById(R.id.pluginsdk_instruction_webview);
            BrowserViews.progressBar = (ProgressBar)layout.findViewById(R.id.pluginsdk_instruction_progress_bar);
            BrowserViews.closeButton = (ImageButton)layout.findViewById(R.id.pluginsdk_button_close);
            // 加载网页
            BrowserViews.webView.getSettings().setJavaScriptEnabled(true);
            // Set before loadUrl, so progress from the very first load reaches the chrome client.
            BrowserViews.webView.setWebChromeClient(new ProgressChromeClient(new ProgressBarController()));
            BrowserViews.webView.loadUrl(BrowserViews.url);
            // 绑定按钮事件
            BrowserViews.closeButton.setOnClickListener(new DialogDismissListener());
            // Dialog设置缩放
            DisplayMetrics dm=new DisplayMetrics();
            dm = layout.getResources().getDisplayMetrics();
            // Example: on a 1080 by 1920 screen the window becomes 972 by 1536 pixels; the int
            // casts drop any fraction.
            BrowserViews.dialog.getWindow().setLayout((int)(dm.widthPixels*0.9), (int)(dm.heightPixels*0.8));
            // Touching outside the dialog also cancels it, besides the close button.
            BrowserViews.dialog.setCanceledOnTouchOutside(true);
            BrowserViews.dialog.show();
        }
    }
