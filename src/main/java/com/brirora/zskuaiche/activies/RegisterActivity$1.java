package com.brirora.zskuaiche.activies;

import android.os.CountDownTimer;

import com.brirora.zskuaiche.R;

public class RegisterActivity$1 extends CountDownTimer
{

    public RegisterActivity$1(RegisterActivity registeractivity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this$0 = registeractivity;
    }

    @Override
    public void onFinish()
    {
        // Re-enables the button once the countdown ends, undoing the state set in onTick.
        RegisterActivity.access$000(this$0).setClickable(true);
        RegisterActivity.access$000(this$0).setText("\u9A8C\u8BC1");
        RegisterActivity.access$000(this$0).setBackgroundResource(R.drawable.vertify_shape_normal);
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Shows whole seconds left, truncated: 59,999 ms displays 59. Clickability and background
        // are reapplied on every tick.
        RegisterActivity.access$000(this$0).setText("" + millisUntilFinished / 1000L);
        RegisterActivity.access$000(this$0).setClickable(false);
        RegisterActivity.access$000(this$0).setBackgroundResource(R.drawable.vertify_shape_press);
    }

    public final RegisterActivity this$0;
}
