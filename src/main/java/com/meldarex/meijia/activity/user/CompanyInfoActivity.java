/*
 * Shows and edits the logged-in company's profile: names, city, introduction, service area,
 * decoration type, style, price and logo. Most rows open an editor screen with
 * startActivityForResult. onActivityResult turns the returned value into a submitField call keyed
 * by the request code, and submitField sends it through MerchantApi.editCompany with a
 * CompanyInfoSaveCallback carrying the same code and value. applyChange writes such a value into
 * the stored login user and saves it, and refreshViews redraws the rows from that stored user. The
 * logo path runs popup, gallery or camera, crop, save to a fixed file, then upload through
 * UploadManager.
 */
package com.meldarex.meijia.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.AppDirectories;
import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.activity.SiteActivity;
import com.meldarex.meijia.activity.TextEnterActivity;
import com.meldarex.meijia.activity.first.MyGoodAtActivity;
import com.meldarex.meijia.api.MerchantApi;
import com.meldarex.meijia.bean.BeanUploadFile;
import com.meldarex.meijia.bean.XBeanLoginUserInfo;
import com.meldarex.meijia.manager.ImageLoader2;
import com.meldarex.meijia.util.AppUtils;
import com.meldarex.meijia.util.FileUtils;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.util.UploadManager;
import com.meldarex.meijia.widget.CircleImageView;
import com.meldarex.meijia.widget.CustomHeadLayout;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 公司信息
 */
public class CompanyInfoActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {

    //圖庫拾取
    private static final int REQUEST_GALLERY = 0;
    //拍照
    private static final int REQUEST_CAMERA = 1;
    //取到圖片，去缓存
    private static final int REQUEST_CROP = 2;
    //图片名字
    private static final String FACE_IMAGE_NAME = "faceImage.jpg";
    //请求全称
    private static final int REQUEST_FULL_NAME = 4;
    //请求简称
    private static final int REQUEST_SHORT_NAME = 5;
    //选择城市
    private static final int REQUEST_ADDRESS = 6;
    //请求简介
    private static final int REQUEST_INTRODUCE = 7;
    //服务地区
    private static final int REQUEST_SERVICE_AREA = 8;
    //擅长装修类型
    private static final int REQUEST_GOOD_AT_TYPE = 9;
    //擅长风格
    private static final int REQUEST_GOOD_AT_STYLE = 10;
    //报价
    private static final int REQUEST_PRICE = 11;
    //头像
    private static final int FIELD_AVATAR_URL = 13;
    //执照上传
    private static final int REQUEST_LICENSES = 100;


    /**
     * Row views filled by refreshViews from the stored login user; the editor screens are seeded
     * from their current text.
     */
    private TextView fullNameView, shortNameView, addressView, introduceView, serviceAreaView,
            decorateTypeView, goodStyleView, priceView, accountView;
    /**
     * These hold the city picked in the address screen until applyChange copies them into the
     * stored user.
     */
    private String cityId;//城市ID
    private String cityName;//城市名

    /**
     * The logo view, also passed to CompanyAvatarDialog as the view the popup is shown against.
     */
    CircleImageView avatarView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_company);
        // initViews must run first, since refreshViews writes into the views it looks up.
        initViews();
        refreshViews();
    }

    private void initViews() {
        CustomHeadLayout customHeadLayout = (CustomHeadLayout) findViewById(R.id.userInfoLayout);
        customHeadLayout.setMidLeftText("公司信息", false);
        customHeadLayout.setClickListeners(true, false, false, false, false);
        customHeadLayout.setOnHeadClickListener(this);

        avatarView = (CircleImageView) findViewById(R.id.img_head);

        // The logo is loaded from the stored user's URL here only, not in refreshViews.
        ImageLoader2.getInstance().displayImage(userManager.getLoginUserInfo().getUserUrl(),
                avatarView, false);
        fullNameView = (TextView) findViewById(R.id.tv_full_name);
        shortNameView = (TextView) findViewById(R.id.tv_short_name);
        addressView = (TextView) findViewById(R.id.ui_myadress);
        introduceView = (TextView) findViewById(R.id.ui_myintroduce);
        accountView = (TextView) findViewById(R.id.ui_myaccount);
        serviceAreaView = (TextView) findViewById(R.id.ui_serviceArea);
        decorateTypeView = (TextView) findViewById(R.id.ui_decorateType);
        goodStyleView = (TextView) findViewById(R.id.ui_goodStyle);
        priceView = (TextView) findViewById(R.id.ui_price);

        // Each row container sends its click to onClick, which branches on the view id.
        findViewById(R.id.view_logo).setOnClickListener(this);
        findViewById(R.id.view_full_name).setOnClickListener(this);
        findViewById(R.id.view_short_name).setOnClickListener(this);
        findViewById(R.id.view_address).setOnClickListener(this);
        findViewById(R.id.view_introduce).setOnClickListener(this);
        findViewById(R.id.view_account).setOnClickListener(this);
        findViewById(R.id.view_serviceArea).setOnClickListener(this);
        findViewById(R.id.view_licenses).setOnClickListener(this); //工商执照认证
        findViewById(R.id.view_goodAtStyle).setOnClickListener(this);
        findViewById(R.id.view_goodAtType).setOnClickListener(this);
        findViewById(R.id.view_price).setOnClickListener(this);
    }


    final void refreshViews() {
        XBeanLoginUserInfo loginUser = userManager.getLoginUserInfo();

        // getUserName(true) gives the full name and getUserName(false) the short name, matching
        // the flags applyChange passes to setUserName.
        fullNameView.setText(loginUser.getUserName(true));
        shortNameView.setText(loginUser.getUserName(false));
        // The city name shown is the one applyChange stores from the address screen's cityName
        // extra.
        addressView.setText(loginUser.getCity().getName());
        introduceView.setText(loginUser.getUserIntroduce());
        accountView.setText(loginUser.getMobile());
        serviceAreaView.setText(loginUser.getServiceArea());
        decorateTypeView.setText(loginUser.getDecorateType());
        goodStyleView.setText(loginUser.getGoodStyle());

        //如果有擅长风格
        if (!TextUtils.isEmpty(loginUser.getGoodStyle())) {
            goodStyleView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike GONE.
            goodStyleView.setVisibility(View.INVISIBLE);
        }
        // The stored price is shown with a unit suffix, so 150 displays as "150元/m²"; the price
        // editor is seeded from the raw number instead of this text.
        priceView.setText(loginUser.getOrderPrice().toString() + "元/m²");
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_logo://选择头像
                // The popup shows itself from its constructor, so no reference to it is kept.
                new CompanyAvatarDialog(this, avatarView);
                break;

            case R.id.view_full_name:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "公司全称");
                intent.putExtra("value", fullNameView.getText().toString());
                // Text editors get type 1 and the price editor type 2. Length is the limit passed
                // along: 20 for the full name, 10 for the short name, service area and price, 200
                // for the introduction.
                intent.putExtra("type", 1);
                intent.putExtra("length", 20);
                intent.putExtra("hint", "请输入公司全称");
                startActivityForResult(intent, REQUEST_FULL_NAME);
                break;

            case R.id.view_short_name:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "公司简称");
                intent.putExtra("value", shortNameView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入公司简称");
                startActivityForResult(intent, REQUEST_SHORT_NAME);
                break;

            case R.id.view_address:
                intent.setClass(this, SiteActivity.class);
                // The city picker's result carries cityID and cityName extras, which
                // onActivityResult reads.
                intent.putExtra("SHOW_ALL", false);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;

            case R.id.view_introduce:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "简介");
                intent.putExtra("value", introduceView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 200);
                intent.putExtra("height", 150);
                intent.putExtra("hint", "请输入简介");
                // Only the introduction editor passes height and dis.
                intent.putExtra("dis", true);
                startActivityForResult(intent, REQUEST_INTRODUCE);
                break;

            case R.id.view_account:
                intent.setClass(this, AccountActivity.class);
                startActivity(intent);
                break;

            case R.id.view_serviceArea://服务地区
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "服务地区");
                intent.putExtra("value", serviceAreaView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入服务地区");
                startActivityForResult(intent, REQUEST_SERVICE_AREA);
                break;

            case R.id.view_goodAtType://擅长装修类型
                intent.setClass(this, MyGoodAtActivity.class);
                intent.putExtra("id", 1);
                intent.putExtra("title", "擅长的装修类型");
                startActivityForResult(intent, REQUEST_GOOD_AT_TYPE);
                break;

            case R.id.view_goodAtStyle://擅长风格
                // The style editor opens only when the stored user already has at least one style;
                // otherwise the tap does nothing.
                if (userManager.getLoginUserInfo().getStyles().size() > 0) {
                    intent.setClass(this, MyGoodAtActivity.class);
                    intent.putExtra("id", 2);
                    intent.putExtra("title", "擅长的风格");
                    startActivityForResult(intent, REQUEST_GOOD_AT_STYLE);
                }
                break;

            case R.id.view_licenses://工商执照认证
                intent.setClass(this, CompanyUploadLicencesActivity.class);
                // REQUEST_LICENSES has no case in onActivityResult, so this result falls to the
                // default branch and is dropped.
                startActivityForResult(intent, REQUEST_LICENSES);
                break;

            case R.id.view_price:
                intent.setClass(this, TextEnterActivity.class);
                intent.putExtra("title", "接单价区间");
                // Seeded from the stored number rather than priceView, whose text carries the unit
                // suffix.
                intent.putExtra("value", userManager.getLoginUserInfo().getOrderPrice().toString());
                intent.putExtra("type", 2);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入接单价区间");
                startActivityForResult(intent, REQUEST_PRICE);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String value = null;
        switch (requestCode) {
            case REQUEST_GALLERY:    //从相册取
                // The picked image's URI goes straight to the cropper, whose result comes back as
                // REQUEST_CROP.
                cropImage(data.getData()); // 剪切图片
                break;
            case REQUEST_CAMERA:    //拍照取
                if (AppUtils.isSdcardMounted()) {
                    // The camera result is read from the fixed file IMAGES_DIR + FACE_IMAGE_NAME
                    // rather than from the returned intent, so the capture must already be there.
                    // Without a mounted card, the crop step is skipped.
                    File pic = new File(AppDirectories.IMAGES_DIR
                            + FACE_IMAGE_NAME);
                    Uri uri = Uri.fromFile(pic);
                    cropImage(uri);
                } else {
                    ToastUtils.showToast("未找到存储卡，无法存储照片！");
                }
                break;
            case REQUEST_CROP:    //裁剪结果
                // handleCropResult needs the bitmap in the extras, which cropImage asks the
                // cropper for via return-data.
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            case REQUEST_FULL_NAME:
            case REQUEST_SHORT_NAME:
            case REQUEST_ADDRESS:
            case REQUEST_INTRODUCE:
            case REQUEST_SERVICE_AREA:
            case REQUEST_GOOD_AT_TYPE:
            case REQUEST_GOOD_AT_STYLE:
            case REQUEST_PRICE:
                // The address screen returns a city id and a name. The id becomes the submitted
                // value, and the name is kept in a field for applyChange.
                if (requestCode == REQUEST_ADDRESS) {
                    cityId = data.getStringExtra("cityID");
                    cityName = data.getStringExtra("cityName");
                    // Example: cityID "101" becomes the value "101", which submitField parses to
                    // 101.
                    value = cityId;
                } else {
                    value = data.getStringExtra("value");
                }
                // The request code itself serves as the field code for submitField and applyChange.
                submitField(requestCode, value);
                break;
            default:
                break;
        }
    }

    /**
     * 提交字段
     *
     * @param fieldName
     * @param value
     */
    private void submitField(int fieldName, String value) {
        String address = null;
        String fullname = null, coname = null, introduce = null;
        Integer newCityId = null;
        // Only the full name, short name, city and introduction codes fill a request argument. For
        // service area, type, style and price, every field argument is null, and the value travels
        // only in the callback.
        switch (fieldName) {
            case REQUEST_FULL_NAME:
                fullname = value;
                break;
            case REQUEST_SHORT_NAME:
                coname = value;
                break;
            case REQUEST_ADDRESS:
                // A value that is not numeric leaves newCityId null instead of failing.
                try {
                    newCityId = Integer.valueOf(value);
                } catch (NumberFormatException e) {
                }
                break;
            case REQUEST_INTRODUCE:
                introduce = value;
                break;
            case REQUEST_SERVICE_AREA:
                break;
            case REQUEST_GOOD_AT_TYPE:
                break;
            case REQUEST_GOOD_AT_STYLE:
                break;
            case REQUEST_PRICE:
                break;
            default:
                break;
        }

        LoadingDialog.show(this);
        MerchantApi.getInstance().editCompany(null, fullname, coname, address,
                introduce, newCityId, null, new CompanyInfoSaveCallback(this, fieldName, value));
        System.out.println("修改的是:" + fieldName + "值是:" + value);
    }

    /**
     * Copies a saved value into the stored login user and persists it with saveLoginUserInfo; it
     * takes the same codes as submitField, plus FIELD_AVATAR_URL. It touches no views, so
     * refreshViews has to run after it for the screen to change.
     */
    final void applyChange(int fieldName, String value) {
        XBeanLoginUserInfo loginUser = userManager.getLoginUserInfo();
        switch (fieldName) {
            case REQUEST_FULL_NAME:
                loginUser.setUserName(value, true);
                break;
            case REQUEST_SHORT_NAME:
                loginUser.setUserName(value, false);
                break;
            case REQUEST_ADDRESS:
                // The id comes from the cityId field set in onActivityResult, not from value. An
                // empty id keeps the old one, while the name is still replaced, even by null.
                if (!TextUtils.isEmpty(cityId)) {
                    loginUser.getCity().setId(Integer.valueOf(cityId));
                }
                loginUser.getCity().setName(cityName);
                break;
            case REQUEST_INTRODUCE:
                loginUser.setUserIntroduce(value);
                break;
            case REQUEST_SERVICE_AREA:
                loginUser.setServiceArea(value);
                break;
            case REQUEST_GOOD_AT_TYPE:
                loginUser.setDecorateType(value);
                break;
            case REQUEST_GOOD_AT_STYLE:
                loginUser.setGoodStyle(value);
                break;
            case REQUEST_PRICE:
                // Unlike the city id in submitField, this parse has no catch, so the value must be
                // an integer string such as "150".
                loginUser.setOrderPrice(Integer.valueOf(value));
                break;
            case FIELD_AVATAR_URL:
                loginUser.setUserUrl(value);
                break;
            default:
                break;
        }
        userManager.saveLoginUserInfo(loginUser);
    }

    public void cropImage(Uri uri) {
        // Asks for a 1:1 region scaled to 200×200 and returned as a bitmap in the result's data
        // extra, which handleCropResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP);
    }

    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        // Without extras, nothing is saved or uploaded.
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            saveBitmap(photo);
        }
    }

    private void saveBitmap(Bitmap outputBitmap) {
        BufferedOutputStream bos = null;
        // The crop is written to the same fixed name the camera path reads, replacing any earlier
        // image.
        File file = FileUtils.getOrCreateFile(AppDirectories.IMAGES_DIR,
                FACE_IMAGE_NAME);
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened for writing, the upload is skipped.
            return;
        }
        //100 最大保存
        outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // A failure while flushing or closing is only logged, and the file is still uploaded.
        try {
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        uploadAvatar(file, outputBitmap);
    }

    /**
     * 上傳
     *
     * @param file
     * @param bitmap
     */
    private void uploadAvatar(File file, Bitmap bitmap) {
        // The loading dialog is shown before the upload starts; only the FileNotFoundException
        // path closes it here.
        try {
            LoadingDialog.show(this);
            // The handler receives the bitmap along with this activity.
            AvatarUploadHandler2 uploadHandler = new AvatarUploadHandler2(
                    CompanyInfoActivity.this, bitmap);
            BeanUploadFile uploadFile = new BeanUploadFile();
            uploadFile.setFile(file);
            UploadManager.getInstance().uploadCompanyFile(uploadHandler,
                    uploadFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            LoadingDialog.dismiss();
        }
    }

    /**
     * 点击回调
     *
     * @param position
     */
    @Override
    public void onHeadItemClick(int position) {
        // Position 0 is the back item, the only one enabled in initViews.
        switch (position) {
            case 0:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 头像选择dialog
     */
    public class CompanyAvatarDialog extends PopupWindow {

        final CompanyInfoActivity activity = CompanyInfoActivity.this;

        public CompanyAvatarDialog(Context context, View parent) {
            // Built, animated and shown entirely in the constructor: the whole popup fades in
            // while its button panel slides up from the bottom.
            View view = View.inflate(context, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view
                    .findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context,
                    R.anim.push_bottom_in_2));

            // At full-screen size, a tap outside the button panel lands on the root view, whose
            // listener is set below.
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            // Focusable and outside-touchable, with a background drawable set, so the popup takes
            // key input and outside touches.
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            // Shown at the bottom of the window containing parent, with no offset.
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            // The three buttons are camera, gallery and cancel, each bound to a listener given
            // this popup; a tap on the root view outside them goes to a fourth listener.
            Button bt_pz_PopupWindows = (Button) view
                    .findViewById(R.id.item_popupwindows_camera);
            Button bt_xc_PopupWindows = (Button) view
                    .findViewById(R.id.item_popupwindows_Photo);
            Button bt_qx_PopupWindows = (Button) view
                    .findViewById(R.id.item_popupwindows_cancel);
            /** 拍照上传监听 */
            bt_pz_PopupWindows.setOnClickListener(new TakePhotoClickListener(
                    this));
            /** 图库上传监听 */
            bt_xc_PopupWindows.setOnClickListener(new PopupPhotoListener(this));
            /** 取消 */
            bt_qx_PopupWindows.setOnClickListener(new CompanyDialogCancelListener(
                    this));
            /** 点击空白处消失 */
            view.setOnClickListener(new CompanyDialogDismissListener(this));
        }
    }
}
