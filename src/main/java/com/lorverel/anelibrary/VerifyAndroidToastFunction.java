package com.lorverel.anelibrary;

import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Shows args[0] as a short Toast and returns null. Without arguments nothing is shown.
 */
public class VerifyAndroidToastFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			if(args != null && args.length > 0){
				Toast.makeText(context.getActivity(), args[0].getAsString(), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.e("AIR_ShowToastMessage", e.getMessage());
		}
		
		return null;
	}

}
