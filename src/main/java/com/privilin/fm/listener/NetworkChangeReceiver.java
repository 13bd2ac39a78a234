/*
 * Reacts to connectivity broadcasts for NetworkStateMonitor: Wi-Fi and mobile state are checked in
 * turn, each connected one sets netWorkState, and when both are connected both branches run. A
 * mobile connection shows the monitor's confirmation dialog until the user has confirmed it once,
 * after that only a toast; with neither connected, the monitor's handler gets an empty message
 * with what 0.
 */
package com.privilin.fm.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

class NetworkChangeReceiver extends BroadcastReceiver {
	
	final NetworkStateMonitor owner;
	
	NetworkChangeReceiver(NetworkStateMonitor owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean netWorkState = false;
		
		NetworkInfo.State state = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (NetworkInfo.State.CONNECTED == state) {//判断是否连接到wifi网络
            netWorkState = true;
            Toast.makeText(context, "连接到wifi网络", Toast.LENGTH_SHORT).show();
        }
		
		NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// A null NetworkInfo leaves state null, so the mobile branch is skipped.
		state = mobile == null ? null : mobile.getState();
        if (NetworkInfo.State.CONNECTED == state){//判断是否连接到移动网络
        	netWorkState = true;
        	SharedPreferences sp = context.getSharedPreferences("netstatus", Context.MODE_PRIVATE);
        	boolean isMobileDataOpen = sp.getBoolean("status", false);
        	if (!isMobileDataOpen) {
        		if (owner.dialog != null) {//避免重复显示对话框
        			owner.dialog.dismiss();
        		}
        		owner.showMobileDataDialog(context);
        	} else {
        		Toast.makeText(context, "连接到移动网络", Toast.LENGTH_SHORT).show();
        	}
        }
        
        if (!netWorkState) {
        	owner.handler.sendEmptyMessage(0);
        }
	}

}
