/*
 * Positive-button handler of the mobile data dialog: it stores true under "status" in the private
 * "netstatus" preferences, which NetworkChangeReceiver reads to stop showing the dialog, and then
 * shows a short toast.
 */
package com.privilin.fm.listener;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.Toast;

class MobileDataConfirmListener implements DialogInterface.OnClickListener {
	private final Context context;
	final NetworkStateMonitor owner;
	
	MobileDataConfirmListener(NetworkStateMonitor owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences sp = context.getSharedPreferences("netstatus", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("status", true);
		editor.commit();
		Toast.makeText(context, "连接到移动网络", Toast.LENGTH_SHORT).show();
	}
}
