package com.privilin.fm.widget;

class VerticalProgressUpdater
 
implements Runnable
{
final VerticalProgressBar bar;
	
	private int progress;
	private int max;
	private boolean animate;

	VerticalProgressUpdater(VerticalProgressBar bar, int progress, int max,
							boolean animate)
	{
		this.bar = bar;
		this.progress = progress;
		this.max = max;
		this.animate = animate;
	}

	/**
	 * Stores new values for the next run; it does not refresh the bar itself.
	 */
	public void update(int progress, int max, boolean animate)
	{
		this.progress = progress;
		this.max = max;
		this.animate = animate;
	}

	@Override
	public void run()
	{
		bar.refreshProgress(progress, max, animate);
		// After running, this updater registers itself as the bar's progressUpdater.
		bar.progressUpdater = this;
	}
}
