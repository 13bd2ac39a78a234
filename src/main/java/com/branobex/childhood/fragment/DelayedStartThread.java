/*
 * Waits two seconds on a background thread, then sends empty message 0 to the video activity's
 * event handler.
 */
package com.branobex.childhood.fragment;

class DelayedStartThread extends Thread {
	
	final VideoActivity videoActivity;

	DelayedStartThread(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	@Override
	public void run() {
		super.run();
		try {
			sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		videoActivity.mEventHandler.sendEmptyMessage(0);
	}
}
