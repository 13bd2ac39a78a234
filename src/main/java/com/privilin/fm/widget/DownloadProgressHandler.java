/*
 * Applies download events to a DownloadListView on the handler's thread. Each message carries a
 * DownloadTask in obj, which becomes the owner's currentTask before the switch. For what 2 it
 * finds the task's row by unique id and refreshes that row's progress bar, percent text and
 * start/pause icons. For what 4 it drops the first task with the same destination URL from the
 * owner's task list and tells the adapter to redraw.
 */
package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privilin.download.DownloadTask;
import com.branobex.childhood.R;

class DownloadProgressHandler extends Handler {
	final DownloadListView owner;

	DownloadProgressHandler(DownloadListView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		// Stored for every message, including unhandled codes, so currentTask always holds the
		// last task received.
		this.owner.currentTask = ((DownloadTask) message.obj);
		switch (message.what) {
		case 2:
			if (this.owner.listView != null) {
				int position;
				// Linear search by unique id; position ends equal to tasks.size() when nothing
				// matches.
				for (position = 0; position < this.owner.tasks.size(); ++position) {
					if (this.owner.currentTask.getUniqueId().equals(
							((DownloadTask) this.owner.tasks.get(position)).getUniqueId())) {
						break;
					}
				}
				// a task that is not in this list has no row to update
				if (position >= this.owner.tasks.size()) {
					break;
				}

				// getChildAt counts only on-screen rows, so the list position is shifted by the
				// first visible one; for example, position 7 with first visible 5 gives child 2. A
				// row scrolled out of view yields null and is skipped.
				View row = this.owner.listView.getChildAt(
						position - this.owner.listView.getFirstVisiblePosition());
				if (row != null) {
					this.owner.progressBar = ((ProgressBar) row
							.findViewById(R.id.dl_progress));
					// Both sizes are cast to int, with the total as the bar's maximum and the
					// downloaded amount as its progress.
					this.owner.progressBar.setMax((int) this.owner.currentTask
							.getTotalSize());
					this.owner.progressBar.setProgress((int) this.owner
							.currentTask.getDownloadSize());
					this.owner.percentText = ((TextView) row
							.findViewById(R.id.download_percent_txt));
					this.owner.percentText
							.setText(this.owner.adapter.formatPercent(
									this.owner.currentTask.getDownloadSize(),
									this.owner.currentTask.getTotalSize()));
					this.owner.startIcon = ((ImageView) row
							.findViewById(R.id.img_downld_start));
					this.owner.pauseIcon = ((ImageView) row
							.findViewById(R.id.img_downld_pause));
					// A started task shows the pause image, an idle one shows neither image, and
					// any other status shows the start image.
					if (this.owner.currentTask.getStatus().equals(
							"status_start")) {
						this.owner.pauseIcon.setVisibility(View.VISIBLE);
						this.owner.startIcon.setVisibility(View.GONE);
					} else if (this.owner.currentTask.getStatus().equals(
							"status_idle")) {
						this.owner.pauseIcon.setVisibility(View.GONE);
						this.owner.startIcon.setVisibility(View.GONE);
					} else {
						this.owner.pauseIcon.setVisibility(View.GONE);
						this.owner.startIcon.setVisibility(View.VISIBLE);
					}
				}
			}

			break;
		case 4:
			// Matching is by destination URL here, not unique id. The break removes only the first
			// match and stops the loop before remove shifts the later elements.
			for (int index = 0; index < this.owner.tasks.size(); ++index) {
				if (this.owner.currentTask.getDestUrl().equals(
						((DownloadTask) this.owner.tasks.get(index)).getDestUrl())) {
					this.owner.tasks.remove(index);
					break;
				}
			}

			// Notified even when no task matched.
			this.owner.adapter.notifyDataSetChanged();
			break;
		}
	}
}
