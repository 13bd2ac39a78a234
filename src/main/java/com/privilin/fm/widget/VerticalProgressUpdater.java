/*
 * Carries the latest progress, max and fromUser to VerticalProgressBar. update changes them
 * without running, so the values present when run executes are applied, and run then stores this
 * updater in bar.progressUpdater.
 */
package com.privilin.fm.widget;

class VerticalProgressUpdater
 
implements Runnable
{
final VerticalProgressBar bar;
	
	private int progress;
	private int max;
	private boolean fromUser;

	VerticalProgressUpdater(VerticalProgressBar bar, int progress, int max,
							boolean fromUser)
	{
		this.bar = bar;
		this.progress = progress;
		this.max = max;
		this.fromUser = fromUser;
	}

	public void update(int progress, int max, boolean fromUser)
	{
		this.progress = progress;
		this.max = max;
		this.fromUser = fromUser;
	}

	@Override
	public void run()
	{
		bar.refreshProgress(progress, max, fromUser);
		bar.progressUpdater = this;
	}
}
