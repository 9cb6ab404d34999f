// Stand-in for the Firebase Performance Monitoring URL-connection wrapper (that service is not
// served here): it measures nothing and hands the real URLConnection back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
