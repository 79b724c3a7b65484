package com.lorverel.anelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Plays the AIR runtime's part for one call, on a Robolectric device:
 * mvn -q test -Dtest=AirRuntimeExample -Dcall=NAME -Dargs='a|b|c'
 * true/false are passed as booleans, whole numbers as ints, anything else as strings.
 */
@RunWith(RobolectricTestRunner.class)
public class AirRuntimeExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<String> events = new ArrayList<>();
		FREContext.hostActivity = activity;
		FREContext.host = (code, level) -> events.add(code + " / " + level);

		VerifyAndroidExtension extension = new VerifyAndroidExtension();
		extension.initialize();
		FREContext context = extension.createContext("main");
		Map<String, FREFunction> functions = context.getFunctions();
		String name = System.getProperty("call", "");
		FREFunction function = functions.get(name);
		if (function == null) {
			System.out.println("unknown function '" + name + "'; the map holds: " + new TreeSet<>(functions.keySet()));
		} else {
			FREObject result = function.call(context, toArgs(System.getProperty("args", "")));
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(name + " returned: " + result);
			for (String event : events) System.out.println("status event: " + event);
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null) System.out.println("started: " + started + " extras: " + VerifyAndroidReceiverFunction.getExtras(started));
			if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null) System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
			if (activity.isFinishing()) System.out.println("the app's activity is finishing");
		}
		context.dispose();
		extension.dispose();
	}

	private static FREObject[] toArgs(String joined) {
		if (joined.isEmpty()) return new FREObject[0];
		String[] parts = joined.split("\\|", -1);
		FREObject[] args = new FREObject[parts.length];
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.equals("true") || part.equals("false")) args[i] = FREObject.newObject(Boolean.parseBoolean(part));
			else if (part.matches("-?\\d+")) args[i] = FREObject.newObject(Integer.parseInt(part));
			else args[i] = FREObject.newObject(part);
		}
		return args;
	}
}
