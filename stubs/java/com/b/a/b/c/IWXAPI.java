package com.b.a.b.c;

/**
 * Stand-in for the WeChat Open SDK's IWXAPI, which the app does not ship.
 * Only registerApp is called; nothing is registered here.
 */
public interface IWXAPI {

	boolean registerApp(String appId);
}
