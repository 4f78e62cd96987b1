/*
 * Handles a confirm in the second-level grid that BrandConfirmListener fills. The chosen item and
 * its id are read by the same position from two parallel lists stored on BusinessVanListActivity.
 * The model name is appended to the name set by the first step and shown on the button, the model
 * id is stored, and ZSKuaiCheNetUtils is asked for cars filtered by that id, the city, the level
 * and distance orders and the activity's coordinates. Positions past the end of the list are
 * ignored. When $change is set, the work goes to it instead.
 */
package com.brirora.zskuaiche.activies;

import android.view.View;

import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.SelectGridView;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.lidroid.xutils.util.LogUtils;

public class ModelConfirmListener implements SelectGridView.OnConfirmListener {
    /**
     * Null unless a hot-swapped version is loaded; when set, the constructor and onConfirm forward
     * to it.
     */
    public static IncrementalChange $change;

    /**
     * The activity whose state is read and updated; it is assigned once, in the constructor.
     */
    public final BusinessVanListActivity activity;

    public ModelConfirmListener(BusinessVanListActivity activity) {
        IncrementalChange change = $change;
        this.activity = activity;
        // Instant Run hooks: let a hot-swapped version adjust the arguments and run its own body
        if (change != null) {
            // Slot 0 refers to the array itself and slot 1 holds the argument, so init$args can
            // replace the argument in place; the field above already holds the value passed in.
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/BusinessVanListActivity;)Ljava/lang/Object;", objArr);
            activity = (BusinessVanListActivity) objArr[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/BusinessVanListActivity$3;Lcom/brirora/zskuaiche/activies/BusinessVanListActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * The body runs only when index is below the size of the van type length list; with an empty
     * list or a stale position, nothing changes and no request is made.
     */
    @Override
    public void onConfirm(View view, int index) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onConfirm.(Landroid/view/View;I)V", new Object[]{this, view, new Integer(index)});
        } else if (BusinessVanListActivity.getVanTypeLenthList(this.activity).size() > index) {
            SelectGridViewItem selectGridViewLengthItem = BusinessVanListActivity.getVanTypeLenthList(this.activity).get(index);
            // The name is appended, not replaced: with "A" set when the brand was chosen and "B"
            // chosen here, the button shows "AB".
            BusinessVanListActivity.setCarModelName(this.activity, BusinessVanListActivity.getCarModelName(this.activity) + selectGridViewLengthItem.getName());
            BusinessVanListActivity.getVanLengthBtn(this.activity).setText(BusinessVanListActivity.getCarModelName(this.activity));
            // The id is read from carModelIdList at the same index, relying on
            // BrandConfirmListener having filled both lists in one pass and in the same order.
            BusinessVanListActivity.setCarModelId(this.activity, BusinessVanListActivity.getCarModelIdList(this.activity).get(index));
            LogUtils.i("carModelId:" + BusinessVanListActivity.getCarModelId(this.activity) + ",position:" + index);
            LogUtils.i("getName():" + selectGridViewLengthItem.getName());
            // Clearing first makes the size 0, so the request that follows starts at offset 0.
            BusinessVanListActivity.getList(this.activity).clear();
            ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(BusinessVanListActivity.getList(this.activity).size(), BusinessVanListActivity.getCarModelId(this.activity), BusinessVanListActivity.getCityId(this.activity), "", BusinessVanListActivity.getLevelOrder(this.activity), BusinessVanListActivity.getDistanceOrder(this.activity), this.activity.longitude, this.activity.latitude, this.activity);
            // Logs each filter value that was passed to the request.
            LogUtils.i("carModelId:" + BusinessVanListActivity.getCarModelId(this.activity) + ",cityId:" + BusinessVanListActivity.getCityId(this.activity) + ",levelOrder:" + BusinessVanListActivity.getLevelOrder(this.activity) + ",distanceOrder:" + BusinessVanListActivity.getDistanceOrder(this.activity) + ",longitude:" + this.activity.longitude + ",latitude:" + this.activity.latitude);
        }
    }

    /**
     * Routes a hot-swapped body's calls to the inherited Object methods. The hash of name selects
     * a super$ helper, and arguments arrive boxed and are unboxed through Number. Unknown names
     * throw InstantReloadException.
     */
    public static Object access$super(ModelConfirmListener instance, String name, Object... args) {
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
                            "com/brirora/zskuaiche/activies/BusinessVanListActivity$3"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Every throwable is rethrown unchanged, checked exceptions included, so callers see
            // the original failure.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception escape a method that does not declare it;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The super$ helpers below each call the Object version directly, so access$super can bypass
     * any override.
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
