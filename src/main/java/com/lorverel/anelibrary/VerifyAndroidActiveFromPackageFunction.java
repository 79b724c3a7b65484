/*
 * Starts the launcher activity of the package named by the first argument, using
 * PackageManager.getLaunchIntentForPackage. Returns null in every case, does nothing without an
 * argument, and only logs errors under "AIR_ActiveApp".
 */
package com.lorverel.anelibrary;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidActiveFromPackageFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			if(args != null && args.length > 0){
				String packageName = args[0].getAsString();
				Intent mainIntent = context.getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
				context.getActivity().startActivity(mainIntent);
			}
		} catch (Exception e) {
			Log.e("AIR_ActiveApp", e.getMessage());
		}
		
		return null;
	}

}
