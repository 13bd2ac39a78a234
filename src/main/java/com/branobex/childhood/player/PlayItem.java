package com.branobex.childhood.player;

import com.privilin.app.entity.PlayUrlItem;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a PlayData, filled by PlayerUtils from a RadioInfo. Serializable because the
 * PlayData travels in the play intent and is copied through serialization.
 */
public class PlayItem implements Serializable
{
    public String url;

    public int typeCode;

    public String name;

    public String recommend;

    public String introduction;

    public String programId;

    public String albumId;

    public String radioBillUrl;

    public String albumListUrl;

    public String downloadUrl;

    public String albumIntroductionUrl;

    public String currentPlay;

    public String currentPlayTime;

    /**
     * The programme-info address of the item.
     */
    public String playUrl;

    /**
     * The id of the episode in its album list, "" for other items.
     */
    public String id = "";

    public boolean collect;

    public ArrayList<PlayUrlItem> albumUrlList;

    public int getType()
    {
        return typeCode;
    }

    public boolean isCollect()
    {
        return collect;
    }

    public String getId()
    {
        return id;
    }

    public String getPlayId()
    {
        return id;
    }
}
