/*
 * Application entry point. When the process starts it sets up Fresco, installs the CrashHandler
 * singleton and then starts LocationService, in that order, before any activity is created.
 */
package com.brirora.zskuaiche;

import android.app.Application;
import android.content.Intent;

import com.brirora.zskuaiche.crash.CrashHandler;
import com.brirora.zskuaiche.services.LocationService;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 应用启动时初始化图片库、崩溃日志，并启动定位服务
 */
public class ZSKuaiCheApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        CrashHandler.getInstance().init(this);
        startService(new Intent(this, LocationService.class));
    }
}
