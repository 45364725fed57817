/*
 * Keeps the signed-in user's session, profile and location choices in one private
 * SharedPreferences file, reached through a singleton that is created on first use. init must run
 * before any preference access, because it creates the prefs and editor that nearly every accessor
 * uses. Single-value setters write one key and commit at once, and saveLogin and saveLoginDetails
 * write a whole session in one commit. saveUserInfo flattens a profile bean into many keys, and
 * loadUserInfo rebuilds the shared in-memory bean from those keys whenever its id is 0. logout
 * clears every key, resets that bean and empties both the in-memory cache and DataCache.
 */
package com.meldarex.meijia.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldarex.meijia.api.BaseRequest;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanCity;
import com.meldarex.meijia.bean.BeanStyle;
import com.meldarex.meijia.bean.BeanUserFile;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.bean.XBeanRoleInfo;
import com.meldarex.meijia.util.DataCache;
import com.meldarex.meijia.util.LruMap;
import com.meldarex.meijia.util.TextDateUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/** 用户偏好设置管理器 */
public class UserPreferenceManager {
    private static final String PREFS_NAME = "meldarex";
    /**
     * Sentinel meaning no saved coordinate. Double.MIN_VALUE is the smallest positive double, not
     * a negative number. String.valueOf turns it into "4.9E-324", which parses back to exactly the
     * same value, so a missing key compares equal to it.
     */
    public static final double INVALID_COORDINATE = Double.MIN_VALUE;
    /**
     * Values stored under type_id. saveUserInfo writes TYPE_COMPANY for a decoration company and
     * TYPE_PERSONAL otherwise, and getTypeId falls back to TYPE_COMPANY.
     */
    public static final String TYPE_COMPANY = "1";
    public static final String TYPE_PERSONAL = "2";

    private static final String KEY_IS_LOGIN = "is_login";
    private static final String KEY_TYPE_ID = "type_id";
    private static final String KEY_MEMBER_ID = "member_id";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_DESIGNER_ID = "designer_id";
    private static final String KEY_IS_FIRST_RUN = "isFirstRun";
    private static final String KEY_LAST_LAT = "last_lat";
    private static final String KEY_LAST_LNG = "last_lng";
    private static final String KEY_NICKNAME = "nickname";
    private static final String KEY_OTHER_APITYPE = "other_apitype";
    private static final String KEY_FACE = "face";
    private static final String KEY_ZHANGHAO = "zhanghao";
    private static final String KEY_PHONE_TOKEN = "phone_token";
    private static final String KEY_IS_GUI = "isGui";
    private static final String KEY_COMMUNITY = "community";
    /**
     * These two keys are the same "latitude" and "longitude" keys that saveUserInfo and
     * loadUserInfo use for the profile, so the selected-city coordinates and the profile
     * coordinates share entries.
     */
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_CITY = "city";
    private static final String KEY_CITY_ID = "cityID";
    private static final String KEY_CITY_SEL = "citysel";
    private static final String KEY_CITY_ID_SEL = "cityIDsel";
    /**
     * Role type that loadUserInfo uses when no role_type has been saved.
     */
    private static final String DEFAULT_ROLE_TYPE = "DecorationCompany";

    private static UserPreferenceManager instance;

    private SharedPreferences prefs;
    /**
     * One editor is shared by every write, and each write method ends in commit(), which stores
     * the values synchronously before returning.
     */
    private SharedPreferences.Editor editor;
    /**
     * In-memory profile shared by loadUserInfo, saveUserInfo and logout. An id of 0 marks it as
     * not yet loaded, so loadUserInfo refills it from preferences.
     */
    private XBeanLoginUserInfo userInfo=new XBeanLoginUserInfo();

    /**
     * Object cache handed out by getCache and emptied on logout; it is constructed with 20.
     */
    private LruMap<String,Object> memoryCache=new LruMap<String,Object>(20);
    
    /**
     * Creates the instance on first call without locking. The instance cannot read or write
     * preferences until init has supplied a Context.
     */
    public static UserPreferenceManager getInstance() {
        if (instance == null) {
            instance = new UserPreferenceManager();
        }

        return instance;
    }

    private UserPreferenceManager() {
    	
    }

    // 手机唯一标识号
    public void setPhoneToken(String phoneToken) {
        editor.putString(KEY_PHONE_TOKEN, phoneToken);
        editor.commit();
    }

    // 设计师Id
    public void setDesignerId(String designerId) {
        editor.putString(KEY_DESIGNER_ID, designerId);
        editor.commit();
    }

    // 会员Id
    public void setMemberId(int memberId) {
        editor.putInt(KEY_MEMBER_ID, memberId);
        editor.commit();
    }

    // 用户token
    public void setUserToken(String userToken) {
        editor.putString(KEY_USER_TOKEN, userToken);
        editor.commit();
    }

    // 用户类型ID
    public void setTypeId(String typeId) {
        editor.putString(KEY_TYPE_ID, typeId);
        editor.commit();
    }

    // 用户是否登录
    public void setLogin(boolean isLogin) {
        editor.putBoolean(KEY_IS_LOGIN, isLogin);
        editor.commit();
    }

    // 用户头像
    public void setFace(String face) {
        editor.putString(KEY_FACE, face);
        editor.commit();
    }

    // 账号
    public void setZhanghao(String zhanghao) {
        editor.putString(KEY_ZHANGHAO, zhanghao);
        editor.commit();
    }

    public void setGui(boolean isGui) {
        editor.putBoolean(KEY_IS_GUI, isGui);
        editor.commit();
    }

    // 当前所选楼盘Id
    public void setCommunity(String community) {
        editor.putString(KEY_COMMUNITY, community);
        editor.commit();
    }

    // 当前所选城市纬度
    public void setLatitude(String latitude) {
        editor.putString(KEY_LATITUDE, latitude);
        editor.commit();
    }

    // 当前所选城市名称
    public void setCity(String city) {
        editor.putString(KEY_CITY, city);
        editor.commit();
    }

    // 当前所选城市ID
    public void setCityId(String cityId) {
        editor.putString(KEY_CITY_ID, cityId);
        editor.commit();
    }

    public String getCityId() {
        return prefs.getString(KEY_CITY_ID, "");
    }

    public String getPhoneToken() {
        return prefs.getString(KEY_PHONE_TOKEN, "");
    }

    public String getCity() {
        return prefs.getString(KEY_CITY, "");
    }

    // 当前所选城市经度
    public void setLongitude(String longitude) {
        editor.putString(KEY_LONGITUDE, longitude);
        editor.commit();
    }

    // 第三方登录类型
    public void setOtherApiType(String otherApiType) {
        editor.putString(KEY_OTHER_APITYPE, otherApiType);
        editor.commit();
    }

    public String getOtherApiType() {
        return prefs.getString(KEY_OTHER_APITYPE, "");
    }

    public String getLongitude() {
        return prefs.getString(KEY_LONGITUDE, "");
    }

    public String getLatitude() {
        return prefs.getString(KEY_LATITUDE, "");
    }

    public String getCommunity() {
        return prefs.getString(KEY_COMMUNITY, "");
    }

    public String getFace() {
        return prefs.getString(KEY_FACE, "");
    }

    public String getZhanghao() {
        return prefs.getString(KEY_ZHANGHAO, "");
    }

    public String getDesignerId() {
        return prefs.getString(KEY_DESIGNER_ID, "");
    }

    public double getLastLat() {
        // Starts at the sentinel, so a stored string that fails to parse also reports no location.
        // Example: a missing key yields the default "4.9E-324", which parses back to
        // INVALID_COORDINATE.
        double lastLat = INVALID_COORDINATE;
        String strLastLat = prefs.getString(KEY_LAST_LAT,
                String.valueOf(INVALID_COORDINATE));

        try {
            lastLat = Double.parseDouble(strLastLat);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("lastLat="+lastLat);
        return lastLat;
    }

    public double getLastLng() {
        // Same scheme as getLastLat, applied to the longitude key.
        double lastLng = INVALID_COORDINATE;
        String strLastLng = prefs.getString(KEY_LAST_LNG,
                String.valueOf(INVALID_COORDINATE));

        try {
            lastLng = Double.parseDouble(strLastLng);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("lastLng="+lastLng);
        return lastLng;
    }

    public int getMemberId() {
        return prefs.getInt(KEY_MEMBER_ID, 0);
    }

    public String getOtherApiTypeValue() {
        return prefs.getString(KEY_OTHER_APITYPE, "");
    }

    public void setNickname(String nickname) {
        editor.putString(KEY_NICKNAME, nickname);
        editor.commit();
    }

    public String getNickname() {
        return prefs.getString(KEY_NICKNAME, "");
    }

    public String getTypeId() {
        // Defaults to TYPE_COMPANY ("1") when no type has been saved, including after logout
        // clears the file.
        return prefs.getString(KEY_TYPE_ID, TYPE_COMPANY);
    }

    public String getUserType() {
        return getTypeId();
    }

    public String getUserToken() {
        return prefs.getString(KEY_USER_TOKEN, "");
    }

    public boolean hasLastLocation() {
        // Both coordinates must differ from the sentinel. setLastLocation is the only writer of
        // these two keys, and it stores both in one commit.
        return getLastLat() != INVALID_COORDINATE
                && getLastLng() != INVALID_COORDINATE;
    }

    /**
     * 初始化偏好设置
     */
    public void init(Context ctx) {
        // MODE_PRIVATE keeps the file readable only by this app. Calling init again, as logout
        // does, replaces both prefs and editor.
        prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * 第一次运行应用程序
     */
    public boolean consumeFirstRun() {
        // Defaults to true when the key is absent and then stores false. Only the first call after
        // installation, or after logout's clear, returns true.
        boolean isFirstRun = prefs.getBoolean(KEY_IS_FIRST_RUN, true);

        if (isFirstRun) {
            editor.putBoolean(KEY_IS_FIRST_RUN, false);
            editor.commit();
        }

        return isFirstRun;
    }

    /**
     * 判断用户是否已经登录
     */
    public boolean isLogin() {
        return prefs.getBoolean(KEY_IS_LOGIN, false);
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isGui() {
        // Defaults to true when nothing has been stored.
        return prefs.getBoolean(KEY_IS_GUI, true);
    }


    public void saveLogin(boolean isLogin, String typeId, String memberId,
                          String userToken, String designerId) {
        editor.putBoolean(KEY_IS_LOGIN, isLogin);
        editor.putString(KEY_TYPE_ID, typeId);
        // memberId must be a decimal integer string. Integer.parseInt throws NumberFormatException
        // on anything else, including null, and the commit below is then not reached.
        editor.putInt(KEY_MEMBER_ID, Integer.parseInt(memberId));
        editor.putString(KEY_USER_TOKEN, userToken);
        editor.putString(KEY_DESIGNER_ID, designerId);
        editor.commit();
    }

    /** 登录成功后保存用户信息 */
    public void saveLoginDetails(boolean isLogin, String typeId,
                                 String memberId, String userToken, String designerId,
                                 String nickname, String otherApiType) {
        editor.putBoolean(KEY_IS_LOGIN, isLogin);
        editor.putString(KEY_TYPE_ID, typeId);
        // Same parse as in saveLogin. The nickname and the third-party login type are added in the
        // same single commit.
        editor.putInt(KEY_MEMBER_ID, Integer.parseInt(memberId));
        editor.putString(KEY_USER_TOKEN, userToken);
        editor.putString(KEY_DESIGNER_ID, designerId);
        editor.putString(KEY_NICKNAME, nickname);
        editor.putString(KEY_OTHER_APITYPE, otherApiType);
        editor.commit();
    }

    // 保存上一次的位置信息
    public void setLastLocation(double lastLat, double lastLng) {
        // Stored as strings so that getLastLat and getLastLng can tell an absent key from a real
        // value by means of the sentinel default.
        editor.putString(KEY_LAST_LAT, String.valueOf(lastLat));
        editor.putString(KEY_LAST_LNG, String.valueOf(lastLng));
        editor.commit();
    }

    // 保存搜索条件所用的城市名
    public void setCitySel(String city) {
        editor.putString(KEY_CITY_SEL, city);
        editor.commit();
    }

    // 保存搜索条件所用的城市ID
    public void setCityIdSel(String cityId) {
        editor.putString(KEY_CITY_ID_SEL, cityId);
        editor.commit();
    }

    public Integer getCityIdSel() {
        String cityID = prefs.getString(KEY_CITY_ID_SEL, "");

        // Returns null rather than 0 when no city is selected. A stored value that is not an
        // integer makes Integer.valueOf throw NumberFormatException.
        return TextUtils.isEmpty(cityID) ? null : Integer.valueOf(cityID);
    }

    // 搜索条件城市名
    public String getCitySel() {
        // Falls back to "全国" when no search city has been chosen.
        return prefs.getString(KEY_CITY_SEL, "全国");
    }

    /**
     * 资料是否已经完善
     */
    public boolean isUserInfoComplete() {
        // Loads the profile first, so that in a fresh process the check sees the saved values
        // rather than an empty bean.
        loadUserInfo();
        boolean isFullInfo = true;
        // The four profile fields are checked in order, and the first empty one settles the
        // result. The designer-years check below runs independently. Example: a bean with a
        // picture URL, name, address and introduction, designer years of 0, and not a decoration
        // company returns false.
        if (TextDateUtil.isBlank(userInfo.getUserUrl()))
            isFullInfo = false;
        else if (TextUtils.isEmpty(userInfo.getUserName(false)))
            isFullInfo = false;
        else if (TextUtils.isEmpty(userInfo.getUserAdress()))
            isFullInfo = false;
        else if (TextUtils.isEmpty(userInfo.getUserIntroduce()))
            isFullInfo = false;
        // 设计师是否完善
        if (!userInfo.isDecorationCompany()
                && (userInfo.getDesignerYears() == null || userInfo
                        .getDesignerYears() == 0)) {
            isFullInfo = false;
        }
        return isFullInfo;
    }

    /**
     * 用户信息
     */
    public XBeanLoginUserInfo loadUserInfo() {
        // Only an unloaded bean (id 0) is filled from preferences. Once a profile with a non-zero
        // id is held, later calls return it unchanged, apart from supplying a default city.
        if (userInfo.getId() == 0) {
            userInfo.setId(prefs.getInt("id", 0));
            userInfo.setMobile(prefs.getString("mobile", null));
            userInfo.setScore(prefs.getInt("score", 0));
            userInfo.setCase_count(prefs.getInt("case_count", 0));
            userInfo.setFans_count(prefs.getInt("fans_count", 0));
            userInfo.setRole_id(prefs.getInt("role_id", 0));
            userInfo.setRole_type(prefs.getString("role_type", DEFAULT_ROLE_TYPE));
            userInfo.setVerify(prefs.getString("verify", null));
            userInfo.setLongitude(prefs.getString("longitude", null));
            userInfo.setLatitude(prefs.getString("latitude", null));
            userInfo.setCreated_at(prefs.getString("created_at", null));
            userInfo.setAttentioned(prefs.getBoolean("attentioned", false));
            userInfo.setAcreage(prefs.getInt("acreage", 0));
            userInfo.setPrice(prefs.getInt("price", 0));
            // Styles are read back from a JSON array of names; see loadStyles.
            userInfo.setStyles(loadStyles());
            
            // Role fields are copied only into a role object the bean already holds, because this
            // branch never creates one. The role block runs after role_type has been set above.
            XBeanRoleInfo role = userInfo.getRole();
            if (role != null) {
                role.setId(prefs.getInt("roleID", 0));
                // One stored name serves both role kinds. It becomes the full name for a
                // decoration company and the real name otherwise, matching how saveUserInfo chose
                // it.
                String roleName = prefs.getString("roleName", null);
                if(userInfo.isDecorationCompany()){
                	role.setFull_name(roleName);
                	role.setDecoration_secured(prefs.getString("role_decoration_secured", "No"));
                }else {
                	role.setRealname(roleName);
                }
                role.setAddress(prefs.getString("roleAddress", null));
                role.setTel(prefs.getString("roleTel", null));
                role.setSecurity_deposit(prefs.getString("role_security_deposit", null));
                role.setTeam_count(prefs.getInt("role_team_count", 0));
                role.setIntroduction(prefs.getString("roleIntroduce", null));
                role.setExperience(prefs.getInt("roleExperience", 0));
                role.setWork_position(prefs.getString("role_work_position", null));
                role.setPrice(prefs.getString("rolePrice", "0"));
                // The picture URL goes onto the logo for a company and onto the avatar otherwise,
                // the same choice saveUserInfo made when writing roleUrl.
                BeanUserFile logo = role.getLogo();
                if(!userInfo.isDecorationCompany())
                	logo = role.getAvatar();
                if (logo != null) {
                    logo.setUrl(prefs.getString("roleUrl", null));
                }
            }

            BeanCity city = userInfo.getCity();
            if (city != null) {
                int cityId = prefs.getInt("cityId", 0);
                // A stored 0 stands for no city id, because saveUserInfo removes the key for a
                // null id and getInt then returns 0.
                if (cityId == 0)
                    city.setId(null);
                else
                    city.setId(cityId);
                city.setName(prefs.getString("cityName", "全国"));
            } else {
                // Without a city object, a placeholder with no id and the name "全国" is attached.
                // Together with the branch below, this means the returned bean always has a
                // non-null city.
                city = new BeanCity();
                city.setId(null);
                city.setName("全国");
            }
            userInfo.setCity(city);
            
        }else if(userInfo.getCity() == null){
        	// A profile that is already loaded but lacks a city gets the same placeholder.
        	BeanCity city = new BeanCity();
            city.setId(null);
            city.setName("全国");
            userInfo.setCity(city);
        }
        return userInfo;
    }

    /**
     * getLoginUserInfo and getCurrentUser are plain aliases of loadUserInfo.
     */
    public XBeanLoginUserInfo getLoginUserInfo() {
        return loadUserInfo();
    }

    public XBeanLoginUserInfo getCurrentUser() {
        return loadUserInfo();
    }

    private List<BeanStyle> loadStyles(){
    	List<BeanStyle> styles = new ArrayList<BeanStyle>();
    	try {
			// A missing key parses as an empty array. On a JSONException, any styles read before
			// the failure are kept and returned.
			JSONArray ja=new JSONArray(prefs.getString("styles", "[]"));
			BeanStyle bs;
			for(int i=0;i<ja.length();i++){
				bs = new BeanStyle();
				// Each array element is a style name; all other BeanStyle fields are left unset.
				bs.setName(ja.getString(i));
				styles.add(bs);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	System.out.println("getStyles002/数组/"+styles.toString());
    	return styles;
    }
    
    public void saveUserInfo(XBeanLoginUserInfo bean){
    	// The new bean becomes the shared in-memory profile before anything is written.
    	// serializeStyles reads this field, so the assignment must come first.
    	userInfo = bean;
    	// If the bean's id is 0, the next loadUserInfo treats it as unloaded and refills it from
    	// the values written here.
    	editor.putInt("id",userInfo.getId());
        editor.putString("mobile",userInfo.getMobile());
        editor.putInt("score",userInfo.getScore());
        editor.putInt("case_count",userInfo.getCase_count());
        editor.putInt("fans_count",userInfo.getFans_count());
        editor.putInt("role_id",userInfo.getRole_id());
        
        editor.putString("role_type",userInfo.getRole_type());
        editor.putString("verify",userInfo.getVerify());
        editor.putString("longitude",userInfo.getLongitude());
        editor.putString("latitude",userInfo.getLatitude());
        editor.putString("created_at",userInfo.getCreated_at());
        editor.putBoolean("attentioned",userInfo.isAttentioned());
        editor.putInt("acreage",userInfo.getAcreage());
        editor.putInt("price",userInfo.getPrice());
        editor.putString("styles", serializeStyles());
        
        XBeanRoleInfo role = userInfo.getRole();
        if (role != null) {
            editor.putInt("roleID", role.getId());
            // Matches loadUserInfo: the full name for a decoration company and the real name
            // otherwise, both under the single roleName key.
            String roleName = role.getFull_name();
            if(!userInfo.isDecorationCompany())
            	roleName = role.getRealname();
            editor.putString("role_decoration_secured", role.getDecoration_secured());
            editor.putString("roleName", roleName);
            editor.putString("roleAddress", role.getAddress());
            editor.putString("roleTel", role.getTel());
            editor.putString("roleIntroduce", role.getIntroduction());
            editor.putString("role_security_deposit", role.getSecurity_deposit());
            editor.putInt("role_team_count", role.getTeam_count());
            editor.putString("role_work_position", role.getWork_position());
            editor.putInt("roleExperience", role.getExperience());
            editor.putString("rolePrice", role.getPrice());
            BeanUserFile logo = role.getLogo();
            if(!userInfo.isDecorationCompany())
            	logo = role.getAvatar();
            // roleUrl is written only when the chosen logo or avatar exists.
            if (logo != null) {
            	editor.putString("roleUrl", logo.getUrl());
            }
        }

        BeanCity city = userInfo.getCity();
        if (city != null) {
            // A null city id removes "cityId", which loadUserInfo then reads back as 0.
            if (city.getId() != null)
            	editor.putInt("cityId", city.getId());
            else
            	editor.remove("cityId");
            editor.putString("cityName", city.getName());
        }
        
        // All profile keys go out in this one commit; the type id and the login flag follow in two
        // further commits.
        editor.commit();
        // The account type is derived from the bean: TYPE_COMPANY ("1") for a decoration company,
        // TYPE_PERSONAL ("2") otherwise.
        if(userInfo.isDecorationCompany()){
        	setTypeId(TYPE_COMPANY);
        }else{
        	setTypeId(TYPE_PERSONAL);
        }
        setLogin(true);
        Log.e("用户信息：", userInfo.toString());
    }
    
    public void saveLoginUserInfo(XBeanLoginUserInfo bean) {
        saveUserInfo(bean);
    }

    private String serializeStyles(){
    	// Reads the shared userInfo, so it reflects whichever bean saveUserInfo has just
    	// installed. Example: styles named A and B become ["A","B"].
    	List<BeanStyle> styles = userInfo.getStyles();
    	JSONArray ja=new JSONArray();
    	for(int i=0;i<styles.size();i++)
    		ja.put(styles.get(i).getName());
    	System.out.println("getStyles风格列表:"+ja.toString());
    	return ja.toString();
    }

    /**
     * Joins the team whose QR code token was scanned.
     */
    public void joinTeam(String token, BaseRequest.ResponseCallback callback) {
        // Delegates directly to MerchantApi. No preference is read or written, and the result
        // arrives through callback.
        MerchantApi.getInstance().commitQrcodeToken(token, callback);
    }

    public LruMap<String, Object> getCache() {
        return memoryCache;
    }
    
    /** 注销登录清空信息 */
    public void logout(Context ctx) {
        // Re-initialises from ctx, so logout works even if init was never called in this process.
        init(ctx);
        // clear() removes every key in the file, not only the session keys. The phone token, city
        // choices, last location and first-run flag go too, so consumeFirstRun returns true again.
        editor.clear();
        editor.commit();
        
        // Resetting the id to 0 marks the bean as unloaded, so the next loadUserInfo refills it
        // from the now empty file and gets the defaults.
        userInfo.setId(0); 
        userInfo.setMobile(null);
        userInfo.setScore(0);
        userInfo.setCase_count(0);
        userInfo.setFans_count(0);
        userInfo.setRole_id(0);
        userInfo.setVerify(null);
        userInfo.setLongitude(null);
        userInfo.setLatitude(null);
        userInfo.setCreated_at(null);
        userInfo.setAttentioned(false);
        userInfo.setAcreage(0); 
        userInfo.setPrice(0);
        userInfo.getStyles().clear();
        XBeanRoleInfo role = userInfo.getRole();
        if (role != null) {
            role.setId(0);
            role.setFull_name(null);
            role.setAddress(null);
            role.setTel(null);
            role.setSecurity_deposit("0");  
            role.setPrice("0");
            role.setDecoration_secured("No"); 
            role.setExperience(0);
            role.setWork_position(null);
            role.setTeam_count(0);
            BeanUserFile logo = role.getLogo();
            // The logo or avatar is chosen here, before role_type is set to null on the next line.
            if(!userInfo.isDecorationCompany())
            	logo = role.getAvatar();
            userInfo.setRole_type(null);
            if (logo != null) {
            	logo.setFilename(null);
            	logo.setUrl(null);
            }
        }
        
        memoryCache.clear();
        // Runs after the clear, so is_login is stored explicitly as false rather than left absent.
        setLogin(false);
        // DataCache is cleared last, after both preference commits.
        DataCache.getInstance().clear();
    }
}
