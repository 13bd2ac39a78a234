/*
 * Dismisses the mobile data dialog and saves nothing, so the next mobile connection shows the
 * dialog again.
 */
package com.privilin.fm.listener;

import android.content.DialogInterface;

class MobileDataCancelListener implements DialogInterface.OnClickListener {
	final NetworkStateMonitor owner;
	
	MobileDataCancelListener(NetworkStateMonitor owner) {
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
