/*
 * Defines the context through which AS3 reaches the native functions. getFunctions maps each name
 * that the script side passes to call() onto a new FREFunction instance. Every getFunctions call
 * builds a fresh map, so per-instance state, such as the alert dialog's tag, lives as long as that
 * map. The tag built in the constructor is used only for logging and getIdentifier.
 */
package com.lorverel.anelibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class VerifyAndroidExtensionContext extends FREContext{
	 
    @SuppressWarnings("unused")
	private static final String CTX_NAME="VerifyAndroidExtensionContext";
    private String tag;
 
    public VerifyAndroidExtensionContext(String contextType){
    	
		tag = contextType+".VerifyAndroidExtensionContext";
		Log.i(tag, "Creating context");
      
    }
	 
    @Override
    public Map<String, FREFunction> getFunctions() {
       // The keys must match the names passed from AS3 exactly; renaming one breaks the
       // script-side caller.
       Map<String,FREFunction> ret= new HashMap<String,FREFunction>();
       ret.put("GetDeviceId", new VerifyAndroidGetDeviceIDFunction());
       ret.put("GetDeviceInfo", new VerifyAndroidGetDeviceInfoFunction());
       ret.put("GetGUID", new VerifyAndroidGetGUIDFunction());
       ret.put("GetIMEID", new VerifyAndroidGetIMEIDFunction()); 
       ret.put("GetInstallationID", new VerifyAndroidGetInstallationIDFunction()); 
       ret.put("QuitAPP", new VerifyAndroidQuitFunction());
       ret.put("ShowToastMessage", new VerifyAndroidToastFunction());
       ret.put("DispatchStatusEvent", new VerifyAndroidDispatchStatusEventFunction());
       ret.put("Receiver", new VerifyAndroidReceiverFunction());
       ret.put("CheckNetwork", new VerifyAndroidCheckNetworkFunction());
       ret.put("CheckApkInstall", new VerifyAndroidCheckApkInstallFunction());
       ret.put("CheckApkVersion", new VerifyAndroidCheckApkVersionFunction());
       ret.put("ActiveApp", new VerifyAndroidActiveAppFunction());
       ret.put("ActiveIntent", new VerifyAndroidActiveIntentFunction());
       ret.put("ActiveFromPackage", new VerifyAndroidActiveFromPackageFunction());
       ret.put("ActiveActivity", new VerifyAndroidActiveActivityFunction());
       ret.put("GetSign", new VerifyAndroidGetSignFunction());    
       ret.put("RsaEncrypt", new VerifyAndroidRsaEncryptFunction());
       ret.put("RsaDecrypt", new VerifyAndroidRsaDecryptFunction());
       ret.put("AlertDialog", new VerifyAndroidActiveAlertDialogFunction());
       ret.put("CheckBackground", new VerifyAndroidCheckBackgroundFunction());
       Log.i(tag, "Creating function Map");
       return ret;
    }
 
    /**
     * 释放context时调用此函数 
     */
    @Override
    public void dispose() {
       // Only logs; the context holds no resources of its own to release.
       Log.i(tag, "Dispose context");
    }
 
    /**
     * 获取指定当前的identifier
     */
    public String getIdentifier(){
    	// Returns contextType plus ".VerifyAndroidExtensionContext"; for contextType "main" this
    	// is "main.VerifyAndroidExtensionContext".
    	return tag;
    }
}
