/*
 * Dismiss listener that clears pending messages of what 0 on the shared AlertDialog.handler, then
 * runs the confirm callback each time the dialog it is attached to is dismissed, whatever closed
 * it.
 */
package com.brirora.zskuaiche.views;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;

public final class AlertDialog$2 implements DialogInterface.OnDismissListener {
    public static IncrementalChange $change;
    public final AlertDialog.OnTimeAlertViewClickListener positiveListener;

    public AlertDialog$2(AlertDialog.OnTimeAlertViewClickListener onTimeAlertViewClickListener) {
        this.positiveListener = onTimeAlertViewClickListener;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", this, dialogInterface);
            return;
        }
        // Removing first keeps a queued message 0 from reaching the handler after the dialog has
        // closed, and positiveListener must be non-null.
        AlertDialog.handler.removeMessages(0);
        this.positiveListener.confirm();
    }
}
