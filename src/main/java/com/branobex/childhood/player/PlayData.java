package com.branobex.childhood.player;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A play list and the index of the item being played. next and previous wrap around at the ends.
 */
public class PlayData implements Serializable
{
    public ArrayList<PlayItem> items = new ArrayList<PlayItem>();

    private int position = 0;

    /**
     * null when the list is empty.
     */
    public PlayItem getCurrentItem()
    {
        return position < items.size() ? items.get(position) : null;
    }

    public void next()
    {
        if (items.size() > 0)
            position = (position + 1) % items.size();
    }

    public void previous()
    {
        if (items.size() > 0)
            position = (position + items.size() - 1) % items.size();
    }

    /**
     * The number of items.
     */
    public int getItemCount()
    {
        return items.size();
    }

    public int getPosition()
    {
        return position;
    }

    public void setCurrentIndex(int index)
    {
        position = index;
    }
}
