/*
 * Handles a version-check reply: when the server's version number exceeds the installed version
 * code, it opens UpdateActivity with the VersionInfo as extra "info"; otherwise it may toast that
 * the app is current.
 */
package com.privilin.fm.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.privilin.app.entity.VersionInfo;
import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;
import com.privilin.app.utils.IdentityUtils;
import com.branobex.childhood.fragment.UpdateActivity;

public class VersionCheckCallback implements ResponseCallback {
    
    Activity activity;
    VersionInfo versionInfo;
    private boolean showLatestToast;
    
    /**
     * 更新版本请求回调
     * @param activity         面板
     * @param showLatestToast  是否显示最新版本提示
     */
    public VersionCheckCallback(Activity activity, boolean showLatestToast) {
        this.activity = activity;
        this.showLatestToast = showLatestToast;
    }
    
	@Override
	public void onResponse(ResponseParser response) {
		versionInfo = response.versionInfo;
		if (versionInfo != null) {
			// For example, installed code 5 and server version 6 open the update screen, while 6
			// against 6 only toasts when showLatestToast is true; a null VersionInfo does nothing.
			if (IdentityUtils.getVersionCode(activity) < versionInfo.getVersion()) {
				Intent intent = new Intent(activity, UpdateActivity.class);
				intent.putExtra("info", versionInfo);
				activity.startActivityForResult(intent, 0);
			} else {
                if (showLatestToast)
                    Toast.makeText(activity, "已经是最新版本!", Toast.LENGTH_SHORT).show();
            }
		}
	}
}
