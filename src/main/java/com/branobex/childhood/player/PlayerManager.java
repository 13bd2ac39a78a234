/*
 * Client-side singleton that drives the playback service and fans its status out to UI handlers.
 * Commands go to PlayServer as startService intents carrying an action string and extras. A bound
 * connection registers a callback, and the service's messages return through it into
 * dispatchStatus. Status and selection live in statics shared with other classes. Changing items
 * always stops playback and restarts it at position zero with the current PlayData.
 */
package com.branobex.childhood.player;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import com.privilin.app.utils.AppConstants;
import com.branobex.childhood.CnrfmApplication;
import com.branobex.childhood.fragment.DetailPlayerActivity;

import java.util.ArrayList;

public class PlayerManager
{

    private static PlayerManager instance;

    /**
     * Last status code seen in a what-1000 message. It is static so that isPaused() can answer
     * without an instance.
     */
    private static int status = 0;

    private Handler uiHandler;

    public static PlayerManager getInstance()
    {
        // Construction binds the service, so the first getInstance call also creates PlayServer.
        if (instance == null)
        {
            instance = new PlayerManager();
        }
        return instance;
    }

    public static void seek(double newPos)
    {
        seek(CnrfmApplication.appContext, newPos);
    }

    public static void stop(Context context)
    {
        // Each static command builds an explicit intent to PlayServer. The action string tells the
        // service what to do, and the extras carry the arguments.
        Intent intent = new Intent(context, PlayServer.class);
        intent.setAction("stop");
        sendIntent(context, intent);
    }

    public static void seek(Context context, double newPos) {
        Intent intent = new Intent(context, PlayServer.class);
        intent.setAction("seek");
        intent.putExtra("seek", newPos);
        sendIntent(context, intent);
    }

    public static void sendIntent(Context context, Intent intent)
    {
        // startService delivers the intent to the service's onStartCommand and creates the service
        // first if it is not running.
        context.startService(intent);
    }

    /**
     * newPos goes under the same "seek" key that the seek command uses; bufferTime and playMode
     * are passed through unchanged.
     */
    public static void play(Context context, PlayData data, double newPos, int bufferTime, int playMode)
    {
        Intent intent = new Intent(context, PlayServer.class);
        intent.setAction("play");
        intent.putExtra("playData", data);
        intent.putExtra("seek", newPos);
        intent.putExtra("playMode", playMode);
        intent.putExtra("SetBufferTime", bufferTime);
        sendIntent(context, intent);
    }

    public static void pause(Context context, boolean pause)
    {
        Intent intent = new Intent(context, PlayServer.class);
        intent.setAction("pause");
        intent.putExtra("pause", pause);
        sendIntent(context, intent);
    }

    private void dispatchMessage(Message msg)
    {
        // what 1000 records the status and copies the message to every registered handler. 1001
        // stores arg1 and arg2 as the selected index and item count and goes only to the UI
        // handler. 1042 fans out to all handlers without touching any state. Any other code is
        // dropped.
        switch (msg.what)
        {
            case 1000 :
            {
                status = msg.arg2;
                for (int i = 0; i < handlers.size(); i++)
                {
                    Message m = new Message();
                    // Each handler needs its own Message because a Message can be queued only
                    // once; copyFrom brings over what, arg1 and arg2.
                    m.copyFrom(msg);
                    ((Handler) handlers.get(i)).sendMessage(m);
                }
                break;
            }
            case 1001:
            {
                Message m = new Message();
                m.copyFrom(msg);
                AppConstants.selectedIndex = msg.arg1;
                AppConstants.itemCount = msg.arg2;
                // With no UI handler set, the selection fields are still updated, but no screen is
                // notified.
                if(uiHandler!=null){
                    uiHandler.sendMessage(m);
                }
                break;
            }
            case  1042:{
                for (int i = 0; i < handlers.size(); i++)
                {
                    Message m = new Message();
                    m.copyFrom(msg);
                    ((Handler) handlers.get(i)).sendMessage(m);
                }
                break;
            }
            default :
                break;
        }
    }

    private String currentName = "";

    private boolean playing = false;

    private String currentId = "";

    private PlayData playData = null;

    private ArrayList handlers = new ArrayList();

    private PlayerManager()
    {
        bindPlayService();
    }

    public static boolean isPaused(int status)
    {
        return status == PlayerController.STATE_PAUSED;
    }

    public static void startSeek(double newPos)
    {
        startSeek(CnrfmApplication.appContext, newPos);
    }

    public static void startSeek(Context context, double newPos)
    {

        Intent intent = new Intent(context, PlayServer.class);
        intent.setAction("startseek");
        intent.putExtra("startseek", newPos);
        sendIntent(context, intent);
    }

    /**
     * Set by PlayerServiceConnection once binding completes and cleared again on disconnect, so it
     * is null before the first connection.
     */
    IRemoteChildhoodService service = null;

    private ServiceConnection serviceConnection = new PlayerServiceConnection(
            this);

    /**
     * Registered with the service on connect; service events arrive here and are routed into
     * dispatchStatus.
     */
    IRemoteChildhoodServiceCallback callback = new ManagerCallback(this);

    private  void restartAt(double seekTime) {
        // With no PlayData or no current item, currentId and currentName keep their previous
        // values.
        PlayItem currentItem = getCurrentItem();
        if (currentItem != null)
        {
            currentId = currentItem.id;
            currentName = currentItem.name;
        }
        // Plays from position seekTime with buffer flag 0 and mode 0. currentId and currentName
        // are updated before the play intent is sent.
        play(CnrfmApplication.appContext, playData, seekTime, 0,0);
    }

    public static boolean isPaused()
    {
        return isPaused(status);
    }

    /**
     * Package-private so PlayerServiceConnection can bind again after the service drops. It does
     * nothing while the application context is unavailable.
     */
    final void bindPlayService()
    {
        Context context = CnrfmApplication.getAppContext();
        // Binding also creates the service.
        if (context != null)
            context.bindService(new Intent(context, PlayServer.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindPlayService()
    {
        Context context = CnrfmApplication.getAppContext();
        if (context != null)
        {
            // Unbinds and then stops the service, so neither the binding nor the earlier
            // startService calls keep it running.
            context.unbindService(serviceConnection);
            context.stopService(new Intent(context, PlayServer.class));
        }
    }

    /**
     * Both branches call restartAt(0), so every restart begins at position zero of the current
     * item.
     */
    private void restart() {
        double startPos = 0;
        if (startPos > 0)
          restartAt(0);
        else
            restartAt(0);
    }

    /**
     * Listeners receive the status first. A status (1000) of 10 then also advances to the next
     * item.
     */
    public void dispatchStatus(int what, int arg1, int arg2)
    {
        Message m = new Message();
        m.what = what;
        m.arg1 = arg1;
        m.arg2 = arg2;
        dispatchMessage(m);
        if (what == 1000 && arg2 == PlayerController.STATE_COMPLETED) {
            PlayerUtils.playNextIfAvailable(CnrfmApplication.getAppContext());
        }
    }

    /**
     * Null handlers are skipped. A handler added twice is stored twice and receives every
     * fanned-out message twice.
     */
    public void addHandler(Handler handler, boolean isCached)
    {
        if (handler != null)
            handlers.add(handler);
    }

    /**
     * Called by a screen at destroy, so a closed screen's handler gets no more messages.
     */
    public void removeHandler(Handler handler)
    {
        handlers.remove(handler);
    }

    public void setPlayData(PlayData playData, Context context)
    {
        // Stores a copy made by PlayDataCopier, then refresh stops playback and restarts it at
        // position 0 with that copy.
        this.playData = (PlayData) PlayDataCopier.copy(playData);
        refresh();
    }

    public PlayItem getCurrentItem()
    {
        return playData != null ? playData.getCurrentItem() : null;
    }

    public void setUiHandler(Handler uiHandler, boolean isPlayData)
    {
        // A null argument keeps the existing UI handler instead of clearing it.
        if (uiHandler != null)
            this.uiHandler = uiHandler;
    }

    public int getStatus()
    {
        return status;
    }

    public void pausePlayback()
    {
        pause(CnrfmApplication.appContext, true);
    }

    public void resumePlayback()
    {
        pause(CnrfmApplication.appContext, false);
    }

    /**
     * A move is allowed when token is "0" or the user is logged in; otherwise it is allowed only
     * while the position is negative. A blocked move locks the detail screen, pauses playback and
     * dispatches what 1042 with arg1 -100 to the handlers. Example: a guest at position 0 is
     * blocked. playData must be set before this is called.
     */
    public void next() {
        if(AppConstants.token.equals("0")){
            playData.next();
            refresh();
        }else if(AppConstants.isLoggedIn){
            playData.next();
            refresh();
        }else{
            if(getInstance().getPosition()<0){
                playData.next();
                refresh();
            }else {
                DetailPlayerActivity.isLocked=true;
                getInstance().pausePlayback();
                dispatchStatus(1042,-100,1042);
            }
        }
    }

    public void previous() {
        System.out.println("index:"+getInstance().getPosition());
        if(AppConstants.token.equals("0")){
            playData.previous();
            refresh();
        }else if(AppConstants.isLoggedIn){
            playData.previous();
            refresh();
        }else{
            // A guest may go back only from a position above 0; at position 0 the same lock, pause
            // and 1042 notice as in next() are sent.
            if(getInstance().getPosition()>0){
                playData.previous();
                refresh();
            }else {
                DetailPlayerActivity.isLocked=true;
                getInstance().pausePlayback();
                dispatchStatus(1042,-100,1042);
            }
        }
    }

    /**
     * Both this and getPosition dereference playData directly, so they need setPlayData to have
     * been called first.
     */
    public int getItemCount()
    {
        return playData.getItemCount();

    }

    public int getPosition()
    {
        return playData.getPosition();
    }

    public void refresh()
    {
        // Stop is sent before the new play intent, and both go through startService, so the stop
        // intent is queued first.
        stopPlayback();
        restart();
    }

    public void stopPlayback()
    {
        stop(CnrfmApplication.appContext);
    }

    public void release()
    {
        // Listeners are cleared first so that no status caused by the stop reaches closed screens;
        // then playback is stopped and the service is unbound and stopped.
        handlers.clear();
        stopPlayback();
        unbindPlayService();
    }

}
