/*
 * Reads the device's ANDROID_ID setting for AS3: call passes the host Activity to getDeviceID and
 * wraps the string, and any exception is only logged, so null comes back instead.
 */
package com.lorverel.anelibrary;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the device's Settings.Secure.ANDROID_ID as a string.
 */
public class VerifyAndroidGetDeviceIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			retObject = FREObject.newObject(getDeviceID(context.getActivity()));
		} catch (Exception e) {
			Log.e("AIR_GetDeviceId", e.getMessage());
		}
		
		return retObject;
	}
	
	/**
	 * Static so that code without an FREContext can read the id too; Settings.Secure.getString
	 * gives null when the setting is absent.
	 */
	public static String getDeviceID(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

}
