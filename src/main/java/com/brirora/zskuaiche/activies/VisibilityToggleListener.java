/*
 * Toggles a search panel on BusinessVanListActivity each time its view is clicked. The activity's
 * search flag is flipped first and then read back, so the panel and the setting item follow the
 * new value: true shows the panel with the text "取消" and no icon, and false hides the panel and
 * restores the fam_search icon with no text. Two clicks return the screen to where it started.
 * When $change is set, the constructor and onClick forward to it instead.
 */
package com.brirora.zskuaiche.activies;

import android.view.View;

import com.brirora.zskuaiche.R;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class VisibilityToggleListener implements View.OnClickListener {
    /**
     * Null unless a hot-swapped version is loaded; when set, the constructor and onClick skip
     * their own bodies.
     */
    public static IncrementalChange $change;

    /**
     * The activity whose search flag, panel and setting item this listener changes; it is assigned
     * once.
     */
    public final BusinessVanListActivity activity;

    public VisibilityToggleListener(BusinessVanListActivity activity) {
        IncrementalChange change = $change;
        this.activity = activity;
        // Instant Run hooks: let a hot-swapped version adjust the arguments and run its own body
        if (change != null) {
            // Slot 0 refers to the array itself and slot 1 holds the argument, so init$args can
            // replace the argument; the field is already assigned with the original value.
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/BusinessVanListActivity;)Ljava/lang/Object;", args);
            activity = (BusinessVanListActivity) args[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/BusinessVanListActivity$1;Lcom/brirora/zskuaiche/activies/BusinessVanListActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * The flag is flipped before it is read, so each branch acts on the new state. Reading it
     * first would make the branch work against the flag, hiding the panel just as it turns on.
     */
    @Override
    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else {
            BusinessVanListActivity.setSearch(this.activity, !BusinessVanListActivity.isSearch(this.activity));
            if (BusinessVanListActivity.isSearch(this.activity)) {
                // The panel appears, and the button drops its icon and shows
                // the text "取消" instead.
                BusinessVanListActivity.getSearchLayout(this.activity).setVisibility(View.VISIBLE);
                BusinessVanListActivity.getSettingItem(this.activity).setIconResource(null);
                BusinessVanListActivity.getSettingItem(this.activity).setText("取消");
            } else {
                // View.GONE leaves no gap in the layout for the panel. The icon returns and
                // the text is cleared, restoring the starting look.
                BusinessVanListActivity.getSearchLayout(this.activity).setVisibility(View.GONE);
                BusinessVanListActivity.getSettingItem(this.activity).setIconResource(R.drawable.fam_search);
                BusinessVanListActivity.getSettingItem(this.activity).setText(null);
            }
        }
    }

    /**
     * Lets a hot-swapped body call the inherited Object methods: the hash of name picks a super$
     * helper, boxed args are unboxed through Number, and int and boolean results are boxed. Any
     * other name throws InstantReloadException.
     */
    public static Object access$super(VisibilityToggleListener instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()),
                            "com/brirora/zskuaiche/activies/BusinessVanListActivity$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Rethrows whatever was caught unchanged, checked exceptions included, without
            // wrapping it.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception pass through a method that does not declare
     * it; the method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers each call the Object version directly, giving access$super a route past
     * overrides in this class.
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
