/*
 * Profile screen for the logged-in user. onCreate finds the six views and calls get_profil. That
 * method posts the saved username and level to Constants.PROFIL_MHS and fills the views from the
 * JSON answer. It also stores the photo file name back into SP_User and loads the photo with
 * Picasso. A network failure shows Volley's message as a toast.
 */
package id.ac.syrenex.siakadunwmataram;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import id.ac.syrenex.siakadunwmataram.Utiliti.RequestHandler;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilAct extends AppCompatActivity {

    /**
     * Filled only from the request's callback, so they stay empty until the answer arrives.
     */
    private TextView tvNama, tvNim, tvTtl, tvProdi, tvStatus;
    private ImageView ivFoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);
        setTitle("Profil");

        ivFoto = findViewById(R.id.prof_foto);
        tvNama = findViewById(R.id.prof_nama);
        tvNim = findViewById(R.id.prof_nim);
        tvTtl = findViewById(R.id.prof_ttl);
        tvProdi = findViewById(R.id.prof_prodi);
        tvStatus = findViewById(R.id.prof_status);

        get_profil();
    }

    private void get_profil() {
        // Read once and captured as final. getParams runs later, when Volley builds the request
        // body.
        final String u = SP_User.getInstance(getApplicationContext()).getUsername();
        final int l = SP_User.getInstance(getApplicationContext()).getLevel();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.PROFIL_MHS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject obj = new JSONObject(s);
                            tvNama.setText(obj.getString("nama"));
                            // Level 9 gets the "NIDN: " label and every other level "NIM: ". Both
                            // read the nim key, e.g. level 10 and nim 2101010001 give "NIM:
                            // 2101010001".
                            tvNim.setText((l == 9 ? "NIDN: " : "NIM: ") + obj.getString("nim"));
                            tvTtl.setText(obj.getString("tmp_lahir") + ", " + obj.getString("tgl_lahir"));
                            tvProdi.setText(obj.getString("prodi"));
                            // Fields are set in order, so a missing key stops at that line. Views
                            // set before it keep their new text and the later ones stay empty.
                            tvStatus.setText(obj.getString("status"));

                            // Saved before the image loads, so the stored name is updated even if
                            // the download fails.
                            SP_User.getInstance(getApplicationContext()).setFoto(obj.getString("foto"));
                            // The address is always Constants.FOTO_M plus the file name, whatever
                            // the level.
                            Picasso.get().load(Constants.FOTO_M + obj.getString("foto")).into(ivFoto);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // The same usr and lvl keys that FragList.form sends, but with no jenis.
                map.put("usr", u);
                map.put("lvl", String.valueOf(l));
                return map;
            }
        };

        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }
}
