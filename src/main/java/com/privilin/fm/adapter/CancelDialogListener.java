/*
 * Negative-button handler of FavAdapter's delete dialog; it only dismisses the dialog and leaves
 * the list unchanged.
 */
package com.privilin.fm.adapter;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final FavAdapter adapter;

	CancelDialogListener(FavAdapter favAdapter) {
		this.adapter = favAdapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
