/*
 * Countdown timer that drives the registration verify button. On each tick it disables the button,
 * shows the remaining whole seconds and applies the pressed background. On finish it re-enables
 * the button, restores its label and sets the normal background.
 */
package com.brirora.zskuaiche.activies;

import android.os.CountDownTimer;

import com.brirora.zskuaiche.R;

public class RegisterActivity$1 extends CountDownTimer
{

    public RegisterActivity$1(RegisterActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {
        RegisterActivity.getVerifyButton(activity).setClickable(true);
        RegisterActivity.getVerifyButton(activity).setText("\u9A8C\u8BC1");
        RegisterActivity.getVerifyButton(activity).setBackgroundResource(R.drawable.vertify_shape_normal);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Integer division truncates, so 59,800 ms left shows "59".
        RegisterActivity.getVerifyButton(activity).setText("" + millisUntilFinished / 1000L);
        RegisterActivity.getVerifyButton(activity).setClickable(false);
        RegisterActivity.getVerifyButton(activity).setBackgroundResource(R.drawable.vertify_shape_press);
    }

    public final RegisterActivity activity;
}
