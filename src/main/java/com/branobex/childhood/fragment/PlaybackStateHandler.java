/*
 * Applies player events to the video screen. Each message's what picks the event, arg1 and arg2
 * carry values, and obj identifies the player that sent it. It updates shared VideoActivity fields
 * such as mPrepared, mSeekable and mHasSurface. Those fields and mPlaying decide whether the
 * loading layout shows the loading animation or the background-task state. It also schedules
 * message 16392 so the control bar hides later.
 */
package com.branobex.childhood.fragment;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privilin.app.utils.TimeUtils;

/*
 * A playback state UI-updating handler.
 */
class PlaybackStateHandler extends Handler {
	
	final VideoActivity videoActivity;

	PlaybackStateHandler(VideoActivity videoActivity) {
		this.videoActivity = videoActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case VideoActivity.MSG_INFO:
			// An info message can only clear seekability here; nothing in this handler sets it
			// back.
			if (msg.arg1 == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
				videoActivity.mSeekable = false;
			}
			break;
		case VideoActivity.MSG_BUFFER_UPDATE:
			// The preparing layout follows the buffer value only after preparation: 100 or more
			// hides it, and anything lower shows it.
			if (videoActivity.mPrepared) {
				videoActivity.mPreparingLayout.setVisibility(msg.arg1 >= 100 ? View.INVISIBLE : View.VISIBLE);
			}
			// The first time the buffer reaches 100 without a surface, the flag is set so
			// startBackgroundTask runs once. Its return value becomes the loading layout's
			// visibility.
			if (!videoActivity.mHasSurface && (msg.arg1 >= 100)) {
				videoActivity.mHasSurface = true;
				videoActivity.mLoadLayout.setVisibility(videoActivity.startBackgroundTask());
			}
			break;
		case VideoActivity.MSG_ERROR:
			// Errors from the default player are ignored. A VLC error counts as prepared, so if
			// playback is running, the loading layout switches to the background state.
			if (!VideoActivity.isDefPlayer(msg.obj)) {
				if (VideoActivity.isVlcPlayer(msg.obj)) {
					videoActivity.mPrepared = true;
				}
				if (videoActivity.mPlaying && videoActivity.mPrepared) {
					videoActivity.mLoadLayout.setVisibility(videoActivity.startBackgroundTask());
					videoActivity.stopLoadingAnimation();
				} else {
					videoActivity.mLoadLayout.setVisibility(videoActivity.getVisibleState());
					videoActivity.startLoadingAnimation();
				}
				if (msg.arg1 == MediaPlayer.MEDIA_INFO_NOT_SEEKABLE) {
					videoActivity.mSeekable = false;
				}
			}
			break;
		case VideoActivity.MSG_PREPARED:
			// The system surface is hidden when that player exists but is not playing.
			if (videoActivity.mSystemPlayer != null && !videoActivity.mSystemPlayer.isPlaying()) {
				videoActivity.mSystemSurfaceView.setVisibility(View.GONE);
			}
			// Only INVISIBLE is undone; a bar set to GONE by a tap or a timeout stays hidden.
			if (videoActivity.mControlBar.getVisibility() == View.INVISIBLE) {
				videoActivity.mControlBar.setVisibility(View.VISIBLE);
			}
			if (videoActivity.mPreparingLayout != null) {
				videoActivity.mPreparingLayout.setVisibility(View.INVISIBLE);
			}
			if (VideoActivity.isDefPlayer(msg.obj) || VideoActivity.isVlcPlayer(msg.obj)) {
				videoActivity.mPrepared = true;
			}
			// resumePlayback runs before mPlaying is read, so any change it makes to that flag
			// decides the branch below.
			videoActivity.resumePlayback();
			if (videoActivity.mPlaying) {
				videoActivity.mLoadLayout.setVisibility(videoActivity.startBackgroundTask());
				videoActivity.stopLoadingAnimation();
				// Hides the control bar 5000 ms later through VideoOrientationHandler.
				videoActivity.mControlHandler.sendEmptyMessageDelayed(16392, 5000);
			} else {
				videoActivity.mLoadLayout.setVisibility(videoActivity.getVisibleState());
				videoActivity.startLoadingAnimation();
			}
			break;
		case VideoActivity.MSG_PROGRESS_UPDATE:
			if (videoActivity.mMediaPlayer != null) {
				// Negative values are skipped. For example, a message with arg2 180000 and arg1 -1
				// updates only the length text and the bar's maximum.
				if (msg.arg2 >= 0) {
					videoActivity.mDuration = msg.arg2;
					videoActivity.mLengthText.setText(TimeUtils.formatTime(videoActivity.mDuration));
					videoActivity.mProgressBar.setMax(videoActivity.mDuration);
				}
				if (msg.arg1 >= 0) {
					videoActivity.mSeekStartPosition = msg.arg1;
					videoActivity.mPositionText.setText(TimeUtils.formatTime(videoActivity.mSeekStartPosition));
					videoActivity.mProgressBar.setProgress(videoActivity.mSeekStartPosition);					
				}
			}
			break;
		case VideoActivity.MSG_VIDEO_SIZE_CHANGED:
			// Scale mode 4 is used until the aspect has been changed, and mode 3 after that.
			if (!VideoActivity.sAspectChanged) {
				videoActivity.mScaleMode = 4;
				videoActivity.updateSurfaceAspect();
			} else {
				videoActivity.mScaleMode = 3;
				videoActivity.updateSurfaceAspect();
			}
			break;
		}
	}
}
