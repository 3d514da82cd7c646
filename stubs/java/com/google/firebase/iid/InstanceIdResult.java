// Stand-in for Firebase Instance ID's com.google.firebase.iid.InstanceIdResult (not served): the
// app instance's push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
