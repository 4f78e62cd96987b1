/*
 * Shows a full-width date-and-time wheel picker as a popup with submit and cancel buttons. The
 * constructor inflates the layout, wires both buttons to this class and builds a WheelTime set to
 * now. Each showAtLocation with a date first resets the wheels to that date. On submit, the
 * wheels' text is parsed with WheelTime.dateFormat and handed to the listener; any click then
 * dismisses the popup.
 */
package com.brirora.zskuaiche.views.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brirora.zskuaiche.R;
import com.brirora.zskuaiche.views.pickerview.lib.ScreenInfo;
import com.brirora.zskuaiche.views.pickerview.lib.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择弹窗：滚轮选好后点“确定”，把选中的时间交给 OnTimeSelectListener。
 */
public class TimePopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Chooses which wheels WheelTime hides; ALL keeps all five.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN
    }

    private View btnSubmit;
    private View btnCancel;
    private WheelTime wheelTime;
    private OnTimeSelectListener timeSelectListener;

    public TimePopupWindow(Context context, Type type) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // A focusable popup with a background set and outside touch enabled is dismissed when the
        // user touches outside it.
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);

        View rootView = LayoutInflater.from(context).inflate(R.layout.pw_time, null);
        btnSubmit = rootView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        btnCancel = rootView.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(this);

        View timePickerView = rootView.findViewById(R.id.timepicker);
        // context must be an Activity, or this cast throws.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        wheelTime = new WheelTime(timePickerView, type);
        // Screen height is set before the first setPicker so the wheels' text size scales to it.
        wheelTime.screenheight = screenInfo.getHeight();
        setPicker(Calendar.getInstance());
        setContentView(rootView);
    }

    /** Years offered: startYear..endYear. */
    public void setRange(int startYear, int endYear) {
        // The year bounds are static and shared by every picker; they take effect at the next
        // setPicker, such as the one in showAtLocation.
        WheelTime.setSTART_YEAR(startYear);
        WheelTime.setEND_YEAR(endYear);
    }

    /** Shows the picker set to date (now when null). */
    public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        setPicker(calendar);
        update();
        super.showAtLocation(parent, gravity, x, y);
    }

    private void setPicker(Calendar calendar) {
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && timeSelectListener != null) {
            try {
                // A parse failure is only logged, so the listener is not called, but the popup
                // still closes.
                Date date = WheelTime.dateFormat.parse(wheelTime.getTime());
                timeSelectListener.onTimeSelect(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Reached after cancel, after submit with no listener, and after submit once parsing is
        // done.
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
