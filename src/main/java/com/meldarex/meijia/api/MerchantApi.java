/*
 * Wraps each merchant-side HTTP endpoint in one method on a single instance created when the class
 * is initialized. Every method builds a fresh RequestParams from its arguments and appends a fixed
 * path to BASE_URL. It then hands the URL, the params, the caller's ResponseCallback and a type
 * name string to the get or post it inherits from BaseRequest. That type name is a fully qualified
 * bean class, java.lang.String, or an empty string. The class holds no per-call state and enforces
 * no order between calls. Several methods only forward their arguments unchanged to another method
 * here.
 */
package com.meldarex.meijia.api;

import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class MerchantApi extends BaseRequest {

    /**
     * Every path below begins with "/", so this base must not end with one. For example, the base
     * plus "/login" ends in /api/login, but a trailing slash here would give /api//login. The system
     * property meijia.baseUrl replaces it (e.g. to point the app at a local server).
     */
    public static final String BASE_URL = System.getProperty("meijia.baseUrl", "https://merchant.decor-app.example/api");
    /**
     * This is a full literal, not built from BASE_URL, so setting meijia.baseUrl leaves it
     * unchanged, and it starts with http where the default base uses https.
     */
    public static final String SHARE_URL = "http://decor-app.example/api/share/show";
    /**
     * requestAlbumCases writes its own literal 10 rather than reading this constant, so changing
     * this value does not change that call's page size.
     */
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Created during class initialization, so the instance already exists at the first getInstance
     * call and needs no lazy null check or locking.
     */
    private static MerchantApi INSTANCE = new MerchantApi();

    /**
     * Returns the shared instance. The constructor is private, so this is the only way to get a
     * MerchantApi.
     */
    public static MerchantApi getInstance() {
        return INSTANCE;
    }

    private MerchantApi() {
    }


    /*---Business api (Below)---*/

    public void getAnnouncements(Integer page, Integer limit, ResponseCallback callback) {
        // Each call builds its own RequestParams, so no key from one request carries into the next
        // even though every caller shares the one instance.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        // The bean class is named by a plain string, so renaming or moving that class causes no
        // compile error here; every such string in this class has to be edited by hand.
        this.get(BASE_URL + "/announcement/list", params, callback, "com.meldarex.meijia.bean.BeanAnnouncement");
    }

    public void sendPrivateLetter(Integer toId, String toType, String content, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("to_id", toId);
        params.put("to_type", toType);
        params.put("content", content);
        // An empty string stands where other calls name a bean class; the delete, captcha, device,
        // logout and suggestion calls do the same.
        this.post(BASE_URL + "/chat/add", params, callback, "");
    }

    /**
     * The arguments come as limit then page, the reverse of getAnnouncements, though the keys sent
     * are the same, so positional callers must follow this order.
     */
    public void getChatGroupList(Integer limit, Integer page, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("limit", limit);
        params.put("page", page);
        this.get(BASE_URL + "/chat/group-list", params, callback, "com.meldarex.meijia.bean.BeanChat");
    }

    /**
     * Sends the same to_id and to_type keys that sendPrivateLetter posts, plus page and limit, and
     * names BeanChat like getChatGroupList.
     */
    public void getPrivateLetterList(Integer toId, String toType, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("to_id", toId);
        params.put("to_type", toType);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/chat/list", params, callback, "com.meldarex.meijia.bean.BeanChat");
    }

    public void getCustomers(Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/customers/list", params, callback, "com.meldarex.meijia.bean.BeanCustomers");
    }

    /**
     * Posts an album id and a picture id together with the text fields; deleteCase later removes a
     * case by a single id instead.
     */
    public void addDcase(Integer caseAlbumId, Integer pictureId, String title, String content, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("case_album_id", caseAlbumId);
        params.put("picture_id", pictureId);
        params.put("title", title);
        params.put("content", content);
        this.post(BASE_URL + "/dcase/add-dcase", params, callback, "");
    }

    /**
     * The key set here must stay in step with updateCaseAlbum, which sends the same twelve keys
     * plus album_id. acreage, price, longitude and latitude are Strings and are passed through
     * unchanged, so any number formatting is up to the caller.
     */
    public void createDcaseAlbum(String name, String community, String space, String room, Integer styleId, String type, String acreage, String price, Integer cityId, String longitude, String latitude, String introduction, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("community", community);
        params.put("space", space);
        params.put("room", room);
        params.put("style_id", styleId);
        params.put("type", type);
        params.put("acreage", acreage);
        params.put("price", price);
        params.put("city_id", cityId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("introduction", introduction);
        // Both album-create and album-edit name BeanDcaseAlbum as the type, as do album-detail and
        // album-list.
        this.post(BASE_URL + "/dcase/album-create", params, callback, "com.meldarex.meijia.bean.BeanDcaseAlbum");
    }

    /**
     * The album is picked by album_id, the same key updateCaseAlbum puts last.
     */
    public void requestAlbumDetail(Integer albumId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("album_id", albumId);
        this.get(BASE_URL + "/dcase/album-detail", params, callback, "com.meldarex.meijia.bean.BeanDcaseAlbum");
    }

    /**
     * Forwards unchanged to requestAlbumDetail, so both names reach /dcase/album-detail with the
     * same params, and a change to the key or path belongs there.
     */
    public void getCaseAlbum(Integer albumId, ResponseCallback callback) {
        requestAlbumDetail(albumId, callback);
    }

    /**
     * Puts the twelve createDcaseAlbum keys in the same order, then album_id, and posts to
     * album-edit rather than album-create. Adding a field to only one of the two methods makes the
     * create and edit forms send different keys.
     */
    public void updateCaseAlbum(String name, String community, String space, String room, Integer styleId, String type, String acreage, String price, Integer cityId, String longitude, String latitude, String introduction, Integer albumId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("community", community);
        params.put("space", space);
        params.put("room", room);
        params.put("style_id", styleId);
        params.put("type", type);
        params.put("acreage", acreage);
        params.put("price", price);
        params.put("city_id", cityId);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("introduction", introduction);
        params.put("album_id", albumId);
        this.post(BASE_URL + "/dcase/album-edit", params, callback, "com.meldarex.meijia.bean.BeanDcaseAlbum");
    }

    /**
     * All five arguments are put exactly as given; nothing is defaulted here, so the caller always
     * supplies page and limit.
     */
    public void getDcaseAlbumList(Integer cityId, Integer sellerId, String keyword, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("city_id", cityId);
        params.put("seller_id", sellerId);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/dcase/album-list", params, callback, "com.meldarex.meijia.bean.BeanDcaseAlbum");
    }

    /**
     * Forwards unchanged to getDcaseAlbumList, so any key or path change belongs there.
     */
    public void requestAlbumList(Integer cityId, Integer sellerId, String keyword, Integer page, Integer limit, ResponseCallback callback) {
        getDcaseAlbumList(cityId, sellerId, keyword, page, limit, callback);
    }

    /**
     * Sends only id, with no page or limit, to the same case-list path that requestAlbumCases
     * uses.
     */
    public void getDcaseCaseList(Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.get(BASE_URL + "/dcase/case-list", params, callback, "com.meldarex.meijia.bean.BeanDcase");
    }

    /**
     * The album id goes under the key id, not album_id, matching getDcaseCaseList on the same
     * path. The limit is a literal 10, equal to DEFAULT_PAGE_SIZE but not tied to it. For example,
     * requestAlbumCases(7, 2, cb) sends id=7, page=2 and limit=10.
     */
    public void requestAlbumCases(Integer albumId, Integer page, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", albumId);
        params.put("page", page);
        params.put("limit", 10);
        this.get(BASE_URL + "/dcase/case-list", params, callback, "com.meldarex.meijia.bean.BeanDcase");
    }

    /**
     * Forwards to getDcaseCaseList, not to requestAlbumCases, so this request carries no page or
     * limit.
     */
    public void getAlbumCases(Integer albumId, ResponseCallback callback) {
        getDcaseCaseList(albumId, callback);
    }

    /**
     * deleteCase and deleteDcaseAlbum both post a bare id and differ only in their path, so an
     * album id passed here reaches the case endpoint with no local error.
     */
    public void deleteCase(Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.post(BASE_URL + "/dcase/delete-dcase", params, callback, "");
    }

    public void deleteDcaseAlbum(Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.post(BASE_URL + "/dcase/delete-dcase-album", params, callback, "");
    }

    /**
     * Takes only the callback; the get carries an empty RequestParams and an empty type name.
     */
    public void toggleDecorationSecured(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/decoration-secured", params, callback, "");
    }

    /**
     * Goes out with get, while the dcase deletions above use post; it names BeanDesigner as the
     * type.
     */
    public void deleteDesigner(Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.get(BASE_URL + "/designer/del", params, callback, "com.meldarex.meijia.bean.BeanDesigner");
    }

    public void getDesignerDetail(Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.get(BASE_URL + "/designer/detail", params, callback, "com.meldarex.meijia.bean.BeanDesigner");
    }

    /**
     * Names BeanSeller as the type, while getDesignerDetail names BeanDesigner.
     */
    public void getDesigners(Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/designer/list", params, callback, "com.meldarex.meijia.bean.BeanSeller");
    }

    /**
     * Puts seller_id and keyword alongside the paging keys and names BeanAttention as the type.
     */
    public void getFansList(Integer sellerId, String keyword, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("seller_id", sellerId);
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/fans/list", params, callback, "com.meldarex.meijia.bean.BeanAttention");
    }

    /**
     * Adding, editing and deleting a foreman all use get, and add and edit both name BeanForeman.
     */
    public void addForeman(String realName, Integer avatarId, String mobile, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("real_name", realName);
        params.put("avatar_id", avatarId);
        params.put("mobile", mobile);
        this.get(BASE_URL + "/foreman/add", params, callback, "com.meldarex.meijia.bean.BeanForeman");
    }

    public void deleteForeman(Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        // Names BeanDesigner as the type, the same as deleteDesigner, rather than BeanForeman.
        this.get(BASE_URL + "/foreman/del", params, callback, "com.meldarex.meijia.bean.BeanDesigner");
    }

    /**
     * Sends the three addForeman keys in the same order, then id.
     */
    public void editForeman(String realName, Integer avatarId, String mobile, Integer id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("real_name", realName);
        params.put("avatar_id", avatarId);
        params.put("mobile", mobile);
        params.put("id", id);
        this.get(BASE_URL + "/foreman/edit", params, callback, "com.meldarex.meijia.bean.BeanForeman");
    }

    public void getForemen(Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/foreman/list", params, callback, "com.meldarex.meijia.bean.BeanForeman");
    }

    /**
     * The three strings are put as given, with no defaults filled in here.
     */
    public void getLatestAppVersion(String os, String source, String channel, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("os", os);
        params.put("source", source);
        params.put("channel", channel);
        this.get(BASE_URL + "/app/latest", params, callback, "com.meldarex.meijia.bean.BeanAppUpdate");
    }

    /**
     * The code comes back under the smsvcode key in checkCaptchaSms, resetPassword and register,
     * all three paired with the same mobile key sent here.
     */
    public void sendCaptchaSms(String mobile, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        this.post(BASE_URL + "/captcha/sms", params, callback, "");
    }

    /**
     * Forwards unchanged to sendCaptchaSms.
     */
    public void requestVerifyCode(String mobile, ResponseCallback callback) {
        sendCaptchaSms(mobile, callback);
    }

    /**
     * Uses get, while sendCaptchaSms posts.
     */
    public void checkCaptchaSms(String mobile, String smsvcode, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("smsvcode", smsvcode);
        this.get(BASE_URL + "/captcha/sms-check", params, callback, "");
    }

    /**
     * The checked FileNotFoundException comes from putting the File into params, which happens
     * before post is called, so no request has started when it is thrown.
     */
    public void uploadFile(File file, ResponseCallback callback) throws FileNotFoundException {
        RequestParams params = new RequestParams();
        params.put("file", file);
        this.post(BASE_URL + "/file", params, callback, "com.meldarex.meijia.bean.BeanUserFile");
    }

    /**
     * Uses the same /file path as uploadFile, but with get and an empty type name, so only the
     * verb separates the two requests.
     */
    public void resizeFile(Integer id, Integer width, Integer height, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("width", width);
        params.put("height", height);
        this.get(BASE_URL + "/file", params, callback, "");
    }

    /**
     * Names BeanUserFile, the same type uploadFile names, and sends hash and filename in place of
     * the file itself.
     */
    public void findFileByHash(String hash, String filename, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("hash", hash);
        params.put("filename", filename);
        this.post(BASE_URL + "/file-hash", params, callback, "com.meldarex.meijia.bean.BeanUserFile");
    }

    /**
     * Pages by last_id rather than by page and limit, unlike the list calls around it.
     */
    public void getHotKeywords(Integer lastId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("last_id", lastId);
        this.get(BASE_URL + "/keywords", params, callback, "com.meldarex.meijia.bean.BeanHotKeyword");

    }

    /**
     * Posts only the two strings, with an empty type name.
     */
    public void submitSuggestion(String content, String contact, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("content", content);
        params.put("contact", contact);
        this.post(BASE_URL + "/suggestion", params, callback, "");
    }

    /**
     * Puts question_id, content and answer_id in that order and names no bean type.
     */
    public void createIssueAnswer(Integer questionId, String content, Integer answerId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("question_id", questionId);
        params.put("content", content);
        params.put("answer_id", answerId);
        this.post(BASE_URL + "/issue/answer/create", params, callback, "");
    }

    /**
     * Puts question_id and then the paging keys, and names BeanAnswer as the type.
     */
    public void getIssueAnswerList(Integer questionId, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("question_id", questionId);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/issue/answer/list", params, callback, "com.meldarex.meijia.bean.BeanAnswer");
    }

    /**
     * The dcase_id key here is the same key createIssueQuestion posts; buyer_id appears only in
     * this call.
     */
    public void getIssueQuestionList(Integer dcaseId, Integer buyerId, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("dcase_id", dcaseId);
        params.put("buyer_id", buyerId);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/issue/question/list", params, callback, "com.meldarex.meijia.bean.BeanQuestion");
    }

    /**
     * Posts dcase_id and content with an empty type name.
     */
    public void createIssueQuestion(Integer dcaseId, String content, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("dcase_id", dcaseId);
        params.put("content", content);
        this.post(BASE_URL + "/issue/question/create", params, callback, "");
    }

    /**
     * The key auto-tagging uses a hyphen, unlike the underscored keys everywhere else. read is a
     * String while autoTagging is a Boolean.
     */
    public void getMessageList(String type, String read, Boolean autoTagging, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("read", read);
        params.put("auto-tagging", autoTagging);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/message/list", params, callback, "com.meldarex.meijia.bean.BeanMessage");
    }

    /**
     * The path keeps a trailing slash, giving .../api/models/, and the type name is empty.
     */
    public void getModelsRoot(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/", params, callback, "");
    }

    /**
     * From here through getModelUserFile, each method sends a get with empty params to
     * /models/<segment> and names a bean built from that segment. The segment is turned to
     * PascalCase with a Bean prefix; for example, /models/order-log names BeanOrderLog.
     */
    public void getModelAnswer(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/answer", params, callback, "com.meldarex.meijia.bean.BeanAnswer");
    }

    public void getModelAppUpdate(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/app-update", params, callback, "com.meldarex.meijia.bean.BeanAppUpdate");
    }

    public void getModelAttention(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/attention", params, callback, "com.meldarex.meijia.bean.BeanAttention");
    }

    public void getModelBuyer(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/buyer", params, callback, "com.meldarex.meijia.bean.BeanBuyer");
    }

    public void getModelCash(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/cash", params, callback, "com.meldarex.meijia.bean.BeanCash");
    }

    public void getModelChat(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/chat", params, callback, "com.meldarex.meijia.bean.BeanChat");
    }

    public void getModelCity(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/city", params, callback, "com.meldarex.meijia.bean.BeanCity");
    }

    public void getModelComment(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/comment", params, callback, "com.meldarex.meijia.bean.BeanComment");
    }

    /**
     * The segment construction-order maps to BeanConstructionOrder by the same rule.
     */
    public void getModelConstructionOrder(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/construction-order", params, callback, "com.meldarex.meijia.bean.BeanConstructionOrder");
    }

    public void getModelDcase(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/dcase", params, callback, "com.meldarex.meijia.bean.BeanDcase");
    }

    public void getModelDcaseAlbum(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/dcase-album", params, callback, "com.meldarex.meijia.bean.BeanDcaseAlbum");
    }

    public void getModelDecorationCompany(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/decoration-company", params, callback, "com.meldarex.meijia.bean.BeanDecorationCompany");
    }

    public void getModelDesignOrder(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/design-order", params, callback, "com.meldarex.meijia.bean.BeanDesignOrder");
    }

    public void getModelDesigner(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/designer", params, callback, "com.meldarex.meijia.bean.BeanDesigner");
    }

    public void getModelFavorites(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/favorites", params, callback, "com.meldarex.meijia.bean.BeanFavorites");
    }

    public void getModelFavoritesItem(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/favorites-item", params, callback, "com.meldarex.meijia.bean.BeanFavoritesItem");
    }

    public void getModelHotKeyword(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/hot-keyword", params, callback, "com.meldarex.meijia.bean.BeanHotKeyword");
    }

    public void getModelLike(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/like", params, callback, "com.meldarex.meijia.bean.BeanLike");
    }

    public void getModelMessage(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/message", params, callback, "com.meldarex.meijia.bean.BeanMessage");
    }

    public void getModelMessageGeneral(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/message-general", params, callback, "com.meldarex.meijia.bean.BeanMessageGeneral");
    }

    public void getModelOrder(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/order", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    public void getModelOrderLog(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/order-log", params, callback, "com.meldarex.meijia.bean.BeanOrderLog");
    }

    /**
     * Names BeanPaginator, following the same path-to-bean rule as its neighbours.
     */
    public void getModelPaginator(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/paginator", params, callback, "com.meldarex.meijia.bean.BeanPaginator");
    }

    public void getModelPayInfo(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/pay-info", params, callback, "com.meldarex.meijia.bean.BeanPayInfo");
    }

    public void getModelQuestion(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/question", params, callback, "com.meldarex.meijia.bean.BeanQuestion");
    }

    public void getModelReport(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/report", params, callback, "com.meldarex.meijia.bean.BeanReport");
    }

    public void getModelSeller(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/seller", params, callback, "com.meldarex.meijia.bean.BeanSeller");
    }

    public void getModelStorage(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/storage", params, callback, "com.meldarex.meijia.bean.BeanStorage");
    }

    public void getModelSuggestion(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/suggestion", params, callback, "com.meldarex.meijia.bean.BeanSuggestion");
    }


    /**
     * This is the last of the /models calls; like the others, it sends no parameters.
     */
    public void getModelUserFile(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/models/user-file", params, callback, "com.meldarex.meijia.bean.BeanUserFile");
    }

    /**
     * The order id is a String here, while the dcase and designer calls take Integer ids.
     */
    public void getOrderDetail(String id, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.get(BASE_URL + "/order/detail", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    /**
     * Sends the same three keys as getOrderList but to /order/distribution-list; both name
     * BeanOrder.
     */
    public void getAssignedOrders(String status, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/order/distribution-list", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    /** Takes an order offered in the distribution list (the home screen's grab button). */
    public void grabOrder(String id, ResponseCallback callback) {
        // Posts a single String id and names BeanOrder, like the other order calls.
        RequestParams params = new RequestParams();
        params.put("id", id);
        this.post(BASE_URL + "/order/grab", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    /**
     * The status string is put as given, next to page and limit.
     */
    public void getOrderList(String status, Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/order/list", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }


    /**
     * draftOrderQuotation and finalOrderQuotation send the same two keys and differ only in the
     * last path segment. price is an Integer here but a String in submitDesignPrice.
     */
    public void draftOrderQuotation(Integer orderId, Integer price, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("price", price);
        this.post(BASE_URL + "/order-construction/draftQuotation", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    /**
     * Takes orderId as a String, while the two quotation calls take an Integer, though all three
     * send it under order_id.
     */
    public void endOrderConstruction(String orderId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        this.post(BASE_URL + "/order-construction/end", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    public void finalOrderQuotation(Integer orderId, Integer price, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("order_id", orderId);
        params.put("price", price);
        this.post(BASE_URL + "/order-construction/finalQuotation", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    /**
     * pictureId and orderId are Strings, and type is put as given.
     */
    public void postDesignFile(String pictureId, String orderId, String type, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("picture_id", pictureId);
        params.put("order_id", orderId);
        params.put("type", type);
        // Passes java.lang.String as the type name instead of a bean class. postQuotationFile,
        // loadDesignerQrCode and changePassword do the same.
        this.post(BASE_URL + "/order-design/post-file", params, callback, "java.lang.String");
    }

    /**
     * The arguments come as price then orderId, the reverse of the quotation methods, which take
     * orderId first.
     */
    public void submitDesignPrice(String price, String orderId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("price", price);
        params.put("order_id", orderId);
        this.post(BASE_URL + "/order-design/post-price", params, callback, "com.meldarex.meijia.bean.BeanOrder");
    }

    /**
     * Sends the same picture_id and order_id keys as postDesignFile, without type, to
     * quotation-post-file.
     */
    public void postQuotationFile(String pictureId, String orderId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("picture_id", pictureId);
        params.put("order_id", orderId);
        this.post(BASE_URL + "/order-design/quotation-post-file", params, callback, "java.lang.String");
    }

    /**
     * Posts a token with an empty type name; loadDesignerQrCode fetches with get and takes no
     * arguments.
     */
    public void commitQrcodeToken(String token, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        this.post(BASE_URL + "/qrcode/commit", params, callback, "");
    }

    public void loadDesignerQrCode(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/qrcode/fetch", params, callback, "java.lang.String");
    }

    /**
     * The path segment albumList is camel case, unlike the hyphenated paths elsewhere; the call
     * names BeanStatisticsDcaseLog.
     */
    public void getDcaseLogs(Integer page, Integer limit, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("limit", limit);
        this.get(BASE_URL + "/statistics/albumList", params, callback, "com.meldarex.meijia.bean.BeanStatisticsDcaseLog");
    }

    /**
     * Names XBeanGraphView, one of two X-prefixed type names in this class, and sends no
     * parameters.
     */
    public void getStatisticsList(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/statistics/list", params, callback, "com.meldarex.meijia.bean.XBeanGraphView");
    }

    /**
     * Sends no parameters and names BeanStyle.
     */
    public void getStyleList(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/style/list", params, callback, "com.meldarex.meijia.bean.BeanStyle");
    }

    /*---Business api (Above)---*/


    /*---Auth api (Below)---*/

    public void authenticate(ResponseCallback callback) {
        // No credentials are put into params; the get sends only the path and names
        // XBeanLoginUserInfo.
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/auth", params, callback, "com.meldarex.meijia.bean.XBeanLoginUserInfo");
    }

    /**
     * Posts to /forget, with the same mobile and smsvcode keys that register sends.
     */
    public void resetPassword(String mobile, String password, String smsvcode, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("smsvcode", smsvcode);
        // Unlike login and register, which name XBeanLoginUserInfo, this call names BeanBuyer as its
        // type.
        this.post(BASE_URL + "/forget", params, callback, "com.meldarex.meijia.bean.BeanBuyer");
    }

    /**
     * remember_me is a Boolean and is put under the argument's own underscored name.
     */
    public void login(String mobile, String password, Boolean remember_me, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("remember_me", remember_me);
        this.post(BASE_URL + "/login", params, callback, "com.meldarex.meijia.bean.XBeanLoginUserInfo");
    }

    /**
     * Posts empty params with an empty type name.
     */
    public void logout(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.post(BASE_URL + "/logout", params, callback, "");
    }

    /**
     * Posts to /signup; role_type is the only key that register adds beyond resetPassword's three.
     */
    public void register(String mobile, String password, String smsvcode, String roleType, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("smsvcode", smsvcode);
        params.put("role_type", roleType);
        this.post(BASE_URL + "/signup", params, callback, "com.meldarex.meijia.bean.XBeanLoginUserInfo");
    }

    /**
     * Names BeanDecorationCompany as the type and sends no parameters.
     */
    public void getCompanyLicense(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/user/company-license", params, callback, "com.meldarex.meijia.bean.BeanDecorationCompany");
    }

    /**
     * Forwards unchanged to getCompanyLicense.
     */
    public void loadBusinessLicences(ResponseCallback callback) {
        getCompanyLicense(callback);
    }

    /**
     * Names BeanDesigner, while getCompanyLicense names BeanDecorationCompany; neither sends
     * parameters.
     */
    public void getDesignerLicense(ResponseCallback callback) {
        RequestParams params = new RequestParams();
        this.get(BASE_URL + "/user/designer-license", params, callback, "com.meldarex.meijia.bean.BeanDesigner");
    }

    /**
     * Forwards unchanged to getDesignerLicense.
     */
    public void loadLicenseImages(ResponseCallback callback) {
        getDesignerLicense(callback);
    }

    /**
     * Posts only the token to device-out, while signDevice sends an Integer type with the token to
     * device-sign.
     */
    public void logoutDevice(String token, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        this.post(BASE_URL + "/user/device-out", params, callback, "");
    }

    /**
     * type is an Integer and is put before token; both device calls pass an empty type name.
     */
    public void signDevice(Integer type, String token, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("token", token);
        this.post(BASE_URL + "/user/device-sign", params, callback, "");
    }

    /**
     * Puts seven keys in argument order, including certificates_id, and names BeanSeller.
     */
    public void editCompany(Integer logoId, String fullName, String shortName, String address, String introduction, Integer cityId, Integer certificatesId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("logo_id", logoId);
        params.put("full_name", fullName);
        params.put("short_name", shortName);
        params.put("address", address);
        params.put("introduction", introduction);
        params.put("city_id", cityId);
        params.put("certificates_id", certificatesId);
        this.post(BASE_URL + "/user/edit-company", params, callback, "com.meldarex.meijia.bean.BeanSeller");
    }

    /**
     * Forwards unchanged to editCompany.
     */
    public void updateCompanyInfo(Integer logoId, String fullName, String shortName, String address, String introduction, Integer cityId, Integer certificatesId, ResponseCallback callback) {
        editCompany(logoId, fullName, shortName, address, introduction, cityId, certificatesId, callback);
    }

    /**
     * avatarId is a String here and the name key is realname with no underscore, while addForeman
     * takes an Integer avatarId and sends real_name. Like editCompany, this call names BeanSeller.
     */
    public void editDesigner(String avatarId, String realname, Integer cityId, String address, Integer experience, String introduction, String price, Integer identityId, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("avatar_id", avatarId);
        params.put("realname", realname);
        params.put("city_id", cityId);
        params.put("address", address);
        params.put("experience", experience);
        params.put("introduction", introduction);
        params.put("price", price);
        params.put("identity_id", identityId);
        this.post(BASE_URL + "/user/edit-designer", params, callback, "com.meldarex.meijia.bean.BeanSeller");
    }

    /**
     * Forwards unchanged to editDesigner.
     */
    public void updateDesignerInfo(String avatarId, String realname, Integer cityId, String address, Integer experience, String introduction, String price, Integer identityId, ResponseCallback callback) {
        editDesigner(avatarId, realname, cityId, address, experience, introduction, price, identityId, callback);
    }

    /**
     * The current password goes under password and the replacement under new_password.
     */
    public void changePassword(String password, String newPassword, ResponseCallback callback) {
        RequestParams params = new RequestParams();
        params.put("password", password);
        params.put("new_password", newPassword);
        this.post(BASE_URL + "/user/password", params, callback, "java.lang.String");
    }

    /*---Auth api (Above)---*/

}
