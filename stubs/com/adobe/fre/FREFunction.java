// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which no registry serves: only
// what this extension calls. The runtime calls a function by the name that AS3 passes.
package com.adobe.fre;

public interface FREFunction {

	FREObject call(FREContext context, FREObject[] args);
}
