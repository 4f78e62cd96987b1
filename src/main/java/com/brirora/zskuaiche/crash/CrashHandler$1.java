package com.brirora.zskuaiche.crash;

import android.os.Looper;
import android.widget.Toast;

/**
 * 崩溃时在自己的 Looper 上提示用户，CrashHandler 写完日志后才结束进程
 */
public class CrashHandler$1 extends Thread {

    public final CrashHandler handler;

    public CrashHandler$1(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(CrashHandler.getContext(handler), "很抱歉，程序出现异常，即将退出", Toast.LENGTH_LONG).show();
        // Runs the message loop so the toast can display; this call blocks this thread until the
        // loop is quit.
        Looper.loop();
    }
}
