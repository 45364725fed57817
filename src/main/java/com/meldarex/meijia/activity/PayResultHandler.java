/*
 * Shows the outcome of payment work sent to the cashier activity's handler. Message 1 carries a
 * raw pay result string, which is parsed into a status and memo and turned into a success, pending
 * or failure toast. Message 2 carries a check result that is shown as is. Other codes are ignored.
 */
package com.meldarex.meijia.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayResultHandler extends Handler {

    final CashierActivity activity;

    PayResultHandler(CashierActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // msg.obj must be the result String; it is parsed here on the handler's thread.
                CashierActivity.PayResult payResult = new CashierActivity.PayResult((String) msg.obj);
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG).show();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    // Status 8000 counts neither as success nor as failure.
                    Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_LONG).show();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    Toast.makeText(activity, String.format("支付失败(%s): %s", payResult.resultStatus, payResult.memo), Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 2: {
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_LONG).show();
                break;
            }
            default:
                break;
        }
    }
}
