/*
 * Shows the logged-in designer's profile, read from `userManager`'s cached login user info, and
 * lets the user edit it one row at a time. Each tapped row opens an editor screen with
 * `startActivityForResult`. A successful result goes to `submitField`, which sends that single
 * value through `MerchantApi.editDesigner` with a `DesignerEditCallback` that carries the request
 * code and the value. `applyField` writes a value into the cached user info for the same request
 * codes and saves it. Changing the avatar runs popup → camera or album → system crop → JPEG saved
 * to the images directory → `UploadManager` upload handled by `AvatarUploadHandler`.
 */
package com.meldarex.meijia.activity.user;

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
import com.meldarex.meijia.bean.XBeanRoleInfo;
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
 * 设计师个人信息
 */
public class DesignerInfoActivity extends BaseActivity implements View.OnClickListener, CustomHeadLayout.OnHeadClickListener {
    /**
     * Order matters: the layout must be set before `initViews` looks up views, and `initViews`
     * must run before `refreshViews` writes into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_designer);
        roleInfo = userManager.getLoginUserInfo().getRole();
        initViews();
        refreshViews();
    }

    private static final String AVATAR_FILE_NAME = "faceImage.jpg"; // 存储头像时的文件名
    private static final int REQUEST_PICK_IMAGE = 0; // 请求码
    private static final int REQUEST_CAPTURE_IMAGE = 1; // 拍照
    private static final int REQUEST_CROP_IMAGE = 2; // 裁剪
    /**
     * Codes 5 to 13 double as field identifiers: `submitField` and `applyField` switch on the same
     * values. In this class `REQUEST_USER_URL` appears only as an `applyField` case, never as a
     * request code.
     */
    private static final int REQUEST_NAME = 5;
    private static final int REQUEST_ADDRESS = 6;
    private static final int REQUEST_INTRODUCE = 7;
    private static final int REQUEST_SERVICE_AREA = 8;
    private static final int REQUEST_GOOD_AT_TYPE = 9;
    private static final int REQUEST_GOOD_AT_STYLE = 10;
    private static final int REQUEST_PRICE = 11;
    private static final int REQUEST_DESIGN_YEARS = 12;
    private static final int REQUEST_USER_URL = 13;
    /**
     * `onActivityResult` has no case for this code, so whatever the licence screen returns is
     * ignored.
     */
    private static final int REQUEST_LICENSES = 100;

    private XBeanRoleInfo roleInfo;
    CircleImageView avatarImage;
    private TextView nicknameView, addressView, designYearsView,
            introduceView, accountView, serviceAreaView, decorateTypeView,
            goodStyleView, priceView;

    /**
     * Set from the `SiteActivity` result and read later by `applyField`, because only the id
     * travels on as the submitted value while the cached city also needs its name.
     */
    private String cityId, cityName;

    private void initViews() {
        CustomHeadLayout head = ((CustomHeadLayout) findViewById(R.id.userInfoLayout));
        head.setMidLeftText("个人资料", false);
        // Only the first header button is made clickable, and `onHeadItemClick` maps its index 0
        // to `finish()`.
        head.setClickListeners(true, false, false, false, false);
        head.setOnHeadClickListener(this);

        avatarImage = (CircleImageView) findViewById(R.id.img_head);
        nicknameView = (TextView) findViewById(R.id.ui_mynickname);
        addressView = (TextView) findViewById(R.id.ui_myadress);
        designYearsView = (TextView) findViewById(R.id.ui_myDesignYears);
        introduceView = (TextView) findViewById(R.id.ui_myintroduce);
        accountView = (TextView) findViewById(R.id.ui_myaccount);
        serviceAreaView = (TextView) findViewById(R.id.ui_serviceArea);
        decorateTypeView = (TextView) findViewById(R.id.ui_decorateType);
        goodStyleView = (TextView) findViewById(R.id.ui_goodStyle);
        priceView = (TextView) findViewById(R.id.ui_price);

        // Only the rows registered here reach `onClick`; a case in `onClick` for an id that is not
        // registered here is never triggered by a tap.
        findViewById(R.id.view_logo).setOnClickListener(this);
        findViewById(R.id.view_name).setOnClickListener(this);
        findViewById(R.id.view_address).setOnClickListener(this);
        findViewById(R.id.view_introduce).setOnClickListener(this);
        findViewById(R.id.view_designerYears).setOnClickListener(this);
        findViewById(R.id.view_account).setOnClickListener(this);
        findViewById(R.id.view_licenses).setOnClickListener(this);
        findViewById(R.id.view_goodAtStyle).setOnClickListener(this);
        findViewById(R.id.view_price).setOnClickListener(this);
    }

    /**
     * Reads everything fresh from `userManager` each time, so it reflects whatever `applyField`
     * last saved.
     */
    final void refreshViews() {
        XBeanLoginUserInfo loginUserInfo = userManager.getLoginUserInfo();
        nicknameView.setText(loginUserInfo.getUserName(false));
        addressView.setText(loginUserInfo.getCity().getName());
        // Concatenating with `""` turns the int year count into text, e.g. 5 → "5".
        designYearsView.setText(loginUserInfo.getDesignerYears() + "");
        introduceView.setText(loginUserInfo.getUserIntroduce());
        accountView.setText(loginUserInfo.getMobile());
        serviceAreaView.setText(loginUserInfo.getServiceArea());
        decorateTypeView.setText(loginUserInfo.getDecorateType());
        goodStyleView.setText(loginUserInfo.getGoodStyle());
        // `INVISIBLE` rather than `GONE` keeps the style text's space in the layout when it is
        // empty.
        if (!TextUtils.isEmpty(loginUserInfo.getGoodStyle())) {
            goodStyleView.setVisibility(View.VISIBLE);
        } else {
            goodStyleView.setVisibility(View.INVISIBLE);
        }
        // Appends the unit, e.g. an order price of 300 shows as "300元/m²"; `getOrderPrice()` must
        // not be null here.
        priceView.setText(loginUserInfo.getOrderPrice().toString() + "元/m²");
        ImageLoader2.getInstance().displayImage(loginUserInfo.getUserUrl(), avatarImage, false);
    }


    @Override
    public void onClick(View v) {
        // A single `Intent` is built per click; each case sets its own target class and extras.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_price:
                intent.setClass(DesignerInfoActivity.this, TextEnterActivity.class);
                intent.putExtra("title", "接单价区间");
                // Takes the price from the model rather than `priceView`, because the view text
                // carries the "元/m²" suffix that the editor should not receive.
                intent.putExtra("value", userManager.getLoginUserInfo().getOrderPrice().toString());
                intent.putExtra("type", 2);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入接单价区间");
                startActivityForResult(intent, REQUEST_PRICE);
                break;
            case R.id.view_logo:
                // The popup shows itself from its constructor, so nothing else needs to be called
                // on it.
                new AvatarPopupWindow(DesignerInfoActivity.this, avatarImage);
                break;
            case R.id.view_name:
                intent.setClass(DesignerInfoActivity.this, TextEnterActivity.class);
                intent.putExtra("title", "姓名");
                intent.putExtra("value", nicknameView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入您的姓名");
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.view_address:
                intent.setClass(DesignerInfoActivity.this, SiteActivity.class);
                intent.putExtra("SHOW_ALL", false);
                startActivityForResult(intent, REQUEST_ADDRESS);
                break;
            case R.id.view_introduce:
                intent.setClass(DesignerInfoActivity.this, TextEnterActivity.class);
                intent.putExtra("title", "设计理念");
                intent.putExtra("value", introduceView.getText().toString());
                intent.putExtra("height", 100);
                intent.putExtra("type", 1);
                intent.putExtra("length", 60);
                intent.putExtra("hint", "谈谈您的设计理念吧");
                intent.putExtra("dis", true);
                startActivityForResult(intent, REQUEST_INTRODUCE);
                break;
            case R.id.view_account:
                intent.setClass(DesignerInfoActivity.this, AccountActivity.class);
                startActivity(intent);
                break;
            case R.id.view_serviceArea:
                intent.setClass(DesignerInfoActivity.this, TextEnterActivity.class);
                intent.putExtra("title", "服务地区");
                intent.putExtra("value", serviceAreaView.getText().toString());
                intent.putExtra("type", 1);
                intent.putExtra("length", 10);
                intent.putExtra("hint", "请输入服务地区");
                startActivityForResult(intent, REQUEST_SERVICE_AREA);
                break;
            case R.id.view_goodAtType:
                intent.setClass(DesignerInfoActivity.this, MyGoodAtActivity.class);
                intent.putExtra("id", 1);
                intent.putExtra("title", "擅长的装修类型");
                startActivityForResult(intent, REQUEST_GOOD_AT_TYPE);
                break;
            case R.id.view_goodAtStyle:
                // With an empty styles list the tap does nothing, since there is nothing to choose
                // from.
                if (userManager.getLoginUserInfo().getStyles().size() > 0) {
                    intent.setClass(DesignerInfoActivity.this, MyGoodAtActivity.class);
                    intent.putExtra("id", 2);
                    intent.putExtra("title", "擅长的风格");
                    startActivityForResult(intent, REQUEST_GOOD_AT_STYLE);
                }
                break;
            case R.id.view_licenses:
                intent.setClass(DesignerInfoActivity.this, DesignerUploadLicencesActivity.class);
                startActivityForResult(intent, REQUEST_LICENSES);
                break;
            case R.id.view_designerYears:
                intent.setClass(DesignerInfoActivity.this, TextEnterActivity.class);
                intent.putExtra("title", "设计年限");
                intent.putExtra("value", designYearsView.getText().toString());
                intent.putExtra("type", 2);
                intent.putExtra("length", 2);
                intent.putExtra("hint", "请输入您的工作年限");
                startActivityForResult(intent, REQUEST_DESIGN_YEARS);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are dropped silently; no field is submitted.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    startCrop(data.getData());
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    if (AppUtils.isSdcardMounted()) {
                        // The camera result is read from the fixed path `IMAGES_DIR +
                        // AVATAR_FILE_NAME`, not from `data`, and then passed to the crop step.
                        startCrop(Uri.fromFile(new File(AppDirectories.IMAGES_DIR + AVATAR_FILE_NAME)));
                    } else {
                        ToastUtils.showToast("未找到存储卡，无法存储照片！");
                    }
                    break;
                case REQUEST_CROP_IMAGE:
                    // The crop step returns its bitmap inside `data`, so a null `data` means there
                    // is nothing to save.
                    if (data != null) {
                        handleCropResult(data);
                    }
                    break;
                case REQUEST_NAME:
                case REQUEST_INTRODUCE:
                case REQUEST_SERVICE_AREA:
                case REQUEST_ADDRESS:
                case REQUEST_GOOD_AT_TYPE:
                case REQUEST_GOOD_AT_STYLE:
                case REQUEST_PRICE:
                case REQUEST_DESIGN_YEARS:
                    String value;
                    // `SiteActivity` returns both `cityID` and `cityName`; the id becomes the
                    // submitted value and both are kept in fields for `applyField`.
                    if (requestCode == REQUEST_ADDRESS) {
                        cityId = data.getStringExtra("cityID");
                        cityName = data.getStringExtra("cityName");
                        value = cityId;
                    } else {
                        value = data.getStringExtra("value");
                    }
                    submitField(requestCode, value);
                    break;
            }
        }
    }

    /**
     * Maps the field code onto exactly one `editDesigner` argument and leaves the rest null. For
     * example, `REQUEST_DESIGN_YEARS` with "5" sends `designYear` = 5 and nulls everywhere else.
     * Service area, good-at type and good-at style set no argument, so their call carries only
     * nulls.
     */
    private void submitField(int field, String value) {
        Integer designYear = null, city = null;
        String designConcept = null, realname = null, orderPrice = null;
        switch (field) {
            case REQUEST_NAME:
                realname = value;
                break;
            case REQUEST_INTRODUCE:
                designConcept = value;
                break;
            case REQUEST_ADDRESS:
                try {
                    // A non-numeric city id leaves `city` null, so the request is still sent but
                    // carries no city.
                    city = Integer.valueOf(value);
                } catch (NumberFormatException e) {
                    // 城市编号无效时不提交城市
                }
                break;
            case REQUEST_SERVICE_AREA:
                break;
            case REQUEST_DESIGN_YEARS:
                // Unlike the address case, a non-numeric value throws `NumberFormatException`
                // here, before any request is made.
                designYear = Integer.valueOf(value);
                break;
            case REQUEST_GOOD_AT_STYLE:
                break;
            case REQUEST_PRICE:
                orderPrice = value;
                break;

        }
        // The loading dialog is shown before the asynchronous call starts.
        LoadingDialog.show(DesignerInfoActivity.this);
        // The callback gets the field code and the raw value, so its handling knows which field
        // the server accepted and with what value.
        MerchantApi.getInstance().editDesigner(null, realname, city, null, designYear, designConcept, orderPrice, null, new DesignerEditCallback(DesignerInfoActivity.this, field, value));

        System.out.println("修改的是:" + field + "值是:" + value);
    }

    /**
     * 字段修改成功
     *
     * @param field    字段
     * @param newValue 新值
     */
    final void applyField(int field, String newValue) {
        // The cached object is changed in place and then saved as a whole; codes without a case
        // change nothing but are still saved.
        XBeanLoginUserInfo loginUserInfo = userManager.getLoginUserInfo();
        switch (field) {
            case REQUEST_NAME:
                loginUserInfo.setUserName(newValue, true);
                break;
            case REQUEST_ADDRESS:
                // An empty `cityId` leaves the stored id unchanged while the name is still
                // overwritten, possibly with null.
                if (!TextUtils.isEmpty(cityId)) {
                    loginUserInfo.getCity().setId(Integer.valueOf(cityId));
                }
                loginUserInfo.getCity().setName(cityName);
                break;
            case REQUEST_INTRODUCE:
                loginUserInfo.setUserIntroduce(newValue);
                break;
            case REQUEST_GOOD_AT_TYPE:
                loginUserInfo.setDecorateType(newValue);
                break;
            case REQUEST_GOOD_AT_STYLE:
                loginUserInfo.setGoodStyle(newValue);
                break;
            case REQUEST_PRICE:
                // Parses the text back to an int, e.g. "300" → 300; non-numeric text throws
                // `NumberFormatException`.
                loginUserInfo.setOrderPrice(Integer.valueOf(newValue));
                break;
            case REQUEST_DESIGN_YEARS:
                loginUserInfo.setDesignYears(Integer.valueOf(newValue));
                break;
            case REQUEST_USER_URL:
                loginUserInfo.setUserUrl(newValue);
                break;
            case REQUEST_SERVICE_AREA:
                loginUserInfo.setServiceArea(newValue);
                break;
        }
        userManager.saveLoginUserInfo(loginUserInfo);
    }


    // 更换头像功能展示框
    public class AvatarPopupWindow extends PopupWindow {

        /**
         * Explicit handle on the enclosing activity.
         */
        final DesignerInfoActivity activity = DesignerInfoActivity.this;

        /**
         * Builds a full-screen popup from `item_popupwindows`, fades the whole view in and slides
         * the button panel in from the bottom, then shows it anchored to `parent`. A background
         * drawable is set because `PopupWindow` on older Android needs one for outside touches and
         * back presses to dismiss it. Each button listener receives this popup.
         */
        @SuppressWarnings("deprecation")
        public AvatarPopupWindow(Context context, View parent) {

            View view = View.inflate(context, R.layout.item_popupwindows, null);
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            setFocusable(true);
            setOutsideTouchable(true);
            setContentView(view);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            update();

            Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
            Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
            Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
            bt1.setOnClickListener(new CaptureImageClickListener(this));

            bt2.setOnClickListener(new PhotoAlbumClickListener(this));

            bt3.setOnClickListener(new DialogCancelListener(this));
            // Tapping the dimmed area outside the button panel uses a separate close listener.
            view.setOnClickListener(new DialogCloseListener(this));
        }
    }

    // 裁剪照片
    public void startCrop(Uri source) {
        // Asks the system crop activity for a square 1:1 crop scaled to 200×200. With
        // `return-data` set to true, the bitmap comes back in the result extras under "data",
        // which `handleCropResult` reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    // 处理裁剪结果
    private void handleCropResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            // The cropped bitmap is taken from the "data" key requested by `startCrop`; a result
            // without extras is ignored.
            Bitmap photo = extras.getParcelable("data");
            saveAvatar(photo);
        }
    }

    // 将头像保存到本地
    private void saveAvatar(Bitmap photo) {
        // Every avatar overwrites the same file name in the images directory.
        File avatarFile = FileUtils.getOrCreateFile(AppDirectories.IMAGES_DIR, AVATAR_FILE_NAME);
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(avatarFile));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, the method returns before uploading, so nothing is
            // sent.
            return;
        }
        photo.compress(Bitmap.CompressFormat.JPEG, 100, os);// 以JPEG格式、质量100写入os
        try {
            os.flush();
            // The stream is closed before `uploadAvatar` so the file is fully written when the
            // upload reads it.
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        uploadAvatar(avatarFile, photo);
    }

    // 将头像上传到服务器
    private void uploadAvatar(File file, Bitmap photo) {
        try {
            LoadingDialog.show(DesignerInfoActivity.this);
            // The handler keeps the bitmap as well as the upload, so it can use the image once the
            // upload finishes.
            AvatarUploadHandler callback = new AvatarUploadHandler(DesignerInfoActivity.this, photo);
            BeanUploadFile uploadFile = new BeanUploadFile();
            uploadFile.setFile(file);
            UploadManager.getInstance().uploadUserFile(callback, uploadFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHeadItemClick(int button) {
        switch (button) {
            case 0:
                finish();
                break;
        }
    }


}
