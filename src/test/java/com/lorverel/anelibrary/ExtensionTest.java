/*
 * Checks the extension's context lifecycle and its fixed status event. createContext returns the
 * same context whatever its type until dispose; after that, Debug sends nothing to the host, and
 * the next createContext makes a new context through which Debug reaches AS3 again.
 */
package com.lorverel.anelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.adobe.fre.FREContext;

import org.junit.Test;

import java.util.Arrays;

public class ExtensionTest extends FunctionTestBase {

	@Test
	public void oneSharedContextUntilDispose() {
		assertSame(context, extension.createContext("other"));
		VerifyAndroidExtension.Debug("tag", "hello");
		extension.dispose();
		VerifyAndroidExtension.Debug("tag", "logged only");
		FREContext next = extension.createContext("test");
		assertNotSame(context, next);
		VerifyAndroidExtension.Debug("tag", "again");
		assertEquals(Arrays.asList("tag/hello", "tag/again"), events);
	}

	@Test
	public void dispatchStatusEventSendsTheFixedEvent() {
		assertNull(call("DispatchStatusEvent"));
		assertEquals(Arrays.asList("DispatchStatusEventFunction/message from android"), events);
	}
}
