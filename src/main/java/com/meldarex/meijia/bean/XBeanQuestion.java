package com.meldarex.meijia.bean;

import java.io.Serializable;

/**
 * Question or reply item. The u_, r_ and p_ groups share one shape: type, user id, name and avatar
 * URL.
 */
public class XBeanQuestion implements Serializable {
    /**
     * Keep this value and the field types unchanged, or instances serialized earlier can no longer
     * be read back.
     */
    private static final long serialVersionUID = 8699107035255231402L;
    /* 是否有回复问题 用户个人信息页面用到*/
    private boolean havaReply;
    private int id;
    /**
     * Its accessors are isChild and setChild. A setter name built from "set" plus the key would
     * need the key "child", not "isChild".
     */
    private boolean isChild;
    private boolean u_haveChild;
    private String u_type;
    private int u_uId;
    private String u_uName;
    private String u_uAvatarUrl;
    private String content;
    private String created_at;
    private String r_type;
    private int r_uId;
    private String r_uName;
    private String r_uAvatarUrl;
    private String p_type;
    private int p_uId;
    private String p_uName;
    private String p_uAvatarUrl;
    /**
     * Its accessors are getqId and setqId. JsonParser turns key "qId" into "setQId", which does
     * not match, so that key does not fill this field.
     */
    private int qId;
    // 提问中的图片
    private BeanUserFile pic;
    /* 问题的回答数目 */
    private Integer answer_count = 0;
    /* 问题的类型  */
    private String type = "";

    /**
     * answer_count defaults to 0 and type to a non-null value. The other object fields start null.
     */
    public Integer getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(Integer answer_count) {
        this.answer_count = answer_count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHavaReply() {
        return havaReply;
    }

    public BeanUserFile getPic() {
        return pic;
    }

    public void setPic(BeanUserFile pic) {
        this.pic = pic;
    }

    public void setHavaReply(boolean havaReply) {
        this.havaReply = havaReply;
    }

    /**
     * qId：获取 qId
     *
     * @return qId qId
     */

    public int getqId() {
        return qId;
    }

    /**
     * qId：设置 qId
     *
     * @param qId qId
     */

    public void setqId(int qId) {
        this.qId = qId;
    }

    @Override
    public String toString() {
        // For logging only. It leaves out the u_ fields, qId, pic, answer_count, type and
        // havaReply.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        sb.append("isChild:" + isChild);
        sb.append("--");
        sb.append("id" + id);
        sb.append("--");
        sb.append("content" + content);
        sb.append("--");
        sb.append("created_at" + created_at);
        sb.append("--");
        sb.append("r_type" + r_type);
        sb.append("--");
        sb.append("r_uId" + r_uId);
        sb.append("--");
        sb.append("r_uName" + r_uName);
        sb.append("--");
        sb.append("r_uAvatarUrl" + r_uAvatarUrl);
        sb.append("--");
        sb.append("p_havaChid");
        sb.append("--");
        sb.append("p_type" + p_type);
        sb.append("--");
        sb.append("p_uId" + p_uId);
        sb.append("--");
        sb.append("p_uName" + p_uName);
        sb.append("--");
        sb.append("p_uAvatarUrl" + p_uAvatarUrl);
        sb.append("]");

        return sb.toString();
    }

    /**
     * The boolean getter is named isChild, and the field has the same name.
     */
    public boolean isChild() {
        return isChild;
    }

    public boolean isU_haveChild() {
        return u_haveChild;
    }

    public void setU_haveChild(boolean u_haveChild) {
        this.u_haveChild = u_haveChild;
    }

    /**
     * u_type：获取 u_type
     *
     * @return u_type u_type
     */

    public String getU_type() {
        return u_type;
    }

    /**
     * u_type：设置 u_type
     *
     * @param u_type u_type
     */

    public void setU_type(String u_type) {
        this.u_type = u_type;
    }

    /**
     * u_uId：获取 u_uId
     *
     * @return u_uId u_uId
     */

    public int getU_uId() {
        return u_uId;
    }

    /**
     * u_uId：设置 u_uId
     *
     * @param u_uId u_uId
     */

    public void setU_uId(int u_uId) {
        this.u_uId = u_uId;
    }

    /**
     * u_uName：获取 u_uName
     *
     * @return u_uName u_uName
     */

    public String getU_uName() {
        return u_uName;
    }

    /**
     * u_uName：设置 u_uName
     *
     * @param u_uName u_uName
     */

    public void setU_uName(String u_uName) {
        this.u_uName = u_uName;
    }

    /**
     * u_uAvatarUrl：获取 u_uAvatarUrl
     *
     * @return u_uAvatarUrl u_uAvatarUrl
     */

    public String getU_uAvatarUrl() {
        return u_uAvatarUrl;
    }

    /**
     * u_uAvatarUrl：设置 u_uAvatarUrl
     *
     * @param u_uAvatarUrl u_uAvatarUrl
     */

    public void setU_uAvatarUrl(String u_uAvatarUrl) {
        this.u_uAvatarUrl = u_uAvatarUrl;
    }

    /**
     * isChild：设置 isChild
     *
     * @param isChild isChild
     */

    public void setChild(boolean isChild) {
        this.isChild = isChild;
    }

    /**
     * id：获取 id
     *
     * @return id id
     */

    public int getId() {
        return id;
    }

    /**
     * id：设置 id
     *
     * @param id id
     */

    public void setId(int id) {
        this.id = id;
    }

    /**
     * content：获取 content
     *
     * @return content content
     */

    public String getContent() {
        return content;
    }

    /**
     * content：设置 content
     *
     * @param content content
     */

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * created_at：获取 created_at
     *
     * @return created_at created_at
     */

    public String getCreated_at() {
        return created_at;
    }

    /**
     * created_at：设置 created_at
     *
     * @param created_at created_at
     */

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * r_type：获取 r_type
     *
     * @return r_type r_type
     */

    public String getR_type() {
        return r_type;
    }

    /**
     * r_type：设置 r_type
     *
     * @param r_type r_type
     */

    public void setR_type(String r_type) {
        this.r_type = r_type;
    }

    /**
     * r_uId：获取 r_uId
     *
     * @return r_uId r_uId
     */

    public int getR_uId() {
        return r_uId;
    }

    /**
     * r_uId：设置 r_uId
     *
     * @param r_uId r_uId
     */

    public void setR_uId(int r_uId) {
        this.r_uId = r_uId;
    }

    /**
     * r_uName：获取 r_uName
     *
     * @return r_uName r_uName
     */

    public String getR_uName() {
        return r_uName;
    }

    /**
     * r_uName：设置 r_uName
     *
     * @param r_uName r_uName
     */

    public void setR_uName(String r_uName) {
        this.r_uName = r_uName;
    }

    /**
     * r_uAvatarUrl：获取 r_uAvatarUrl
     *
     * @return r_uAvatarUrl r_uAvatarUrl
     */

    public String getR_uAvatarUrl() {
        return r_uAvatarUrl;
    }

    /**
     * r_uAvatarUrl：设置 r_uAvatarUrl
     *
     * @param r_uAvatarUrl r_uAvatarUrl
     */

    public void setR_uAvatarUrl(String r_uAvatarUrl) {
        this.r_uAvatarUrl = r_uAvatarUrl;
    }

    /**
     * p_type：获取 p_type
     *
     * @return p_type p_type
     */

    public String getP_type() {
        return p_type;
    }

    /**
     * p_type：设置 p_type
     *
     * @param p_type p_type
     */

    public void setP_type(String p_type) {
        this.p_type = p_type;
    }

    /**
     * p_uId：获取 p_uId
     *
     * @return p_uId p_uId
     */

    public int getP_uId() {
        return p_uId;
    }

    /**
     * p_uId：设置 p_uId
     *
     * @param p_uId p_uId
     */

    public void setP_uId(int p_uId) {
        this.p_uId = p_uId;
    }

    /**
     * p_uName：获取 p_uName
     *
     * @return p_uName p_uName
     */

    public String getP_uName() {
        return p_uName;
    }

    /**
     * p_uName：设置 p_uName
     *
     * @param p_uName p_uName
     */

    public void setP_uName(String p_uName) {
        this.p_uName = p_uName;
    }

    /**
     * p_uAvatarUrl：获取 p_uAvatarUrl
     *
     * @return p_uAvatarUrl p_uAvatarUrl
     */

    public String getP_uAvatarUrl() {
        return p_uAvatarUrl;
    }

    /**
     * p_uAvatarUrl：设置 p_uAvatarUrl
     *
     * @param p_uAvatarUrl p_uAvatarUrl
     */

    public void setP_uAvatarUrl(String p_uAvatarUrl) {
        this.p_uAvatarUrl = p_uAvatarUrl;
    }
}
