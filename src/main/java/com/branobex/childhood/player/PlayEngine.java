package com.branobex.childhood.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * Creates its PlayerController lazily on the first play or playFrom and reports state to handler
 * as Messages.
 */
public class PlayEngine
{
    
    Handler handler;
    
    private PlayerController engine = null;
    
    PlayEngine(PlayEngineData playEngineData, Handler player, Context context)
    {
        handler = player;
    }
    
    /**
     * what 1000, arg1 10, arg2 3 is read by ServerHandler as the end of the item and starts the
     * next one. Always returns 1.
     */
    public int sendStopMessage(double newPos)
    {
        Message msg = new Message();
        msg.what = 1000;
        msg.arg1 = 10;
        msg.arg2 = 3;
        handler.sendMessage(msg);
        return 1;
    }
    
    public int play(PlayItem item, String urls)
    {
        if (engine == null)
            engine = new PlayerController(this);
        engine.play(item, urls, true);
        return 0;
    }
    
    public int playFrom(PlayItem item, String urls, double linkItemId)
    {
        if (engine == null)
            engine = new PlayerController(this);
        engine.playAt(item, urls, true, linkItemId);
        return 0;
    }
    
    /**
     * Only deactivates the controller. It stays allocated and is reused by the next play.
     */
    public void stopEngine()
    {
        pauseEngine();
    }
    
    /**
     * arg1 1 makes ServerHandler store and forward the status instead of advancing.
     */
    public void sendStatus(int status)
    {
        dispatchMessage(1000, 1, status);
    }
    
    public void sendMessage(int what, int arg1, int arg2)
    {
        dispatchMessage(what, arg1, arg2);
    }
    
    /**
     * Does nothing before the first play has created the controller.
     */
    public void setPlaybackState(boolean isPause)
    {
        if (engine != null)
        {
            if (isPause)
                engine.pause();
            else
                engine.resume();
        }
    }
    
    public void pauseEngine()
    {
        if (engine != null)
        {
            engine.setActive(false);
        }
    }
    
    public void seek(double newPos)
    {
        if (engine != null)
        {
            engine.seekTo(newPos);
        }
    }
    
    public void dispatchMessage(int what, int arg1, int arg2)
    {
        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        handler.sendMessage(msg);
    }
}
