/*
 * Builds Android dialogs of three kinds: alert boxes with a positive button and optional extra
 * buttons, bottom-anchored action sheets that list items, and a countdown dialog whose text a
 * shared Handler refreshes once per second. The many overloads take either string resource ids
 * (Integer) or Strings and funnel into two full alert builders and two action-sheet builders,
 * which inflate a layout, add buttons or rows in code and size them with dip2px. The countdown
 * keeps its state in static fields that showTimeAlertDialog sets before the first handler tick, so
 * only one timed dialog is tracked at a time. Each public method except the result-listener
 * overload first checks $change and, when it is set, returns whatever its _access$dispatch gives
 * for a signature string and boxed arguments, skipping the method's own body. Every builder but
 * showTimeAlertDialog returns its dialog unshown.
 */
package com.brirora.zskuaiche.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirora.zskuaiche.R;
import com.android.tools.fd.runtime.IncrementalChange;

/**
 * Alert 对话框
 */
public class AlertDialog {
    /** 时间 */
    static int timeCount;
    /**
     * Message view of the most recent timed dialog; the handler writes the countdown into it, so a
     * second showTimeAlertDialog call moves later ticks onto the new view.
     */
    static TextView messageTextView;
    /**
     * Text appended after the hh:mm:ss countdown on each tick, set from the message argument of
     * showTimeAlertDialog.
     */
    static String timemessage;
    /**
     * The dialog the handler dismisses at timeout; only showTimeAlertDialog assigns it, while the
     * showAlertView builders use local dialogs and leave it untouched.
     */
    static Dialog dialog;
    /**
     * When non-null, each method that checks it forwards its call to this object's
     * _access$dispatch and returns that result; when null the methods run their own code.
     */
    public static IncrementalChange $change;

    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * initializes this class; that thread must have a Looper, and because ticks update views it
     * needs to be the UI thread.
     */
    public static Handler handler = new Handler()
    {
        public void handleMessage(Message msg)
        {
            // With a start of N seconds the ticks show N down to 1, one second apart, and the tick
            // after that, about N seconds after the first, finds 0 and takes the timeout branch; a
            // start of 0 or less goes straight to timeout on the first tick.
            if (timeCount > 0)
            {
                // Hours are timeCount / 3600, minutes timeCount / 60 % 60 and seconds timeCount % 60.
                // For example, 3675 left gives 1, 1 and 15, so the text is "01:01:15 " followed by
                // the message.
                messageTextView.setText(String.format("%02d:%02d:%02d", timeCount / 3600, timeCount / 60 % 60, timeCount % 60) + " " + timemessage);
                timeCount--;
                // Each tick reposts itself with what = -1, the id that showTimeAlertDialog and the
                // button click remove to stop the chain.
                handler.sendEmptyMessageDelayed(-1, 1000);
            }
            else
                {
                // At zero the text switches to the timeout message and pending ticks are dropped
                // before dismissing; dismissing fires the OnDismissListener set in
                // showTimeAlertDialog, which calls confirm().
                messageTextView.setText("交易超时");
                handler.removeMessages(-1);
                handler.removeMessages(0);
                dialog.dismiss();
                }

        }
    };

    /**
     * Every builder and field is static, so instances carry no state of their own.
     */
    public AlertDialog(){}

    /**
     * 获取屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        // Check for a forwarding target before measuring the screen.
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) (change._access$dispatch("getScreenWidth.(Landroid/content/Context;)I", new Object[]{context}))).intValue();
        }
        // Context is cast to Activity to reach its window manager, so a non-Activity context
        // throws ClassCastException here; the default display's metrics fill dm.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
               .getMetrics(dm);
        // Width in physical pixels of the default display, used by the action sheets to stretch
        // their window across the screen.
        return dm.widthPixels;
    }

    /**
     * 获取屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) (change._access$dispatch("getScreenHeight.(Landroid/content/Context;)I", new Object[]{context}))).intValue();
        }
        // Same Activity cast and default-display lookup as getScreenWidth, reading the height
        // instead.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
               .getMetrics(dm);
        return dm.heightPixels;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private static int dip2px(Context context, float dipValue) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Number) (change._access$dispatch("dip2px.(Landroid/content/Context;F)I", new Object[]{context,Float.valueOf(dipValue)}))).intValue();
        }
        // Density is the pixels-per-dp factor of the current display, for example 1.5 or 2.0.
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 45 dp
        // at density 1.5 gives 67.5 + 0.5 = 68, and 44 dp at 2.0 gives 88.5, cast to 88.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 显示倒计时提示框
     * @param mContext 实例
     * @param titleicon 消息提示图标
     * @param title 主题
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @param seconds 时间
     * @return Dialog
     */
    public static Dialog showTimeAlertDialog(Context mContext, int titleicon,
                                             String title, String message, String positiveButton,
                                             int seconds, final OnTimeAlertViewClickListener positiveListener)
    {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showTimeAlertDialog.(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;ILcom/brirora/zskuaiche/views/AlertDialog$OnTimeAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext,  new Integer(titleicon), title,  message,  positiveButton, new Integer(seconds), positiveListener}));
        }
        // Static fields are assigned before the handler is started, because each tick reads
        // timeCount, timemessage, messageTextView and dialog from them.
        dialog = new Dialog(mContext, R.style.alertView);
        timeCount = seconds;
        timemessage = message;
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.dialog_alert, null);
        TextView titleTextView = (TextView) view
               .findViewById(R.id.titleTextView);
        messageTextView = (TextView) view
               .findViewById(R.id.messageTextView);

        // An empty or null title hides the title view so it takes no space.
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        if (message != null && !message.equalsIgnoreCase("")) {
            // Initial text puts the number straight before the message with no separator, for
            // example 30 and "s left" give "30s left"; the first tick replaces it.
            messageTextView.setText(seconds + message);
        } else {
            // With no message the view is hidden, yet the countdown still writes into it, so the
            // timer stays invisible.
            messageTextView.setVisibility(View.GONE);
        }
        Button pButton = new Button(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dip2px(mContext, 44), 1);
        pButton.setLayoutParams(params);
        pButton.setText(positiveButton);
        pButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.confirm();

                      // The countdown ticks use what = -1. Removing them stops the countdown, so the
                      // timeout no longer dismisses the dialog and calls confirm() a second time. The
                      // click itself does not dismiss the dialog.
                      handler.removeMessages(-1);

                }
            }
        });
        // Fires on every dismissal, including the timeout dismiss and a back-key cancel, since the
        // dialog stays cancelable by the back key; after a button click, a later dismissal calls
        // confirm() again.
        dialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (positiveListener != null) {
                    positiveListener.confirm();
                }
            }
        });
        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.buttonLayout);
            // Only one button is ever added here, so the layout is vertical.
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
        buttonLayout.addView(pButton);

        int width = dip2px(mContext, 250);
        view.setMinimumWidth(width);
        // Touching outside is ignored; the back key still cancels and so still reaches the dismiss
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        // The first tick runs without delay, so the timer text replaces the initial message right
        // away. Ticks still pending from an earlier timed dialog are removed first, so only this
        // countdown decrements timeCount.
        handler.removeMessages(-1);
        // what = -1 is the id every other path removes; the handler runs this first tick on its
        // own Looper after show() returns.
        handler.sendEmptyMessage(-1);
        return dialog;
    }
    /**
     * 确认提示框（此方法适用于只有一个确认按钮的提示信息框，直接传字符资源）
     * @param mContext 实例
     * @param title 主题
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, Integer title,
                                       Integer message, Integer positiveButton,
                                       OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            // Forwarded call receives the same five arguments in order.
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, title, message, positiveButton, positiveListener}));
        }
        // Delegates with no extra buttons. Only the positive button is added, and it calls the
        // listener's cancel().
        return showAlertView(mContext, title, message, positiveButton, null, positiveListener);
    }
    /**
     * 确认提示框（此方法适用于只有一个确认按钮的提示信息框，直接传字符资源，不带标题）
     * @param mContext 实例
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, Integer message,
                                       Integer positiveButton, OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/Integer;Ljava/lang/Integer;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, message, positiveButton, positiveListener}));
        }
        // A null title hides the title view, and null extra buttons leave only the positive
        // button.
        return showAlertView(mContext, null, message, positiveButton, null, positiveListener);
    }
    /**
     * 确认提示框（直接传字符资源，不带标题）
     * @param mContext 实例
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @param otherButtons 其它按钮数组
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, Integer message,
                                       Integer positiveButton, Integer[] otherButtons,
                                       OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/Integer;Ljava/lang/Integer;[Ljava/lang/Integer;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, message, positiveButton, otherButtons, positiveListener}));
        }
        // Same as the titled builder with a null title, so the title view is hidden.
        return showAlertView(mContext, null, message, positiveButton, otherButtons, positiveListener);
    }
    /**
     * 确认提示框（此方法适用于只有一个确认按钮的提示信息框，直接传字符资源，不带标题）
     * @param mContext 实例
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, Integer message,
                                       Integer positiveButton) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/Integer;Ljava/lang/Integer;)Landroid/app/Dialog;", new Object[]{mContext, message, positiveButton}));
        }
        // No listener is passed, so the button only closes the dialog.
        return showAlertView(mContext, null, message, positiveButton, null, null);
    }
    /**
     * 确认提示框（直接传字符资源，带标题）
     * @param mContext 实例
     * @param title 主题
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @param otherButtons 其它按钮数组
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, Integer title,
                                       Integer message, Integer positiveButton,
                                       Integer[] otherButtons, OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/Integer;Ljava/lang/Integer;Ljava/lang/Integer;[Ljava/lang/Integer;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, title, message, positiveButton, otherButtons, positiveListener}));
        }
        // A local dialog, not the static field, so building an alert never disturbs a running
        // countdown.
        final Dialog dialog = new Dialog(mContext, R.style.alertView);
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.dialog_alert, null);
        TextView titleTextView = (TextView) view
               .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view
               .findViewById(R.id.messageTextView);
        // Message text is forced to black here; the title keeps the layout's color in this
        // builder.
        messageTextView.setTextColor(Color.BLACK);


        // An Integer title unboxes into setText(int), so it has to be a valid string resource id;
        // only null hides the view.
        if (title != null) {
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // Same rule for the message: a non-null value is a resource id, null hides the view.
        if (message != null) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }


        // setTextSize(float) takes sp, so buttons use 16 sp text.
        float textSize = 16;
        // The value named padding is used as each button's height in dp, 44 dp.
        float padding = 44;
        Button pButton = new Button(mContext);
        pButton.setTextSize(textSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dip2px(mContext, padding), 1);
        pButton.setLayoutParams(params);
        // Black text on a white background for the positive button, from the app's color
        // resources.
        pButton.setTextColor(mContext.getResources().getColor(R.color.blackColor));


        pButton.setBackgroundColor(mContext.getResources().getColor(R.color.whiteColor));

        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.buttonLayout);

        // Zero extra buttons stacks vertically, exactly one extra puts the two buttons side by
        // side with weight 1 each, and two or more stack vertically again.
        if (otherButtons == null || otherButtons.length == 0) {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (otherButtons != null && otherButtons.length == 1) {
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
        }
        pButton.setText(positiveButton);
        // The first button calls cancel() and extra buttons call confirm() with their array index
        // from 0; every button then dismisses the dialog.
        pButton.setOnClickListener(new AlertDialog$4(positiveListener, dialog));

        // The positive button is always first; extra buttons follow in array order.
        buttonLayout.addView(pButton);
        if (otherButtons != null && otherButtons.length > 0) {

            for (int i = 0; i < otherButtons.length; i++) {
                // Loop index copied into a final local so each button's listener keeps its own
                // position.
                final int index = i;
                Button button = new Button(mContext);
                button.setTextSize(textSize);
                LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dip2px(mContext, padding), 1);
                button.setLayoutParams(paramsButton);
                // Each extra entry is also a string resource id passed to setText(int).
                button.setText(otherButtons[i]);
                button.setTextColor(mContext.getResources().getColor(
                       R.color.blackColor));
                button.setBackgroundColor(mContext.getResources().getColor(
                       R.color.whiteColor));
                button.setOnClickListener(new AlertDialog$5(positiveListener, index, dialog));
                buttonLayout.addView(button);
            }
        }
        // Minimum width of 250 dp, for example 375 px at density 1.5.
        int width = dip2px(mContext, 250);
        view.setMinimumWidth(width);
        // Touching outside does not close the dialog; only a button or the back key can.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Returned unshown; the caller must call show().
        return dialog;
    }
    /**
     * 确认提示框
     * @param mContext 实例
     * @param title 主题
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, String title,
                                       String message, String positiveButton,
                                       OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, title, message, positiveButton, positiveListener}));
        }
        // String path with no extra buttons, keeping the title.
        return showAlertView(mContext, title, message, positiveButton, null, positiveListener);
    }
    /**
     * 确认提示框（不带标题）
     * @param mContext 实例
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @param otherButtons 其它按钮数组
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, String message,
                                       String positiveButton, String[] otherButtons, OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, message, positiveButton, otherButtons, positiveListener}));
        }
        // String path with a null title, so the title view is hidden.
        return showAlertView(mContext, null, message, positiveButton, otherButtons, positiveListener);
    }
    /**
     * 确认提示框（此方法适用于只有一个确认按钮的提示信息框，不带标题）
     * @param mContext 实例
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, String message,
                                       String positiveButton, OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, message, positiveButton, positiveListener}));
        }
        // Untitled String alert with only the positive button.
        return showAlertView(mContext, null, message, positiveButton, null, positiveListener);
    }
    /**
     * 确认提示框(此方法适用于只有一个确认按钮的提示信息框)
     * @param mContext 实例
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, String message,
                                       String positiveButton) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;)Landroid/app/Dialog;", new Object[]{mContext, message, positiveButton}));
        }
        // No listener is passed, so the button only closes the dialog.
        return showAlertView(mContext, null, message, positiveButton, null, null);
    }

    /**
     * 确认提示框
     * @param mContext 实例
     * @param title 主题
     * @param message 消息内容
     * @param positiveButton 确定按钮
     * @param otherButtons 其它按钮数组
     * @return Dialog
     */
    public static Dialog showAlertView(Context mContext, String title,
                                       String message, String positiveButton,
                                       String[] otherButtons, OnAlertViewClickListener positiveListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("showAlertView.(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;Lcom/brirora/zskuaiche/views/AlertDialog$OnAlertViewClickListener;)Landroid/app/Dialog;", new Object[]{mContext, title, message, positiveButton, otherButtons, positiveListener}));
        }
        // Local dialog, as in the Integer builder, leaving the countdown's static dialog alone.
        final Dialog dialog = new Dialog(mContext, R.style.alertView);
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.dialog_alert, null);
        TextView titleTextView = (TextView) view
               .findViewById(R.id.titleTextView);
        TextView messageTextView = (TextView) view
               .findViewById(R.id.messageTextView);

        messageTextView.setTextColor(Color.BLACK);

        // Unlike the Integer builder, an empty string also hides the title, and a shown title is
        // painted black.
        if (title != null && !title.equalsIgnoreCase("")) {
            titleTextView.setText(title);
            titleTextView.setTextColor(Color.BLACK);
        } else {
            titleTextView.setVisibility(View.GONE);
        }

        // Null or empty message hides the message view.
        if (message != null && !message.equalsIgnoreCase("")) {
            messageTextView.setText(message);
        } else {
            messageTextView.setVisibility(View.GONE);
        }

        // Buttons use 16 sp text and, below, a fixed height of 44 dp.
        float textSize = 16;
        Button pButton = new Button(mContext);
        pButton.setTextSize(textSize);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dip2px(mContext, 44), 1);
        pButton.setLayoutParams(params);
        pButton.setTextColor(mContext.getResources().getColor(R.color.blackColor));
        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.buttonLayout);

        pButton.setBackgroundColor(mContext.getResources().getColor(
               R.color.whiteColor));

        // Same orientation rule as the Integer builder: only a single extra button lays the two
        // side by side.
        if (otherButtons == null || otherButtons.length == 0) {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
        } else if (otherButtons != null && otherButtons.length == 1) {
            buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            buttonLayout.setOrientation(LinearLayout.VERTICAL);
        }
        pButton.setText(positiveButton);
        // The first button calls cancel() and extra buttons call confirm() with their index; every
        // button then dismisses the dialog.
        pButton.setOnClickListener(new AlertDialog$6(positiveListener, dialog));

        // The positive button comes first; extra buttons follow in array order.
        buttonLayout.addView(pButton);
        if (otherButtons != null && otherButtons.length > 0) {

            // Each extra button gets the same size and colors as the positive one.
            for (int i = 0; i < otherButtons.length; i++) {
                final int index = i;
                Button button = new Button(mContext);
                button.setTextSize(textSize);
                LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        dip2px(mContext, 44), 1);
                button.setLayoutParams(paramsButton);
                button.setText(otherButtons[i]);
                button.setTextColor(mContext.getResources().getColor(
                       R.color.blackColor));
                button.setBackgroundColor(mContext.getResources().getColor(
                       R.color.whiteColor));
                button.setOnClickListener(new AlertDialog$7(positiveListener, index, dialog));
                buttonLayout.addView(button);
            }
        }
        int width = dip2px(mContext, 250);
        view.setMinimumWidth(width);
        // Only a button or the back key closes the dialog; touching outside does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        // Returned unshown; the caller shows it.
        return dialog;
    }

    /**
     * Untitled action sheet from resource ids; the null title hides the title and its divider.
     */
    public static Dialog ShowActionSheetDialog(final Context mContext,
                                               Integer[] items, final DialogItemClickListener dialogClickListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("ShowActionSheetDialog.(Landroid/content/Context;[Ljava/lang/Integer;Lcom/brirora/zskuaiche/views/AlertDialog$DialogItemClickListener;)Landroid/app/Dialog;", new Object[]{mContext, items, dialogClickListener}));
        }
        // The cast-free null is resolved to the Integer-title overload because items is Integer[].
        return ShowActionSheetDialog(mContext, null, items, dialogClickListener);
    }
    public static Dialog ShowActionSheetDialog(final Context mContext,
                                               String[] items, final DialogItemClickListener dialogClickListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("ShowActionSheetDialog.(Landroid/content/Context;[Ljava/lang/String;Lcom/brirora/zskuaiche/views/AlertDialog$DialogItemClickListener;)Landroid/app/Dialog;", new Object[]{mContext, items, dialogClickListener}));
        }
        // Untitled action sheet from Strings, via the String-title overload.
        return ShowActionSheetDialog(mContext, null, items, dialogClickListener);
    }

    public static Dialog ShowActionSheetDialog(final Context mContext,
                                               Integer title, Integer[] items,
                                               final DialogItemClickListener dialogClickListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("ShowActionSheetDialog.(Landroid/content/Context;Ljava/lang/Integer;[Ljava/lang/Integer;Lcom/brirora/zskuaiche/views/AlertDialog$DialogItemClickListener;)Landroid/app/Dialog;", new Object[]{mContext, title, items, dialogClickListener}));
        }
        // Not cancelable, so the back key does nothing; only the ok view, or a listener that
        // dismisses the dialog it receives, closes the sheet.
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.dialog_action_sheet, null);
        dialog.setContentView(view);

        // A null title hides both the title and the divider beneath it; otherwise the Integer is
        // used as a string resource id.
        if (title == null || title.equals("")) {
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.title_divider))
                   .setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.title)).setText(title);
        }

        LinearLayout parent = (LinearLayout) view
               .findViewById(R.id.dialogLayout);
        // Clears whatever the layout puts in the container so only the generated rows appear.
        parent.removeAllViews();
        // Items must be non-null; an empty array gives a sheet with only the title and the ok
        // view.
        int length = items.length;
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            // Each row fills the width, wraps its height and has a 1 px right margin.
            params.rightMargin = 1;
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(params);
            // Row text is 18 sp, black, on one line and centered.
            tv.setTextSize(18);
            tv.setText(items[i]);
            tv.setTextColor(mContext.getResources()
                   .getColor(R.color.blackColor));

            // Padding comes from a dimension resource, already converted to pixels.
            int padding = mContext.getResources().getDimensionPixelSize(
                   R.dimen.padding10);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogClickListener != null) {
                        // Reports the row index and the dialog; the row does not dismiss, so the
                        // listener decides whether to close.
                        dialogClickListener.confirm(index, dialog);
                    }
                }
            });
            parent.addView(tv);
            // Dividers go only between rows, so 3 items give 2 dividers, each 1 px high and gray.
            if (i != length - 1) { // 不是最后一条item添加分割线
                TextView divider = new TextView(mContext);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1);
                divider.setLayoutParams(dividerParams);
                divider.setBackgroundResource(android.R.color.darker_gray);
                parent.addView(divider);
            }
        }

        // The ok view closes the sheet without calling the listener.
        view.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Window width set to the full screen width; getScreenWidth needs an Activity context.
        lp.width = AlertDialog.getScreenWidth(mContext);
        // Anchors the sheet to the bottom edge and applies the slide animation style.
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        // Writing the attributes back is what applies the new width.
        mWindow.setAttributes(lp);
        return dialog;
    }

    public static Dialog ShowActionSheetDialog(final Context mContext,
                                               String title, String[] items,
                                               final DialogItemClickListener dialogClickListener) {
        IncrementalChange change = $change;
        if (change != null) {
            return ((Dialog) change._access$dispatch("ShowActionSheetDialog.(Landroid/content/Context;Ljava/lang/String;[Ljava/lang/String;Lcom/brirora/zskuaiche/views/AlertDialog$DialogItemClickListener;)Landroid/app/Dialog;", new Object[]{mContext, title, items, dialogClickListener}));
        }
        // Same steps as the Integer-title sheet, but with String title and items.
        final Dialog dialog = new Dialog(mContext, R.style.DialogStyle);
        dialog.setCancelable(false);
        View view = LayoutInflater.from(mContext).inflate(
               R.layout.dialog_action_sheet, null);
        dialog.setContentView(view);

        // Here an empty string also hides the title and its divider.
        if (title == null || title.equals("")) {
            ((TextView) view.findViewById(R.id.title)).setVisibility(View.GONE);
            ((TextView) view.findViewById(R.id.title_divider))
                   .setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.title)).setText(title);
        }

        LinearLayout parent = (LinearLayout) view
               .findViewById(R.id.dialogLayout);
        parent.removeAllViews();
        // Items must be non-null; each row's position is captured for the listener.
        int length = items.length;
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = 1;
            TextView tv = new TextView(mContext);
            tv.setLayoutParams(params);
            tv.setTextSize(18);
            tv.setText(items[i]);
            tv.setTextColor(mContext.getResources()
                   .getColor(R.color.blackColor));
            int padding = mContext.getResources().getDimensionPixelSize(
                   R.dimen.padding10);
            tv.setPadding(padding, padding, padding, padding);
            tv.setSingleLine(true);
            tv.setGravity(Gravity.CENTER);

            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogClickListener != null) {
                        // Index and dialog go to the listener; the row leaves the sheet open.
                        dialogClickListener.confirm(index, dialog);
                    }
                }
            });
            parent.addView(tv);
            if (i != length - 1) { // 不是最后一条item添加分割线
                TextView divider = new TextView(mContext);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT, 1);
                divider.setLayoutParams(dividerParams);
                divider.setBackgroundResource(android.R.color.darker_gray);
                parent.addView(divider);
            }
        }

        // The ok view dismisses without notifying the listener.
        view.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Full screen width, so mContext has to be an Activity.
        lp.width = AlertDialog.getScreenWidth(mContext);

        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.dialogAnim);
        mWindow.setAttributes(lp);
        // Returned unshown at the bottom of the screen.
        return dialog;
    }

    /**
     * 确认提示框（只有一个确认按钮，不带标题）；确认或返回键关闭后把结果交给监听。
     * The dialog is returned unshown.
     */
    public static Dialog showAlertView(Context mContext, Integer message, Integer positiveButton,
                                       final OnDialogResultClickListener resultListener) {
        // Wraps the result listener: the single button reports true through cancel(); confirm() is
        // left empty because no extra buttons are passed.
        final Dialog resultDialog = showAlertView(mContext, null, message, positiveButton, null, new OnAlertViewClickListener() {
            @Override
            public void confirm(Integer tag, Dialog dialog) {
            }

            @Override
            public void cancel() {
                // The single button reports here; the dialog closes itself.
                if (resultListener != null) {
                    resultListener.getDialogResult(true);
                }
            }
        });
        // A back-key cancel reports false; a plain dismiss() does not trigger this listener, so
        // closing by the button reports only true.
        resultDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (resultListener != null) {
                    resultListener.getDialogResult(false);
                }
            }
        });
        // Returned unshown, like the builder it wraps.
        return resultDialog;
    }

    /**
     * Package-private accessors let code in this package read the countdown state the handler
     * uses.
     */
    static Dialog getDialog() {
        return dialog;
    }

    static int getTimeCount() {
        return timeCount;
    }

    static int decrementTimeCount() {
        // Post-decrement returns the value before the change: with 5 left it returns 5 and leaves
        // 4.
        return timeCount--;
    }

    static String getTimeMessage() {
        return timemessage;
    }

    static TextView getMessageTextView() {
        return messageTextView;
    }

    /**
     * 对话框结果监听
     */
    public interface OnDialogResultClickListener {
        /**
         * Receives true when the single button is pressed and false when the dialog is cancelled
         * by the back key.
         */
        public void getDialogResult(Boolean isOK);
    }

    /**
     * 确认对话框监听
     */
    public interface OnAlertViewClickListener {
        /** 确定 */
        public void confirm(Integer tag, Dialog dialog);
        /** 取消 */
        public void cancel();
    }

    /**
     * list提示框监听
     */
    public interface DialogItemClickListener {
        /** 确定 */
        public void confirm(Integer which, Dialog dialog);
    }

    /**
     * 时间确认对话框监听
     */
    public interface OnTimeAlertViewClickListener {
        /** 确定 */
        public void confirm();
    }

}
