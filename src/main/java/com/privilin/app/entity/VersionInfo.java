/*
 * Serializable record of an app version: a numeric version code, a display name, a download URL, a
 * force-upgrade flag and optimization text kept as strings, and a package name. The fields are
 * package-private, so classes in this package can access them without the accessors.
 */
package com.privilin.app.entity;

import java.io.Serializable;

public class VersionInfo implements Serializable {
	long version;
	String versionName;
	String downloadUrl;
	/**
	 * Stored as text; nothing here turns it into a boolean.
	 */
	String is_forceupgrade;
	String optimization;
	String packageName;

	public void setVersion(long version) {
		this.version = version;
	}

	public long getVersion() {
		return version;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setIs_forceupgrade(String is_forceupgrade) {
		this.is_forceupgrade = is_forceupgrade;
	}

	public String getIs_forceupgrade() {
		return is_forceupgrade;
	}

	public void setOptimization(String optimization) {
		this.optimization = optimization;
	}

	public String getOptimization() {
		return optimization;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageName() {
		return packageName;
	}
}
