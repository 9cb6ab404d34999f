/*
 * Activity whose lifecycle callbacks and every helper are native. The Java code only loads the
 * native library, declares the state the helpers share (view binding, executors, a SettableFuture,
 * SharedPreferences with its editor, device-support and offline flags) and routes construction
 * through a native pair. Several helpers return ListenableFuture<Boolean>, so those results arrive
 * asynchronously.
 */
package com.dalbevel.genesis.digitalcarkey.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import baselib.Loader;

import com.dalbevel.genesis.digitalcarkey.databinding.ActivityIntroBinding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.SettableFuture;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Comparator;
import java.util.concurrent.ScheduledExecutorService;

import util.UiThreadExecutor;

public class IntroActivity extends BaseActivity
{
	/*……………………………………………………………………………………………………………………………………………………………………………………………………………………………

	Attributes
	…………………………………………………………………………………………………………………………………………………………………………………………………………………………… */

	static
	{// Loads App library
		// The library is loaded first in this initializer, so Loader.l runs only after it. If
		// loading fails, UnsatisfiedLinkError is thrown and the class fails to initialize.
		System.loadLibrary("baselib");
		Loader.l(-534248313);
	}

	String ecUpdateDate;

	ActivityIntroBinding binding;

	/**
	 * Guava executor whose submissions return ListenableFuture, so results can be observed through
	 * callbacks instead of blocking get calls.
	 */
	ListeningExecutorService listeningExecutorService;
	/**
	 * Package-visible, so the listener classes in this package can reach it. As a SettableFuture
	 * it can be completed only once.
	 */
	SettableFuture<Boolean> settable;
	private boolean isSupportBle;
	private boolean isSupportedNfc;

	private String controlToken;
	private String TAG;
	/**
	 * Orders JsonElement values by a native compare. Under the Comparator contract the result is
	 * negative, zero or positive, and sorts stay consistent only if that order is transitive.
	 */
	public class HmaDKComparator implements Comparator<JsonElement>
	{
		static
		{
			Loader.l(1116823440);
		}

		@Override
		public native int compare(JsonElement o1, JsonElement o2);
	}
	UiThreadExecutor uiThreadExecutor;
	ScheduledExecutorService executorService;
	private SharedPreferences sp;
	private int ccspLoginRequestCode;
	/**
	 * Changes made through this editor reach the SharedPreferences only after commit or apply is
	 * called.
	 */
	SharedPreferences.Editor spEditor;
	private boolean isOfflineStart;
	/*……………………………………………………………………………………………………………………………………………………………………………………………………………………………

	Methods
	…………………………………………………………………………………………………………………………………………………………………………………………………………………………… */

	private static native Object[] $baselib$B7b7a152b();

	private static native void $baselib$E7b7a152b(Object obj, Object os);

	public IntroActivity()
	{
		// Argument evaluation comes before the delegated constructor, and the helper is static
		// with no parameters, so it runs before any superclass setup and without access to this
		// instance.
		this($baselib$B7b7a152b());
	}

	// State prepared before the superclass constructor runs is handed over here
	private IntroActivity(Object[] state)
	{
		super();
		// Runs after super(), so the native side receives an activity already constructed as a
		// BaseActivity.
		$baselib$E7b7a152b(this, state);
	}

	/**
	 * savedInstanceState is null on first launch and non-null when Android recreates the activity.
	 */
	@Override
	public native void onCreate(Bundle savedInstanceState);

	/**
	 * On a normal finish Android calls onStop before onDestroy, though onDestroy may never run if
	 * the process is killed.
	 */
	@Override
	public native void onStop();

	@Override
	public native void onDestroy();

	/**
	 * requestCode is the value given when the other activity was started. data may be null when
	 * that activity returns without a result Intent.
	 */
	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);


	private native void init();

	private native void checkSupportDevice();

	private native void initDatabase();

	private native boolean checkVersion(JsonObject versionInfo);

	private native void initTee(boolean networkAvailableFlag);

	/**
	 * Returns a future rather than a Boolean, so callers must attach a callback or wait for the
	 * outcome.
	 */
	private native ListenableFuture<Boolean> uninstallTa();

	private native boolean clearLocalFile(File indexFile, File shaFile, File pkgFile);

	private native void startIntroOrLogin();

	private native void startIntro();

	public native void setProgressPos(final Context context, final float startPosition);

	public native boolean checkEncKey();

	private native void startOfflineMode();

	private native boolean requirePinAuth(int result);

	public native void sendOfflineDkcError(final Context context);

	private native boolean pauseProcessUntilUserLogin();

	private native boolean notice(JsonObject res);

	private native boolean reqVerifyCarInfo();

	private native void upgrade();

	private native boolean intro();

	private native boolean reqAppSynchronization();

	private native boolean processVerifyCarInfo(@NonNull JsonObject verifyCarInfoDataMap);

	private native boolean validateSecureType(String certSecureType);

	private native boolean processUserInfoChanged(String resCode);

	private native boolean resAppSynchronization(String resCode);

	private native boolean processAppSynchronization(@NonNull JsonObject appSyncResponse);

	private native boolean reqCertificateDownload();

	private native boolean processIntro(@NonNull JsonObject resCert);

	private native boolean getEncKey();

	private native boolean HmaDKWait();

	private native void selectDKCUrl();

	private native void reportBleNfcCompatibility();

	private native void lockTee();

	private native void showRootingDetectDialog();

	private native void goMain();

	private native void reqCarImage(JsonArray carImageInfoList);

	private native boolean checkRequiredPermissionsGranted();

	private native boolean activateOfflineMode();

	private native boolean dkcReqCarImage(File downloadDir, File dkcImgFile, String carImageId);

	private native Boolean lmb$reportBleNfcCompatibility$2();

	/**
	 * Like uninstallTa, yields its Boolean asynchronously through a ListenableFuture.
	 */
	private native ListenableFuture<Boolean> downloadImage(String downloadUrl, String carImageId, File imgFile);

	private native Boolean lmb$downloadImage$7(File downloadDir, File dkcImgFile, String carImageId);

	private native void lmb$setProgressPosition$8(float startPosition, int endPosition);

	private native void setProgressPosition(float position);

	private native void lmb$activateOfflineMode$6();

	private native void lmb$checkSupportDevice$0();

	private native void lmb$checkSupportDevice$1();

	private native void lmb$getEncKey$3();

	private native void lmb$getEncKey$4();

	private native void lmb$intro$5();

	/**
	 * Static and given only the two strings, so its result depends on no activity state.
	 */
	private static native int versionCompare(String version1, String version2);

	/**
	 * Static with the activity as an explicit argument, as are access$100 and access$200, so other
	 * classes can call them on a given instance.
	 */
	public static native void access$000(IntroActivity activity);

	public static native boolean access$100(IntroActivity activity);

	public static native void access$200(IntroActivity activity);

	/**
	 * Takes the activity first and otherwise has the same float and int parameters as
	 * lmb$setProgressPosition$8.
	 */
	public static native void e(IntroActivity activity, float startPosition, int endPosition);

	public static native void f(IntroActivity activity);

	/**
	 * Has the same File, File, String parameters and Boolean result as lmb$downloadImage$7, with
	 * the activity passed first.
	 */
	public static native Boolean g(IntroActivity activity, File downloadDir, File dkcImgFile, String carImageId);

	public static native void h(IntroActivity activity);

	public static native void i(IntroActivity activity);

	public static native void j(IntroActivity activity);

	public static native void k(IntroActivity activity);

	public static native void l(IntroActivity activity);

	/**
	 * Returns a Boolean and takes only the activity, matching the result type of
	 * lmb$reportBleNfcCompatibility$2.
	 */
	public static native Boolean m(IntroActivity activity);

	/**
	 * Like f and h through l, takes only the activity and returns nothing.
	 */
	public static native void n(IntroActivity activity);
}
