/*
 * Tells AS3 whether the app counts as being in the background. The result is true when the
 * keyguard restricts input, or when the top activity of the front task belongs to another package.
 * Null is returned if a system query throws.
 */
package com.lorverel.anelibrary;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class VerifyAndroidCheckBackgroundFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			retObject = FREObject.newObject(isBackground(context.getActivity()));
		} catch (Exception e) {
			Log.e("AIR_CheckBackground", e.getMessage());
		}
		
		return retObject;
	}
	
	public static boolean isBackground(Context context){
		KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
		// A locked screen counts as background even when this app's activity is on top.
		if(keyguardManager.inKeyguardRestrictedInputMode()){
			return true;
		}
	  ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	  // Only the front-most task is requested; an empty result is also treated as background.
	  List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(1);
	  if(list.isEmpty() || !list.get(0).topActivity.getPackageName().equals(context.getPackageName())){
	   return true;
	  }
	  return false;
 }
}
