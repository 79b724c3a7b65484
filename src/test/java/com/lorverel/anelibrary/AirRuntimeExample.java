/*
 * Runs one function named by the system property "call" with arguments from "args" split on "|",
 * then prints its return value, every status event, the next started intent with its extras, the
 * latest Toast, the latest dialog's title and message, and whether the host Activity is finishing.
 */
package com.lorverel.anelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.adobe.fre.FREObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TreeSet;

/**
 * Plays the AIR runtime's part for one call, on a Robolectric device:
 * mvn -q test -Dtest=AirRuntimeExample -Dcall=NAME -Dargs='a|b|c'
 * true/false are passed as booleans, whole numbers as ints, anything else as strings.
 */
public class AirRuntimeExample extends FunctionTestBase {

	@Test
	public void run() {
		String name = System.getProperty("call", "");
		// An unknown or absent name prints the map's keys in sorted order and stops, so a mistyped
		// name shows the valid ones.
		if (!functions.containsKey(name)) {
			System.out.println("unknown function '" + name + "'; the map holds: " + new TreeSet<>(functions.keySet()));
			return;
		}
		FREObject result = call(name, toArgs(System.getProperty("args", "")));
		System.out.println(name + " returned: " + result);
		for (String event : events) System.out.println("status event: " + event);
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) System.out.println("started: " + started + " extras: " + VerifyAndroidReceiverFunction.getExtras(started));
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null) System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
		if (activity.isFinishing()) System.out.println("the app's activity is finishing");
	}

	private static Object[] toArgs(String joined) {
		// Empty input means no arguments rather than one empty string.
		if (joined.isEmpty()) return new Object[0];
		// The -1 limit keeps trailing empty parts, so "a||" gives three arguments, the last two
		// empty strings; "7" becomes an int and "true" a boolean.
		String[] parts = joined.split("\\|", -1);
		Object[] args = new Object[parts.length];
		for (int i = 0; i < parts.length; i++) {
			String part = parts[i];
			if (part.equals("true") || part.equals("false")) args[i] = Boolean.valueOf(part);
			else if (part.matches("-?\\d+")) args[i] = Integer.valueOf(part);
			else args[i] = part;
		}
		return args;
	}
}
