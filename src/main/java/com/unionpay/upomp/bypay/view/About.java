/*
 * Adds a single about button, inflated from a layout resource, to this LinearLayout. Clicking it
 * starts AboutActivity through the context and activity held in AppState, not the context given to
 * the constructor.
 */
package com.unionpay.upomp.bypay.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.unionpay.upomp.bypay.activity.AboutActivity;
import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.util.Utils;

public class About extends LinearLayout implements View.OnClickListener,
        View.OnTouchListener {

    // 关于按钮,用于跳转到关于页面
    private Button aboutButton;

    // 显示在当前界面的上下文
    private Context context;

    public About(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public About(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        // The inflater uses the given context, but resource ids are looked up through
        // Utils.appContext, so that must be set before any About is constructed.
        LayoutInflater layoutInflater = LayoutInflater.from(this.context); // 获取LayoutInflater对象
        View view = layoutInflater.inflate(Utils.getResourceId(Utils.appContext,
                "layout", "upomp_bypay_about_btn"), null); // 填充一个布局文件

        if (aboutButton == null) {
            aboutButton = (Button) view.findViewById(Utils.getResourceId(
                    Utils.appContext, "id", "btn_about"));
        }

        // Needs the layout to contain btn_about; otherwise aboutButton is null here.
        bindListeners();

        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));

        addView(view);

    }

    private void bindListeners() {
        aboutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When Utils.isFastClick returns true the tap is ignored and no activity starts.
        if (Utils.isFastClick()) {
            return;
        }
        if (v == aboutButton) {
            // Relies on AppState.currentContext and AppState.activity being set, and UPOMP.init() nulls
            // both.
            Intent intent = new Intent(AppState.currentContext, AboutActivity.class);
            AppState.activity.startActivity(intent);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Both actions fall through to return false, so this listener never consumes a touch.
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            break;

        case MotionEvent.ACTION_DOWN:
            break;

        }
        return false;
    }

}
