package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;

/**
 * The case album and hot keyword requests of the inspiration screens, made through the shared
 * MerchantApi.
 */
public class InspirationApi {

	/**
	 * A null cityId, sellerId or keyword leaves that filter out.
	 */
	public static void getCaseAlbums(Integer cityId, Integer sellerId, String keyword,
			Integer page, Integer limit, BaseRequest.ResponseCallback callback) {
		MerchantApi.getInstance().getDcaseAlbumList(cityId, sellerId, keyword, page, limit, callback);
	}

	/**
	 * lastId is the id of the last keyword shown, so the next batch follows it.
	 */
	public static void getHotKeywords(Integer lastId, BaseRequest.ResponseCallback callback) {
		MerchantApi.getInstance().getHotKeywords(lastId, callback);
	}
}
