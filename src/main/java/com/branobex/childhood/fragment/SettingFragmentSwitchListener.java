/*
 * Saves the switch position under "operatorChange" in the fragment's network preferences, reading
 * the stored value first so that only an actual change is written and committed.
 */
package com.branobex.childhood.fragment;

import com.privilin.fm.widget.BooleanStateListener;

class SettingFragmentSwitchListener implements BooleanStateListener {
	final SettingFragment settingFragment;

	SettingFragmentSwitchListener(SettingFragment settingfragment) {
		super();
		this.settingFragment = settingfragment;
	}

	@Override
	public void onStateChanged(boolean on) {
		// A missing key reads as false, so switching off before anything was stored writes
		// nothing.
		settingFragment.operatorChange = settingFragment.networkPrefs
				.getBoolean("operatorChange", false);
		if (on != settingFragment.operatorChange) {
			if (!on) {
				settingFragment.networkEditor.putBoolean("operatorChange", false);
			} else {
				settingFragment.networkEditor.putBoolean("operatorChange", true);
			}
			settingFragment.networkEditor.commit();
		}
	}
}
