/*
 * Opens the URI given as the first argument with an ACTION_VIEW intent, letting Android choose the
 * app that handles it. Always returns null. Without an argument nothing happens, and failures are
 * only logged.
 */
package com.lorverel.anelibrary;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidActiveAppFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			if(args != null && args.length > 0){
				String uri = args[0].getAsString();
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));  
				context.getActivity().startActivity(intent);
			}
		} catch (Exception e) {
			Log.e("AIR_ActiveApp", e.getMessage());
		}
		
		return null;
	}

}
