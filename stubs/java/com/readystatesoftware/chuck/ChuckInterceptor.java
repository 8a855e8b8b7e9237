// Stands for Chuck's ChuckInterceptor (com.readystatesoftware.chuck:library 1.1.0, the app's debug HTTP inspector,
// minified in the first commit as com.e.a.a_2). The served AAR cannot run here: it stores calls through its own
// ContentProvider and cupboard database and pulls in the pre-AndroidX support library. This stand-in inspects the same
// way in memory: every call through it is recorded (method, URL, status, duration) and written to the log.
package com.readystatesoftware.chuck;

import android.content.Context;
import android.util.Log;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {

    private static final String TAG = "Chuck";
    private static final int MAX_KEPT = 100;

    private final List<String> transactions = Collections.synchronizedList(new ArrayList<>());

    public ChuckInterceptor(Context context) {
        // Chuck keeps the context for its notification and database; calls are held in memory here.
    }

    /** The recorded calls, oldest first (at most the last 100). */
    public List<String> getTransactions() {
        synchronized (transactions) {
            return new ArrayList<>(transactions);
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            record(request, String.valueOf(response.code()), start);
            return response;
        } catch (IOException e) {
            record(request, "failed: " + e, start);
            throw e;
        }
    }

    private void record(Request request, String outcome, long start) {
        long ms = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        String line = request.method() + " " + request.url() + " -> " + outcome + " (" + ms + " ms)";
        synchronized (transactions) {
            if (transactions.size() == MAX_KEPT) transactions.remove(0);
            transactions.add(line);
        }
        Log.d(TAG, line);
    }
}
