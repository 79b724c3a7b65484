/*
 * Tests the functions that read device, package and network state by seeding that state through
 * Robolectric shadows and comparing what each returns by its AS3 name. The install helper
 * registers a fake package with a chosen version code and one signature, which the package and
 * signature tests then query.
 */
package com.lorverel.anelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;

public class DeviceFunctionsTest extends FunctionTestBase {

	/**
	 * The signature string must be hex text, as Signature(String) parses it; GetSign is expected
	 * to return the same text.
	 */
	private void install(String packageName, int versionCode, String signature) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.versionCode = versionCode;
		info.signatures = new Signature[] { new Signature(signature) };
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	@Test
	public void getDeviceIdReadsAndroidId() {
		// Seeding the setting first lets the returned id be compared exactly.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", call("GetDeviceId").getAsString());
	}

	@Test
	public void getDeviceInfoHasLabelledValuesAndEveryReadableBuildField() {
		// The result must hold exactly one "|", splitting labelled values from a block of Build
		// fields whose entries each start with ";"; the -1 limit keeps an empty trailing block so
		// the count still reads two.
		String[] blocks = call("GetDeviceInfo").getAsString().split("\\|", -1);
		assertEquals(2, blocks.length);
		assertTrue(blocks[0].contains(";系统定制商：" + Build.BRAND));
		assertTrue(blocks[1].startsWith(";"));
		assertTrue(blocks[1].contains(";MODEL:" + Build.MODEL));
	}

	@Test
	public void getGUIDIsNewOnEachCall() {
		// A GUID string is 36 characters, 32 hex digits and 4 hyphens; two calls must give
		// different values.
		String first = call("GetGUID").getAsString();
		assertEquals(36, first.length());
		assertNotEquals(first, call("GetGUID").getAsString());
	}

	@Test
	public void getIMEIDNeedsThePermission() {
		TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("356938035643809");
		// Without the permission getDeviceId throws and the function returns null; granting it
		// returns the seeded id.
		shadowOf(telephony).setReadPhoneStatePermission(false);
		assertNull(call("GetIMEID"));
		shadowOf(telephony).setReadPhoneStatePermission(true);
		assertEquals("356938035643809", call("GetIMEID").getAsString());
	}

	@Test
	public void getInstallationIDStaysForTheInstall() {
		// Same length as a GUID, and the second call must equal the first, since it reads back the
		// file the first call wrote.
		String first = call("GetInstallationID").getAsString();
		assertEquals(36, first.length());
		assertEquals(first, call("GetInstallationID").getAsString());
	}

	@Test
	public void getSignOfAPackageOrOfTheAppItself() {
		install("com.example.other", 3, "0a1b2c3d");
		assertEquals("0a1b2c3d", call("GetSign", "com.example.other").getAsString());
		// The app's own package info is edited in place, so the call without an argument, which
		// falls back to the app's package name, must read "cafe".
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures = new Signature[] { new Signature("cafe") };
		assertEquals("cafe", call("GetSign").getAsString());
	}

	@Test
	public void checkNetworkNeedsAnAvailableActiveNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(call("CheckNetwork").getAsBool());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
		assertFalse(call("CheckNetwork").getAsBool());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(call("CheckNetwork").getAsBool());
	}

	@Test
	public void checkApkInstallAndVersion() {
		install("com.example.other", 42, "00");
		assertTrue(call("CheckApkInstall", "com.example.other").getAsBool());
		assertEquals(42, call("CheckApkVersion", "com.example.other").getAsInt());
		assertFalse(call("CheckApkInstall", "com.example.none").getAsBool());
		assertEquals(-1, call("CheckApkVersion", "com.example.none").getAsInt());
		assertFalse(call("CheckApkInstall").getAsBool());
		assertFalse(call("CheckApkVersion").getAsBool());
	}

	@Test
	public void checkBackgroundWhenLockedOrAnotherPackageIsOnTop() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(activity.getPackageName(), "Main");
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		assertFalse(call("CheckBackground").getAsBool());
		task.topActivity = new ComponentName("com.example.other", "Main");
		assertTrue(call("CheckBackground").getAsBool());
		task.topActivity = new ComponentName(activity.getPackageName(), "Main");
		shadowOf((android.app.KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setInRestrictedInputMode(true);
		assertTrue(call("CheckBackground").getAsBool());
	}
}
