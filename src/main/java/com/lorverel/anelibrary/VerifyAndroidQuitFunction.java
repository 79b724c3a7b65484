/*
 * Ends the host Activity when AS3 asks; call returns null every time, and a failure to reach or
 * finish the Activity is only logged.
 */
package com.lorverel.anelibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Finishes the app's activity and returns null.
 */
public class VerifyAndroidQuitFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			context.getActivity().finish();
		} catch (Exception e) {
			Log.e("AIR_QuitAPP", e.getMessage());
		}
		
		return null;
	}

}
