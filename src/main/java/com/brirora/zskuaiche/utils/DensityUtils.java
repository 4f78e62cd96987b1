package com.brirora.zskuaiche.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp、sp与px之间的转换
 */
public class DensityUtils {
    /**
     * Throwing here stops even reflective instantiation.
     */
    private DensityUtils() {
        /* cannot be instantiated **/
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px
     *
     * @param context 上下文
     * @param dpVal   dp值
     * @return 像素值
     */
    public static int dp2px(Context context, float dpVal) {
        // The cast truncates: at density 1.5, 7dp is 10.5px and returns 10.
        return (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, context.getResources().getDisplayMetrics());
    }

    /**
     * sp转px
     *
     * @param context 上下文
     * @param spVal   sp值
     * @return 像素值
     */
    public static int sp2px(Context context, float spVal) {
        // The sp unit applies the user's font scale as well as screen density.
        return (int) TypedValue.
                applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());
    }

    /**
     * px转dp
     *
     * @param context 上下文
     * @param pxVal   像素值
     * @return dp值
     */
    public static float px2dp(Context context, float pxVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // No rounding is done: 30px at density 2.0 gives 15.0dp.
        return (pxVal / scale);
    }

    /**
     * px转sp
     *
     * @param context 上下文
     * @param pxVal   像素值
     * @return sp值
     */
    public static float px2sp(Context context, float pxVal) {
        // scaledDensity includes the font scale, so this differs from px2dp when fonts are
        // enlarged.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (pxVal / scale);
    }
}
