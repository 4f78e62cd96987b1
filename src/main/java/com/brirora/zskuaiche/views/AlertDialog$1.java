/*
 * Click handler that runs the optional confirm callback and then dismisses the dialog returned by
 * AlertDialog.getDialog(), so the dialog closes even when no callback was given.
 */
package com.brirora.zskuaiche.views;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;

public final class AlertDialog$1 implements View.OnClickListener {
    public static IncrementalChange $change;
    public final AlertDialog.OnTimeAlertViewClickListener positiveListener;

    public AlertDialog$1(AlertDialog.OnTimeAlertViewClickListener onTimeAlertViewClickListener) {
        this.positiveListener = onTimeAlertViewClickListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // When $change is set, the click is handed to it and the body below is skipped.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", this, v);
            return;
        }
        if (this.positiveListener != null) {
            this.positiveListener.confirm();
        }
        AlertDialog.getDialog().dismiss();
    }
}
