/*
 * Click handler whose only work is dismissing the dialog it was constructed with.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public final class AlertDialog$11 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final Dialog dialog;

    public AlertDialog$11(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // A set $change takes over the click; otherwise the dialog is dismissed, so exactly one of
        // the two runs.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, view);
        } else {
            this.dialog.dismiss();
        }
    }
}
