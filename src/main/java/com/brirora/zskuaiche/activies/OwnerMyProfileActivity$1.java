/*
 * Click listener that saves the profile. It passes the session user's id, the activity's selected
 * city id and the address field's text to the shared network helper's modifyUserDetail.
 */
package com.brirora.zskuaiche.activies;

import android.view.View;

import com.brirora.zskuaiche.models.Session;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;

public class OwnerMyProfileActivity$1
        implements View.OnClickListener
{

    public OwnerMyProfileActivity$1(OwnerMyProfileActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The city and address are read at click time, so they reflect the user's latest edits.
        ZSKuaiCheNetUtils.getInstance().modifyUserDetail(Session.getInstance(activity).getUser().getUser_id(), OwnerMyProfileActivity.getCity(activity).getId(), OwnerMyProfileActivity.getAddressEdit(activity).getText().toString(), activity, true);
    }

    public final OwnerMyProfileActivity activity;
}
