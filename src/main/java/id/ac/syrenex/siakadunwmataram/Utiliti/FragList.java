/*
 * Base for the list screens. A subclass names the address (url), the kind of list (jenis), and how
 * to turn the answer's data array into an adapter. onCreateView inflates the RecyclerView, then
 * sends form(jenis()) through post and sets the adapter once the answer is parsed. form and post
 * are also available to subclasses for other requests to the same url, as FragMikrs does for
 * saving.
 */
package id.ac.syrenex.siakadunwmataram.Utiliti;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.ac.syrenex.siakadunwmataram.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list screen: posts the logged-in user (usr, lvl) and its jenis to url(), and shows the
 * answer's data rows through adapter().
 */
public abstract class FragList extends Fragment {
    /**
     * Captured by the response callback. The adapter is set on whichever view was current when the
     * request was made.
     */
    private RecyclerView rcv;

    /**
     * Read each time post builds a request, so every request of one fragment goes to the same
     * address.
     */
    protected abstract String url();

    protected abstract String jenis();

    /**
     * Gets only the data array, not the whole answer. It may throw JSONException, which
     * onCreateView catches.
     */
    protected abstract RecyclerView.Adapter adapter(JSONArray data) throws JSONException;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // frag_list's root is the RecyclerView itself; the cast fails if that layout ever gets a
        // different root.
        rcv = (RecyclerView) inflater.inflate(R.layout.frag_list, container, false);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));

        // A request is sent on every onCreateView, so the list reloads whenever the fragment's
        // view is recreated.
        post(form(jenis()), new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // The answer must be a JSON object with a data array. If it is not, or adapter
                    // throws, no adapter is ever set and the list stays blank with only a printed
                    // stack trace.
                    rcv.setAdapter(adapter(new JSONObject(s).getJSONArray("data")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        return rcv;
    }

    /**
     * Every request carries the logged-in user from SP_User, with the level sent as text, for
     * example lvl "10", plus the given jenis.
     */
    protected Map<String, String> form(String jenis) {
        Map<String, String> map = new HashMap<>();
        map.put("usr", SP_User.getInstance(getContext()).getUsername());
        map.put("lvl", String.valueOf(SP_User.getInstance(getContext()).getLevel()));
        map.put("jenis", jenis);
        return map;
    }

    protected void post(final Map<String, String> map, Response.Listener<String> listener) {
        // Taken while attached. The error toast may fire after the fragment is gone.
        final Context context = getContext().getApplicationContext();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url(), listener,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(context, volleyError.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The caller's map is sent as given, so changes made to it before Volley reads it
                // still go out.
                return map;
            }
        };

        // Goes through the single app-wide queue, which calls the listener with the raw answer
        // string.
        RequestHandler.getInstance(context).addToRequestQueue(stringRequest);
    }
}
