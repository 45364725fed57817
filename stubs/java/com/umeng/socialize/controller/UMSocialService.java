// Stand-in for the Umeng share SDK's UMSocialService: holds the text, link and media to share.
// Sharing opens no network: each share is logged and recorded (getShareRecords) and reported to the
// listener as a success.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.media.UMediaObject;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {

	/** Status passed to ShareListener.onComplete for a share that went through. */
	public static final int STATUS_OK = 200;

	/** Told when a share starts and ends. */
	public interface ShareListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int status);
	}

	private static final List<String> RECORDS = new ArrayList<String>();

	private final String descriptor;
	private String content;
	private String title;
	private String targetUrl;
	private UMediaObject media;

	UMSocialService(String descriptor) {
		this.descriptor = descriptor;
	}

	public SocializeConfig getConfig() {
		return SocializeConfig.getInstance();
	}

	public void setShareContent(String text) {
		this.content = text;
	}

	public void setShareMedia(UMediaObject object) {
		this.media = object;
	}

	public void setShareTitle(String title) {
		this.title = title;
	}

	public void setTargetUrl(String url) {
		this.targetUrl = url;
	}

	/** Opens the share board: recorded, nothing is shown or sent. */
	public void openShare(Activity activity, boolean forceLogin) {
		record(null);
	}

	/** Shares to one platform: recorded, then reported to the listener (may be null) as done. */
	public void postShare(Context context, SHARE_MEDIA platform, ShareListener listener) {
		if (listener != null) {
			listener.onStart();
		}
		record(platform);
		if (listener != null) {
			listener.onComplete(platform, STATUS_OK);
		}
	}

	/** The shares made so far, one line each: descriptor, platform (or "board"), title, text, link, media. */
	public static List<String> getShareRecords() {
		synchronized (RECORDS) {
			return new ArrayList<String>(RECORDS);
		}
	}

	private void record(SHARE_MEDIA platform) {
		String line = descriptor + "|" + (platform == null ? "board" : platform.name()) + "|" + title + "|"
				+ content + "|" + targetUrl + "|" + (media == null ? null : media.toUrl());
		Log.i("UMSocialService", "share " + line);
		synchronized (RECORDS) {
			RECORDS.add(line);
		}
	}
}
