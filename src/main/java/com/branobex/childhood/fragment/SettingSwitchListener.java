package com.branobex.childhood.fragment;

import com.privilin.fm.widget.BooleanStateListener;

class SettingSwitchListener implements BooleanStateListener {
    SettingSwitchListener(MineSettingActivity paramMineSettingActivity) {
        this.activity = paramMineSettingActivity;
    }


    final MineSettingActivity activity;

    @Override
    public void onStateChanged(boolean paramBoolean) {
        // The stored value is read first, so an unchanged state writes nothing. Otherwise the new
        // state is stored and committed synchronously.
        this.activity.operatorChanged = this.activity.networkPrefs.getBoolean("operatorChange", false);
        if (paramBoolean != this.activity.operatorChanged) {
            if (paramBoolean == false)
                this.activity.networkEditor.putBoolean("operatorChange", false);
            else
                this.activity.networkEditor.putBoolean("operatorChange", true);
            this.activity.networkEditor.commit();
        }
    }
}
