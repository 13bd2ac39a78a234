package pay.sdk.billing.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the carrier-billing SDK's billing entry point. The real SDK is not on Maven Central.
 * No payment can be made here: every request is answered "not paid" (code -1) through the callback,
 * later on the main thread as the SDK would.
 */
public class BillingGateway {

	public static final int NOT_PAID = -1;

	public static void doBilling(Context context, boolean showUi, boolean repeated, String billingIndex,
			String cpParam, Object extra, final PlayerCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(NOT_PAID, null, null);
			}
		});
	}
}
