/*
 * Watches connectivity changes for the given Context: the constructor builds a
 * NetworkChangeReceiver and a CONNECTIVITY_CHANGE filter, and register and unregister attach and
 * detach them. The receiver reads handler and dialog from here, and showMobileDataDialog keeps the
 * dialog it shows so a later broadcast can dismiss it first.
 */
package com.privilin.fm.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public class NetworkStateMonitor {
	
	private Context context = null;

	Handler handler = null;

	private IntentFilter filter = null;	
	private BroadcastReceiver receiver = null;
	
	Dialog dialog = null;

	public NetworkStateMonitor(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
		initReceiver();
	}
	
	final void showMobileDataDialog(final Context context) {//显示移动网络对话框
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle("提示");
		alertDialog.setMessage("当前WIFI网络不可用，是否切换到移动网络?");
		alertDialog.setPositiveButton("确定", new MobileDataConfirmListener(this, context));
		alertDialog.setNegativeButton("取消", new MobileDataCancelListener(this));
		dialog = alertDialog.show();
	}	
	
	private void initReceiver() {
		filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		receiver = new NetworkChangeReceiver(this);
	}
	
	public void register() {		
		context.registerReceiver(receiver, filter);
	}
	
	/**
	 * Must follow a register call; Android throws IllegalArgumentException when the receiver is
	 * not registered.
	 */
	public void unregister() {		
		context.unregisterReceiver(receiver);
	}

}
