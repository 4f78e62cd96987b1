/*
 * Reacts to a change on the month wheel by giving the day wheel an adapter sized to that month: 31
 * days for months found in list_big, 30 for months in list_little, and otherwise 29 or 28
 * depending on the year wheel. Months are matched as strings of the one-based month number, so the
 * lists must hold entries such as "1" or "12"; a padded "01" would never match. When $change is
 * set, the constructor and onChanged pass their work to it through _access$dispatch. access$super
 * and the super$ helpers let that replacement reach Object's own methods on this instance.
 */
package com.brirora.zskuaiche.views.pickerview.lib;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.List;

public class WheelTime$2
        implements OnWheelChangedListener {
    /**
     * Static, so one value is shared by every instance; null means the code below runs as written.
     */
    public static IncrementalChange $change;
    /**
     * Source of the day and year wheels that onChanged reads and resets.
     */
    public final WheelTime wheelTime;
    /**
     * String month numbers that get 31 days.
     */
    public final List list_big;
    /**
     * String month numbers that get 30 days, checked only after list_big.
     */
    public final List list_little;

    public WheelTime$2(WheelTime wheelTime, List list_big, List list_little) {

        IncrementalChange change = $change;
        this.wheelTime = wheelTime;
        this.list_big = list_big;
        this.list_little = list_little;
        // Instant Run hook: a hot-swapped version may rewrite the arguments and run its own body
        if (change != null) {
            // args[0] holds the array itself, and the first dispatch may replace elements 1 to 3,
            // which are read back into the locals; the fields already hold the original values, so
            // only the init$body dispatch sees the rewritten ones.
            Object[] args = new Object[4];
            args[0] = args;
            args[1] = wheelTime;
            args[2] = list_big;
            args[3] = list_little;
            change._access$dispatch
                    ("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/views/pickerview/lib/WheelTime;Ljava/util/List;Ljava/util/List;)Ljava/lang/Object;", args);
            wheelTime = (WheelTime) args[1];
            list_big = (List) args[2];
            list_little = (List) args[3];
            change._access$dispatch
                    ("init$body.(Lcom/brirora/zskuaiche/views/pickerview/lib/WheelTime$2;Lcom/brirora/zskuaiche/views/pickerview/lib/WheelTime;Ljava/util/List;Ljava/util/List;)V", new Object[]{
                    this, wheelTime, list_big, list_little
            });
        }
    }

    @Override
    public void onChanged(WheelView wheelView, int oldValue, int newValue) {
        IncrementalChange change = $change;
        if (change != null) {
            // With a replacement present it does all the work, and the return skips the default
            // logic.
            change._access$dispatch
                    ("onChanged.(Lcom/brirora/zskuaiche/views/pickerview/lib/WheelView;II)V", new Object[]{
                    this, wheelView, oldValue, newValue
            });
            return;
        }
        // The new wheel index plus one, so index 0 is looked up as "1" and index 11 as "12".
        int monthNum = newValue + 1;
        // list_big is tested first, so a number present in both lists gets 31 days.
        if (this.list_big.contains(String.valueOf(monthNum))) {
            // Each branch installs a new NumericWheelAdapter running from 1 to the month length.
            WheelTime.getDayWheel(this.wheelTime).setAdapter(new NumericWheelAdapter(1, 31));
            return;
        }
        if (this.list_little.contains(String.valueOf(monthNum))) {
            WheelTime.getDayWheel(this.wheelTime).setAdapter(new NumericWheelAdapter(1, 30));
            return;
        }
        // A month in neither list falls through to the February rule. The year is
        // getYearWheel(...).getCurrentItem() plus getStartYear(), tested with the Gregorian rule:
        // divisible by 4 but not by 100, or divisible by 400. A sum of 2000 or 2024 gives 29 days,
        // and 1900 or 2023 gives 28.
        if ((WheelTime.getYearWheel(this.wheelTime).getCurrentItem() + WheelTime.getStartYear()) % 4 == 0 && (WheelTime.getYearWheel(this.wheelTime).getCurrentItem() + WheelTime.getStartYear()) % 100 != 0 || (WheelTime.getYearWheel(this.wheelTime).getCurrentItem() + WheelTime.getStartYear()) % 400 == 0) {
            WheelTime.getDayWheel(this.wheelTime).setAdapter(new NumericWheelAdapter(1, 29));
            return;
        }
        WheelTime.getDayWheel(this.wheelTime).setAdapter(new NumericWheelAdapter(1, 28));
    }

    /**
     * checkConstructorArgs runs inside the this(...) call before any field is set, and args[1] to
     * args[3] supply the three constructor arguments.
     */
    WheelTime$2(Object[] args, InstantReloadException exception) {
        this((WheelTime) checkConstructorArgs(args)[1], (List) args[2], (List) args[3]);
    }

    // Validates the constructor signature chosen by a hot-swapped version
    private static Object[] checkConstructorArgs(Object[] args) {
        try {
            // A null array, a null or non-String args[0], or an unmatched hash ends in an
            // exception; the catch passes it on unchanged through rethrow$.
            String signature = (String) args[0];
            switch (signature.hashCode()) {
                case -1968665286:
                case -1806536058:
                    return args;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()),
                            "com/brirora/zskuaiche/views/pickerview/lib/WheelTime$2"));
            }
        } catch (Throwable undeclared$) {
            // rethrow$ throws by itself, so the outer throw never completes; it only lets the
            // method end without a return.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Runs Object's version of a method on target, chosen by the hash of methodName. Numeric
     * arguments are unboxed through Number for wait, void calls give null, and an unknown name
     * throws InstantReloadException.
     */
    public static Object access$super(WheelTime$2 target, String methodName, Object... args) {
        try {
            Object result;
            switch (methodName.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = target.super$hashCode();
                    break;
                case 1814730534:
                    result = target.super$equals(args[0]);
                    break;
                case 2025021518:
                    result = target.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodName, Integer.valueOf(methodName.hashCode()),
                            "com/brirora/zskuaiche/views/pickerview/lib/WheelTime$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked throwables pass through
     * without a throws clause or wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls Object's own implementation, bypassing any override, so
     * access$super can reach it.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
