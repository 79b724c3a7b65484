// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which no registry serves: only
// what this extension calls, and the host's side that the runtime does natively.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {

	/** Host's side: receives each status event that the extension sends to AS3. */
	public interface Host {
		void onStatusEvent(String code, String level);
	}

	/** Host's side: the app's Activity, handed in by the host. */
	public static Activity hostActivity = null;

	/** Host's side: where status events go; none are kept while it is null. */
	public static Host host = null;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return hostActivity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		if (host != null) host.onStatusEvent(code, level);
	}
}
