// Stand-in for the Gigya socialize SDK, which no registry serves: the callback that receives the
// outcome of a GSAPI call (method name, response, and the caller's context object). No network.
package com.gigya.socialize;

public interface GSResponseListener {

    void onGSResponse(String method, GSResponse response, Object context);
}
