/*
 * Returns a new random UUID string to AS3 on every call, 36 characters in 8-4-4-4-12 hex form.
 * Nothing is stored, so each call gives a different value; null is returned if creation throws.
 */
package com.lorverel.anelibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.UUID;

public class VerifyAndroidGetGUIDFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			retObject = FREObject.newObject(getGUID());
		} catch (Exception e) {
			Log.e("AIR_getGUID", e.getMessage());
		}
			
		return retObject;
	}
	
	public static String getGUID() {
		return UUID.randomUUID().toString();
	}

}
