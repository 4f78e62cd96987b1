/*
 * Reacts to a choice in the first-level vehicle grid of BusinessVanListActivity, reading and
 * writing that activity's state only through its static accessors. Choosing the "不限" entry clears
 * the model id and asks ZSKuaiCheNetUtils for cars with no model filter. Any other entry fills the
 * activity's second-level grid with that entry's models, builds a parallel list of their ids, and
 * shows the grid. ModelConfirmListener later reads those two lists by position, so they must be
 * built here first. When $change is set, each method hands its work to that object instead of
 * running its own body.
 */
package com.brirora.zskuaiche.activies;

import android.text.TextUtils;
import android.view.View;

import com.brirora.zskuaiche.models.CarModel;
import com.brirora.zskuaiche.models.SelectGridViewItem;
import com.brirora.zskuaiche.utils.ZSKuaiCheNetUtils;
import com.brirora.zskuaiche.views.SelectGridView;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BrandConfirmListener implements SelectGridView.OnConfirmListener {
    /**
     * Null unless a hot-swapped version is loaded; when non-null, the constructor and onConfirm
     * forward their arguments to it and skip their own bodies.
     */
    public static IncrementalChange $change;

    /**
     * The activity whose fields this listener reads and changes; it is set once, in the
     * constructor.
     */
    public final BusinessVanListActivity activity;

    public BrandConfirmListener(BusinessVanListActivity activity) {
        IncrementalChange change = $change;
        // The field is assigned before the hooks run, so it holds the argument passed in; a value
        // swapped into slot 1 reaches only the init$body call.
        this.activity = activity;
        // Instant Run hooks: let a hot-swapped version adjust the arguments and run its own body
        if (change != null) {
            // Slot 0 holds the array itself and slot 1 holds the argument, so the dispatched
            // init$args can read the argument and replace it in place.
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = activity;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/brirora/zskuaiche/activies/BusinessVanListActivity;)Ljava/lang/Object;", objArr);
            activity = (BusinessVanListActivity) objArr[1];
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/BusinessVanListActivity$2;Lcom/brirora/zskuaiche/activies/BusinessVanListActivity;)V", new Object[]{this, activity});
        }
    }

    /**
     * Index is a position in the activity's van type list and is also used to pick a map from
     * getCarModels, so the two lists must stay aligned position by position. The chosen name
     * replaces the button text at once, before either branch runs.
     */
    @Override
    public void onConfirm(View view, int index) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onConfirm.(Landroid/view/View;I)V", new Object[]{this, view, new Integer(index)});
        } else {
            SelectGridViewItem selectGridViewItem = BusinessVanListActivity.getVanTypeList(this.activity).get(index);
            String name = selectGridViewItem.getName();
            BusinessVanListActivity.setCarModelName(this.activity, name);
            BusinessVanListActivity.getVanLengthBtn(this.activity).setText(BusinessVanListActivity.getCarModelName(this.activity));
            List<CarModel> carModelList = new ArrayList<>();
            // The "不限" entry drops the model filter: the id becomes empty, and the request's
            // offset is 0 because carModelList is still empty at this point.
            if (TextUtils.equals("不限", selectGridViewItem.getName())) {
                carModelList.clear();
                BusinessVanListActivity.setCarModelId(this.activity, "");
                ZSKuaiCheNetUtils.getInstance().getFamiliarCarsByPage(carModelList.size(), BusinessVanListActivity.getCarModelId(this.activity), BusinessVanListActivity.getCityId(this.activity), "", BusinessVanListActivity.getLevelOrder(this.activity), BusinessVanListActivity.getDistanceOrder(this.activity), this.activity.longitude, this.activity.latitude, this.activity);
                // Redraws the car list with whatever the adapter holds once the request has been
                // issued.
                BusinessVanListActivity.getAdapter(this.activity).notifyDataSetChanged();
            } else {
                // Each map holds model lists keyed by name, and only the list whose key equals the
                // chosen item's name is copied. For example, item "X" at index 2 and a map at
                // position 2 whose key "X" maps to three models gives a list of three. If no key
                // matches, the list stays empty and an empty grid is shown.
                Map<String, List<CarModel>> carModelMap = BusinessVanListActivity.getCarModels(this.activity).get(index);
                Iterator<String> it = carModelMap.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    if (TextUtils.equals(key, selectGridViewItem.getName())) {
                        carModelList.addAll(BusinessVanListActivity.getCarModels(this.activity).get(index).get(key));
                        // Stops at the first match; keys in a map are unique, so a second match
                        // cannot occur.
                        break;
                    }
                }
                // Fresh lists replace the old ones, so models and ids from an earlier choice do
                // not pile up.
                BusinessVanListActivity.setVanTypeLenthList(this.activity, new ArrayList());
                BusinessVanListActivity.setCarModelIdList(this.activity, new ArrayList());
                int i = 0;
                // Grid items and ids are added in the same pass and order, so grid position i
                // matches carModelIdList position i, which ModelConfirmListener depends on.
                while (i < carModelList.size()) {
                    SelectGridViewItem selectGridViewLengthItem = new SelectGridViewItem();
                    selectGridViewLengthItem.setName(carModelList.get(i).getModel());
                    LogUtils.i("model:" + carModelList.get(i).getModel());
                    BusinessVanListActivity.getCarModelIdList(this.activity).add(carModelList.get(i).getId());
                    BusinessVanListActivity.getVanTypeLenthList(this.activity).add(selectGridViewLengthItem);
                    i++;
                }
                // The list is handed over, redrawn and then shown, in that order, so the grid
                // opens already holding the new models.
                BusinessVanListActivity.getSelectVanTypeLenghGridView(this.activity).setList(BusinessVanListActivity.getVanTypeLenthList(this.activity));
                BusinessVanListActivity.getSelectVanTypeLenghGridView(this.activity).notifyDataSetChanged();
                BusinessVanListActivity.getSelectVanTypeLenghGridView(this.activity).show();
            }
        }
    }

    /**
     * Lets a hot-swapped body reach this object's inherited Object methods. The hash of name picks
     * the helper, args carries its parameters as boxed numbers or objects, and int and boolean
     * results are boxed before return. A name with no matching case throws InstantReloadException.
     */
    public static Object access$super(BrandConfirmListener instance, String name, Object... args) {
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
                            "com/brirora/zskuaiche/activies/BusinessVanListActivity$2"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Any throwable, checked ones included, leaves through rethrow$ unchanged and
            // unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The cast to the type parameter is unchecked, so a checked exception can be thrown from a
     * method that does not declare it; the RuntimeException return type only lets callers write
     * throw, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object version directly, giving access$super a path past any
     * override in this class.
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
