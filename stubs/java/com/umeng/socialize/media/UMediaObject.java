// Stand-in for the Umeng share SDK's shared media type.
package com.umeng.socialize.media;

public interface UMediaObject {
	/** Where the media is (URL or path), or null. */
	String toUrl();
}
