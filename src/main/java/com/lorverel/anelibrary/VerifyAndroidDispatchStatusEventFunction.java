/*
 * Sends one fixed status event with the code "DispatchStatusEventFunction" to AS3, ignoring its
 * arguments and always returning null; a failed dispatch is only logged.
 */
package com.lorverel.anelibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidDispatchStatusEventFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try {
			context.dispatchStatusEventAsync("DispatchStatusEventFunction", "message from android");
		} catch (Exception e) {
			Log.e("AIR_dispatchStatusEvent", e.getMessage());
		}
		
		return null;
	}

}
