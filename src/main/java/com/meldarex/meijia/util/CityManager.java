package com.meldarex.meijia.util;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.manager.UserPreferenceManager;

/**
 * The city chosen as a search filter, and the message and question lists the message screens
 * load. Each call goes to the shared MerchantApi or UserPreferenceManager.
 */
public class CityManager {

	/**
	 * Null means no city filter.
	 */
	public static Integer getCityId() {
		return UserPreferenceManager.getInstance().getCityIdSel();
	}

	public static String getCityName() {
		return UserPreferenceManager.getInstance().getCitySel();
	}

	public static void getMessages(String type, String read, Boolean autoTagging, Integer page,
			Integer limit, BaseRequest.ResponseCallback callback) {
		MerchantApi.getInstance().getMessageList(type, read, autoTagging, page, limit, callback);
	}

	public static void getOwnerMessages(Integer limit, Integer page,
			BaseRequest.ResponseCallback callback) {
		MerchantApi.getInstance().getChatGroupList(limit, page, callback);
	}

	public static void getCaseQuestions(Integer caseId, Integer buyerId, Integer page,
			Integer limit, BaseRequest.ResponseCallback callback) {
		MerchantApi.getInstance().getIssueQuestionList(caseId, buyerId, page, limit, callback);
	}
}
