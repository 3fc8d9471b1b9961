// Stand-in for Firebase Performance Monitoring's URL connection wrapper (com.google.firebase:firebase-perf),
// which is not served: no performance agent here, so instrument hands back the plain connection.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
