/*
 * Only logs whether the push registration request succeeded or failed; the response, status code
 * and message go unused and nothing else changes.
 */
package com.meldarex.meijia.activity;

import android.util.Log;

import com.meldarex.meijia.api.BaseRequest;

/**
 * 注册推送回调
 */
class PushRegisterCallback implements BaseRequest.ResponseCallback {

    final MainActivity activity;

    PushRegisterCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        Log.e("消息推送", "-注册成功-");
    }

    @Override
    public void onFailure(int statusCode, String message) {
        Log.e("消息推送", "-注册失败-");
    }
}
