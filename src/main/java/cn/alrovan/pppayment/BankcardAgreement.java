/*
 * Shows the card payment agreement: onCreate inflates the layout, binds the back button to
 * BackClickListener, creates the handler and starts AgreementLoadThread with this activity, which
 * holds the handler and contentView fields.
 */
package cn.alrovan.pppayment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import cn.alrovan.pppayment.global.Tools;

/**
 * The card payment agreement, read from the plug-in's asset by AgreementLoadThread.
 */
public class BankcardAgreement extends Activity {
	Handler handler;
	TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Tools.getResourceId(this, "zsht_bankcard_agreement", 2));
		contentView = (TextView) findViewById(Tools.getResourceId(this, "zsht_agreement_content", 1));
		findViewById(Tools.getResourceId(this, "zsht_agreement_back", 1)).setOnClickListener(new BackClickListener(this));
		// Set before the loader thread starts, so the thread never sees it null.
		handler = new Handler();
		new AgreementLoadThread(this).start();
	}
}
