/*
 * One android.media.MediaPlayer is wrapped, and the constructor registers this object as each of
 * its six listeners. Each event is forwarded to the matching AbsMediaPlayer listener, with this
 * wrapper as the source, when one is set. Each call that ends or resets playback removes the
 * pending progress task first, and so do completion and error. start removes the task too before
 * posting it, so at most one chain of reports runs.
 */
package com.privilin.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.SurfaceHolder;

/**
 * Plays through android.media.MediaPlayer. While playing, the progress listener hears position
 * and duration once a second until the player pauses, stops, completes or stopTimer is called.
 * The queries may come from another thread (the progress timer of PlayerController), so they and
 * release are synchronized and a released player answers 0 and not playing.
 */
public class DefMediaPlayer extends AbsMediaPlayer implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener {

	final MediaPlayer player = new MediaPlayer();

	/**
	 * Set by release and checked by the synchronized queries.
	 */
	private boolean released = false;

	private OnBufferingUpdateListener bufferingUpdateListener;
	private OnCompletionListener completionListener;
	private OnErrorListener errorListener;
	private OnInfoListener infoListener;
	private OnPreparedListener preparedListener;
	private OnProgressUpdateListener progressUpdateListener;
	private OnVideoSizeChangedListener videoSizeChangedListener;

	/**
	 * A Handler built with no arguments binds to the creating thread's Looper, so that thread
	 * needs one, and progressTask runs on it.
	 */
	private final Handler timer = new Handler();

	private final Runnable progressTask = new Runnable() {
		@Override
		public void run() {
			if (progressUpdateListener != null)
				progressUpdateListener.onProgressUpdate(DefMediaPlayer.this, player.getCurrentPosition(), player.getDuration());
			timer.postDelayed(this, 1000);
		}
	};

	public DefMediaPlayer() {
		player.setOnBufferingUpdateListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnInfoListener(this);
		player.setOnPreparedListener(this);
		player.setOnVideoSizeChangedListener(this);
	}

	public void stopTimer() {
		timer.removeCallbacks(progressTask);
	}

	@Override
	public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
		bufferingUpdateListener = listener;
	}

	@Override
	public void setOnCompletionListener(OnCompletionListener listener) {
		completionListener = listener;
	}

	@Override
	public void setOnErrorListener(OnErrorListener listener) {
		errorListener = listener;
	}

	@Override
	public void setOnInfoListener(OnInfoListener listener) {
		infoListener = listener;
	}

	@Override
	public void setOnPreparedListener(OnPreparedListener listener) {
		preparedListener = listener;
	}

	@Override
	public void setOnProgressUpdateListener(OnProgressUpdateListener listener) {
		progressUpdateListener = listener;
	}

	@Override
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
		videoSizeChangedListener = listener;
	}

	@Override
	public void setDisplay(SurfaceHolder holder, Context context) {
		player.setDisplay(holder);
	}

	@Override
	public void reset() {
		// The timer stops first, so no progress report follows the reset.
		stopTimer();
		player.reset();
	}

	/**
	 * A source the player can't open is reported to the error listener, and the prepareAsync
	 * that follows does nothing.
	 */
	@Override
	public void setDataSource(String path) {
		try {
			player.setDataSource(path);
		} catch (Exception e) {
			// Calls this class's own onError, so the timer stops and the error listener gets
			// MEDIA_ERROR_UNKNOWN with extra 0.
			onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	@Override
	public void prepareAsync() {
		try {
			player.prepareAsync();
		} catch (IllegalStateException e) {
			// no source was set; setDataSource has reported the error
		}
	}

	@Override
	public void start() {
		player.start();
		// Removing the task before posting keeps a repeated start from running two chains; the
		// first report comes at once.
		stopTimer();
		timer.post(progressTask);
	}

	@Override
	public void pause() {
		stopTimer();
		player.pause();
	}

	@Override
	public void stop() {
		stopTimer();
		player.stop();
	}

	@Override
	public synchronized void release() {
		stopTimer();
		// The flag is set under the same lock as the queries, so none of them reaches the player
		// after it is released.
		released = true;
		player.release();
	}

	@Override
	public void seekTo(int msec) {
		player.seekTo(msec);
	}

	@Override
	public synchronized boolean isPlaying() {
		return !released && player.isPlaying();
	}

	@Override
	public synchronized int getCurrentPosition() {
		// Integer division truncates; for example, 75500 ms gives 75.
		return released ? 0 : player.getCurrentPosition() / 1000;
	}

	@Override
	public synchronized int getDuration() {
		return released ? 0 : player.getDuration() / 1000;
	}

	@Override
	public int getVideoWidth() {
		return player.getVideoWidth();
	}

	@Override
	public int getVideoHeight() {
		return player.getVideoHeight();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (bufferingUpdateListener != null)
			bufferingUpdateListener.onBufferingUpdate(this, percent);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopTimer();
		if (completionListener != null)
			completionListener.onCompletion(this);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		stopTimer();
		// Returns false when no listener is set; for android.media.MediaPlayer, an unhandled error
		// is followed by onCompletion.
		return errorListener != null && errorListener.onError(this, what, extra);
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return infoListener != null && infoListener.onInfo(this, what, extra);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (preparedListener != null)
			preparedListener.onPrepared(this);
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		if (videoSizeChangedListener != null)
			videoSizeChangedListener.onVideoSizeChanged(this, width, height);
	}
}
