package id.ac.syrenex.siakadunwmataram.Utiliti;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import id.ac.syrenex.siakadunwmataram.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyUtil {
    /**
     * Holds the last value received, and stays null until a response has arrived.
     */
    private String smt_aktif;
    private Context context;

    public MyUtil(Context context){
        this.context = context;
    }

    /**
     * Levels 9 and 10 load the user's stored photo file from the fotomhs folder. Any other level
     * keeps the default logo URL.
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
        ImageView im = new ImageView(context);
        Picasso.get().load(sUrl).into(im);
        return im.getDrawable();
    }

    /**
     * Posts jenis=smt_a to the umum endpoint. On success the tsmt_aktif field is cached in
     * smt_aktif.
     */
    public String smt_a(){
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.UMUM_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // If the response is not valid JSON or lacks tsmt_aktif, the previous
                            // value is kept and the exception is only printed.
                            smt_aktif = jsonObject.getString("tsmt_aktif");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        String err = error.getMessage();
                        Toast.makeText(context,err,Toast.LENGTH_LONG).show();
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

        // Each call creates a new request queue.
        Volley.newRequestQueue(context).add(stringRequest);
        // The request runs asynchronously, so this returns the value stored by an earlier response
        return smt_aktif;

    }
}
