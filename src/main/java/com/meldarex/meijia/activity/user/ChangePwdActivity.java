/*
 * Collects the old password and the new one typed twice. When the header's confirm item is tapped,
 * it checks them and sends the change through dataService with a ChangePwdCallback while a loading
 * dialog shows. Each field gets its own PwdTextWatcher, which undoes an edit that only adds
 * Chinese characters. The watcher does not know which field it belongs to, so fillFocusedEdit
 * restores whichever field has focus.
 */
package com.meldarex.meijia.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;

import cn.mjbang.enterprise.R;

import com.meldarex.meijia.activity.BaseActivity;
import com.meldarex.meijia.util.LoadingDialog;
import com.meldarex.meijia.util.TextDateUtil;
import com.meldarex.meijia.util.ToastUtils;
import com.meldarex.meijia.widget.ClearEditText;
import com.meldarex.meijia.widget.CustomHeadLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements CustomHeadLayout.OnHeadClickListener {

    private ClearEditText oldPwdEdit, newPwdEdit, confirmPwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        initViews();
    }

    private void initViews() {
        CustomHeadLayout customHeadLayout = (CustomHeadLayout) findViewById(R.id.cLayout);
        customHeadLayout.setMidLeftText("修改密码", false);
        customHeadLayout.setRightFirstText("确定");
        // The first and fourth flags are set, matching position 0 (back) and position 3 (the right
        // text 确定) in onHeadItemClick.
        customHeadLayout.setClickListeners(true, false, false, true, false);
        customHeadLayout.setOnHeadClickListener(this);

        oldPwdEdit = (ClearEditText) findViewById(R.id.et_old);
        newPwdEdit = (ClearEditText) findViewById(R.id.et_pwd1);
        confirmPwdEdit = (ClearEditText) findViewById(R.id.et_pwd2);

        // A separate watcher instance per field keeps each field's lastText apart.
        oldPwdEdit.addTextChangedListener(new PwdTextWatcher());
        newPwdEdit.addTextChangedListener(new PwdTextWatcher());
        confirmPwdEdit.addTextChangedListener(new PwdTextWatcher());


    }

    private void submitChangePwd(String oldPwd, String newPwd, String confirmPwd) {
        LoadingDialog.show(this);
        // Only the old and new passwords go to the server; confirmPwd has already been checked
        // equal to newPwd by this point.
        dataService.changePassword(oldPwd, newPwd, new ChangePwdCallback(this));
    }

    /**
     * 点击回调
     *
     * @param position
     */
    @Override
    public void onHeadItemClick(int position) {
        String oldPwd, newPwd, confirmPwd;
        switch (position) {
            case 0://返回
                finish();
                break;
            case 3: //确认修改
                oldPwd = oldPwdEdit.getText().toString();
                newPwd = newPwdEdit.getText().toString();
                confirmPwd = confirmPwdEdit.getText().toString();

                // The checks run in this order and the first failure returns, so with both the old
                // and new fields blank only the old-password toast appears.
                if (TextDateUtil.isBlank(oldPwd)) {
                    ToastUtils.showToast("请输入旧密码");
                    return;
                }
                if (TextDateUtil.isBlank(newPwd)) {
                    ToastUtils.showToast("请输入新密码");
                    return;
                }
                if (TextDateUtil.isBlank(confirmPwd)) {
                    ToastUtils.showToast("请再次输入新密码");
                    return;
                }
                if (!newPwd.equals(confirmPwd)) {
                    ToastUtils.showToast("两次密码输入不一致");
                    return;
                }

                submitChangePwd(oldPwd, newPwd, confirmPwd);

                break;
            default:
                break;
        }
    }

    /**
     * 密码修改监听者，防止中文输入
     */
    class PwdTextWatcher implements TextWatcher {
        String lastText = "";
        String currentText = "";

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            currentText = s.toString();
            // Removing every occurrence of the previous text leaves what the edit added. With
            // lastText "ab" and new text "ab中", tmp is "中", which matches the CJK range whole, so
            // "ab" is put back. With "ab中1", tmp is "中1"; the match "中" is not all of tmp, so the
            // edit stays.
            String tmp = currentText.replace(lastText, "");
            Matcher matcherStr = Pattern.compile("[\\u4e00-\\u9fa5]+").matcher(tmp);
            if (matcherStr.find()) {
                if (matcherStr.group(0).equals(tmp)) {
                    // Restoring calls setText, which fires this watcher again. This time lastText
                    // is "ab中" and the text is "ab", so tmp is "ab", no Chinese character is found
                    // and the cycle ends.
                    fillFocusedEdit(lastText);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 恢复之前的输入字符串，防止中文输入
     *
     * @param lastPhoneStr
     */
    private void fillFocusedEdit(String lastPhoneStr) {
        // Only the focused field is restored, since the watcher that asked is not passed in; if no
        // field has focus, nothing changes.
        if (oldPwdEdit.isFocused()) {
            oldPwdEdit.setText(lastPhoneStr);
            CharSequence text = oldPwdEdit.getText();
            // After setText the cursor is moved to the end of the restored text, so typing
            // continues from there.
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }

        } else if (newPwdEdit.isFocused()) {
            newPwdEdit.setText(lastPhoneStr);
            CharSequence text = newPwdEdit.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }

        } else if (confirmPwdEdit.isFocused()) {
            confirmPwdEdit.setText(lastPhoneStr);
            CharSequence text = confirmPwdEdit.getText();
            if (text instanceof Spannable) {
                Spannable spanText = (Spannable) text;
                Selection.setSelection(spanText, text.length());
            }

        }
    }
}
