package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public final class AlertDialog$11 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final Dialog val$dialog;

    public AlertDialog$11(Dialog dialog) {
        this.val$dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When $change is set, the click is handed to it and the dialog is not dismissed here.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", this, view);
        } else {
            this.val$dialog.dismiss();
        }
    }
}
