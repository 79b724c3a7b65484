// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which no registry serves: only
// what this extension calls. The runtime loads the extension through this interface.
package com.adobe.fre;

public interface FREExtension {

	FREContext createContext(String contextType);

	void initialize();

	void dispose();
}
