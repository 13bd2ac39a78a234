/*
 * When run, reports the gallery's selected position to its selectionListener, which must already
 * be set.
 */
package com.privilin.fm.widget;

class GallerySelectionRunnable implements Runnable {
	final HeaderGallery owner;

	GallerySelectionRunnable(HeaderGallery owner) {
		super();
		this.owner = owner;
	}

	public void run() {
		this.owner.selectionListener.onPositionSelected(this.owner.getSelectedItemPosition());
	}
}
