/*
 * Runs the 60-second resend countdown on the get-code button through the activity's handler, once
 * a second. Each run counts down and disables the button; at zero it resets to 60, re-enables the
 * button and removes itself.
 */
package com.meldarex.meijia.activity;

class RegisterCountdownTask implements Runnable {

    final RegisterActivity activity;

    RegisterCountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isCounting = true;
        activity.countdownSeconds--;
        activity.getCodeButton.setText(activity.countdownSeconds + "s");
        activity.getCodeButton.setEnabled(false);
        activity.handler.postDelayed(this, 1000);

        if (activity.countdownSeconds <= 0) {
            activity.countdownSeconds = 60;
            activity.isCounting = false;
            activity.getCodeButton.setText("获取验证码");
            activity.getCodeButton.setEnabled(true);
            activity.handler.removeCallbacks(this);
        }
    }
}
