/*
 * Installs a process-wide handler for uncaught exceptions. On a crash, it gathers the app's
 * version and the android.os.Build fields into a map, writes them with the full stack trace to a
 * log file on external storage, then kills the process. init must be called once with a Context
 * before any crash, because it stores that context and swaps this handler in as the default,
 * keeping the previous one. uncaughtException drives the rest: handleException starts a
 * CrashHandler$1 thread, calls collectDeviceInfo, then saveCrashInfo2File, and the process exits
 * after a three-second pause. Except for collectDeviceInfo, each step of that path first forwards
 * to an Instant Run replacement when $change is set.
 */
package com.brirora.zskuaiche.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.brirora.zskuaiche.utils.SDCardUtils;
import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler
  implements Thread.UncaughtExceptionHandler
{
  public static IncrementalChange $change;
  public static final String TAG = "CrashHandler";
  /**
   * Single eager instance built when the class loads; the constructor is private, so getInstance
   * is the way to obtain it.
   */
  private static CrashHandler INSTANCE = new CrashHandler();
  Context mContext;
  /**
   * Handler that was the default before init replaced it. uncaughtException hands the crash back
   * to it only when handleException returns false, which happens only for a null throwable.
   */
  private Thread.UncaughtExceptionHandler mDefaultHandler;
  /**
   * Report fields as name to text. A later collection overwrites equal keys, and as a HashMap it
   * keeps no order, so lines in the log appear in no fixed order.
   */
  private Map<String, String> infos;
  private DateFormat formatter;

  /**
   * Static accessor for the package-private context; it takes the handler as an argument instead
   * of acting on an instance.
   */
  public static Context getContext(CrashHandler handler)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (Context)change._access$dispatch("getContext.(Lcom/brirora/zskuaiche/crash/CrashHandler;)Landroid/content/Context;", new Object[] { handler });
    }
    return handler.mContext;
  }

  private CrashHandler()
  {
    init$0();
  }

  CrashHandler(Object[] args, InstantReloadException exception)
  {
    init$1(args, exception);
  }

  public static CrashHandler getInstance()
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (CrashHandler)change._access$dispatch("getInstance.()Lcom/brirora/zskuaiche/crash/CrashHandler;", new Object[0]);
    }
    return INSTANCE;
  }

  public void init(Context context)
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("init.(Landroid/content/Context;)V", new Object[] { this, context });
    }
    else {
      // Order matters: the current default handler is read before this object is installed,
      // otherwise mDefaultHandler would point back at this handler.
      this.mContext = context;
      this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

      Thread.setDefaultUncaughtExceptionHandler(this);
    }
  }

  public void uncaughtException(Thread thread, Throwable ex)
  {
    IncrementalChange change = $change;
    if (change != null) {
      change._access$dispatch("uncaughtException.(Ljava/lang/Thread;Ljava/lang/Throwable;)V", new Object[] { this, thread, ex });
    }
    else if ((!handleException(ex)) && (this.mDefaultHandler != null)) {
      this.mDefaultHandler.uncaughtException(thread, ex);
    }
    else {
      try {
        // Waits 3000 ms (3 s) before killing the process, which gives the thread started in
        // handleException that long to run. An interrupt only logs and cuts the wait short.
        Thread.sleep(3000L);
      } catch (InterruptedException e) {
        Log.e(TAG, "error : ", e);
      }

      // killProcess ends this process by its own pid; System.exit(1) follows with a non-zero
      // status.
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(1);
    }
  }

  private boolean handleException(Throwable ex)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Boolean)change._access$dispatch("handleException.(Ljava/lang/Throwable;)Z", new Object[] { this, ex })).booleanValue();
    }
    // A null throwable means there is nothing to report, so false lets uncaughtException fall back
    // to the saved handler.
    if (ex == null) {
      return false;
    }

    // The extra thread is started before the info is gathered and the file is written, so it runs
    // alongside these steps on the crashing thread.
    new CrashHandler$1(this).start();

    collectDeviceInfo(this.mContext);

    saveCrashInfo2File(ex);
    // True is returned whatever saveCrashInfo2File produced, including a null name after a write
    // error.
    return true;
  }

  /**
   * Fills infos from two sources: the package's version name and code, then every field declared
   * on android.os.Build, read by reflection. A failure in either source is logged and collection
   * goes on, so the map may be partial.
   */
  public void collectDeviceInfo(Context context)
  {
    try {
      PackageManager packageManager = context.getPackageManager();
      PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

      if (packageInfo != null) {
        // A missing version name is stored as the text "null" so every map value stays a String.
        // The version code becomes text by concatenation, e.g. 2 becomes "2".
        String versionName = packageInfo.versionName == null ? "null" : packageInfo.versionName;
        String versionCode = packageInfo.versionCode + "";
        this.infos.put("versionName", versionName);
        this.infos.put("versionCode", versionCode);
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e(TAG, "an error occured when collect package info", e);
    }

    Field[] fields = Build.class.getDeclaredFields();
    int count = fields.length; for (int index = 0; index < count; index++) { Field field = fields[index];
      try {
        // Build's fields are static, so get(null) reads them, and setAccessible allows non-public
        // ones. A field whose value is null fails at toString and is logged and skipped.
        field.setAccessible(true);
        this.infos.put(field.getName(), field.get(null).toString());
        Log.d(TAG, field.getName() + " : " + field.get(null));
      } catch (Exception e) {
        Log.e(TAG, "an error occured when collect crash info", e);
      }
    }
  }

  /**
   * Builds the report text, then writes it to a crash directory on external storage. Returns the
   * generated file name, or null if formatting or writing threw. When storage is not mounted,
   * nothing is written but the name is still returned.
   */
  private String saveCrashInfo2File(Throwable ex)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return (String)change._access$dispatch("saveCrashInfo2File.(Ljava/lang/Throwable;)Ljava/lang/String;", new Object[] { this, ex });
    }

    StringBuffer sb = new StringBuffer();
    for (Map.Entry entry : this.infos.entrySet()) {
      String key = (String)entry.getKey();
      String value = (String)entry.getValue();
      // Each entry becomes one key=value line, e.g. versionCode=2.
      sb.append(key + "=" + value + "\n");
    }

    Writer writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    ex.printStackTrace(printWriter);
    // Each cause in the chain is printed in turn after the top-level trace.
    for (Throwable cause = ex.getCause(); cause != null; 
      cause = cause.getCause())
    {
      cause.printStackTrace(printWriter);
    }
    // Closing the PrintWriter flushes its text into the StringWriter before it is read.
    printWriter.close();
    String result = writer.toString();
    sb.append(result);
    try
    {
      long timestamp = System.currentTimeMillis();
      String time = this.formatter.format(new Date());
      // The name joins the formatted local time and the epoch millis, as
      // crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log, so two crashes in the same second still get
      // different names.
      String fileName = "crash-" + time + "-" + timestamp + ".log";
      if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
        // The directory is the SDCardUtils path with crash/ appended; mkdirs creates it along with
        // any missing parents.
        String path = SDCardUtils.getSDCardPath(this.mContext) + "crash/";

        File dir = new File(path);
        if (!dir.exists()) {
          dir.mkdirs();
        }
        // The finally block closes the stream even if the write throws; getBytes uses the
        // platform's default charset.
        FileOutputStream fos = new FileOutputStream(path + fileName);
        try {
          fos.write(sb.toString().getBytes());
        } finally {
          fos.close();
        }
      }

      return fileName; } catch (Exception e) {
      Log.e(TAG, "an error occured while writing file...", e);
    }
    return null;
  }

  // Lets Instant Run call the Object methods of this instance by their hashed name.
  public static Object access$super(CrashHandler handler, String methodName, Object... args)
  {
    try {
      Object result;
      switch (methodName.hashCode())
      {
      case -2128160755:
        result = handler.super$toString();
        break;
      case -1600833221:
        handler.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
        result = null;
        break;
      case -1554832987:
        handler.super$finalize();
        result = null;
        break;
      case -1166127280:
        handler.super$notify();
        result = null;
        break;
      case -1021472056:
        handler.super$wait(((Number) args[0]).longValue());
        result = null;
        break;
      case -712101345:
        handler.super$notifyAll();
        result = null;
        break;
      case 201261558:
        result = handler.super$getClass();
        break;
      case 244142972:
        handler.super$wait();
        result = null;
        break;
      case 1403628309: {
        int hashCode = handler.super$hashCode();
        result = new Integer(hashCode);
        break;
      }
      case 1814730534: {
        boolean equals = handler.super$equals(args[0]);
        result = new Boolean(equals);
        break;
      }
      case 2025021518:
        result = handler.super$clone();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { methodName, Integer.valueOf(methodName.hashCode()), "com/brirora/zskuaiche/crash/CrashHandler" }));
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  /**
   * On the normal path this creates the report map and the hyphen-separated timestamp formatter
   * used in file names; when a replacement is loaded, its init$body runs instead.
   */
  private void init$0()
  {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      args[0] = args;
      init$1((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/brirora/zskuaiche/crash/CrashHandler;)V", new Object[] { this });
    }
    else {
      this.infos = new HashMap();

      this.formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
    }
  }

  private void init$1(Object[] args, InstantReloadException exception) {
    try {
      String name = (String)args[0];
      switch (name.hashCode())
      {
      case -1968665286:
        break;
      // The hash of the name returned by the replacement picks the step: one case leaves
      // construction as it is, the other reruns init$0, and any other name throws
      // InstantReloadException.
      case 997929682:
        init$0();
        break;
      default:
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "com/brirora/zskuaiche/crash/CrashHandler" }));
      }
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The unchecked cast is erased, so the caught throwable leaves unchanged, even a checked one
    // that the signatures do not declare.
    throw (T) thrown;
  }

  /**
   * Each super$ helper reaches the Object implementation through super, so the static access$super
   * can call it for this instance.
   */
  private String super$toString()
  {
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

  private boolean super$equals(Object other)
  {
    return super.equals(other);
  }

  private Object super$clone() throws CloneNotSupportedException
  {
    return super.clone();
  }
}
