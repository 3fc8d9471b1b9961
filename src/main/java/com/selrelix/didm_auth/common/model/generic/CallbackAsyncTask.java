/*
 * Runs an AsyncOperation through Android's AsyncTask: compute runs in doInBackground off the main
 * thread, and its return value goes to onResult from onPostExecute on the main thread.
 */
package com.selrelix.didm_auth.common.model.generic;

import android.os.AsyncTask;

public class CallbackAsyncTask<T> extends AsyncTask<Void, Void, T> {

    private final AsyncOperation<T> callback;

    public CallbackAsyncTask(AsyncOperation<T> callback) {
        this.callback = callback;
    }

    public AsyncOperation<T> getCallback() {
        return callback;
    }

    @Override
    protected T doInBackground(Void... voids) {
        return callback.compute();
    }

    @Override
    protected void onPostExecute(T t) {
        callback.onResult(t);
    }
}
