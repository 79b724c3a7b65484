package com.lorverel.anelibrary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Joins the extension as the AIR runtime does (one function map per context), with the app's Activity and the status events on the host's side. */
@RunWith(RobolectricTestRunner.class)
public abstract class FunctionTestBase {

	protected Activity activity;
	protected final List<String> events = new ArrayList<>();
	protected VerifyAndroidExtension extension;
	protected FREContext context;
	protected Map<String, FREFunction> functions;

	@Before
	public void startExtension() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext.hostActivity = activity;
		FREContext.host = (code, level) -> events.add(code + "/" + level);
		extension = new VerifyAndroidExtension();
		extension.initialize();
		context = extension.createContext("test");
		functions = context.getFunctions();
	}

	@After
	public void stopExtension() {
		context.dispose();
		extension.dispose();
	}

	/** Calls an AS3 name through the function map; Booleans, Integers and Strings become FREObjects. */
	protected FREObject call(String name, Object... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			objects[i] = arg instanceof Boolean ? FREObject.newObject((Boolean) arg)
					: arg instanceof Integer ? FREObject.newObject((Integer) arg) : FREObject.newObject((String) arg);
		}
		FREObject result = functions.get(name).call(context, objects);
		shadowOf(Looper.getMainLooper()).idle();
		return result;
	}
}
