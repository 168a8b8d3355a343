/*
 * Lets the logged-in user change their password. Three fields take the old password, the new one
 * and the new one repeated. A checkbox switches all three between masked and plain text at once.
 * The click handler checks only that each trimmed value is 6 to 18 characters long. It then posts
 * the values, with the stored username and level, to the change-password endpoint through the
 * shared request queue. The response's sukses and pesan fields decide what the user sees.
 */
package id.ac.syrenex.siakadunwmataram;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import id.ac.syrenex.siakadunwmataram.Utiliti.RequestHandler;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GantiPasswordAct extends AppCompatActivity {

    private EditText etSandiL, etSandiB, etSandiUB;
    private CheckBox cbPass;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ganti_password);
        setTitle("Ganti Password");

        etSandiL = findViewById(R.id.gp_sandilama);
        etSandiB = findViewById(R.id.gp_sandibaru);
        etSandiUB = findViewById(R.id.gp_sandibaru2);
        cbPass = findViewById(R.id.gp_cbsandi);

        // Checked shows the text plainly through HideReturnsTransformationMethod, and unchecked
        // masks it again, for all three fields together.
        cbPass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (!b) {
                    etSandiL.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etSandiB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etSandiUB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etSandiL.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etSandiB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etSandiUB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }

                // Swapping the transformation method can move the cursor to the start of the text,
                // so the focused field's cursor is put back at its end.
                if (etSandiL.hasFocus()) {
                    etSandiL.setSelection(etSandiL.length());
                } else if (etSandiB.hasFocus()) {
                    etSandiB.setSelection(etSandiB.length());
                } else if (etSandiUB.hasFocus()) {
                    etSandiUB.setSelection(etSandiUB.length());
                }
            }
        });

        Button btnGa = findViewById(R.id.gp_btngp);
        btnGa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are trimmed, so leading and trailing spaces are neither counted nor sent.
                String p1 = etSandiL.getText().toString().trim();
                String p2 = etSandiB.getText().toString().trim();
                String p3 = etSandiUB.getText().toString().trim();
                // The limits are inclusive, and every field must pass. For example, a 5-character
                // old password fails, 6 or 18 characters pass, and 19 fails.
                if (p1.length() >= 6 && p1.length() <= 18 &&
                        p2.length() >= 6 && p2.length() <= 18 &&
                        p3.length() >= 6 && p3.length() <= 18) {
                    ganti_password(p1, p2, p3);
                } else {
                    Toast.makeText(getApplicationContext(), "Panjang Sandi Minimal 6 Karakter dan Maksimal 18 Karakter", Toast.LENGTH_LONG).show();
                }
            }
        });

        // One dialog is created here and reused by every change request this screen sends.
        pDialog = new ProgressDialog(this);
    }

    /**
     * Username and level are read from SP_User at send time, so the request always carries the
     * current session's values.
     */
    private void ganti_password(final String p1, final String p2, final String p3) {
        final String u = SP_User.getInstance(getApplicationContext()).getUsername();
        final int l = SP_User.getInstance(getApplicationContext()).getLevel();

        pDialog.setMessage("Sedang Memproses Penggantian Password ...");
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.GANTI_PASS_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // The dialog is dismissed before parsing, so it closes even when the body
                        // is not valid JSON.
                        pDialog.dismiss();

                        try {
                            JSONObject obj = new JSONObject(s);
                            // Fields are cleared only on success. The server's pesan message is
                            // shown in both cases, and a missing sukses or pesan key falls to the
                            // JSONException toast.
                            if (obj.getBoolean("sukses")) {
                                etSandiL.setText("");
                                etSandiB.setText("");
                                etSandiUB.setText("");
                            }


                            Toast.makeText(getApplicationContext(), obj.getString("pesan"), Toast.LENGTH_LONG).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network and HTTP failures only hide the dialog and toast Volley's
                        // message, leaving the fields as typed for a retry.
                        pDialog.hide();
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls this when it builds the form body. The keys are usr, lvl, p1, p2
                // and p3, and the level is sent as its decimal text, so 10 becomes "10".
                Map<String, String> map = new HashMap<>();

                map.put("usr", u);
                map.put("lvl", String.valueOf(l));
                map.put("p1", p1);
                map.put("p2", p2);
                map.put("p3", p3);
                return map;
            }
        };

        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }


}
