// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging (not served on Maven
// Central, and its Task type is not unnamed.Response). The registration token is the one the run gives: the
// system property "fcm.token", else the environment variable FCM_TOKEN; with neither, getting it fails.
package com.google.firebase.messaging;

import android.os.Handler;
import android.os.Looper;
import unnamed.Response;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public TokenTask getToken() {
        TokenTask task = new TokenTask(System.getProperty("fcm.token", System.getenv("FCM_TOKEN")));
        new Handler(Looper.getMainLooper()).post(task::complete);
        return task;
    }

    /** The token request; like a Play services task it tells its listeners on the main thread. */
    public static final class TokenTask extends Response<String> {
        private final String token;

        TokenTask(String token) {
            this.token = token;
        }

        @Override
        public boolean isSuccessful() {
            return token != null && !token.isEmpty();
        }

        @Override
        public String getResult() {
            if (!isSuccessful()) {
                throw new IllegalStateException("no registration token");
            }
            return token;
        }

        @Override
        protected void complete() {
            super.complete();
        }
    }
}
