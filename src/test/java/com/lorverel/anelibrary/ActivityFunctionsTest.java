/*
 * Tests, on a Robolectric Activity, the functions that start other components, show a Toast or
 * dialog, or listen for broadcasts. Each test calls a function by its AS3 name through
 * FunctionTestBase.call, then checks what the shadow Activity started, what is on screen, and
 * which status events reached the host list as "code/level" strings.
 */
package com.lorverel.anelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class ActivityFunctionsTest extends FunctionTestBase {

	@Test
	public void activeAppViewsTheUri() {
		call("ActiveApp", "market://details?id=com.example.other");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.example.other"), started.getData());
	}

	@Test
	public void activeFromPackageStartsAnInstalledLauncher() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.example.other";
		shadowOf(activity.getPackageManager()).installPackage(info);
		ComponentName main = new ComponentName("com.example.other", "com.example.other.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
		call("ActiveFromPackage", "com.example.none");
		assertNull(shadowOf(activity).getNextStartedActivity());
		call("ActiveFromPackage", "com.example.other");
		assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void activeIntentStartsForResultWithKeyValueExtras() {
		assertTrue(call("ActiveIntent", "com.example.other", "com.example.other.Main", 7, "a;1;b").getAsBool());
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(7, started.requestCode);
		assertEquals(new ComponentName("com.example.other", "com.example.other.Main"), started.intent.getComponent());
		assertEquals("1", started.intent.getStringExtra("a"));
		assertEquals("", started.intent.getStringExtra("b"));
		assertFalse(call("ActiveIntent", "com.example.other", "com.example.other.Main", 7).getAsBool());
	}

	@Test
	public void activeActivityRunsTheTargetThroughVerifyActivity() {
		assertTrue(call("ActiveActivity", "com.example.other", "com.example.other.Main", 5, "k;v").getAsBool());
		assertEquals(Collections.singletonList("VerifyAndroidActiveActivityFunction/requestCode=5"), events);
		Intent proxy = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(VerifyActivity.class.getName(), proxy.getComponent().getClassName());

		VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, proxy).setup().get();
		IntentForResult target = shadowOf(verify).getNextStartedActivityForResult();
		assertEquals(5, target.requestCode);
		assertEquals("com.example.other.Main", target.intent.getComponent().getClassName());
		assertEquals("v", target.intent.getStringExtra("k"));
		// A second proxy built before the first has its result starts nothing, because the static
		// requesting flag is still true.
		assertNull(shadowOf(Robolectric.buildActivity(VerifyActivity.class, proxy).setup().get()).getNextStartedActivityForResult());

		// RESULT_OK is -1, so delivering it with the extra answer=42 must give
		// "requestCode=5;resultCode=-1;answer=42" and leave the proxy finishing.
		shadowOf(verify).receiveResult(target.intent, Activity.RESULT_OK, new Intent().putExtra("answer", "42"));
		assertEquals("VerifyActivity/requestCode=5;resultCode=-1;answer=42", events.get(1));
		assertTrue(verify.isFinishing());
	}

	@Test
	public void activeActivityReportsErrors() {
		// With three arguments the function returns null and reports the argument count as an
		// error event.
		assertNull(call("ActiveActivity", "com.example.other", "com.example.other.Main", 5));
		assertEquals(Collections.singletonList("VerifyAndroidActiveActivityFunctionError/args.length=3"), events);
		call("ActiveActivity", "com.example.other", "com.example.other.Missing", 6, "");
		// checkActivities(true) makes starts of unresolvable components throw, so the proxy's
		// start of the missing class fails, its catch sends the error event (third in the list,
		// after the first call's error and the second call's event) and it finishes.
		shadowOf(activity.getApplication()).checkActivities(true);
		VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		assertTrue(events.get(2).startsWith("VerifyAndroidActiveActivityFunctionError/"));
		assertTrue(verify.isFinishing());
	}

	@Test
	public void quitFinishesTheActivity() {
		assertNull(call("QuitAPP"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toastShowsTheGivenText() {
		// Called first with no text, so a count of zero shows nothing is shown without an
		// argument.
		call("ShowToastMessage");
		assertEquals(0, ShadowToast.shownToastCount());
		call("ShowToastMessage", "saved");
		assertEquals("saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void alertDialogReportsButtonsToAS3() {
		// Arguments are the event code "t", title, message, a boolean, then three button labels;
		// clicking positive, negative and neutral must report levels 0, 1 and 2 in that order.
		assertTrue(call("AlertDialog", "t", "Title", "Hello", true, "OK", "No", "Later").getAsBool());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Title", shadowOf(dialog).getTitle().toString());
		assertEquals("Hello", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling the main looper runs anything the clicks queued before the events are compared.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("t/0", "t/1", "t/2"), events);
	}

	@Test
	public void alertDialogReportsLinksAndTooFewArguments() {
		// With the boolean false the message's link becomes a clickable span; "see " is 4
		// characters, so clicking "here" reports the range 4-8 and then the URL.
		call("AlertDialog", "t", "Title", "see <a href=\"https://example.com/\">here</a>", false);
		TextView view = (TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
		assertEquals(Arrays.asList("t/4-8", "t/https://example.com/"), events);
		// Three arguments return null and add the fixed "AlertDialog" error as the third event.
		assertNull(call("AlertDialog", "t", "Title", "Hello"));
		assertEquals("AlertDialog/参数至少3个", events.get(2));
	}

	@Test
	public void receiverForwardsItsActionOnly() {
		// Only broadcasts whose action matches the registered one arrive: OTHER is dropped, so n=1
		// and n=3 come through in send order, each formatted as "key=value"; with no argument the
		// call returns false.
		assertTrue(call("Receiver", "com.example.PING").getAsBool());
		activity.sendBroadcast(new Intent("com.example.PING").putExtra("n", "1"));
		activity.sendBroadcast(new Intent("com.example.OTHER").putExtra("n", "2"));
		activity.sendBroadcast(new Intent("com.example.PING").putExtra("n", "3"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("com.example.PING/n=1", "com.example.PING/n=3"), events);
		assertFalse(call("Receiver").getAsBool());
	}
}
