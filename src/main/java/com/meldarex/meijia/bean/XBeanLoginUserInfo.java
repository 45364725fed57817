/*
 * Holds a logged-in user's profile and a nested XBeanRoleInfo, and offers profile accessors that
 * pick which role field to use based on role_type. When role_type is DecorationCompany, the name
 * and picture come from the company's full or short name and its logo. Otherwise they come from
 * the real name and avatar. The wrappers read and write the nested role in place, and return null
 * or 0 when role has been set to null. Price and experience pass through to the role, with price
 * converted between the role's string and an Integer.
 */
package com.meldarex.meijia.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class XBeanLoginUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Counters default to 0 rather than null, so they can be unboxed without a null check unless a
	 * setter passes null.
	 */
	private Integer id = 0;// 用户ID
	private String mobile;// 手机号
	private Integer score = 0;// 积分
	private Integer case_count = 0;// 案例数
	private Integer fans_count = 0;// 粉丝数
	private Integer role_id = 0;// 角色与用户关联ID
	private String role_type;// 角色类型
	private String verify;// 是否认证
	private String longitude;// 经度
	private String latitude;// 纬度
	private String created_at;// 时间
	private boolean attentioned;// 当前登陆用户是否关注该用户
	private Integer acreage = 0;// 面积
	private Integer price = 0;// 价格
	private BeanCity city = null;// 地区
	private XBeanRoleInfo role = null;// 角色
	private List<BeanStyle> styles = null;

	/**
	 * Creates an empty city, role and style list, so the role wrappers and getGoodStyle work
	 * before any data arrives. JsonParser builds this class through this constructor, then
	 * replaces city, role or styles only when the reply contains those keys.
	 */
	public XBeanLoginUserInfo() {
		super();
		city = new BeanCity();
		role = new XBeanRoleInfo();
		styles = new ArrayList<BeanStyle>();
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public Integer getCase_count() {
		return case_count;
	}

	public void setCase_count(Integer case_count) {
		this.case_count = case_count;
	}

	public Integer getFans_count() {
		return fans_count;
	}

	public void setFans_count(Integer fans_count) {
		this.fans_count = fans_count;
	}

	public Integer getRole_id() {
		return role_id;
	}

	public void setRole_id(Integer role_id) {
		this.role_id = role_id;
	}

	public String getRole_type() {
		return role_type;
	}

	public void setRole_type(String role_type) {
		this.role_type = role_type;
	}

	public String getVerify() {
		return verify;
	}

	public void setVerify(String verify) {
		this.verify = verify;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public boolean isAttentioned() {
		return attentioned;
	}

	public void setAttentioned(boolean attentioned) {
		this.attentioned = attentioned;
	}

	public Integer getAcreage() {
		return acreage;
	}

	public void setAcreage(Integer acreage) {
		this.acreage = acreage;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public BeanCity getCity() {
		return city;
	}

	public void setCity(BeanCity city) {
		this.city = city;
	}

	public XBeanRoleInfo getRole() {
		return role;
	}

	public void setRole(XBeanRoleInfo role) {
		this.role = role;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Leaves out styles. City and role print through their own toString.
		return "XBeanLoginUserInfo [id=" + id + ", mobile=" + mobile
				+ ", score=" + score + ", case_count=" + case_count
				+ ", fans_count=" + fans_count + ", role_id=" + role_id
				+ ", role_type=" + role_type + ", verify=" + verify
				+ ", longitude=" + longitude + ", latitude=" + latitude
				+ ", created_at=" + created_at + ", attentioned=" + attentioned
				+ ", acreage=" + acreage + ", price=" + price + ", city="
				+ city + ", role=" + role + "]";
	}

	/**
	 * 获取个人信息URL
	 * 
	 * @return
	 */
	public String getUserUrl() {
		// Reads the logo first and replaces it with the avatar for anyone who is not a company.
		// Returns null when role or the chosen file is null.
		if (role != null) {
			BeanUserFile bean = role.getLogo();
			if (!isDecorationCompany()) {
				bean = role.getAvatar();
			}
			if (bean != null) {
				return bean.getUrl();
			}
		}
		return null;
	}

	/**
	 * 设置个人信息URL
	 * 
	 * @param url
	 */
	public void setUserUrl(String url) {
		if (role != null) {
			BeanUserFile bean = role.getLogo();
			if (!isDecorationCompany()) {
				bean = role.getAvatar();
			}
			if (bean != null) {
				// Writes into the existing file object, so the change shows through role.getLogo
				// or getAvatar. When that object is null, the URL is dropped.
				bean.setUrl(url);
			}
		}
	}

	/**
	 * 获取用户姓名
	 * 
	 * @param isFullName
	 *            是否是公司全称
	 * @return
	 */
	public CharSequence getUserName(boolean isFullName) {
		if (role != null) {
			if (isDecorationCompany()) {
				// isFullName only matters for companies. For other roles the real name is returned
				// either way.
				return isFullName ? role.getFull_name() : role.getShort_name();
			} else {
				return role.getRealname();
			}
		}
		return null;
	}

	/**
	 * 设置用户姓名
	 * 
	 * @param isFullName
	 *            是否是公司全称
	 */
	public void setUserName(String name, boolean isFullName) {
		if (role != null) {
			if (isDecorationCompany()) {
				if (isFullName) {
					role.setFull_name(name);
				} else {
					role.setShort_name(name);
				}
			} else {
				role.setRealname(name);
			}
		}
	}

	/**
	 * 获取用户地址
	 * 
	 * @return
	 */
	public CharSequence getUserAdress() {
		if (role != null) {
			return role.getAddress();
		}
		return null;
	}

	/**
	 * 设置用户地址
	 * 
	 * @param address
	 */
	public void setUserAdress(String address) {
		if (role != null) {
			role.setAddress(address);
		}
	}

	/**
	 * 获取个人信息-公司简介
	 * 
	 * @return CharSequence
	 */
	public CharSequence getUserIntroduce() {
		if (role != null) {
			return role.getIntroduction();
		}
		return null;
	}

	/**
	 * 设置个人介绍
	 * 
	 * @param introduction
	 */
	public void setUserIntroduce(String introduction) {
		if (role != null) {
			role.setIntroduction(introduction);
		}
	}

	/**
	 * 
	 * 获取服务区域
	 * 
	 * @return CharSequence
	 */
	public CharSequence getServiceArea() {
		return null;
	}

	public void setServiceArea(String serviceArea) {
	}

	/**
	 * 
	 * 获取装饰类型
	 * 
	 * @return CharSequence
	 */
	public CharSequence getDecorateType() {
		return null;
	}

	public void setDecorateType(String decorateType) {
	}

	public CharSequence getGoodStyle() {
		StringBuffer goodStyle = new StringBuffer();
		// Joins the style names with commas and no spaces, e.g. styles named Modern and Nordic
		// give Modern,Nordic. An empty list gives an empty string.
		for (int i = 0; i < styles.size(); i++) {
			goodStyle.append(styles.get(i).getName());
			if (i != (styles.size() - 1)) {
				goodStyle.append(",");
			}
		}
		return goodStyle.toString();
	}

	public void setGoodStyle(String goodStyle) {
	}

	public Integer getOrderPrice() {
		if (role != null) {
			String strPrice = role.getPrice();
			Integer intPrice = 0;
			try {
				// Keeps only the whole part of a decimal string, e.g. 1299.50 gives 1299. Text
				// that is not a number, such as .5, gives 0.
				if (strPrice.contains(".")) {
					intPrice = Integer.valueOf(strPrice.substring(0,
							strPrice.indexOf(".")));
				} else {
					intPrice = Integer.valueOf(strPrice);
				}
			} catch (NumberFormatException e) {
				intPrice = 0;
			}
			return intPrice;
		}
		return 0;
	}

	public void setOrderPrice(Integer price) {
		if (role != null) {
			// Stored on the role as text, so it reads back the same through getOrderPrice, e.g.
			// 1500 is stored as the string 1500.
			role.setPrice(price.toString());
		}
	}

	/**
	 * 判断当前用户是不是装修公司
	 * 
	 * @return
	 */
	public boolean isDecorationCompany() {
		// The match is exact and case-sensitive. A null or any other role_type counts as a person,
		// which sends getUserUrl, getUserName and setUserName to the avatar and real-name fields.
		return "DecorationCompany".equals(role_type);
	}

	/* 设计年限 */
	public Integer getDesignerYears() {
		if (role != null) {
			// Delegates to the role, whose getter turns a null experience into 0.
			return role.getExperience();
		}
		return 0;
	}

	public void setDesignYears(Integer value) {
		if (role != null) {
			role.setExperience(value);
		}
	}

	/**
	 * 是否是认证
	 * 
	 * @return
	 */
	public boolean isVerify() {
		// Only the exact string Yes counts as verified. Null, yes or anything else is false.
		return "Yes".equals(verify);
	}

	public List<BeanStyle> getStyles() {
		return styles;
	}

	public void setStyles(List<BeanStyle> styles) {
		this.styles = styles;
	}

}
