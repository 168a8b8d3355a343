package id.ac.syrenex.siakadunwmataram.Utiliti;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import id.ac.syrenex.siakadunwmataram.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUtil {
    /**
     * Holds the value of the last response, and is null until one has arrived or when it held none.
     */
    private String smt_aktif;
    private Context context;

    public MyUtil(Context context){
        this.context = context;
    }

    /**
     * Levels 9 and 10 load the user's stored photo file from the fotomhs folder. Any other level
     * keeps the default logo URL. It waits for the image, so call it off the main thread.
     */
    public Drawable drwFoto(int iLvl_id){
        String sUrl = Constants.ICON_URL + "logounw.png";
        switch (iLvl_id){
            case 9:
                sUrl = Constants.FOTO_M+SP_User.getInstance(context).getFoto();
                break;
            case 10:
                sUrl = Constants.FOTO_M+SP_User.getInstance(context).getFoto();
                break;
        }
        try {
            return new BitmapDrawable(context.getResources(), Picasso.get().load(sUrl).get());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Posts jenis=smt_a to the umum endpoint. On success the tsmt_aktif field is cached in
     * smt_aktif. It waits for the answer, so call it off the main thread.
     */
    public String smt_a(){
        final RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.UMUM_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            smt_aktif = jsonObject.getString("tsmt_aktif");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            smt_aktif = null;
                        }
                        future.onResponse(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context,error.getMessage(),Toast.LENGTH_LONG).show();
                        future.onErrorResponse(error);
                    }
                })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("jenis","smt_a");
                return params;
            }
        };

        RequestHandler.getInstance(context).addToRequestQueue(stringRequest);
        try {
            future.get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return smt_aktif;

    }
}
