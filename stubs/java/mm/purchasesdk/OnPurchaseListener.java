package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the MM billing SDK's listener (outside code): the callbacks the game implements.
 */
public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int resultCode, HashMap info);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap info);

	void onUnsubscribeFinish(int code);
}
