/*
 * Handles a row tap in the goods type popup of the driver release page. It shows the row's "item"
 * text in a text view and stores the matching goods type's id on the activity. A row one past the
 * last goods type clears that id. The id is then logged and the popup is closed. All state lives
 * in the DriverReleaseActivity from the constructor and is read and written through its static
 * accessors. The static $change hook, when set, takes over each public method, and access$super
 * reaches Object methods through private super$ wrappers.
 */
package com.brirora.zskuaiche.activies;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.lidroid.xutils.util.LogUtils;

import java.util.Map;

/**
 * 选择货物类型.
 */
public class DriverReleaseActivity$2
  implements AdapterView.OnItemClickListener
{
  /**
   * Null unless Instant Run installs a replacement; checked at the start of the constructor and of
   * onItemClick.
   */
  public static IncrementalChange $change;
  public final DriverReleaseActivity activity;

  public DriverReleaseActivity$2(DriverReleaseActivity activity)
  {
    // Assigned before the hook check, so a dispatched constructor body sees the activity already
    // set.
    this.activity = activity;
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/DriverReleaseActivity$2;Lcom/brirora/zskuaiche/activies/DriverReleaseActivity;)V", new Object[] { this, activity });
    }
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // Boxes the primitive arguments for the Object array, and the return skips the local body.
      change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] { this, parent, view, new Integer(position), new Long(id) });
      return;
    }
    // Rows come from the popup returned by getPopForCargoAmounts in display order, and the choice
    // is shown in the text view from getTypeText.
    Map<String, String> mapTemp = DriverReleaseActivity.getPopForCargoAmounts(activity).getList().get(position);
    DriverReleaseActivity.getTypeText(activity).setText(mapTemp.get("item"));
    int i = 0;
    // With no early exit, duplicate values leave the last match's id, and no match leaves the
    // previous id in place.
    while (i < DriverReleaseActivity.getGoodsTypes(activity).size())
    {
      if (TextUtils.equals(DriverReleaseActivity.getGoodsTypes(activity).get(i).getValue(), mapTemp.get("item"))) {
        DriverReleaseActivity.setGoodsTypesId(activity, DriverReleaseActivity.getGoodsTypes(activity).get(i).getId());
      }
      i += 1;
    }
    // 列表最后一项之后的选项不对应任何货物类型
    if (position == DriverReleaseActivity.getGoodsTypes(activity).size()) {
      // Runs after the scan, so it overrides any id set there; with 3 goods types, tapping
      // position 3 (the fourth row) leaves the id as an empty string.
      DriverReleaseActivity.setGoodsTypesId(activity, "");
    }
    // Logs the id as it stands after both the scan and the reset.
    LogUtils.i("goodsTypesId" + DriverReleaseActivity.getGoodsTypesId(activity));
    // Dismissing last keeps the popup open until the text and id are both updated.
    DriverReleaseActivity.getPopForCargoAmounts(activity).dismiss();
  }

  /**
   * Instant Run 调用父类方法的入口.
   */
  public static Object access$super(DriverReleaseActivity$2 target, String name, Object... args)
  {
    try
    {
      Object result;
      // Each case calls one private wrapper, giving null for void methods and a boxed value for
      // primitive results.
      switch (name.hashCode())
      {
      case -2128160755:
        result = target.super$toString();
        break;
      case -1600833221:
        target.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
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
        target.super$wait(((Number)args[0]).longValue());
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
        result = new Integer(target.super$hashCode());
        break;
      case 1814730534:
        result = new Boolean(target.super$equals(args[0]));
        break;
      case 2025021518:
        result = target.super$clone();
        break;
      default:
        // An unmatched name raises InstantReloadException naming the name, its hash and this
        // class.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/DriverReleaseActivity$2"));
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      throw rethrow$(undeclared$);
    }
  }

  // 不声明地抛出任意异常
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // This method never returns; the RuntimeException return type lets callers write throw
    // rethrow$(...) so the compiler sees the branch end.
    throw (T)thrown;
  }

  private String super$toString()
  {
    // Reaches Object's own version for access$super, which cannot call super on another instance
    // itself.
    return super.toString();
  }

  private void super$wait(long timeout, int nanos) throws InterruptedException
  {
    super.wait(timeout, nanos);
  }

  private void super$finalize() throws Throwable
  {
    super.finalize();
  }

  private void super$notify()
  {
    super.notify();
  }

  private void super$wait(long timeout) throws InterruptedException
  {
    super.wait(timeout);
  }

  private void super$notifyAll()
  {
    super.notifyAll();
  }

  private Class super$getClass()
  {
    return super.getClass();
  }

  private void super$wait() throws InterruptedException
  {
    super.wait();
  }

  private int super$hashCode()
  {
    return super.hashCode();
  }

  private boolean super$equals(Object obj)
  {
    return super.equals(obj);
  }

  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
