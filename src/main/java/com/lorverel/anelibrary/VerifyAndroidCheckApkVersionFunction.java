/*
 * Looks up information about another installed package. call() returns the versionCode of the
 * package named by the first argument, -1 when it is not installed, boolean false when no argument
 * is given, and null when an exception is thrown, so AS3 receives either an int or a boolean. The
 * other helpers query PackageManager by name for the version name, label, requested permissions
 * and first signature. Each returns null when the package is not found, and call() uses none of
 * them.
 */
package com.lorverel.anelibrary;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class VerifyAndroidCheckApkVersionFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			if(args != null && args.length > 0){
				String packageName = args[0].getAsString();
				int version = getVersionCode(context.getActivity(), packageName);
				retObject = FREObject.newObject(version);
			}else{
				retObject = FREObject.newObject(false);
			}
		} catch (Exception e) {
			Log.e("AIR_CheckApkInstall", e.getMessage());
		}
		
		return retObject;
	}
	
	/**
	 * Returns the versionCode of the first matching package, or -1 when none matches.
	 */
	public static int getVersionCode(Context context, String packageName){
		int versionCode = -1;
		// Scanning the installed list instead of calling getPackageInfo means that a missing
		// package yields -1 rather than an exception.
		List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
		if(packageInfo != null){
			for(int i = 0; i < packageInfo.size(); i++){
				if(packageInfo.get(i).packageName.equals(packageName)){
					// Returns on the first name match; the remaining entries are not checked.
					return packageInfo.get(i).versionCode;
				}
			}
		}
		return versionCode;
	}
	
	/*
     * 获取指定应用的版本号
     */
    public String getAppVersion(Context context , String packageName) {

        try {
            // getPackageInfo throws NameNotFoundException for an unknown package; it is caught
            // below so that the method returns null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 获取指定应用的名称
     */
    public String getAppName(Context context , String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            // loadLabel resolves the application's label resource and falls back to the package
            // name when no label exists.
            return info.loadLabel(packageManager).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 获取软件的权限
     */
    public String[] getAppPermissions(Context context , String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            // Covers only the permissions listed in the package's manifest; requestedPermissions
            // is null when it declares none.
            return packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /*
     * 获取应用签名信息
     */
    public String getAppSignature(Context context , String packageName) {
        try {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                // Only the first signature is used, converted by toCharsString to a hex string of
                // its bytes.
                return packageInfo.signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
        }
        return null;
    }
}
