package com.lorverel.anelibrary;

import android.util.Base64;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the text in args[0] with the Base64 X.509 RSA public key in args[1] and returns the
 * Base64 cipher text. Returns false when fewer than two arguments are given.
 */
public class VerifyAndroidRsaEncryptFunction implements FREFunction {

	/** The cipher that RsaDecrypt uses too, so that each reads what the other writes. */
	static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		FREObject retObject = null;
		
		try {
			if(args != null && args.length > 1){
				retObject = FREObject.newObject(encrypt(args[0].getAsString(), args[1].getAsString()));
			}else{
				retObject = FREObject.newObject(false);
			}
		} catch (Exception e) {
			Log.e("AIR_RsaEncrypt", e.getMessage());
		}
		
		return retObject;
	}
	
	public static String encrypt(String text, String publicKey) throws Exception {
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
	}

}
