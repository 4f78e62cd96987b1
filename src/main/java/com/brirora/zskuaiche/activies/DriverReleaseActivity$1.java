/*
 * Handles a row tap in a popup list on the driver release page. It shows the tapped row's "item"
 * text in a text view and stores the id of the car volume entry with the same value on the
 * activity, then closes the popup. All of this state lives in the DriverReleaseActivity passed to
 * the constructor and is reached through that class's static accessors. When the static $change
 * hook is set, each public method hands its call to the hook instead of running its own body, and
 * access$super lets the hook reach Object methods through private super$ wrappers.
 */
package com.brirora.zskuaiche.activies;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.Map;

/**
 * 选择车方.
 */
public class DriverReleaseActivity$1
  implements AdapterView.OnItemClickListener
{
  /**
   * Null unless Instant Run installs a replacement; the constructor and onItemClick each check it
   * first.
   */
  public static IncrementalChange $change;
  public final DriverReleaseActivity activity;

  public DriverReleaseActivity$1(DriverReleaseActivity activity)
  {
    // Set before the hook check, so a dispatched constructor body gets an instance whose activity
    // is already assigned.
    this.activity = activity;
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/DriverReleaseActivity$1;Lcom/brirora/zskuaiche/activies/DriverReleaseActivity;)V", new Object[] { this, activity });
    }
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // position and id are boxed because the dispatch takes an Object array, and the return skips
      // the local body entirely.
      change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] { this, parent, view, new Integer(position), new Long(id) });
      return;
    }
    // The row comes from the list of the popup returned by getPopForCargoType, indexed directly by
    // position, and only its "item" key is read.
    Map<String, String> mapTemp = DriverReleaseActivity.getPopForCargoType(activity).getList().get(position);
    DriverReleaseActivity.getAmountsText(activity).setText(mapTemp.get("item"));
    int i = 0;
    // The scan never stops early, so with duplicate values the last matching entry's id wins, and
    // with no match the stored id keeps its old value.
    while (i < DriverReleaseActivity.getCarVolumes(activity).size())
    {
      // TextUtils.equals treats two nulls as equal and a single null as unequal, so no null check
      // is needed.
      if (TextUtils.equals(DriverReleaseActivity.getCarVolumes(activity).get(i).getValue(), mapTemp.get("item"))) {
        DriverReleaseActivity.setCarVolumesId(activity, DriverReleaseActivity.getCarVolumes(activity).get(i).getId());
      }
      i += 1;
    }
    // Dismissing last closes the popup only after both the text and the id are updated.
    DriverReleaseActivity.getPopForCargoType(activity).dismiss();
  }

  /**
   * Instant Run 调用父类方法的入口.
   */
  public static Object access$super(DriverReleaseActivity$1 target, String name, Object... args)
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
        // An unmatched name raises InstantReloadException with the name, its hash and this class
        // in the message.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/DriverReleaseActivity$1"));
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
    // This method never returns; its RuntimeException return type only lets callers write throw
    // rethrow$(...) so the compiler treats that branch as ending.
    throw (T)thrown;
  }

  private String super$toString()
  {
    // Calls Object's own version, which code outside this class cannot reach; access$super depends
    // on these wrappers.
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
