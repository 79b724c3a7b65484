package com.lorverel.anelibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;

/**
 * Proxy with no content that VerifyAndroidActiveActivityFunction starts. It starts the target
 * component for a result and sends that result to AS3 as the status event "VerifyActivity".
 */
public class VerifyActivity extends Activity {

	public static FREContext freContext = null;
	/** True while a target is started and its result not yet back, so a re-created proxy starts none. */
	public static boolean requesting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(requesting) return;
		requesting = true;
		
		Intent intent = getIntent();
		try {
			VerifyAndroidActiveIntentFunction.activeIntent(this, intent.getStringExtra("packageName"), intent.getStringExtra("activityName"), intent.getIntExtra("requestCode", 0), intent.getStringExtra("extraInfo"));
		} catch (Exception e) {
			Log.e("AIR_VerifyActivity", e.getMessage());
			freContext.dispatchStatusEventAsync("VerifyAndroidActiveActivityFunctionError", e.getMessage());
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		requesting = false;
		String extras = VerifyAndroidReceiverFunction.getExtras(data);
		freContext.dispatchStatusEventAsync("VerifyActivity", "requestCode=" + requestCode + ";resultCode=" + resultCode + (extras.isEmpty() ? "" : ";" + extras));
		finish();
	}
}
