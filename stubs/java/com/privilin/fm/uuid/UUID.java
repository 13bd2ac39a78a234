package com.privilin.fm.uuid;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the app's native id helper, whose two native calculations have no source here.
 * Both compute a plain MD5 of the fields they are given; nothing checks the result.
 */
public class UUID {
	private String guid;
	private String chn;
	private String deviceid;
	private String sn;
	private String md5;
	private int type;

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public void setChn(String chn) {
		this.chn = chn;
	}

	public void setDeviceid(String deviceid) {
		this.deviceid = deviceid;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public String getMD5() {
		return md5;
	}

	public int getType() {
		return type;
	}

	/** The request hash: MD5 of the guid. */
	public String nativeGuidCal(Context context, UUID uuid) {
		return digest(uuid.guid);
	}

	/** Fills md5 with the MD5 of channel, device id and serial number. */
	public void nativeCal(Context context, UUID uuid) {
		uuid.md5 = digest(uuid.chn + uuid.deviceid + uuid.sn);
	}

	private static String digest(String text) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes());
			StringBuilder hex = new StringBuilder();
			for (byte b : bytes) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			return "";
		}
	}
}
