/*
 * Click listener that leaves the business-check screen for MainActivity.
 */
package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.view.View;

public class RegisterBusinessCheckActivity$1
        implements View.OnClickListener
{

    public RegisterBusinessCheckActivity$1(RegisterBusinessCheckActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing after startActivity removes this screen from the back stack, so Back from
        // MainActivity won't return here.
        activity.finish();
    }

    public final RegisterBusinessCheckActivity activity;
}
