/*
 * Drives one media player at a time and reports its status to a PlayEngine. play and playAt
 * release any previous player, send PLAYING, then create, configure and asynchronously prepare a
 * fresh player; for item types 4, 5 and 100 they also start a one-second progress task. Player
 * listener callbacks become Messages with numeric codes posted to a PlayerEventHandler, which
 * starts the player once it is prepared and reports completion and errors. The started and paused
 * flags are shared with that handler and decide when start() may run; pause, setActive and resume
 * change them.
 */
package com.branobex.childhood.player;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import com.privilin.player.AbsMediaPlayer;
import com.privilin.player.VlcMediaPlayer;

import java.util.Timer;

public class PlayerController implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, AbsMediaPlayer.OnBufferingUpdateListener,
        AbsMediaPlayer.OnCompletionListener, AbsMediaPlayer.OnErrorListener,
        AbsMediaPlayer.OnInfoListener, AbsMediaPlayer.OnPreparedListener,
        AbsMediaPlayer.OnProgressUpdateListener, AbsMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Status values for callback.sendStatus; PLAYING comes only from this class, COMPLETED and
     * ERROR only from PlayerEventHandler.
     */
    public static int STATE_PLAYING = 3;
    public static int STATE_PAUSED = 8;
    public static int STATE_COMPLETED = 10;
    public static int STATE_ERROR = 109;
    public static int STATE_IDLE = 200;
    /**
     * 180000 ms, three minutes, after a prepared event the handler receives code 16393.
     */
    public static int PREPARE_TIMEOUT_MS = 180000;
    private String currentUrl = "";
    /**
     * True from play or playAt until completion or setActive(false); the handler starts a prepared
     * player only while it holds.
     */
    boolean started = false;
    /**
     * Set by pause and setActive(false); resume restarts the player only while it is true.
     */
    private boolean paused =false;
    PlayEngine callback = null;
    /**
     * Runs the one-second progress task of the current player; releaseMediaPlayer cancels it.
     */
    private Timer progressTimer = new Timer();
    private ProgressTimerTask progressTask = null;
    /**
     * Null before the first play and after releaseMediaPlayer; the handler's prepared case
     * compares a message's player with it.
     */
    AbsMediaPlayer mediaPlayer = null;


    Handler eventHandler ;
    public PlayerController(PlayEngine callback) {
        this.callback = callback;
        started = false;
        // Handler() without a Looper binds to the constructing thread's Looper, so that thread
        // must have one, and every player event is handled there.
        eventHandler= new PlayerEventHandler(this);
    }

    private void startProgressTimer() {
        progressTask = new ProgressTimerTask(this);
        // Runs at once, then every 1000 ms; a fresh task is made per play because a cancelled
        // TimerTask cannot be scheduled again.
        progressTimer.schedule(progressTask, 0, 1000);
    }

    public void pause() {
        // PAUSED goes out before the player is paused; with no player the exception is caught
        // after the status was sent, and paused stays false.
        try {
            callback.sendStatus(STATE_PAUSED);
            mediaPlayer.pause();
            paused=true;
        } catch (Exception e) {
        }
    }

    protected void seekTo(double seekTime) {
        if (mediaPlayer != null) {
            mediaPlayer.getDuration();
            // A seek time of 0 is skipped; other values are truncated toward zero to an int.
            if (seekTime != 0)
                mediaPlayer.seekTo((int) seekTime);
        }
    }

    public void play(PlayItem item, String url, boolean isPlayAll) {
        // Releasing cancels the old progress task and nulls mediaPlayer, so the check below always
        // creates a new player.
        releaseMediaPlayer();
        callback.sendStatus(STATE_PLAYING);
        // Set before prepareAsync so the later prepared message finds it true and starts playback.
        started = true;
        if(mediaPlayer == null) {
            mediaPlayer = AbsMediaPlayer.getMediaPlayer(false);
        }

        Log.d("================", " mMediaPlayer " +mediaPlayer);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnProgressUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.reset();// 设置下载路径之前，先reset一下，以免重用
        mediaPlayer.setDataSource(item.url);
        // Returns at once; onPrepared later posts code 16389 and the handler calls start().
        mediaPlayer.prepareAsync();

        if(item.getType()==4|| item.getType()==5 || item.getType() == 100)
            startProgressTimer();
    }

    /**
     * Same steps as play, except seekTime, truncated to int, goes to prepareAsyncAt; the cast
     * needs getMediaPlayer(false) to return a VlcMediaPlayer, or ClassCastException is thrown.
     */
    public void playAt(PlayItem item, String url, boolean isPlayAll,double seekTime) {
        releaseMediaPlayer();
        callback.sendStatus(STATE_PLAYING);
        started = true;
        if(mediaPlayer == null) {
            mediaPlayer = AbsMediaPlayer.getMediaPlayer(false);
        }

        Log.d("================", " mMediaPlayer " +mediaPlayer);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnProgressUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.reset();// 设置下载路径之前，先reset一下，以免重用
        mediaPlayer.setDataSource(item.url);
        ((VlcMediaPlayer)mediaPlayer).prepareAsyncAt((int) seekTime);

        if(item.getType()==4|| item.getType()==5 || item.getType() == 100)
            startProgressTimer();
    }

    public void onClick(View v) {

    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Posts code 16386; the handler clears started and sends COMPLETED.
     */
    public void onCompletion(AbsMediaPlayer mp) {
        Message msg = new Message();
        msg.obj = mp;
        msg.what = 16386;
        eventHandler.sendMessage(msg);

    }

    /**
     * Posts code 16387 with the player's what and extra in arg1 and arg2.
     */
    public boolean onError(AbsMediaPlayer mp, int what, int extra) {
        Message msg = new Message();
        msg.obj = mp;
        msg.what = 16387;
        msg.arg1 = what;
        msg.arg2 = extra;
        eventHandler.sendMessage(msg);
        return true;
    }

    public boolean onInfo(AbsMediaPlayer mp, int what, int extra) {
        Message msg = new Message();
        msg.obj = mp;
        msg.what = 16388;
        msg.arg1 = what;
        msg.arg2 = extra;
        eventHandler.sendMessage(msg);
        return true;
    }

    /**
     * The player travels as obj so the handler can ignore a prepared event from a player already
     * released.
     */
    public void onPrepared(AbsMediaPlayer mp) {
        Message msg = new Message();
        msg.obj = mp;
        msg.what = 16389;
        eventHandler.sendMessage(msg);

    }

    /**
     * Deactivating sends PAUSED and sets paused, so resume() restarts the player.
     */
    public void setActive(boolean active) {
        started = active;
        paused = !active;
        callback.sendStatus(active ? STATE_PLAYING : STATE_PAUSED);
        try {
            // Only a playing player is paused; exceptions from the player are ignored.
            if (mediaPlayer != null && mediaPlayer.isPlaying())
                mediaPlayer.pause();
        } catch (Exception e) {
        }
    }

    public void resume() {
        try {
            // Acts only after pause or setActive(false): it sends PLAYING, starts the player and
            // clears paused.
            if (mediaPlayer != null && paused) {
                callback.sendStatus(PlayerController.STATE_PLAYING);
                mediaPlayer.start();
                paused = false;
            }
        } catch (Exception e) {
        }

    }

    protected void releaseMediaPlayer() {
        // Cancelling an already cancelled task again has no effect.
        if (progressTask != null)
            progressTask.cancel();
        if (mediaPlayer != null) {
            // The display is detached before release, and the field is cleared so later calls see
            // no player.
            mediaPlayer.setDisplay(null,null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Posts code 16385 with the buffered percent in arg1.
     */
    public void onBufferingUpdate(AbsMediaPlayer mp, int percent) {
        Message msg = new Message();
        msg.obj = mp;
        msg.what = 16385;
        msg.arg1 = percent;
        eventHandler.sendMessage(msg);

    }

    @Override
    public void onVideoSizeChanged(AbsMediaPlayer mp, int width,
                                           int height) {

    }

    @Override
    public void onProgressUpdate(AbsMediaPlayer mp, int progress, int duration) {
        // Posts code 16390 with progress in arg1 and duration in arg2.
        Message msg=new Message();
        msg.obj=mp;
        msg.what=16390;
        msg.arg1=progress;
        msg.arg2=duration;
        eventHandler.sendMessage(msg);
    }
}
