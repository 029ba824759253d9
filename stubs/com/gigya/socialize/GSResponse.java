// Stand-in for the Gigya socialize SDK, which no registry serves: GSResponse is the outcome of one
// call to the local sign-in service in GSAPI. An error code of 0 means success. No network.
package com.gigya.socialize;

public class GSResponse {

    private final int errorCode;
    private final String errorMessage;

    public GSResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        if (errorCode == 0) {
            return "GSResponse{ok}";
        }
        return "GSResponse{errorCode=" + errorCode + ", " + errorMessage + "}";
    }
}
