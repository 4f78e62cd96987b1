/*
 * Shows a small centered progress dialog that is not cancelable, with a dim amount of 0.2, built
 * from the dialog_kvn_progress layout. The static show method builds the dialog, fills or hides
 * the message, and puts the KVNProgressLayout into one of four modes. Success and error dialogs
 * close themselves 1500 ms after being shown, through a KVNProgressHandler message. Progress
 * dialogs close 1000 ms after the layout reports that its final animation has ended. Indeterminate
 * dialogs stay open until dismiss is called. The one-argument and two-argument helpers all
 * delegate to show with a fixed status.
 */
package com.brirora.zskuaiche.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brirora.zskuaiche.R;

public class KVNProgress extends Dialog {

    public CusImage getCusview() {
        return cusview;
    }

    public void setCusview(CusImage cusview) {
        this.cusview = cusview;
    }

    /**
     * Set only in progress mode, from the layout's cusview, so getCusview returns null for the
     * other modes unless setCusview was called.
     */
    private CusImage cusview;

    /**
     * Dismisses the dialog it holds when any message arrives; what and arg are ignored. The
     * no-argument Handler constructor binds it to the calling thread's Looper, so show must run on
     * a Looper thread such as the UI thread.
     */
    private static class KVNProgressHandler extends Handler {

        private Dialog dialog;

        @Override
        public void handleMessage(Message msg){

            super.handleMessage(msg);

            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public void setDialog(Dialog dialog) {
            this.dialog = dialog;
        }
    }

    /**
     * These fields are static, so they point to views of the most recent dialog built by show;
     * dismiss lets them go, so no closed dialog keeps its activity referenced.
     */
    private static KVNProgressLayout kvnProgressLayout;
    private static TextView messageTV;

    public KVNProgress(Context context) {
        super(context);
    }
    public KVNProgress(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Null or empty text is ignored here, leaving visibility and text unchanged; a String argument
     * picks the more specific overload below instead.
     */
    public void setMessage(CharSequence message){

        if (message != null && message.length() > 0) {

            findViewById(R.id.message).setVisibility(View.VISIBLE);
            TextView txt = (TextView)findViewById(R.id.message);
            txt.setText(message);
            txt.invalidate();
        }
    }

    /**
     * Package-private, so code outside this package cannot name a Status and must use the
     * fixed-status helpers.
     */
    enum Status
    {
        errorStatus,
        successStatus,
        indeterminateStatus,
        progressStatus
    }

    public static KVNProgress show(Context context, Status status, CharSequence message, boolean indeterminate, DialogInterface.OnCancelListener cancelListener) {

        // Null is also returned after a BadTokenException, so every caller must check the result
        // before using it.
        if(context == null) {
            return null;
        }

        KVNProgress dialog = null;
        try {
            dialog = new KVNProgress(context, R.style.KVNProgressStyle);
            dialog.setTitle("");
            // With cancelable set to false the back key does not cancel, so the cancel listener
            // runs only when cancel() is called explicitly.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_kvn_progress);
            if (message == null || message.length() == 0) {
                dialog.findViewById(R.id.message).setVisibility(View.GONE);
            } else {
                // The static field now points at this newest dialog's message view.
                messageTV = (TextView)dialog.findViewById(R.id.message);
                messageTV.setText(message);
            }

            dialog.setOnCancelListener(cancelListener);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.2f;
            // Writing the attributes back is what applies the centered gravity and the 0.2 dim.
            dialog.getWindow().setAttributes(lp);


            kvnProgressLayout = (KVNProgressLayout)dialog.findViewById(R.id.kvnprogressLayout);
            if (status == Status.successStatus) {

                kvnProgressLayout.showSuccess();
            }
            if (status == Status.errorStatus) {

                kvnProgressLayout.showError();
            }
            if (status == Status.indeterminateStatus) {

                kvnProgressLayout.showIndeterminate();
            }
            if (status == Status.progressStatus) {

                // Example: if the progress animation ends at time t, the delayed message dismisses
                // the dialog at t plus 1000 ms.
                final KVNProgressHandler kvnProgressHandler = new KVNProgressHandler();
                kvnProgressHandler.setDialog(dialog);
                kvnProgressLayout.showProgress();
                kvnProgressLayout.setFinalAnimationListener(new KVNProgressLayout.FinalAnimationListener() {

                    @Override
                    public void finalAnimationListener() {

                        kvnProgressHandler.sendEmptyMessageDelayed(0,1000);
                    }
                });
                dialog.setCusview(kvnProgressLayout.cusview);
            }
            // Shown before the auto-dismiss is queued, so the 1500 ms counts from when the dialog
            // is on screen.
            dialog.show();

            if (status == Status.successStatus || status == Status.errorStatus) {
                KVNProgressHandler kvnProgressHandler = new KVNProgressHandler();
                kvnProgressHandler.setDialog(dialog);
                kvnProgressHandler.sendEmptyMessageDelayed(0,1500);
            }

        }
        catch (WindowManager.BadTokenException e) {

            e.printStackTrace();
            dialog = null;
        }

        return dialog;
    }

    public static KVNProgress showError(Context context){

        return show(context ,Status.errorStatus ,null ,false ,null);
    }

    public static KVNProgress showError(Context context,CharSequence charSequence){

        return show(context ,Status.errorStatus ,charSequence ,false ,null);
    }

    public static KVNProgress showSuccess(Context context){

        return show(context ,Status.successStatus ,null ,false ,null);
    }

    public static KVNProgress showSuccess(Context context,CharSequence charSequence){

        return show(context ,Status.successStatus ,charSequence ,false ,null);
    }

    public static KVNProgress show(Context context,CharSequence charSequence){

        return show(context ,Status.indeterminateStatus ,charSequence ,false ,null);
    }

    public static KVNProgress show(Context context){

        return show(context ,Status.indeterminateStatus ,null ,false ,null);
    }

    public static KVNProgress showProgress(Context context){

        return show(context,Status.progressStatus,null,false,null);
    }

    public void setMessage(String msg){

        // This dialog's own message view, shown in case show hid it for an empty message.
        findViewById(R.id.message).setVisibility(View.VISIBLE);
        ((TextView)findViewById(R.id.message)).setText(msg);
    }

    @Override
    public void dismiss(){
        kvnProgressLayout = null;
        messageTV = null;
        try {
            // An IllegalArgumentException from the superclass is printed and swallowed rather than
            // thrown to the caller.
            super.dismiss();
        }
        catch (IllegalArgumentException e){
            e.printStackTrace();
        }
    }
}
