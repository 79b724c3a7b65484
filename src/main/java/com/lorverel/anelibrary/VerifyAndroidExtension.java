/*
 * Implements FREExtension. createContext returns a single VerifyAndroidExtensionContext held in a
 * static field and reuses it until dispose clears the field. Debug sends a tagged message to AS3
 * through that shared context, falling back to logcat when there is no context or the dispatch
 * throws.
 */
package com.lorverel.anelibrary;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

/**
 * 实现FREExtension
 * 封装AS3与native跨平台交互方法
 *
 */
public class VerifyAndroidExtension implements FREExtension{
	
	private static final String EXT_NAME="VerifyAndroidExtension";
	 
	private String tag;
 
    private static VerifyAndroidExtensionContext context=null;
 
    /*
     * 此函数负责记录日志与快速调用
     * @param tag  标签信息
     * @param str  将要记录到context的内容
     * */
    public static void Debug(String tag,String str){
    	if (context != null) {
    		try {
    			context.dispatchStatusEventAsync(tag, str);
        	} catch (Exception e) {
        		Log.i(tag,str);
        		Log.i("error", e.getMessage());
        	}
    	}
    	else{
    		Log.i(tag,str);
    	}
    }
 
	@Override
	public FREContext createContext(String contextType) {
		// The cached context is returned whatever contextType is, so only the type from the first
		// call is used to build the context's tag.
		tag = contextType+".VerifyAndroidExtension";
		Log.i(tag, "Creating context");
		if (context == null) context=new VerifyAndroidExtensionContext(contextType);
		return context;
	}
 
	@Override
	public void initialize() {
		Log.i(tag, "Initialize");
	}
 
	@Override
	public void dispose() {
		// Only drops the static reference; dispose is not called on the context from here.
		if (context != null)	context =null;
		Log.i(tag, "Disposing extension");
	}

}
