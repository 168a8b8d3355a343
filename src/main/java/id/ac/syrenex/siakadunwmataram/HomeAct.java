/*
 * Main screen after login. onCreate first routes away to NoInetAct when there is no connection, or
 * to LoginAct when there is no stored session. Otherwise it builds the drawer, with a menu chosen
 * by the stored level. It fills the drawer header with name, ID and photo, asks the server for the
 * active semester text, and shows FragBeranda in the isi_utama container. Drawer items and the
 * options menu either replace the fragment in that same container or start another activity.
 * Logout clears the session and returns to the login screen.
 */
package id.ac.syrenex.siakadunwmataram;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import id.ac.syrenex.siakadunwmataram.FragAdmin.FragAdmDosen;
import id.ac.syrenex.siakadunwmataram.FragAdmin.FragAdmMhs;
import id.ac.syrenex.siakadunwmataram.FragMhs.FragMikrs;
import id.ac.syrenex.siakadunwmataram.FragMhs.FragMkaldik;
import id.ac.syrenex.siakadunwmataram.FragMhs.FragMkhs;
import id.ac.syrenex.siakadunwmataram.FragMhs.FragMkrs;
import id.ac.syrenex.siakadunwmataram.FragMhs.FragMtrans;
import id.ac.syrenex.siakadunwmataram.Umum.FragBeranda;
import id.ac.syrenex.siakadunwmataram.Utiliti.RequestHandler;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAct extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Time in milliseconds of the last back press. It starts at 0, so the first press never exits.
     */
    long back_pressed;
    NavigationView nV;
    /**
     * Stored user level, which picks both the drawer menu and the ID label.
     */
    int lvl;
    Bitmap bmp;
    private TextView tvNama, tvAff, tvPaktif;
    private ImageView ivFoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);
        SP_User.getInstance(this);

        // Each redirect calls finish, so pressing back on the next screen does not return to this
        // half-built activity.
        if (!SP_User.ada_Inet()) {
            finish();
            startActivity(new Intent(this, NoInetAct.class));

        } else if (!SP_User.getInstance(this).isLogin()) {

            finish();
            startActivity(new Intent(this, LoginAct.class));

        } else {

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();

            lvl = SP_User.getInstance(this).getLevel();
            nV = findViewById(R.id.nav_view);
            menu_d(lvl);
            nV.setNavigationItemSelectedListener(this);
            // The header belongs to the navigation view's layout, so its text views are found
            // through header 0 rather than the activity.
            final View headerView = nV.getHeaderView(0);
            tvNama = headerView.findViewById(R.id.b_nama);
            tvAff = headerView.findViewById(R.id.b_affiliation);
            tvPaktif = headerView.findViewById(R.id.b_smtaktif);

            // This ImageView is never attached to the layout. It only receives Picasso's download,
            // whose drawable is then copied onto the header background.
            final ImageView img = new ImageView(this);


            Picasso.get()
                    .load(Constants.FOTO_M + SP_User.getInstance(this).getFoto())
                    .into(img, new com.squareup.picasso.Callback() {

                        @Override
                        public void onSuccess() {

                            // Use the loaded photo as the drawer header background
                            headerView.setBackground(img.getDrawable());

                        }

                        // A failed photo load is ignored, so the header keeps its default
                        // background.
                        @Override
                        public void onError(Exception e) {

                        }
                    });

            tvNama.setText(SP_User.getInstance(this).getNama());
            // Level 9 labels the username as NIDN and 10 labels it as NIM. Any other level, such
            // as 1, shows the bare username.
            switch (lvl) {
                case 9:
                    tvAff.setText("NIDN: " + SP_User.getInstance(this).getUsername());
                    break;
                case 10:
                    tvAff.setText("NIM: " + SP_User.getInstance(this).getUsername());
                    break;
                default:
                    tvAff.setText(SP_User.getInstance(this).getUsername());
            }
            // The request is asynchronous, so the semester line stays as laid out until the
            // response arrives.
            get_smt();

            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.isi_utama, new FragBeranda()).
                    commit();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    /**
     * Levels 9 and 10 both get menu_mhs and level 1 gets menu_admin. Any other level inflates
     * nothing and leaves the drawer without items.
     */
    private void menu_d(int lvl) {
        switch (lvl) {
            case 9:
                nV.inflateMenu(R.menu.menu_mhs);
                break;

            case 10:
                nV.inflateMenu(R.menu.menu_mhs);
                break;
            case 1:
                nV.inflateMenu(R.menu.menu_admin);
                break;

        }
    }


    /**
     * Shows a dialog titled with the app's label, falling back to "Unknown" when the package
     * lookup fails. Its body is an empty centred TextView, and OK simply closes it.
     */
    private void getInfoApp() {
        TextView tvv = new TextView(this);
        AlertDialog.Builder infoapp = new AlertDialog.Builder(this);

        final PackageManager pm = getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(this.getApplicationInfo().packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ai = null;
        }
        final String AppsName = (String) (ai != null ? pm.getApplicationLabel(ai) : "Unknown");
        tvv.setText("");
        tvv.setGravity(Gravity.CENTER);
        infoapp
                .setTitle(AppsName)
                .setIcon(R.drawable.logounw)
                .setView(tvv)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                })
                .show();
    }

    /**
     * An open drawer is closed first. Otherwise two presses within 1000 ms are needed to exit. For
     * example, a press at t=5000 stores 5000, a press at 5800 exits because 6000 > 5800, but a
     * press at 6200 only toasts again.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            if (back_pressed + 1000 > System.currentTimeMillis()) {
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), "Tekan Sekali Lagi untuk Keluar!", Toast.LENGTH_SHORT).show();
            }

            // Updated on every press, so each toast restarts the one-second window.
            back_pressed = System.currentTimeMillis();

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Website Kampus swaps FragWebUnw into the same container used by the drawer items.
        if (id == R.id.act_infoapp) {
            getInfoApp();
        } else if (id == R.id.act_webunw) {
            setTitle("Website Kampus");

            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.isi_utama, new FragWebUnw()).
                    commit();
        } else if (id == R.id.act_logout) {
            // The session is cleared before LoginAct starts, so its isLogin check shows the form
            // instead of bouncing back here.
            SP_User.getInstance(this).logout();
            finish();
            startActivity(new Intent(this, LoginAct.class));

        }

        // Handled items still return the superclass result rather than true.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // fragment stays null for items that open an activity (profile, change password) and for
        // unknown ids. The container and title are then left unchanged.
        Fragment fragment = null;
        String title = "Kampus Mobile";
        switch (item.getItemId()) {
            case R.id.nav_lkrs:
                title = "K R S";
                fragment = new FragMkrs();
                break;
            case R.id.nav_ikrs:
                title = "Input KRS";
                fragment = new FragMikrs();
                break;
            case R.id.nav_lkhs:
                title = "K H S";
                fragment = new FragMkhs();
                break;
            case R.id.nav_trans:
                title = "Transkrip Nilai";
                fragment = new FragMtrans();
                break;
            case R.id.nav_kaldik:
                title = "Kalender Akademik";
                fragment = new FragMkaldik();
                break;

            case R.id.nav_aset:
                title = "Setting";
                fragment = new FragMikrs();
                break;
            case R.id.nav_mprofil:
                startActivity(new Intent(this, ProfilAct.class));
                break;

            case R.id.nav_gantip:
                startActivity(new Intent(this, GantiPasswordAct.class));
                break;

            case R.id.nav_amhs:
                title = "Data Mahasiswa";
                fragment = new FragAdmMhs();
                break;
            case R.id.nav_adosen:

                title = "Data Dosen";
                fragment = new FragAdmDosen();
                break;
        }

        // Only a chosen fragment changes the container and title. The drawer below closes for
        // every item, including ones that start an activity.
        if (fragment != null) {

            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.isi_utama, fragment).
                    commit();

            setTitle(title);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Posts jenis=smt_a to the general endpoint and writes the tsmt_aktif field into the header. A
     * parse failure is only logged, while a network failure is toasted.
     */
    private void get_smt() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.UMUM_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        try {
                            JSONObject obj = new JSONObject(s);
                            tvPaktif.setText(obj.getString("tsmt_aktif"));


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

                map.put("jenis", "smt_a");

                return map;
            }
        };

        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }


}
