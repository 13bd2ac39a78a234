/*
 * Saves the operator switch of the settings screen. On each change it reloads the stored
 * "operatorChange" flag into the activity, defaulting to false, and writes the new value only when
 * it differs from the stored one.
 */
package com.branobex.childhood.fragment;

import com.privilin.fm.widget.BooleanStateListener;

class SettingSwitchListener implements BooleanStateListener {
    SettingSwitchListener(MineSettingActivity activity) {
        this.activity = activity;
    }


    final MineSettingActivity activity;

    @Override
    public void onStateChanged(boolean on) {
        // Reading first keeps activity.operatorChanged current even when nothing is written.
        this.activity.operatorChanged = this.activity.networkPrefs.getBoolean("operatorChange", false);
        if (on != this.activity.operatorChanged) {
            if (on == false)
                this.activity.networkEditor.putBoolean("operatorChange", false);
            else
                this.activity.networkEditor.putBoolean("operatorChange", true);
            // commit writes synchronously, so the stored flag is current once this returns.
            this.activity.networkEditor.commit();
        }
    }
}
