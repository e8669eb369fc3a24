package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the feedback service's screen (outside code): a plain screen saying where the
 * feedback would go.
 */
public class ConversationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("Feedback");
		setContentView(text);
	}
}
