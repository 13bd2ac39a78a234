/*
 * Negative-button handler for DownloadingAdapter's delete dialog; it only dismisses the dialog,
 * leaving the task and its partial file as they are.
 */
package com.privilin.fm.adapter;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener{

	final DownloadingAdapter adapter;
	
	DownloadCancelListener(DownloadingAdapter adapter)
	{
		this.adapter= adapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
