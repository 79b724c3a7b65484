/*
 * Round-trips text through RsaEncrypt and RsaDecrypt with freshly generated 1024-bit keys in
 * Base64, including non-ASCII text to cover the UTF-8 step. Decrypting with a private key from
 * another pair fails and the function returns null; fewer than two arguments give false.
 */
package com.lorverel.anelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import org.junit.Test;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;

public class RsaFunctionsTest extends FunctionTestBase {

	/**
	 * getEncoded gives X.509 for an RSA public key and PKCS#8 for a private one, the formats each
	 * function parses.
	 */
	private static String base64(Key key) {
		return Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP);
	}

	@Test
	public void roundTripWithTheGivenKeysOnly() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		KeyPair other = generator.generateKeyPair();
		for (String text : new String[] { "hello", "验证 ünïcode" }) {
			String cipher = call("RsaEncrypt", text, base64(pair.getPublic())).getAsString();
			assertNotEquals(text, cipher);
			assertEquals(text, call("RsaDecrypt", cipher, base64(pair.getPrivate())).getAsString());
		}
		assertNull(call("RsaDecrypt", call("RsaEncrypt", "hello", base64(pair.getPublic())).getAsString(), base64(other.getPrivate())));
	}

	@Test
	public void tooFewArgumentsGiveFalse() {
		assertFalse(call("RsaEncrypt", "hello").getAsBool());
		assertFalse(call("RsaDecrypt", "aGVsbG8=").getAsBool());
	}
}
