/*
 * Keeps one Volley RequestQueue for the whole process. getInstance makes it on the first call and
 * returns the same object afterwards, and addToRequestQueue is the only way the app's screens send
 * requests through it.
 */
package id.ac.syrenex.siakadunwmataram.Utiliti;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley queue for the whole app, made on the application context at the first call.
 */
public class RequestHandler {
    private static RequestHandler mInstance;
    private RequestQueue mRequestQueue;

    private RequestHandler(Context context) {
        // The application context is used so the queue holds no Activity alive, whichever context
        // the first caller passes.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two first calls at once cannot make two queues. Contexts passed after the
     * first call are ignored.
     */
    public static synchronized RequestHandler getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestHandler(context);
        }
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
