/*
 * Lists one day's programmes. Each constructor runs initView and then requestPrograms, whose reply
 * (code 91) ProgramListHandler puts into programs and the adapter. For day "-1" a row click calls
 * requestPlayUrl, which posts a signed request (code 77) whose reply the handler plays. The click
 * listener sets selectedId before the adapter is notified.
 */
package com.privilin.fm.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.privilin.app.entity.PlayCardInfo;
import com.privilin.app.entity.PlayUrlItem;
import com.privilin.app.entity.RadioInfo;
import com.privilin.app.utils.IdentityUtils;
import com.privilin.fm.adapter.PlayCardAdapter;
import com.privilin.fm.listener.MapResultCallback;
import com.privilin.app.request.RequestSender;
import com.branobex.childhood.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;

public class ProgramListView extends PagedRelativeLayout
{
	private ListView listView;
	public ArrayList programs;
	/**
	 * Set only by the third constructor.
	 */
	public String currentPlayTime;
	PlayCardAdapter adapter;
	public int selectedId;
	private String day;
	private String requestUrl;
	/**
	 * Set only by the second constructor; the handler passes it to PlayerUtils when playing.
	 */
	RadioInfo radio;
	
	private Handler handler = new ProgramListHandler(this);
	
	public ProgramListView(Context context,String day,String url)
	{
		super(context);
		this.requestUrl = url;
		this.day = day;
		initView();
		// The request is sent after initView so that the adapter exists when the list reply
		// arrives. day is sent as the "day" value: "-1" yesterday, "0" today, "1" tomorrow.
		requestPrograms(day);
	}
	public ProgramListView(Context context,String day,String url,RadioInfo radio)
	{
		super(context);
		this.requestUrl = url;
		this.day = day;
		this.radio = radio;
		initView();
		requestPrograms(day);
	}
	
	public ProgramListView(Context context,String day,String url,String currentPlayTime)
	{
		super(context);
		this.requestUrl = url;
		this.day = day;
		this.currentPlayTime = currentPlayTime;
		initView();
		requestPrograms(day);
	}
	
   /**
    * Returns the MD5 of the UTF-8 bytes of str as lowercase hex, two characters per byte, so
    * always 32 characters; both checked exceptions are rethrown unchecked.
    */
   public static String md5(String str)
   {
	   byte[] digest;
	   try
	   {
		   MessageDigest md = MessageDigest.getInstance("MD5");
		   digest = md.digest(str.getBytes("UTF-8"));
	   }
	   catch(NoSuchAlgorithmException e)
	   {
		   throw new RuntimeException("Huh, MD5 should be supported?", e); 
	   }
	   catch(UnsupportedEncodingException e)
       {
		   throw new RuntimeException("Huh, UTF-8 should be supported?", e); 
	   }
	   StringBuilder hexString = new StringBuilder(digest.length * 2); 
	   for (byte b : digest)
	   {
		   // Bytes below 0x10 get a leading zero: 0x0A gives "0a" and -1 (0xFF) gives "ff", so no
		   // byte shortens the string.
		   if ((b & 0xFF) < 0x10) hexString.append("0"); 
		   hexString.append(Integer.toHexString(b & 0xFF)); 
	    } 
	   return hexString.toString();    
    }  
	
	private void initView()
	{
		View view = LayoutInflater.from(context).inflate(R.layout.home_program_list,null);
		listView = (ListView) view.findViewById(R.id.yesterday_list);
		adapter = new PlayCardAdapter(this,day);
		listView.setAdapter(adapter);
		// Rows start playback only when day is "-1"; for any other day no item click
		// listener is set.
		if(day.equals("-1"))
		{
			listView.setOnItemClickListener(new ProgramItemClickListener(this));
		}
		addView(view);
		
	}
	
	/**
	 * Builds the sign text and form fields for the programme and posts them to its first play URL
	 * with code 77.
	 */
	void requestPlayUrl(PlayCardInfo cardInfo)
	{
		MapResultCallback callback = new MapResultCallback(handler);
		// Only the first play URL of the programme is used; a programme with none plays nothing.
		PlayUrlItem url = cardInfo.getPlayUrlList().isEmpty() ? null : (PlayUrlItem) cardInfo.getPlayUrlList().get(0);
		if(url != null)
		{
			HashMap params = new HashMap();
			String signPrefix = IdentityUtils.getSignPrefix(context);
			// The sign text is the prefix, ht date, id and channel id joined with no separator;
			// prefix "p", date "d", id 7 and channel "c" give "pd7c". String.valueOf writes a null
			// prefix as "null". Its MD5 is sent as "code".
			String signText = new StringBuilder(String.valueOf(signPrefix)).append(cardInfo.getHtData()).append(String.valueOf(cardInfo.getId())).append(cardInfo.getChannleId()).toString();
			params.put("ht_date", cardInfo.getHtData());
			params.put("channel_id", cardInfo.getChannleId());
			params.put("start_time", cardInfo.getPlayTimeStart());
			params.put("end_time", cardInfo.getPlayTimeEnd());
            params.put("pro_id",String.valueOf(cardInfo.getId()));
            params.put("code",md5(signText));
            // Nothing is sent when the play URL is null or empty, so no reply arrives and nothing
            // plays.
            if(url.getUrl() != null && !url.getUrl().equals("")){
            	RequestSender.getInstance().sendPost(context,url.getUrl(), callback, 77, params);
            }
		}
	}
	
	/**
	 * 请求节目列表
	 * @param day  星期几
	 */
	private void requestPrograms(String day)
	{
		MapResultCallback callback = new MapResultCallback(handler);
		HashMap params = new HashMap();
		params.put("day", day);
		// Code 91 routes the reply to the list case of ProgramListHandler.
		RequestSender.getInstance().sendPost(getContext(), requestUrl, callback, 91, params);
	}
}
