/*
 * Posts status messages to a Handler and forwards playback commands to a PlayerController that is
 * created lazily. Only play and playFrom create the controller, so pause, resume, seek and stop do
 * nothing until one of them has run. Status goes out as what 1000, with arg1 1 and the status in
 * arg2.
 */
package com.branobex.childhood.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class PlayEngine
{
    
    Handler handler;
    
    private PlayerController controller = null;
    
    /**
     * The PlayEngineData and Context arguments are not stored. Only the handler is kept, and it
     * must be non-null because every send goes through it.
     */
    PlayEngine(PlayEngineData playEngineData, Handler handler, Context context)
    {
        this.handler = handler;
    }
    
    /**
     * Posts what 1000, arg1 10, arg2 3 whatever newPos is, and always returns 1. A ServerHandler
     * receiving this treats arg1 10 as the cue to stop the current item and start the next one.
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
    
    public int play(PlayItem item, String url)
    {
        if (controller == null)
            controller = new PlayerController(this);
        controller.play(item, url, true);
        return 0;
    }
    
    public int playFrom(PlayItem item, String url, double seekTime)
    {
        if (controller == null)
            controller = new PlayerController(this);
        controller.playAt(item, url, true, seekTime);
        return 0;
    }
    
    /**
     * Stopping only deactivates the controller through pauseEngine; the controller instance is
     * kept and reused by the next play call.
     */
    public void stopEngine()
    {
        pauseEngine();
    }
    
    public void sendStatus(int status)
    {
        dispatchMessage(1000, 1, status);
    }
    
    public void sendMessage(int what, int arg1, int arg2)
    {
        dispatchMessage(what, arg1, arg2);
    }
    
    public void setPlaybackState(boolean isPause)
    {
        if (controller != null)
        {
            if (isPause)
                controller.pause();
            else
                controller.resume();
        }
    }
    
    public void pauseEngine()
    {
        if (controller != null)
        {
            controller.setActive(false);
        }
    }
    
    public void seek(double newPos)
    {
        if (controller != null)
        {
            controller.seekTo(newPos);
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
