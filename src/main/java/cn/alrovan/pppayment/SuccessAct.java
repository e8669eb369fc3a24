/*
 * Shows the payment success page built from the PaymentResult passed in the intent. It reports
 * success to InitialAct when the button or the back key is pressed. sendSuccessResult sets result
 * code 1 with a message naming the amount and starts InitialAct with SINGLE_TOP and CLEAR_TOP, so
 * the existing instance receives the intent and this page above it is closed.
 */
package cn.alrovan.pppayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import cn.alrovan.pppayment.global.PaymentResult;
import cn.alrovan.pppayment.global.Tools;

public class SuccessAct extends Activity{

	/**
	 * Read from the "bundle_check_phone_responseMessage" extra. onCreate dereferences both the
	 * extras and this value without a null check.
	 */
	PaymentResult responseMessage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout and view ids are looked up by name through Tools, with 2 passed for the
		// layout and 1 for the views.
		setContentView(Tools.getResourceId(this, "zsht_success_page", 2));
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		
		Bundle extra=this.getIntent().getExtras();
		responseMessage=(PaymentResult) extra.getSerializable("bundle_check_phone_responseMessage");
		
		Button successBt=(Button) findViewById(Tools.getResourceId(this, "zsht_bt_success", 1));
		TextView successPointoutTv=(TextView) findViewById(Tools.getResourceId(this, "zsht_tv_success_pointout", 1));
		
		successPointoutTv.setText("支付成功!\n"+"您已购买商品"+responseMessage.getGoodsName()+"，\n"+
				"支付总额"+responseMessage.getAmount()+" 元");
		
		successBt.setOnClickListener(new SuccessClickListener(this));
		
		// A saved state means the activity is being recreated, and in that case success is
		// reported again at once without waiting for a click. onSaveInstanceState always adds
		// "isDestroy", so the bundle is non-null after any save.
		if(savedInstanceState!=null)
		{
			sendSuccessResult();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean retVal=false;
		
		// Switches on the event's key code, not the keyCode parameter. Back is consumed and
		// returns true; every other key goes to the default handling.
		switch(event.getKeyCode())
		{
		case KeyEvent.KEYCODE_BACK:
			sendSuccessResult();
			retVal=true;
			break;
		default:
			retVal=super.onKeyDown(keyCode, event);
			break;
		}
		
		return retVal;
	}
	
	final void sendSuccessResult()
	{
		Intent intent=new Intent("intent.action.result.success");
		
		Bundle bundle=new Bundle();			
		bundle.putString("zsht_success", "PP快捷支付付款成功！支付金额："+responseMessage.getAmount()+" 元");
		
		intent.putExtras(bundle);
		intent.setClass(this, InitialAct.class);
		// Result code 1 is set on this activity as well as being carried by the intent it starts.
		this.setResult(1, intent);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
	
		this.startActivity(intent);
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("isDestroy", true);
	}	
	
}
