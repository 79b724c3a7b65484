/*
 * Reads the phone's device id from TelephonyManager for AS3: call passes the host Activity to
 * getIMEID and wraps the string, and when the read throws, the message is logged and null is
 * returned.
 */
package com.lorverel.anelibrary;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the IMEI from TelephonyManager.getDeviceId(). Without READ_PHONE_STATE the exception is
 * logged and null is returned.
 */
public class VerifyAndroidGetIMEIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			retObject = FREObject.newObject(getIMEID(context.getActivity()));
		} catch (Exception e) {
			Log.e("AIR_GetIMEID", e.getMessage());
		}
		
		return retObject;
	}
	
	/**
	 * The suppression covers the deprecated getDeviceId; if getSystemService returns no
	 * TelephonyManager, the cast or the call throws inside call's try and ends in null.
	 */
	@SuppressWarnings("deprecation")
	public static String getIMEID(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

}
