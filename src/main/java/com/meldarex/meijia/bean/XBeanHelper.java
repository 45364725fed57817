/*
 * Converts server-side beans (chats, system messages, sellers, questions with answers, case
 * albums, cases, orders, buyers, favorites) into flat display beans, and builds sized picture URLs
 * and order status labels. Most conversions copy fields one by one and resolve each person by a
 * type string: a buyer gives a nickname and avatar, while a seller is resolved again by its role
 * type into a decoration company (name plus logo) or a designer (real name plus avatar). The class
 * keeps no state between calls. Each method builds new display objects from its argument, so calls
 * can come in any order. The order methods reuse getOrderStatus, and getPictureUrl reuses
 * getCusPictureUrlTwoHundred.
 */
package com.meldarex.meijia.bean;

import android.text.TextUtils;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The only field is the eagerly built shared instance, so every caller reaches the same stateless
 * converter through getInstance.
 */
public class XBeanHelper {

    //order type
    public static final String ORDER_DESIGN = "DesignOrder";
    /**
     * Compared with an order's body type in getOrderStatus; getListOrder and getOrderDetail test
     * the same text as a literal instead of through this constant.
     */
    public static final String ORDER_COSTRUCTION = "ConstructionOrder";

    //user type
    public static final String USER_TYPE_BUYER = "Buyer";
    public static final String USER_TYPE_SELLER = "Seller";
    /**
     * Unlike the two constants above, this is matched against a seller's role_type, and the
     * literal "Designer" is the other role type every conversion handles.
     */
    public static final String USER_TYPE_COMPANY = "DecorationCompany";

    /**
     * Created when the class loads, so getInstance needs no locking and returns this same object
     * on every call.
     */
    private static XBeanHelper sInstance = new XBeanHelper();

    public static XBeanHelper getInstance() {
        return sInstance;
    }

    /**
     * Returns one message per chat in input order; null or empty input yields an empty list, never
     * null. Sender and receiver are resolved separately with the same buyer/seller/role rules. A
     * type string that matches nothing leaves that side's type, id, name and avatar unset.
     */
    public List<XBeanMessage> getChatList(List<BeanChat> data_list) {
        List<XBeanMessage> list = new ArrayList<XBeanMessage>();
        if (data_list != null && data_list.size() > 0) {
            for (BeanChat bl : data_list) {
                XBeanMessage xbm = new XBeanMessage();
                xbm.setId(bl.getId());
                xbm.setRoom(bl.getRoom());
                xbm.setContent(bl.getContent());
                String is_read = bl.getRead();
                // The comparison is exact and case-sensitive, so a read value such as "yes" or
                // null matches neither branch and the flag keeps the display bean's default.
                if ("Yes".equals(is_read)) {
                    xbm.setIs_read(true);
                } else if ("No".equals(is_read)) {
                    xbm.setIs_read(false);
                }
                xbm.setRead_time(bl.getCreated_at());
                xbm.setCreated_at(bl.getCreated_at());

                // from_type is dereferenced only once a sender object exists, so a chat with a
                // sender must carry a non-null from_type. The cast that follows relies on the type
                // string matching the sender's runtime class and throws ClassCastException if they
                // disagree.
                String from_type = bl.getFrom_type();
                if (bl.getFrom() != null) {
                    if (from_type.equals(USER_TYPE_BUYER)) {
                        xbm.setFrom_type(USER_TYPE_BUYER);
                        BeanBuyer bb_f = (BeanBuyer) bl.getFrom();
                        xbm.setF_id(bb_f.getId());
                        xbm.setF_name(bb_f.getNickname());
                        BeanUserFile f_bu = bb_f.getAvatar();
                        if (f_bu != null) {
                            xbm.setF_avatar_url(f_bu.getUrl());
                        }
                    } else if (from_type.equals(USER_TYPE_SELLER)) {
                        xbm.setFrom_type(USER_TYPE_SELLER);
                        BeanSeller bs_f = (BeanSeller) bl.getFrom();
                        String f_role_type = bs_f.getRole_type();
                        // For a seller sender the id is copied only when a role object exists, so
                        // a role-less seller sender gets type "Seller" but no id, name or avatar.
                        if (bs_f.getRole() != null) {
                            xbm.setF_id(bs_f.getId());
                            // role_type is dereferenced here, so a seller that has a role must
                            // also have a role type.
                            if (f_role_type.equals(USER_TYPE_COMPANY)) {
                                BeanDecorationCompany bdc_f = (BeanDecorationCompany) bs_f.getRole();
                                xbm.setF_name(bdc_f.getShort_name());
                                BeanUserFile f_bu_com = bdc_f.getLogo();
                                if (f_bu_com != null) {
                                    xbm.setF_avatar_url(f_bu_com.getUrl());
                                }
                            } else if (f_role_type.equals("Designer")) {
                                BeanDesigner bdes_f = (BeanDesigner) bs_f.getRole();
                                xbm.setF_name(bdes_f.getRealname());
                                BeanUserFile f_bu_des = bdes_f.getAvatar();
                                if (f_bu_des != null) {
                                    xbm.setF_avatar_url(f_bu_des.getUrl());
                                }
                            }
                        }
                    }
                }

                // Same rules as the sender block: to_type must be non-null whenever a receiver
                // object exists.
                String to_type = bl.getTo_type();
                if (bl.getTo() != null) {
                    if (to_type.equals(USER_TYPE_BUYER)) {
                        xbm.setTo_type(USER_TYPE_BUYER);
                        BeanBuyer bb_t = (BeanBuyer) bl.getTo();
                        xbm.setT_id(bb_t.getId());
                        xbm.setT_name(bb_t.getNickname());
                        BeanUserFile t_bu = bb_t.getAvatar();
                        if (t_bu != null) {
                            xbm.setT_avatar_url(t_bu.getUrl());
                        }
                    } else if (to_type.equals(USER_TYPE_SELLER)) {
                        xbm.setTo_type(USER_TYPE_SELLER);
                        BeanSeller bb_s = (BeanSeller) bl.getTo();
                        String t_role_type = bb_s.getRole_type();
                        // Unlike the sender side, the receiver id is set before the role check, so
                        // a seller receiver without a role still gets an id but no name or avatar.
                        xbm.setT_id(bb_s.getId());
                        if (bb_s.getRole() != null) {
                            if (t_role_type.equals(USER_TYPE_COMPANY)) {
                                BeanDecorationCompany bdc_t = (BeanDecorationCompany) bb_s.getRole();
                                xbm.setT_name(bdc_t.getShort_name());
                                BeanUserFile t_bu_com = bdc_t.getLogo();
                                if (t_bu_com != null) {
                                    xbm.setT_avatar_url(t_bu_com.getUrl());
                                }
                            } else if (t_role_type.equals("Designer")) {
                                BeanDesigner bdes_t = (BeanDesigner) bb_s.getRole();
                                xbm.setT_name(bdes_t.getRealname());
                                BeanUserFile t_bu_des = bdes_t.getAvatar();
                                if (t_bu_des != null) {
                                    xbm.setT_avatar_url(t_bu_des.getUrl());
                                }
                            }
                        }
                    }
                }

                list.add(xbm);
            }
        }
        return list;
    }

    /**
     * Null or empty input gives an empty list. Each element goes through getXBeanMsgGeneral, so a
     * null element becomes a blank message rather than being skipped.
     */
    public List<XBeanMessageGeneral> getXBeanMessageGeneral(List<BeanMessage> data_list) {
        List<XBeanMessageGeneral> list = new ArrayList<XBeanMessageGeneral>();
        if (data_list != null && data_list.size() > 0) {
            for (BeanMessage bn : data_list) {
                XBeanMessageGeneral xbmg = getXBeanMsgGeneral(bn);
                list.add(xbmg);
            }
        }
        return list;
    }

    /**
     * A null message returns a new, blank display bean instead of null, so list callers never see
     * null entries.
     */
    public XBeanMessageGeneral getXBeanMsgGeneral(BeanMessage bn) {
        XBeanMessageGeneral xbmg = new XBeanMessageGeneral();
        if (bn != null) {
            xbmg.setId(bn.getId());
            xbmg.setType(bn.getType());
            // read is dereferenced directly, so a message with a null read value throws
            // NullPointerException. Any value other than exactly "Yes" (for example "No" or "yes")
            // counts as unread.
            if (bn.getRead().equals("Yes")) {
                xbmg.setRead(true);
            } else {
                xbmg.setRead(false);
            }
            xbmg.setCreated_at(bn.getCreated_at());

            xbmg.setType(bn.getType());
            xbmg.setUser(bn.getUser());
            xbmg.setUser_type(bn.getUser_type());
            xbmg.setBody_type(bn.getBody_type());

            // The body is cast to the general-message type whatever body_type says. Title and
            // content are copied only when a body is present, so a body-less message keeps empty
            // title and content.
            BeanMessageGeneral bmg = (BeanMessageGeneral) bn.getBody();
            if (bmg != null) {
                xbmg.setTitle(bmg.getTitle());
                xbmg.setContent(bmg.getContent());
            }
        }
        return xbmg;
    }

    /**
     * The list is iterated without a null check, so a null list throws. Each seller is converted
     * into its own fresh designer bean, and input order is kept.
     */
    public List<XBeanDesigner> getDesignerList(List<BeanSeller> datalist) {
        List<XBeanDesigner> xbdlist = new ArrayList<>();
        for (BeanSeller item : datalist) {
            XBeanDesigner xbd = new XBeanDesigner();
            xbdlist.add(fomatDesigner(item, xbd));
        }
        return xbdlist;
    }

    /**
     * The single-seller counterpart of getDesignerList; a null seller returns a blank designer
     * bean.
     */
    public XBeanDesigner getDesigner(BeanSeller item) {
        XBeanDesigner xbd = new XBeanDesigner();
        xbd = fomatDesigner(item, xbd);
        return xbd;
    }

    /**
     * Fills the given bean and returns that same object, so both callers pass a fresh instance. A
     * null seller leaves it untouched. Non-null sellers must have a designer role, because the
     * role is cast and dereferenced without a check.
     */
    private XBeanDesigner fomatDesigner(BeanSeller item, XBeanDesigner xbd) {
        if (item != null) {
            List<BeanDcase> ldc = item.getCases();
            // list_img is assigned only when the seller has at least one case, so a seller with
            // none keeps the bean's default list.
            if (ldc != null && ldc.size() > 0) {
                List<XBeanCaseAlbum> l_img = new ArrayList<>();
                for (BeanDcase bd : ldc) {
                    XBeanCaseAlbum x = new XBeanCaseAlbum();
                    BeanUserFile bu = bd.getPicture();
                    x.setId(bd.getId());
                    // The case id and counters are copied even when the picture is missing; only
                    // url and filename depend on it.
                    if (bu != null) {
                        x.setUrl(bu.getUrl());
                        x.setFilename(bu.getFilename());
                    }
                    x.setCreated_at(bd.getCreated_at());
                    x.setLike_count(bd.getLike_count());
                    x.setFavorites_count(bd.getFavorites_count());
                    x.setTitle(bd.getTitle());
                    x.setContent(bd.getContent());
                    x.setLiked(bd.getLiked());
                    x.setFavorited(bd.getFavorited());
                    l_img.add(x);
                }
                xbd.setList_img(l_img);
            }
            xbd.setFans_count(item.getFans_count());
            xbd.setAttentioned(item.getAttentioned());
            // The literal comes first in neither check, so a null verify value throws, and
            // anything other than exactly "Yes" gives false.
            if (item.getVerify().equals("Yes")) {
                xbd.setVerify(true);
            } else {
                xbd.setVerify(false);
            }
            xbd.setCase_count(item.getCase_count());
            xbd.setId(item.getId());
            BeanCity cy = item.getCity();
            if (cy != null) {
                xbd.setCity(cy.getName());
                xbd.setCityId(cy.getId());
            }
            xbd.setCreated_at(item.getCreated_at());
            String latitude = item.getLatitude();
            String longitude = item.getLongitude();
            // Coordinates are parsed only when TextDateUtil.isBlank rejects them as blank. For
            // example "31.23" becomes 31.23f, while non-numeric text throws NumberFormatException
            // from Float.parseFloat.
            if (!TextDateUtil.isBlank(latitude))
                xbd.setLatitude(Float.parseFloat(latitude));
            if (!TextDateUtil.isBlank(longitude))
                xbd.setLongitude(Float.parseFloat(longitude));
            xbd.setMobile(item.getMobile());
            xbd.setScore(item.getScore());

            // The cast assumes the seller's role is a designer; a company role throws
            // ClassCastException, and a null role throws NullPointerException on the next line.
            BeanDesigner desiner = (BeanDesigner) item.getRole();
            xbd.setRealname(desiner.getRealname());
            BeanUserFile b_f_avatar = desiner.getAvatar();
            if (b_f_avatar != null) {
                xbd.setAvatar_filename(b_f_avatar.getFilename());
                xbd.setAvatar_id(b_f_avatar.getId());
                xbd.setAvatar_url(b_f_avatar.getUrl());
            }
            xbd.setExperience(desiner.getExperience());
            xbd.setIntrodution(desiner.getIntroduction());
            String price = desiner.getPrice();
            // Price follows the same blank check and parse rule as the coordinates, so "300"
            // becomes 300.0f and a blank price leaves the default.
            if (!TextDateUtil.isBlank(price))
                xbd.setPrice(Float.parseFloat(price));
            // Company id, full name and phone number are filled only for designers attached to a
            // decoration company; independent designers keep empty company fields.
            BeanDecorationCompany company = desiner.getDecorationCompany();
            if (company != null) {
                xbd.setCompany_id(company.getId());
                xbd.setCompany_name(company.getFull_name());
                xbd.setCompany_tel(company.getTel());
            }
        }
        return xbd;
    }

    /**
     * No null check on the list; each seller gets its own fresh company bean, in input order.
     */
    public List<XBeanCompany> getCompanyList(List<BeanSeller> datalist) {
        List<XBeanCompany> xbclist = new ArrayList<>();
        for (BeanSeller b : datalist) {
            XBeanCompany xbc = new XBeanCompany();
            xbclist.add(formatCompany(b, xbc));
        }
        return xbclist;
    }

    /**
     * The single-seller counterpart of getCompanyList; unlike getDesigner, a null seller throws
     * here because formatCompany dereferences it immediately.
     */
    public XBeanCompany getCompany(BeanSeller b) {
        XBeanCompany xbc = new XBeanCompany();
        xbc = formatCompany(b, xbc);
        return xbc;
    }


    /**
     * Fills and returns the given bean. Seller-level fields are copied first, then company fields
     * from the role. Verify is passed through as its raw string here rather than being turned into
     * a boolean, and coordinates go through ViewUtils.toFloat instead of Float.parseFloat.
     */
    private XBeanCompany formatCompany(BeanSeller b, XBeanCompany xbc) {
        xbc.setSellerId(b.getId());
        xbc.setMobile(b.getMobile());
        BeanCity cy = b.getCity();
        if (cy != null) {
            xbc.setCityID(cy.getId());
            xbc.setCityName(cy.getName());
        }
        xbc.setScore(b.getScore());
        xbc.setCase_count(b.getCase_count());
        xbc.setFans_count(b.getFans_count());
        xbc.setVerify(b.getVerify());
        xbc.setLongitude(ViewUtils.toFloat(b.getLongitude()));
        xbc.setLatitude(ViewUtils.toFloat(b.getLatitude()));
        xbc.setCreated_at(b.getCreated_at());
        xbc.setAttentioned(b.getAttentioned());

        // The role is cast to a decoration company, so sellers passed here must have a company
        // role or none; a designer role throws ClassCastException.
        BeanDecorationCompany com = (BeanDecorationCompany) b.getRole();
        if (com != null) {
            if (com.getLicense_images() != null)
                xbc.setLicense_images(com.getLicense_images());
            // When the short name is blank, the full name stands in. For example, an empty short
            // name with full name "Acme Decoration Ltd" yields short_name "Acme Decoration Ltd",
            // so lists that show short_name always have some text when a full name exists.
            if (!TextDateUtil.isBlank(com.getShort_name()))
                xbc.setShort_name(com.getShort_name());
            else
                xbc.setShort_name(com.getFull_name());
            xbc.setFull_name(com.getFull_name());
            xbc.setAddress(com.getAddress());
            xbc.setTel(com.getTel());
            xbc.setSecurity_deposit(com.getSecurity_deposit());
            xbc.setIntroduction(com.getIntroduction());
            if (com.getLogo() != null) {
                xbc.setLogoUrl(com.getLogo().getUrl());
            }
        }
        return xbc;
    }

    /**
     * Flattens questions and their answers into one list: each question row (child false) is
     * followed directly by one row per answer (child true), and all of them carry the question id
     * as qId. For example, Q1 with answers A1 and A2, then Q2 with none, gives [Q1, A1, A2, Q2].
     * Null or empty input yields an empty list.
     */
    public List<XBeanQuestion> getQuestionList(List<BeanQuestion> data_list) {
        List<XBeanQuestion> list = new ArrayList<XBeanQuestion>();
        if (data_list != null && data_list.size() > 0) {
            for (BeanQuestion bq : data_list) {
                XBeanQuestion xbq = new XBeanQuestion();
                xbq.setChild(false);
                xbq.setId(bq.getId());
                // For question rows id and qId are equal, while answer rows keep their own id in
                // id and the question's id in qId, so rows can be grouped back by qId.
                xbq.setqId(bq.getId());
                xbq.setContent(bq.getContent());
                xbq.setCreated_at(bq.getCreated_at());
                // user_type is dereferenced only when a user object exists. For sellers, U_type
                // stores the role ("DecorationCompany" or "Designer") rather than "Seller", and a
                // seller with any other role type keeps an id but no type, name or avatar.
                String u_type = bq.getUser_type();
                xbq.setPic(bq.getPictrue());
                xbq.setType(bq.getType());
                xbq.setAnswer_count(bq.getAnswer_count());
                if (bq.getUser() != null) {
                    if (u_type.equals(USER_TYPE_BUYER)) {
                        BeanBuyer bb_u = (BeanBuyer) bq.getUser();
                        xbq.setU_type(USER_TYPE_BUYER);
                        xbq.setU_uId(bb_u.getId());
                        xbq.setU_uName(bb_u.getNickname());
                        BeanUserFile u_bu = bb_u.getAvatar();
                        if (u_bu != null) {
                            xbq.setU_uAvatarUrl(u_bu.getUrl());
                        }
                    } else if (u_type.equals(USER_TYPE_SELLER)) {
                        BeanSeller bs_u = (BeanSeller) bq.getUser();
                        String u_role_type = bs_u.getRole_type();
                        xbq.setU_uId(bs_u.getId());
                        if (u_role_type.equals(USER_TYPE_COMPANY)) {
                            BeanDecorationCompany bdc_u = (BeanDecorationCompany) bs_u.getRole();
                            xbq.setU_type(USER_TYPE_COMPANY);
                            // Questions show the company's full name, whereas getChatList and
                            // getXAnswerList use the short name.
                            xbq.setU_uName(bdc_u.getFull_name());
                            BeanUserFile u_bu_com = bdc_u.getLogo();
                            if (u_bu_com != null) {
                                xbq.setU_uAvatarUrl(u_bu_com.getUrl());
                            }
                        } else if (u_role_type.equals("Designer")) {
                            BeanDesigner bdes_u = (BeanDesigner) bs_u.getRole();
                            xbq.setU_type("Designer");
                            xbq.setU_uName(bdes_u.getRealname());
                            BeanUserFile u_bu_des = bdes_u.getAvatar();
                            if (u_bu_des != null) {
                                xbq.setU_uAvatarUrl(u_bu_des.getUrl());
                            }
                        }
                    }
                }

                List<BeanAnswer> bal = bq.getAnswers();
                if (bal != null && bal.size() > 0) {
                    // U_haveChild is set before the question row is added, so a list adapter can
                    // tell from the question row alone whether answer rows follow it.
                    xbq.setU_haveChild(true);
                } else {
                    xbq.setU_haveChild(false);
                }
                list.add(xbq);

                if (bal != null && bal.size() > 0) {
                    for (BeanAnswer ba : bal) {
                        XBeanQuestion xba = new XBeanQuestion();
                        // Every answer row copies the asker's U_ fields from the question row just
                        // built, so each answer row also carries who asked the question.
                        xba.setU_type(xbq.getU_type());
                        xba.setU_uId(xbq.getU_uId());
                        xba.setU_uName(xbq.getU_uName());
                        xba.setU_uAvatarUrl(xbq.getU_uAvatarUrl());

                        xba.setqId(bq.getId());
                        xba.setChild(true);
                        xba.setId(ba.getId());
                        xba.setContent(ba.getContent());
                        xba.setCreated_at(ba.getCreated_at());

                        String p_type = ba.getUser_type();
                        // R_type starts out as the answerer's user type. It is overwritten only
                        // when the answer has a reply target, so an answer without a reply still
                        // carries its author's type in R_type.
                        xba.setR_type(p_type);
                        // The buyer branch checks for a null user before casting. The seller
                        // branch casts first and checks afterwards, which also works because
                        // casting null succeeds. In both, user_type itself must be non-null.
                        if (p_type.equals(USER_TYPE_BUYER) && ba.getUser() != null) {
                            BeanBuyer bb_p = (BeanBuyer) ba.getUser();
                            xba.setP_type(USER_TYPE_BUYER);
                            xba.setP_uId(bb_p.getId());
                            xba.setP_uName(bb_p.getNickname());
                            BeanUserFile p_bu = bb_p.getAvatar();
                            if (p_bu != null) {
                                xba.setP_uAvatarUrl(p_bu.getUrl());
                            }
                        } else if (p_type.equals(USER_TYPE_SELLER)) {
                            BeanSeller bs_p = (BeanSeller) ba.getUser();
                            if (bs_p != null) {
                                String p_role_type = bs_p.getRole_type();
                                xba.setP_uId(bs_p.getId());
                                if (p_role_type.equals(USER_TYPE_COMPANY)) {
                                    BeanDecorationCompany bdc_p = (BeanDecorationCompany) bs_p.getRole();
                                    xba.setP_type(USER_TYPE_COMPANY);
                                    xba.setP_uName(bdc_p.getFull_name());
                                    BeanUserFile u_bu_com = bdc_p.getLogo();
                                    if (u_bu_com != null) {
                                        xba.setP_uAvatarUrl(u_bu_com.getUrl());
                                    }
                                } else if (p_role_type.equals("Designer")) {
                                    BeanDesigner bdes_p = (BeanDesigner) bs_p.getRole();
                                    xba.setP_type("Designer");
                                    xba.setP_uName(bdes_p.getRealname());
                                    BeanUserFile u_bu_des = bdes_p.getAvatar();
                                    if (u_bu_des != null) {
                                        xba.setP_uAvatarUrl(u_bu_des.getUrl());
                                    }
                                }
                            }
                        }
                        // When a reply target exists, HavaReply becomes true and R_type is
                        // refined: "Buyer" for buyers, and the role ("DecorationCompany" or
                        // "Designer") for sellers. reply_type must then be non-null, since it is
                        // dereferenced right away.
                        if (ba.getReply() != null) {
                            xba.setHavaReply(true);
                            String r_type = ba.getReply_type();
                            xba.setR_type(r_type);
                            if (r_type.equals(USER_TYPE_BUYER)) {
                                BeanBuyer bb_r = (BeanBuyer) ba.getReply();
                                xba.setR_type(USER_TYPE_BUYER);
                                xba.setR_uId(bb_r.getId());
                                xba.setR_uName(bb_r.getNickname());
                                BeanUserFile r_bu = bb_r.getAvatar();
                                if (r_bu != null) {
                                    xba.setR_uAvatarUrl(r_bu.getUrl());
                                }
                            } else if (r_type.equals(USER_TYPE_SELLER)) {
                                BeanSeller bs_p = (BeanSeller) ba.getReply();
                                if (bs_p != null) {
                                    String r_role_type = bs_p.getRole_type();
                                    xba.setR_uId(bs_p.getId());
                                    if (r_role_type.equals(USER_TYPE_COMPANY)) {
                                        BeanDecorationCompany bdc_r = (BeanDecorationCompany) bs_p.getRole();
                                        xba.setR_type(USER_TYPE_COMPANY);
                                        xba.setR_uName(bdc_r.getFull_name());
                                        BeanUserFile r_bu_com = bdc_r.getLogo();
                                        if (r_bu_com != null) {
                                            xba.setR_uAvatarUrl(r_bu_com.getUrl());
                                        }
                                    } else if (r_role_type.equals("Designer")) {
                                        BeanDesigner bdes_r = (BeanDesigner) bs_p.getRole();
                                        xba.setR_type("Designer");
                                        xba.setR_uName(bdes_r.getRealname());
                                        BeanUserFile r_bu_des = bdes_r.getAvatar();
                                        if (r_bu_des != null) {
                                            xba.setR_uAvatarUrl(r_bu_des.getUrl());
                                        }
                                    }
                                }
                            }
                        }
                        list.add(xba);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns the cover picture URL with the 200×200 size parameters appended, or null when the
     * album has no cover, the cover has no picture, or the URL is empty. The album itself must be
     * non-null.
     */
    public String getPictureUrl(BeanDcaseAlbum bda) {
        BeanDcase bd = bda.getCover();
        if (bd != null) {
            BeanUserFile bu = bd.getPicture();
            if (bu != null && !TextUtils.isEmpty(bu.getUrl())) {
                String url = bu.getUrl();
                return getCusPictureUrlTwoHundred(url);
            }
        }
        return null;
    }

    /**
     * No null check on the list; each album goes through the single-album overload, so output
     * order matches the input.
     */
    public List<XBeanCaseAlbum> getDecaseAlbum(List<BeanDcaseAlbum> data_list) {
        List<XBeanCaseAlbum> list = new ArrayList<XBeanCaseAlbum>();
        for (BeanDcaseAlbum bd : data_list) {
            XBeanCaseAlbum b = new XBeanCaseAlbum();
            list.add(getDecaseAlbum(bd));
        }
        return list;
    }

    /**
     * Copies album fields one to one. The cover's filename and URL are taken only when both the
     * cover and its picture exist, and here the URL is kept without size parameters.
     */
    public XBeanCaseAlbum getDecaseAlbum(BeanDcaseAlbum bda) {
        XBeanCaseAlbum b = new XBeanCaseAlbum();
        b.setId(bda.getId());
        b.setName(bda.getName());
        b.setLike_count(bda.getLike_count());
        b.setFavorites_count(bda.getFavorites_count());
        b.setCommunity(bda.getCommunity());
        b.setSpace(bda.getSpace());
        b.setRoom(bda.getRoom());
        b.setStyle(bda.getStyle());
        b.setType(bda.getType());
        b.setPrice(bda.getPrice());
        b.setCreated_at(bda.getCreated_at());
        b.setSeller(bda.getSeller());
        b.setAcreage(bda.getAcreage());
        BeanDcase bd = bda.getCover();
        b.setDcase_count(bda.getDcase_count());
        b.setLatitude(bda.getLatitude());
        b.setLongitude(bda.getLongitude());
        b.setIntroduction(bda.getIntroduction());
        b.setStyle_id(bda.getStyle_id());
        if (bd != null) {
            BeanUserFile bu = bd.getPicture();
            if (bu != null) {
                b.setFilename(bu.getFilename());
                b.setUrl(bu.getUrl());
            }
        }
        return b;
    }

    /**
     * Returns sellers only when the paginator declares its data type as exactly "Seller"; any
     * other type or a null paginator gives an empty list. Every element is cast, so a mismatched
     * element throws ClassCastException, and a null data type throws NullPointerException.
     */
    public List<BeanSeller> getListSeller(BeanPaginator paginator) {
        List<BeanSeller> list = new ArrayList<>();
        if (paginator != null && paginator.getData_type().equals(USER_TYPE_SELLER)) {
            for (Object o : paginator.getData()) {
                list.add((BeanSeller) o);
            }
        }
        return list;
    }

    /**
     * One display case per input case, in order, with no null check on the list. Each case must
     * have an album, because the album's name and id are read without a check. Picture id, URL and
     * filename are copied only when a picture exists.
     */
    public List<XBeanCase> getCaseList(List<BeanDcase> datalist) {
        List<XBeanCase> xbc = new ArrayList<XBeanCase>();
        for (BeanDcase item : datalist) {
            XBeanCase x = new XBeanCase();
            x.setId(item.getId());
            x.setQuestion_count(item.getQuestion_count());
            x.setLike_count(item.getLike_count());
            x.setFavorites_count(item.getFavorites_count());
            x.setTitle(item.getTitle());
            x.setContent(item.getContent());
            x.setCreated_at(item.getCreated_at());
            x.setLiked(item.getLiked());
            x.setFavorited(item.getFavorited());
            x.setLike_count(item.getLike_count());
            BeanDcaseAlbum bda = item.getCase_album();
            x.setAlbum_name(bda.getName());
            x.setAlbum_id(bda.getId());
            x.setCaseAlbum(bda);
            BeanUserFile bu = item.getPicture();
            if (bu != null) {
                x.setAvator_id(bu.getId());
                x.setAvatar_url(bu.getUrl());
                x.setAvatar_filename(bu.getFilename());
            }
            x.setQuestion_count(item.getQuestion_count());
            x.setTitle(item.getTitle());
            xbc.add(x);
        }
        return xbc;
    }

    /**
     * Converts answers without flattening: author and reply target are resolved with the same
     * buyer/seller/role rules as getQuestionList, but companies show their short name. Null or
     * empty input gives an empty list.
     */
    public List<XBeanAnswer> getXAnswerList(List<BeanAnswer> data_list) {
        List<XBeanAnswer> list = new ArrayList<XBeanAnswer>();
        if (data_list != null && data_list.size() > 0) {
            for (BeanAnswer ba : data_list) {
                XBeanAnswer xba = new XBeanAnswer();
                xba.setId(ba.getId());
                xba.setContent(ba.getContent());
                xba.setCreated_at(ba.getCreated_at());
                String ba_user_type = ba.getUser_type();
                // The picture comes from the answered question, so answers returned without their
                // question have no picture.
                BeanQuestion bq = ba.getQuestion();
                if (bq != null) {
                    xba.setPic(bq.getPictrue());
                }

                if (ba.getUser() != null) {
                    if (ba_user_type.equals(USER_TYPE_BUYER)) {
                        xba.setUser_type(USER_TYPE_BUYER);
                        BeanBuyer bb_user = (BeanBuyer) ba.getUser();
                        xba.setU_id(bb_user.getId());
                        xba.setU_name(bb_user.getNickname());
                        BeanUserFile bu_user = bb_user.getAvatar();
                        if (bu_user != null) {
                            xba.setU_avatar_url(bu_user.getUrl());
                        }
                    } else if (ba_user_type.equals(USER_TYPE_SELLER)) {
                        BeanSeller bs_user = (BeanSeller) ba.getUser();
                        String u_role_type = bs_user.getRole_type();
                        xba.setU_id(bs_user.getId());
                        if (u_role_type.equals(USER_TYPE_COMPANY)) {
                            BeanDecorationCompany bdc_p = (BeanDecorationCompany) bs_user.getRole();
                            xba.setUser_type(USER_TYPE_COMPANY);
                            xba.setU_name(bdc_p.getShort_name());
                            BeanUserFile u_bu_com = bdc_p.getLogo();
                            if (u_bu_com != null) {
                                xba.setU_avatar_url(u_bu_com.getUrl());
                            }
                        } else if (u_role_type.equals("Designer")) {
                            BeanDesigner bdes_p = (BeanDesigner) bs_user.getRole();
                            xba.setUser_type("Designer");
                            xba.setU_name(bdes_p.getRealname());
                            BeanUserFile u_bu_des = bdes_p.getAvatar();
                            if (u_bu_des != null) {
                                xba.setU_avatar_url(u_bu_des.getUrl());
                            }
                        }
                    }
                }
                // reply_type is read before the null check but only dereferenced when a reply
                // object exists, so it may be null for answers without a reply.
                String r_type = ba.getReply_type();
                if (ba.getReply() != null) {
                    xba.setHavaReply(true);
                    // Reply_type ends up as "Buyer" for buyers or the seller's role for sellers. A
                    // seller reply with an unknown role keeps an id but no type, name or avatar.
                    if (r_type.equals(USER_TYPE_BUYER)) {
                        xba.setReply_type(USER_TYPE_BUYER);
                        BeanBuyer bb_r = (BeanBuyer) ba.getReply();
                        xba.setR_id(bb_r.getId());
                        xba.setR_name(bb_r.getNickname());
                        BeanUserFile r_bu = bb_r.getAvatar();
                        if (r_bu != null) {
                            xba.setR_avatar_url(r_bu.getUrl());
                        }
                    } else if (r_type.equals(USER_TYPE_SELLER)) {
                        BeanSeller bs_r = (BeanSeller) ba.getReply();
                        String r_role_type = bs_r.getRole_type();
                        xba.setR_id(bs_r.getId());
                        if (r_role_type.equals(USER_TYPE_COMPANY)) {
                            BeanDecorationCompany bdc_r = (BeanDecorationCompany) bs_r.getRole();
                            xba.setReply_type(USER_TYPE_COMPANY);
                            xba.setR_name(bdc_r.getShort_name());
                            BeanUserFile r_bu_com = bdc_r.getLogo();
                            if (r_bu_com != null) {
                                xba.setR_avatar_url(r_bu_com.getUrl());
                            }
                        } else if (r_role_type.equals("Designer")) {
                            BeanDesigner bdes_r = (BeanDesigner) bs_r.getRole();
                            xba.setReply_type("Designer");
                            xba.setR_name(bdes_r.getRealname());
                            BeanUserFile r_bu_des = bdes_r.getAvatar();
                            if (r_bu_des != null) {
                                xba.setR_avatar_url(r_bu_des.getUrl());
                            }
                        }
                    }
                }
                list.add(xba);
            }
        }
        return list;
    }

    /**
     * Appends width and height parameters of 200 with '&', so the URL must already have a query
     * string. For example, a URL ending in "?id=7" becomes "?id=7&width=200&height=200". A null or
     * empty URL is returned unchanged.
     */
    public String getCusPictureUrlTwoHundred(String url) {
        StringBuffer bu = new StringBuffer();
        if (!TextUtils.isEmpty(url)) {
            return bu.append(url).append("&width=200").append("&height=200").toString();
        } else {
            return url;
        }
    }

    /**
     * Same rule as the 200 variant with 100: a URL ending in "?id=7" becomes
     * "?id=7&width=100&height=100", and a null or empty URL comes back as given.
     */
    public String getCusPictureUrlOneHundred(String url) {
        StringBuffer bu = new StringBuffer();
        if (!TextUtils.isEmpty(url)) {
            return bu.append(url).append("&width=100").append("&height=100").toString();
        } else {
            return url;
        }
    }

    /**
     * Same rule with 500; this is the largest fixed size among these helpers.
     */
    public String getCusPictureUrlFiveHundred(String url) {
        StringBuffer bu = new StringBuffer();
        if (!TextUtils.isEmpty(url)) {
            return bu.append(url).append("&width=500").append("&height=500").toString();
        } else {
            return url;
        }
    }

    /**
     * get picture url ,and the specific width and height
     */
    public String getCusPictureUrl(String url, Integer width, Integer height) {
        // Width and height are joined as text, so a null Integer yields "&width=null". For
        // example, width 320 and height 240 append "&width=320&height=240". A null or empty URL is
        // returned unchanged.
        StringBuffer bu = new StringBuffer();
        if (!TextUtils.isEmpty(url)) {
            return bu.append(url).append("&width=" + width).append("&height=" + height).toString();
        } else {
            return url;
        }
    }

    /**
     * get picture url ,and the specific width and height
     */
    public String getCusPictureUrl(BeanUserFile file, Integer width, Integer height) {
        // Unlike the String overload, a null file or an empty URL returns "" rather than null, so
        // callers can pass the result straight to text or image setters without a null check.
        StringBuffer bu = new StringBuffer();
        if (file != null && !TextUtils.isEmpty(file.getUrl())) {
            return bu.append(file.getUrl()).append("&width=" + width).append("&height=" + height).toString();
        } else {
            return "";
        }
    }

    /**
     * Maps a raw order status to a display label in two stages: type-specific statuses first, then
     * four generic statuses checked for every type, which overwrite any earlier match. When
     * nothing matches, the raw status is returned. For example, ("DesignOrder", "WaitContract")
     * gives the generic contract label, and ("DesignOrder", "Complete") returns "Complete"
     * unchanged. Null arguments are tolerated because the literals are on the left.
     */
    public String getOrderStatus(String type, String status) {
        String result = "";
        if (ORDER_DESIGN.equals(type)) {
            if ("WaitForDownPayment".equals(status)) {
                result = "等待支付定金";
            } else if ("WaitTrusteeship".equals(status)) {
                result = "等待托管资金";
            } else if ("WaitConfirmRenderings".equals(status)) {
                result = "等待确定设计效果";
            } else if ("WaitImprove".equals(status)) {
                result = "等待施工图完善";
            }
        } else if (ORDER_COSTRUCTION.equals(type)) {
            if ("ConfirmTrusteeship".equals(status)) {
                result = "选择是否托管资金";
            } else if ("InProgress".equals(status)) {
                result = "装修中";
            } else if ("End".equals(status)) {
                result = "装修完成";
            }
        }
        // These checks run whatever the order type is, so an unknown or null type still gets a
        // label for these statuses.
        if ("PendingReturnVisit".equals(status)) {
            result = "等待回访";
        } else if ("WaitGrabOne".equals(status)) {
            result = "等待抢单";
        } else if ("WaitingRoomVolume".equals(status)) {
            result = "等待量房";
        } else if ("WaitContract".equals(status)) {
            result = "等待签约";
        }
        // A blank result means no label matched, so the raw status is passed through; a null
        // status therefore returns null.
        if (!TextDateUtil.isBlank(result))
            return result;
        else
            return status;
    }

    /**
     * One display order per input order, with no null check on the list. The status image depends
     * only on the raw status being exactly "Complete", not on the label. Body fields are filled
     * only for the two known body types, and body_type must be non-null because it is
     * dereferenced.
     */
    public List<XBeanOrder> getListOrder(List<BeanOrder> data) {
        List<XBeanOrder> xbeans = new ArrayList<>();
        for (BeanOrder order : data) {
            XBeanOrder xbean = new XBeanOrder();
            xbean.setOrderId(order.getId());
            // created_at is turned into relative text by TextDateUtil.formatTimeAgo before
            // storage, so the display bean does not keep the raw timestamp.
            xbean.setCreated_at(TextDateUtil.formatTimeAgo(order.getCreated_at()));

            xbean.setStatus(getOrderStatus(order.getBody_type(), order.getStatus()));
            if ("Complete".equals(order.getStatus())) {
                xbean.setStatusImgId(R.drawable.complete);
            } else {
                xbean.setStatusImgId(R.drawable.undo);
            }
            xbean.setProgress(order.getProgress());
            BeanBuyer buyer = order.getBuyer();
            if (buyer != null) {
                xbean.setBuyerId(buyer.getId());
                BeanUserFile buf = buyer.getAvatar();
                if (buf != null) {
                    xbean.setBuyerUrl(buf.getUrl());
                }
            }
            // The body is cast according to body_type, so a body whose class disagrees with its
            // type string throws ClassCastException.
            if (order.getBody_type().equals("ConstructionOrder")) {
                BeanConstructionOrder boc = (BeanConstructionOrder) order.getBody();
                xbean.setFree_time(boc.getFree_time());
                xbean.setAddress(boc.getAddress());
                // Everything from the last dot on is cut off to drop the decimals: "120.50" becomes
                // "面积: 120㎡", and "120" stays whole.
                xbean.setAcreage("面积: " + boc.getAcreage().replaceFirst("\\.[^.]*$", "") + "㎡");
                xbean.setBudget_max(boc.getBudget_max());
                xbean.setBudget_min(boc.getBudget_min());
                // The construction budget joins min and max with '-'. For example, min 10 and max
                // 20 give "...: 10-20" followed by the construction unit, while design orders at
                // 760 use a per-square-metre unit.
                xbean.setBudget("装修预算: " + boc.getBudget_min() + "-" + boc.getBudget_max() + "万");
            } else if (order.getBody_type().equals("DesignOrder")) {
                BeanDesignOrder b = (BeanDesignOrder) order.getBody();
                xbean.setFree_time(b.getFree_time());
                xbean.setAddress(b.getAddress());
                // acreage must be non-null for the regex call; "95.0" becomes "95" and "95" stays
                // whole.
                xbean.setAcreage("面积: " + b.getAcreage().replaceFirst("\\.[^.]*$", "") + "㎡");
                xbean.setBudget_max(b.getBudget_max());
                xbean.setBudget_min(b.getBudget_min());
                xbean.setBudget("设计预算: " + b.getBudget_min() + "-" + b.getBudget_max() + "元/㎡");
            }
            xbeans.add(xbean);
        }
        return xbeans;
    }

    /**
     * Builds the same fields as a getListOrder entry, without free_time but with body_type and the
     * order logs. The order must be non-null, and the same cast and acreage rules apply.
     */
    public XBeanOrder getOrderDetail(BeanOrder order) {
        XBeanOrder xOrder = new XBeanOrder();
        xOrder.setOrderId(order.getId());
        xOrder.setCreated_at(TextDateUtil.formatTimeAgo(order.getCreated_at()));
        xOrder.setStatus(getOrderStatus(order.getBody_type(), order.getStatus()));
        if ("Complete".equals(order.getStatus())) {
            xOrder.setStatusImgId(R.drawable.complete);
        } else {
            xOrder.setStatusImgId(R.drawable.undo);
        }
        xOrder.setProgress(order.getProgress());
        BeanBuyer buyer = order.getBuyer();
        if (buyer != null) {
            xOrder.setBuyerId(buyer.getId());
            BeanUserFile buf = buyer.getAvatar();
            if (buf != null) {
                xOrder.setBuyerUrl(buf.getUrl());
            }
        }
        xOrder.setBody_type(order.getBody_type());
        if (order.getBody_type().equals("ConstructionOrder")) {
            BeanConstructionOrder boc = (BeanConstructionOrder) order.getBody();
            xOrder.setAddress(boc.getAddress());
            xOrder.setAcreage("面积: " + boc.getAcreage().replaceFirst("\\.[^.]*$", "") + "㎡");
            xOrder.setBudget_max(boc.getBudget_max());
            xOrder.setBudget_min(boc.getBudget_min());
            xOrder.setBudget("装修预算: " + boc.getBudget_min() + "-" + boc.getBudget_max() + "万");
        } else if (order.getBody_type().equals("DesignOrder")) {
            BeanDesignOrder b = (BeanDesignOrder) order.getBody();
            xOrder.setAddress(b.getAddress());
            xOrder.setAcreage("面积: " + b.getAcreage().replaceFirst("\\.[^.]*$", "") + "㎡");
            xOrder.setBudget_max(b.getBudget_max());
            xOrder.setBudget_min(b.getBudget_min());
            xOrder.setBudget("设计预算: " + b.getBudget_min() + "-" + b.getBudget_max() + "元/㎡");
        }
        xOrder.setLogs(order.getLogs());
        return xOrder;
    }

    /**
     * A null buyer yields a blank display bean. Avatar and city fields are copied only when those
     * objects exist.
     */
    public XBeanBuyer getXBeanBuyer(BeanBuyer bb) {
        XBeanBuyer xbb = new XBeanBuyer();
        if (bb != null) {
            xbb.setId(bb.getId());
            xbb.setMobile(bb.getMobile());
            xbb.setNickname(bb.getNickname());
            xbb.setAttention_count(bb.getAttention_count());
            xbb.setFavorites_count(bb.getFavorites_count());
            xbb.setAddress(bb.getAddress());
            xbb.setCreated_at(bb.getCreated_at());
            xbb.setDistance(bb.getDistance());
            BeanUserFile bu = bb.getAvatar();
            if (bu != null) {
                xbb.setAvatar_id(bu.getId());
                xbb.setAvatar_url(bu.getUrl());
                xbb.setAvatar_filename(bu.getFilename());
            }
            BeanCity bc = bb.getCity();
            if (bc != null) {
                xbb.setCityId(bc.getId());
                xbb.setCity(bc.getName());
            }
        }
        return xbb;
    }

    /**
     * Null or empty input yields an empty list; a null element becomes a blank buyer via
     * getXBeanBuyer rather than being skipped.
     */
    public List<XBeanBuyer> getXBeanBuyerList(List<BeanBuyer> data) {

        List<XBeanBuyer> lbb = new ArrayList<XBeanBuyer>();

        if (data != null && data.size() > 0) {
            for (BeanBuyer bb : data) {
                lbb.add(getXBeanBuyer(bb));
            }
        }
        return lbb;
    }

    /**
     * Both the recommendation and its icon must be non-null; there is no fallback URL.
     */
    public String getAppUrl(BeanAppRecommendation bar) {
        return bar.getIcon().getUrl();
    }

    public String getItemUrl(BeanFavoritesItem bfi) {
        bfi.getItem_type().equals("UserFile");
        return null;
    }

    /**
     * Only "Dcase" is treated as a case; every other item type is cast as a user file, so an item
     * of a third kind throws ClassCastException.
     */
    public int getDecaseCoverID(BeanFavoritesItem bfi) {
        if (bfi.getItem_type().equals("Dcase")) {
            BeanDcase bd = (BeanDcase) bfi.getItem();
            return bd.getId();
        } else {
            BeanUserFile b = (BeanUserFile) bfi.getItem();
            return b.getId();
        }
    }

    /**
     * For a case item the URL comes from the case's picture, which must exist. Other item types
     * return the file's own URL. Neither path adds size parameters.
     */
    public String getDecaseCover(BeanFavoritesItem bfi) {
        if (bfi.getItem_type().equals("Dcase")) {
            BeanDcase bd = (BeanDcase) bfi.getItem();
            return bd.getPicture().getUrl();
        } else {
            BeanUserFile b = (BeanUserFile) bfi.getItem();
            return b.getUrl();
        }
    }
}
