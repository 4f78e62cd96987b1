/*
 * Finishes the driver release activity when the dialog this listener is registered on is
 * dismissed, so any way of dismissing that dialog also closes the page. The activity comes from
 * the constructor. The static $change hook, when set, replaces both the constructor body and
 * onDismiss, and access$super lets the hook reach Object methods through private super$ wrappers.
 */
package com.brirora.zskuaiche.activies;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * 对话框关闭时结束页面.
 */
public class DriverReleaseActivity$3
  implements DialogInterface.OnDismissListener
{
  /**
   * Null unless Instant Run installs a replacement; each method copies it into a local before
   * testing it.
   */
  public static IncrementalChange $change;
  public final DriverReleaseActivity activity;

  public DriverReleaseActivity$3(DriverReleaseActivity activity)
  {
    // Set before the hook check, so a dispatched constructor body sees the activity already
    // assigned.
    this.activity = activity;
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/activies/DriverReleaseActivity$3;Lcom/brirora/zskuaiche/activies/DriverReleaseActivity;)V", new Object[] { this, activity });
    }
  }
  
  public void onDismiss(DialogInterface dialog)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      // The return stops finish from also running, so a dispatched body alone decides whether the
      // page closes.
      change._access$dispatch("onDismiss.(Landroid/content/DialogInterface;)V", new Object[] { this, dialog });
      return;
    }
    // The dialog argument is not used; the activity is finished whichever dialog fired.
    activity.finish();
  }

  /**
   * Instant Run 调用父类方法的入口.
   */
  public static Object access$super(DriverReleaseActivity$3 target, String name, Object... args)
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
        // An unmatched name raises InstantReloadException with the name, its hash and this class.
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/activies/DriverReleaseActivity$3"));
      }
      return result;
    }
    catch (Throwable undeclared$)
    {
      // Passes on whatever the wrapper threw, checked or not, without wrapping it.
      throw rethrow$(undeclared$);
    }
  }

  // 不声明地抛出任意异常
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The RuntimeException return type is never produced; it only lets callers write throw
    // rethrow$(...).
    throw (T)thrown;
  }

  private String super$toString()
  {
    // Reaches Object's own version on behalf of access$super, which cannot use super on another
    // instance.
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
