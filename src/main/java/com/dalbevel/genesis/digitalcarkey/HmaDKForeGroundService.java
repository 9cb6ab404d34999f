/*
 * Android Service whose lifecycle callbacks and static start and stop helpers are all native
 * methods. Static fields hold the service id, two action strings, a running flag and a Context,
 * and these are shared by every instance and static helper.
 */
package com.dalbevel.genesis.digitalcarkey;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import baselib.Loader;

public class HmaDKForeGroundService extends Service {

    static {
        // Runs first so that the baselib library is in the process before the rest of this static
        // block.
        System.loadLibrary("baselib");
        Loader.l(1653944140);
        $baselib$COI();
    }
    private static native void $baselib$COI();

    private static int HMA_DK_SERVICE_ID;
    public static String ACTION_START_FOREGROUND_SERVICE;
    public static String ACTION_STOP_FOREGROUND_SERVICE;

    public static boolean isRunning;

    /**
     * Static, so whatever Context it holds stays reachable after any single service instance is
     * destroyed.
     */
    private static Context context;

    @Override
    public native void onCreate();

    @Override
    public native IBinder onBind(Intent intent);

    /**
     * Android reads the int result to decide whether, and how, to restart the service if its
     * process is killed.
     */
    @Override
    public native int onStartCommand(Intent intent, int flags, int startId);

    public static native void updateNotification(Context mcontext);

    @Override
    public native void onDestroy();

    private static native String getNotiContentText(Context mcontext);

    private native void startForegroundService();

    private native void stopForegroundService();

    private static native Notification getHmaDKActivityNotification(String pinmodecontentText);

    public static final native void startHmaDKForegroundService(Context mcontext);

    public static final native void stopHmaDKForegroundService(Context mcontext);

}
