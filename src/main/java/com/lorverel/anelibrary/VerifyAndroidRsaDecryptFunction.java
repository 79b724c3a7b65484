package com.lorverel.anelibrary;

import android.util.Base64;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Decrypts the Base64 cipher text in args[0] with the Base64 PKCS#8 RSA private key in args[1] and
 * returns the text. Returns false when fewer than two arguments are given.
 */
public class VerifyAndroidRsaDecryptFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			if(args != null && args.length > 1){
				retObject = FREObject.newObject(decrypt(args[0].getAsString(), args[1].getAsString()));
			}else{
				retObject = FREObject.newObject(false);
			}
		} catch (Exception e) {
			Log.e("AIR_RsaDecrypt", e.getMessage());
		}
		
		return retObject;
	}
	
	public static String decrypt(String data, String privateKey) throws Exception {
		PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
		Cipher cipher = Cipher.getInstance(VerifyAndroidRsaEncryptFunction.TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key);
		return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
	}

}
