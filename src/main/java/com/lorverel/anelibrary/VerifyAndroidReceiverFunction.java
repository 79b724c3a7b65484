package com.lorverel.anelibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

/**
 * Registers a receiver for the intent action in args[0]; each broadcast of it reaches AS3 as a
 * status event with the action as code and the extras as level. Returns true once registered and
 * false when no argument is given.
 */
public class VerifyAndroidReceiverFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			if(args != null && args.length > 0){
				register(context, args[0].getAsString());
				retObject = FREObject.newObject(true);
			}else{
				retObject = FREObject.newObject(false);
			}
		} catch (Exception e) {
			Log.e("AIR_Receiver", e.getMessage());
		}
		
		return retObject;
	}
	
	public static void register(final FREContext context, final String action) {
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				context.dispatchStatusEventAsync(action, getExtras(intent));
			}
		};
		IntentFilter filter = new IntentFilter(action);
		// The broadcasts come from other apps, so the receiver is exported.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			context.getActivity().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
		}else{
			context.getActivity().registerReceiver(receiver, filter);
		}
	}
	
	/**
	 * Returns the intent's extras as "key=value" joined by ";", or "" when there are none.
	 */
	@SuppressWarnings("deprecation")
	public static String getExtras(Intent intent) {
		StringBuilder sb = new StringBuilder();
		Bundle extras = intent == null ? null : intent.getExtras();
		if(extras != null){
			for(String key : extras.keySet()){
				if(sb.length() > 0) sb.append(";");
				sb.append(key + "=" + extras.get(key));
			}
		}
		return sb.toString();
	}

}
