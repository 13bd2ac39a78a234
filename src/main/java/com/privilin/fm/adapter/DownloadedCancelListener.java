/*
 * Negative-button handler for DownloadedAdapter's delete dialog; it only dismisses the dialog, so
 * the finished file and its record stay in place.
 */
package com.privilin.fm.adapter;

import android.content.DialogInterface;

class DownloadedCancelListener implements DialogInterface.OnClickListener{

	final DownloadedAdapter adapter;
	
	DownloadedCancelListener(DownloadedAdapter downloadedAdapter)
	{
		adapter= downloadedAdapter;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
