package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public final class AlertDialog$10 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final Dialog val$dialog;
    public final AlertDialog.DialogItemClickListener val$dialogClickListener;
    public final int val$index;

    public AlertDialog$10(Dialog dialog, AlertDialog.DialogItemClickListener dialogItemClickListener, int i) {
        this.val$dialog = dialog;
        this.val$dialogClickListener = dialogItemClickListener;
        this.val$index = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // When $change is set, the click goes to it, and neither dismiss nor confirm runs.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", this, view);
            return;
        }
        // The dialog is dismissed first. Confirm then receives that same dialog along with the
        // index captured for this item.
        this.val$dialog.dismiss();
        this.val$dialogClickListener.confirm(this.val$index, this.val$dialog);
    }
}
