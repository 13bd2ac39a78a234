package pay.sdk.billing.api;

/**
 * Stand-in for the pay-result callback of the carrier-billing SDK (see BillingGateway).
 * code 0 is paid; the app treats every other code as not paid.
 */
public interface PlayerCallback {

	void onResult(int code, String msg, Object extra);
}
