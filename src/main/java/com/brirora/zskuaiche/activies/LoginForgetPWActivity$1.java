/*
 * Countdown timer that drives the verify button of the forgot-password screen. Each tick writes
 * the seconds left onto the button and keeps it unclickable with the pressed background. When time
 * runs out, the label, clickability and normal background are restored.
 */
package com.brirora.zskuaiche.activies;

import android.os.CountDownTimer;

import com.brirora.zskuaiche.R;

public class LoginForgetPWActivity$1 extends CountDownTimer
{
	public final com.brirora.zskuaiche.activies.LoginForgetPWActivity activity;
	
	public LoginForgetPWActivity$1(com.brirora.zskuaiche.activies.LoginForgetPWActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
		return;
	}
	
	@Override
	public void onFinish()
	{
		// Undoes each change onTick makes, so the button can be used again once the countdown
		// ends.
		LoginForgetPWActivity.getVerifyButton(activity).setClickable(true);
		LoginForgetPWActivity.getVerifyButton(activity).setText("验证");
		LoginForgetPWActivity.getVerifyButton(activity).setBackgroundResource(R.drawable.vertify_shape_normal);
		return;
	}
	
	@Override
	public void onTick(long millisUntilFinished)
	{
		// Show the remaining seconds on the button and keep it disabled
		LoginForgetPWActivity.getVerifyButton(activity).setText(String.valueOf(millisUntilFinished / 1000L));
		LoginForgetPWActivity.getVerifyButton(activity).setClickable(false);
		LoginForgetPWActivity.getVerifyButton(activity).setBackgroundResource(R.drawable.vertify_shape_press);
		return;
	}
}
