/*
 * Caches the six child views of a RadioListAdapter row so recycled rows skip findViewById.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RadioViewHolder
{
    ImageView cover;
    TextView title;
    TextView playCount;
    TextView intro;
    ImageView playButton;
    ImageView favButton;
}
