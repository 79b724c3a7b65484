/*
 * Starts VerifyActivity from the AIR activity, passing a target package, an activity name, a
 * request code and an extra string as intent extras. Before starting it, the FRE context and a
 * cleared requesting flag are stored in VerifyActivity's static fields. Short argument arrays and
 * failures are reported to AS3 as status events rather than thrown.
 */
package com.lorverel.anelibrary;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidActiveActivityFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Four arguments are read by index below. With fewer, a status event carries the count
		// received, for example "args.length=2", and the function returns null.
		if( args == null || args.length < 4 ){
			context.dispatchStatusEventAsync("VerifyAndroidActiveActivityFunctionError", "args.length=" + (args == null? 0 : args.length));
			
			return null;
		}
		
		FREObject retObject = null;
		
		try {
			// These static fields are assigned before startActivity, so the values are already in
			// place when VerifyActivity is launched.
			VerifyActivity.freContext = context;
			VerifyActivity.requesting = false;
			context.dispatchStatusEventAsync("VerifyAndroidActiveActivityFunction", "requestCode=" + args[2].getAsInt());
			Intent intent = new Intent(context.getActivity(), VerifyActivity.class);
			intent.putExtra("packageName", args[0].getAsString());
			intent.putExtra("activityName", args[1].getAsString());
			intent.putExtra("requestCode", args[2].getAsInt());
			intent.putExtra("extraInfo", args[3].getAsString());
			context.getActivity().startActivity(intent);
			
			// True is returned only if startActivity returned without throwing; otherwise
			// retObject stays null.
			retObject = FREObject.newObject(true);
		} catch (Exception e) {
			context.dispatchStatusEventAsync("VerifyAndroidActiveActivityFunctionError", e.getMessage());
			Log.e("AIR_ActiveActivity", e.getMessage());
		}
		
		return retObject;
	}

}
