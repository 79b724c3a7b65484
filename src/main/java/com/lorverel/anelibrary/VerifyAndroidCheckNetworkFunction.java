/*
 * Returns to AS3 whether the active network is available, or null if the check throws, in which
 * case the error is logged under the "AIR_RsaDecrypt" tag.
 */
package com.lorverel.anelibrary;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidCheckNetworkFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			retObject = FREObject.newObject(checkNetwork(context.getActivity()));
		} catch (Exception e) {
			Log.e("AIR_RsaDecrypt", e.getMessage());
		}
		
		return retObject;
	}
	
    public static boolean checkNetwork(Activity activity) {  
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network gives null here, which is reported as false. isAvailable reports
        // whether connectivity is possible, which is not the same check as isConnected.
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        if(netInfo == null)
        	return false;
        	
        return netInfo.isAvailable();  
    }  
	
}
