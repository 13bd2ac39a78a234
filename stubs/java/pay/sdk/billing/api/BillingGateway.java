package pay.sdk.billing.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the carrier-billing SDK's billing entry point. The real SDK is not on Maven Central.
 * No payment can be made here: every request is answered "not paid" (code -1) through the callback,
 * later on the main thread as the SDK would. Only a test may set testResult to get another answer.
 */
public class BillingGateway {

	public static final int NOT_PAID = -1;

	/** The code every request is answered with; for tests only. */
	public static int testResult = NOT_PAID;

	public static void doBilling(Context context, boolean showUi, boolean repeated, String billingIndex,
			String cpParam, Object extra, final PlayerCallback callback) {
		final int code = testResult;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onResult(code, null, null);
			}
		});
	}
}
