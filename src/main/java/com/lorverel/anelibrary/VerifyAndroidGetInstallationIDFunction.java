package com.lorverel.anelibrary;

import android.content.Context;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Returns an id that stays the same for the install. The first call writes a new GUID into the
 * file INSTALLATION in the app's files dir; every later call reads it back.
 */
public class VerifyAndroidGetInstallationIDFunction implements FREFunction {

	private static final String INSTALLATION = "INSTALLATION";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			retObject = FREObject.newObject(getInstallationID(context.getActivity()));
		} catch (Exception e) {
			Log.e("AIR_GetInstallationID", e.getMessage());
		}
		
		return retObject;
	}
	
	public static synchronized String getInstallationID(Context context) throws IOException {
		File installation = new File(context.getFilesDir(), INSTALLATION);
		if(!installation.exists()){
			FileOutputStream out = new FileOutputStream(installation);
			out.write(VerifyAndroidGetGUIDFunction.getGUID().getBytes());
			out.close();
		}
		RandomAccessFile in = new RandomAccessFile(installation, "r");
		byte[] bytes = new byte[(int) in.length()];
		in.readFully(bytes);
		in.close();
		return new String(bytes);
	}

}
