/*
 * Negative-button handler for the clear-history confirmation dialog built by SearchFragment;
 * pressing it only dismisses the dialog and leaves the stored history untouched.
 */
package com.branobex.childhood.fragment;

import android.content.DialogInterface;

class ClearCancelListener implements DialogInterface.OnClickListener {
	final SearchFragment searchFragment;

	ClearCancelListener(SearchFragment searchfragment) {
		super();
		this.searchFragment = searchfragment;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
