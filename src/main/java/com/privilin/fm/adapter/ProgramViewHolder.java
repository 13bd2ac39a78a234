/*
 * Caches the name, introduction and play-count text views and the play and download icons of one
 * programme row for ProgramListAdapter's view recycling.
 */
package com.privilin.fm.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ProgramViewHolder {
    final ProgramListAdapter adapter;
    
    ProgramViewHolder(ProgramListAdapter adapter) {
        this.adapter = adapter;
    }
    
    TextView nameView;
    TextView introView;
    TextView playCountView;
    ImageView playIcon;
    ImageView downIcon;
}
