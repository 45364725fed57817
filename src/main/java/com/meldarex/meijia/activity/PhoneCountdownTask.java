/*
 * Drives the once-a-second countdown on the get-code button. At zero it restores 60 seconds, the
 * button text and the enabled state.
 */
package com.meldarex.meijia.activity;

class PhoneCountdownTask implements Runnable {

    final PhoneFindActivity activity;

    PhoneCountdownTask(PhoneFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isCountingDown = true;
        activity.countdownSeconds--;
        activity.authCodeButton.setText(activity.countdownSeconds + "s");
        activity.authCodeButton.setEnabled(false);
        // The task reschedules before the check, so the final run removes the post it has just
        // made.
        activity.countdownHandler.postDelayed(this, 1000);

        if (activity.countdownSeconds <= 0) {
            activity.countdownSeconds = 60;
            activity.isCountingDown = false;
            activity.authCodeButton.setText("获取验证码");
            activity.authCodeButton.setEnabled(true);
            activity.countdownHandler.removeCallbacks(this);
        }
    }
}
