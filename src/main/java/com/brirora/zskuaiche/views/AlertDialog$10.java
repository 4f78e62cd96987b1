/*
 * Click handler for one item of a list dialog: it closes the dialog it was built with, then
 * reports the item's index and that dialog to the listener.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public final class AlertDialog$10 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final Dialog dialog;
    public final AlertDialog.DialogItemClickListener dialogClickListener;
    /**
     * Item position passed to confirm, fixed when the handler is created for its item.
     */
    public final int index;

    public AlertDialog$10(Dialog dialog, AlertDialog.DialogItemClickListener dialogItemClickListener, int index) {
        this.dialog = dialog;
        this.dialogClickListener = dialogItemClickListener;
        this.index = index;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, view);
            return;
        }
        // Dismiss is requested before confirm runs, so the listener gets a dialog already closing,
        // and dialogClickListener must be non-null here.
        this.dialog.dismiss();
        this.dialogClickListener.confirm(this.index, this.dialog);
    }
}
