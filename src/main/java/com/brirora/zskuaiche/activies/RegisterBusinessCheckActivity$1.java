package com.brirora.zskuaiche.activies;

import android.content.Intent;
import android.view.View;

public class RegisterBusinessCheckActivity$1
        implements View.OnClickListener
{

    public RegisterBusinessCheckActivity$1(RegisterBusinessCheckActivity registerbusinesscheckactivity)
    {
        super();
        this$0 = registerbusinesscheckactivity;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(this$0, MainActivity.class);
        this$0.startActivity(intent);
        // Finishing after starting MainActivity removes this screen from the back stack, so Back
        // won't return here.
        this$0.finish();
    }

    public final RegisterBusinessCheckActivity this$0;
}
