package com.unionpay.upomp.bypay.other;

import android.os.Handler;
import android.os.Looper;
import android.widget.Button;

import com.unionpay.upomp.bypay.util.Utils;

/**
 * The 60-second wait before another SMS code may be asked for. Each tick writes the seconds left
 * into AppState.countdownSeconds and into the bound button; at the end the button gets its label
 * back and AppState.canSendSms is true again. Binding while nothing runs does nothing, and a
 * running wait carries over to the button of the next screen.
 */
public class ValidCodeCountdown implements Runnable {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private Button button;
	private boolean running;

	public void start() {
		handler.removeCallbacks(this);
		AppState.countdownSeconds = 60;
		running = true;
		handler.postDelayed(this, 1000);
	}

	public void bindButton(Button target) {
		button = target;
		if (running) {
			button.setText(String.valueOf(AppState.countdownSeconds));
		}
	}

	/** Ends the wait at once, as when the code request failed. */
	public void stop() {
		handler.removeCallbacks(this);
		AppState.countdownSeconds = 0;
		run();
	}

	@Override
	public void run() {
		AppState.countdownSeconds--;
		if (AppState.countdownSeconds > 0) {
			if (button != null) {
				button.setText(String.valueOf(AppState.countdownSeconds));
			}
			handler.postDelayed(this, 1000);
			return;
		}
		running = false;
		AppState.countdownSeconds = 0;
		AppState.canSendSms = true;
		if (button != null) {
			button.setText(button.getResources().getString(
					Utils.getResourceId(Utils.appContext, "string", "upomp_bypay_getmac")));
		}
	}
}
