/*
 * The declared lifecycle follows that of android.media.MediaPlayer: setDisplay and setDataSource,
 * prepareAsync, then start, pause, stop or seekTo, and release. getMediaPlayer picks
 * DefMediaPlayer or VlcMediaPlayer, the latter a subclass of the former. Events come back through
 * seven nested listener interfaces, each with its own setter; onError and onInfo return whether
 * the listener handled the event.
 */
package com.privilin.player;

import android.content.Context;
import android.view.SurfaceHolder;

/**
 * The player that PlayerController and VideoActivity drive. getCurrentPosition and getDuration
 * answer in seconds; seekTo takes milliseconds. Listeners hear about the player from the thread
 * that created it.
 */
public abstract class AbsMediaPlayer {

	/**
	 * true gives a DefMediaPlayer, false a VlcMediaPlayer.
	 */
	public static AbsMediaPlayer getMediaPlayer(boolean useDefault) {
		if (useDefault)
			return new DefMediaPlayer();
		return new VlcMediaPlayer();
	}

	public abstract void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

	public abstract void setOnCompletionListener(OnCompletionListener listener);

	public abstract void setOnErrorListener(OnErrorListener listener);

	public abstract void setOnInfoListener(OnInfoListener listener);

	public abstract void setOnPreparedListener(OnPreparedListener listener);

	public abstract void setOnProgressUpdateListener(OnProgressUpdateListener listener);

	public abstract void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

	public abstract void setDisplay(SurfaceHolder holder, Context context);

	public abstract void reset();

	public abstract void setDataSource(String path);

	public abstract void prepareAsync();

	public abstract void start();

	public abstract void pause();

	public abstract void stop();

	public abstract void release();

	/**
	 * A position from getCurrentPosition is in seconds, so it must be multiplied by 1000 first;
	 * for example, 75 becomes seekTo(75000).
	 */
	public abstract void seekTo(int msec);

	public abstract boolean isPlaying();

	public abstract int getCurrentPosition();

	public abstract int getDuration();

	public abstract int getVideoWidth();

	public abstract int getVideoHeight();

	public interface OnBufferingUpdateListener {
		/**
		 * percent is how much of the stream has buffered, from 0 to 100.
		 */
		void onBufferingUpdate(AbsMediaPlayer mp, int percent);
	}

	public interface OnCompletionListener {
		void onCompletion(AbsMediaPlayer mp);
	}

	public interface OnErrorListener {
		boolean onError(AbsMediaPlayer mp, int what, int extra);
	}

	public interface OnInfoListener {
		boolean onInfo(AbsMediaPlayer mp, int what, int extra);
	}

	public interface OnPreparedListener {
		void onPrepared(AbsMediaPlayer mp);
	}

	/**
	 * Position and duration in milliseconds, the unit seekTo takes.
	 */
	public interface OnProgressUpdateListener {
		void onProgressUpdate(AbsMediaPlayer mp, int position, int duration);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(AbsMediaPlayer mp, int width, int height);
	}
}
