package com.branobex.childhood.player;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import com.branobex.childhood.R;

/**
 * The background player. PlayerManager binds to it for the status callbacks and sends it the
 * commands play, stop, pause, seek and startseek as intents. PlayEngine plays; its status comes
 * back through ServerHandler to the callbacks and to the notification.
 */
public class PlayServer extends Service
{

    static int status = 0;

    final RemoteCallbackList<IRemoteChildhoodServiceCallback> callbacks = new RemoteCallbackList<IRemoteChildhoodServiceCallback>();

    private RemoteCallbackRegistrar binder;

    private PlayEngine engine;

    private PlayData playData;

    private Handler notificationUpdater;

    private BroadcastReceiver controlReceiver;

    private BroadcastReceiver taskRemovedReceiver;

    private BroadcastReceiver phoneReceiver;

    private AudioManager.OnAudioFocusChangeListener audioFocusListener;

    // Set when a call or the loss of audio focus paused playback, so that only such a pause is
    // undone afterwards.
    private boolean interrupted = false;

    /**
     * On a phone-state broadcast it starts listening to the call state; PhoneStateMonitor then
     * pauses playback for a call and resumes it after.
     */
    public static class AnyRadio_BroadcastReceiver extends BroadcastReceiver
    {
        final PlayServer playServer;

        private final PhoneStateListener monitor = new PhoneStateMonitor(this);

        AnyRadio_BroadcastReceiver(PlayServer playServer)
        {
            this.playServer = playServer;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephony.listen(monitor, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        binder = new RemoteCallbackRegistrar(this);
        engine = new PlayEngine(new PlayEngineData(), new ServerHandler(this), this);

        // The notification's play and pause icons both toggle; NotificationUpdater shows one of
        // them and posts the notification on every status.
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_play);
        PendingIntent toggle = PendingIntent.getBroadcast(this, 0, new Intent("cnr.fm.action.playcontrol"), 0);
        views.setOnClickPendingIntent(R.id.noty_img_play, toggle);
        views.setOnClickPendingIntent(R.id.noty_img_pause, toggle);
        views.setOnClickPendingIntent(R.id.noty_img_next,
                PendingIntent.getBroadcast(this, 0, new Intent("cnr.fm.action.playcontrol.next"), 0));
        views.setOnClickPendingIntent(R.id.noty_img_before,
                PendingIntent.getBroadcast(this, 0, new Intent("cnr.fm.action.playcontrol.before"), 0));
        Notification notification = new Notification();
        notification.icon = R.drawable.noty_icon;
        notification.contentView = views;
        notificationUpdater = new NotificationUpdater(this, views, notification);

        IntentFilter filter = new IntentFilter("cnr.fm.action.playcontrol");
        filter.addAction("cnr.fm.action.playcontrol.next");
        filter.addAction("cnr.fm.action.playcontrol.before");
        controlReceiver = new ControlReceiver(this);
        registerReceiver(controlReceiver, filter);
        taskRemovedReceiver = new TaskRemovedReceiver(this);
        registerReceiver(taskRemovedReceiver, new IntentFilter("lenovo.intent.action.TASK_REMOVED_FROM_RECENT"));
        phoneReceiver = new AnyRadio_BroadcastReceiver(this);
        registerReceiver(phoneReceiver, new IntentFilter("android.intent.action.PHONE_STATE"));
        audioFocusListener = new AudioFocusListener(this);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        String action = intent.getAction();
        if ("play".equals(action))
        {
            // "playMode" and "SetBufferTime" are sent too, but nothing here depends on them.
            playData = (PlayData) intent.getSerializableExtra("playData");
            play(intent.getDoubleExtra("seek", 0));
        }
        else if ("stop".equals(action))
            engine.stopEngine();
        else if ("pause".equals(action))
            setPaused(intent.getBooleanExtra("pause", false));
        else if ("seek".equals(action))
            engine.seek(intent.getDoubleExtra("seek", 0));
        else if ("startseek".equals(action))
            play(intent.getDoubleExtra("startseek", 0));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy()
    {
        unregisterReceiver(controlReceiver);
        unregisterReceiver(taskRemovedReceiver);
        unregisterReceiver(phoneReceiver);
        super.onDestroy();
    }

    /**
     * Plays the current item of the last play data, from seek milliseconds when above 0.
     */
    private void play(double seek)
    {
        PlayItem item = playData != null ? playData.getCurrentItem() : null;
        if (item == null)
            return;
        interrupted = false;
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (seek > 0)
            engine.playFrom(item, item.url, seek);
        else
            engine.play(item, item.url);
    }

    /**
     * Hands the message to every registered callback, and a status (1000) also to the
     * notification.
     */
    static void forwardMessage(PlayServer server, Message msg)
    {
        if (msg.what == 1000)
            server.notificationUpdater.sendMessage(Message.obtain(msg));
        int count = server.callbacks.beginBroadcast();
        for (int i = 0; i < count; i++)
        {
            try
            {
                server.callbacks.getBroadcastItem(i).onProgressChanged(msg.what, msg.arg1, msg.arg2);
            }
            catch (RemoteException e)
            {
            }
        }
        server.callbacks.finishBroadcast();
    }

    void stopCurrent()
    {
        engine.stopEngine();
    }

    /**
     * Goes through PlayerManager, so that its rules for moving on hold here too.
     */
    void startNext()
    {
        PlayerManager.getInstance().next();
    }

    void setPaused(boolean pause)
    {
        engine.setPlaybackState(pause);
    }

    /**
     * Pauses only while playing, and remembers that it did.
     */
    static void pauseForInterruption(PlayServer server)
    {
        if (status == PlayerController.STATE_PLAYING)
        {
            server.interrupted = true;
            server.setPaused(true);
        }
    }

    /**
     * Resumes only after a pause made by pauseForInterruption.
     */
    static void resumeAfterInterruption(PlayServer server)
    {
        if (server.interrupted)
        {
            server.interrupted = false;
            server.setPaused(false);
        }
    }
}
