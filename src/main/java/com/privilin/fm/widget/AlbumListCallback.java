package com.privilin.fm.widget;

import android.os.Handler;
import android.os.Message;

import com.privilin.app.request.ResponseCallback;
import com.privilin.app.request.ResponseParser;

/**
 * 专辑列表请求回调
 *
 */
class AlbumListCallback implements ResponseCallback
{
	final AlbumDetailView owner;
	Handler handler;
	public AlbumListCallback(AlbumDetailView owner,Handler handler)
	{
		this.owner = owner;
		this.handler = handler;
	}
	@Override
	public void onResponse(ResponseParser parser)
	{
		// Passes parser.albumPrograms to the handler as message 100, so the adapter is updated on the
		// handler's thread.
		Message message = Message.obtain();
		message.what = 100;
		message.obj =  parser.albumPrograms;
	    handler.sendMessage(message);
	}
}
