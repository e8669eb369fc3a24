/*
 * Acts as a relay: on first creation it forwards its own launch intent to ContainerActivity and
 * waits for the result under request code 1. Result 100 reports success and 200 reports failure to
 * the static payListener, together with the static payType. Any other result or request code just
 * closes the activity.
 */
package com.mireto.game.thirdpart.qihoo.pay.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentero.insdk.ContainerActivity;
import com.mireto.game.thirdpart.qihoo.pay.QihooPayListener;

public class CallbackActivity extends Activity {
	
	public static QihooPayListener payListener;
	public static int payType;
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case 1:
            switch (resultCode) {
            case 100:
            	payListener.onPayFinish(true, payType);
            	finish();
                break;
            case 200:
            	payListener.onPayFinish(false, payType);
            	finish();
                break;
            default:
            	finish();
                break;
            }
            break;
        default:
        	finish();
            break;
        }
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent containerIntent = this.getIntent();
        // Reusing the launch intent carries all its extras on to the container; only the target
        // class changes.
        containerIntent.setClass(CallbackActivity.this, ContainerActivity.class);
        // Recreated, the container started before still answers here.
        if (savedInstanceState == null)
            this.startActivityForResult(containerIntent, 1);
    }
}
