package com.lorverel.anelibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Returns the signature of the package named in args[0], or of the app itself when no argument is
 * given, as VerifyAndroidCheckApkVersionFunction.getAppSignature gives it.
 */
public class VerifyAndroidGetSignFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			String packageName = context.getActivity().getPackageName();
			if(args != null && args.length > 0){
				packageName = args[0].getAsString();
			}
			retObject = FREObject.newObject(new VerifyAndroidCheckApkVersionFunction().getAppSignature(context.getActivity(), packageName));
		} catch (Exception e) {
			Log.e("AIR_GetSign", e.getMessage());
		}
		
		return retObject;
	}

}
