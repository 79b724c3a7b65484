/*
 * Starts an explicit component, given by package and class name, for a result, with string extras
 * unpacked from a ';'-separated string. call() returns true after launching, false when there are
 * fewer than four arguments, and null if reading the arguments or starting the activity throws.
 * The result comes back to the AIR activity with the given request code.
 */
package com.lorverel.anelibrary;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class VerifyAndroidActiveIntentFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			if(args != null && args.length > 3){
				String packageName = args[0].getAsString();
				String className = args[1].getAsString();
				int requestCode = args[2].getAsInt();
				String extraInfo = args[3].getAsString();
				activeIntent(context.getActivity(), packageName, className, requestCode, extraInfo);
				retObject = FREObject.newObject(true);
			}else{
				retObject = FREObject.newObject(false);
			}
		} catch (Exception e) {
			Log.e("AIR_ActiveIntent", e.getMessage());
		}
		
		return retObject;
	}
	
	/**
	 * Returns without starting anything when either name is null.
	 */
	public static void activeIntent(Activity activity, String packageName, String className, int requestCode, String extraInfo) {
		if(packageName == null || className == null) return;
		Intent intent = new Intent();
		intent.setComponent(new ComponentName(packageName, className));
		// extraInfo is a ";"-separated list of key;value pairs
		if(extraInfo != null){
			String[] datas = extraInfo.split(";");
			if(datas != null && datas.length > 1){
				int len = datas.length;
				// With an odd token count, the last token becomes a key with an empty value;
				// "a;1;b;2;c" gives a=1, b=2 and c="". A string without ';' adds no extras,
				// because more than one token is required. split drops trailing empty tokens, so
				// "a;1;" gives a=1.
				if(len%2 > 0){
					intent.putExtra(datas[len-1], "");
					len--;
				}
				for(int i = 0; i < len; i+=2){
					intent.putExtra(datas[i], datas[i+1]);
				}
			}
		}
		activity.startActivityForResult(intent, requestCode);
	}

}
