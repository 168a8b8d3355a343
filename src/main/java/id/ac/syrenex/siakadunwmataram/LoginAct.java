/*
 * Login screen. An existing session skips straight to HomeAct. Otherwise it shows the app version
 * and checks that the username and password are filled in. It then posts them to the login
 * endpoint. On a sukses value of 1, the returned username, name, level and photo are stored
 * through SP_User, where HomeAct later reads them. Any other outcome shows the server or error
 * message and stays on the form.
 */
package id.ac.syrenex.siakadunwmataram;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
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

public class LoginAct extends Activity implements View.OnClickListener {
    long back_pressed;
    private TextView tvVersi_app;
    private EditText etUsername, etPassword;
    private Button btnLogin;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);

        // In this branch the fields, button and dialog are never looked up, because the activity
        // closes straight away.
        if (SP_User.getInstance(this).isLogin()) {

            finish();
            startActivity(new Intent(this, HomeAct.class));
        } else {
            etUsername = findViewById(R.id.txtUsername);
            etPassword = findViewById(R.id.txtPassword);
            tvVersi_app = findViewById(R.id.txtVersi_app);
            btnLogin = findViewById(R.id.btLogin);

            try {
                // The version label is left as laid out if the package lookup fails.
                String versionName = getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
                tvVersi_app.setText("App. Version: " + versionName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();

            }

            btnLogin.setOnClickListener(this);

            pDialog = new ProgressDialog(this);

        }

    }

    /**
     * Values are trimmed here, while onClick checks emptiness on the untrimmed text. Input made
     * only of spaces therefore passes the check and is sent as an empty string.
     */
    private void loginUser() {

        final String username = etUsername.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();

        pDialog.setMessage("Sedang Proses Login....");
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.LOGIN_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        pDialog.dismiss();
                        try {
                            JSONObject obj = new JSONObject(s);
                            // sukses is read as an int and compared with 1. Any other value shows
                            // the server's pesan message and keeps the user on the form.
                            if (obj.getInt("sukses")==1) {
                                // These four values make the session that HomeAct and the other
                                // screens read back, so the response must include all of them or a
                                // JSONException is shown.
                                SP_User.getInstance(getApplicationContext()).userLogin(obj.getString("username"), obj.getString("nama"), obj.getInt("level"), obj.getString("foto"));
                                finish();
                                startActivity(new Intent(getApplicationContext(), HomeAct.class));
                            } else {
                                Toast.makeText(getApplicationContext(), obj.getString("pesan"), Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Only hidden, so the same dialog can be shown again for the next attempt.
                        pDialog.hide();
                        Toast.makeText(getApplicationContext(), volleyError.getMessage(), Toast.LENGTH_LONG).show();

                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> map = new HashMap<>();

                map.put("username", username);
                map.put("password", password);

                return map;
            }
        };

        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);

    }

    @Override
    public void onClick(View view) {
        // One listener serves the activity, so the view is compared with the login button. The
        // username is checked before the password, and only the first empty field gets an error.
        if (view == btnLogin) {
            if (etUsername.getText().toString().isEmpty()) {
                etUsername.setError("Username Kosong");
            } else if (etPassword.getText().toString().isEmpty()) {
                etPassword.setError("Password Kosong");
            } else {
                loginUser();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same two-press exit as the home screen: presses within 1000 ms of each other close the
        // activity.
        if (back_pressed + 1000 > System.currentTimeMillis()) {
            super.onBackPressed();
        } else {
            Toast.makeText(getBaseContext(), "Tekan Sekali Lagi untuk Keluar!", Toast.LENGTH_SHORT).show();
        }

        back_pressed = System.currentTimeMillis();

    }
}
