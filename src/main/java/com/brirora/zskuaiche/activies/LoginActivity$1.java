/*
 * Dialog listener tied to a login activity; both callbacks, cancel and confirm, have empty bodies,
 * so dismissing or confirming the dialog does nothing here.
 */
package com.brirora.zskuaiche.activies;

public class LoginActivity$1 implements com.brirora.zskuaiche.views.AlertDialog.OnAlertViewClickListener
{
	public final com.brirora.zskuaiche.activies.LoginActivity activity;
	
	public LoginActivity$1(com.brirora.zskuaiche.activies.LoginActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void cancel()
	{
	}
	
	@Override
	public void confirm(Integer index, android.app.Dialog dialog)
	{
	}
}
