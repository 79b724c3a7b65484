/*
 * Reports to AS3 whether a package is installed by scanning the installed-package list and
 * comparing names, instead of looking up the name directly. call() returns false when no argument
 * is given and null if anything throws.
 */
package com.lorverel.anelibrary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class VerifyAndroidCheckApkInstallFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			if(args != null && args.length > 0){
				String packageName = args[0].getAsString();
				boolean isInstalled = isApkInstalled(context.getActivity(), packageName);
				retObject = FREObject.newObject(isInstalled);
			}else{
				retObject = FREObject.newObject(false);
			}
		} catch (Exception e) {
			Log.e("AIR_CheckApkInstall", e.getMessage());
		}
		
		return retObject;
	}
	
	/**
	 * Walks the whole list without stopping at a match. String.equals makes the comparison exact
	 * and case-sensitive, and a null packageName never matches.
	 */
	public static boolean isApkInstalled(Context context, String packageName){
		boolean hasApkInstalled = false;
		List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
		if(packageInfo != null){
			for(int i = 0; i < packageInfo.size(); i++){
				if(packageInfo.get(i).packageName.equals(packageName)){
					hasApkInstalled = true;
				}
			}
		}
		return hasApkInstalled;
	}
}
