/*
 * Checks HomeAct through the screen. It checks the drawer header and menu for each user level, the
 * Beranda grid and what a tile tap records, and the back button's close, warn and leave steps. It
 * also checks the options menu's info dialog, its website screen and logout.
 */
package id.ac.syrenex.siakadunwmataram;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.Umum.FragBeranda;
import id.ac.syrenex.siakadunwmataram.Utiliti.Globals;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    private static String header(HomeAct home, int id) {
        // The header is the navigation view's first header view, where the user's name,
        // affiliation and semester are shown.
        View header = ((NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0);
        return ((TextView) header.findViewById(id)).getText().toString();
    }

    private static Menu drawerMenu(HomeAct home) {
        return ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
    }

    @Test
    public void drawerHeaderAndMenuFollowTheUsersLevel() {
        HomeAct student = login("2101010001", "mhs12345");
        assertEquals("Ani Lestari", header(student, R.id.b_nama));
        assertEquals("NIM: 2101010001", header(student, R.id.b_affiliation));
        // The semester text arrives from a later request, so the test waits for it rather than
        // reading it at once.
        waitFor(() -> "2026/2027 Ganjil".equals(header(student, R.id.b_smtaktif)));
        View headerView = ((NavigationView) student.findViewById(R.id.nav_view)).getHeaderView(0);
        // The header background becomes a BitmapDrawable only once the photo has been downloaded
        // and set.
        waitFor(() -> headerView.getBackground() instanceof BitmapDrawable);
        // A student gets the KRS item and not the admin ones; the admin's menu below is checked
        // the other way round.
        assertNotNull(drawerMenu(student).findItem(R.id.nav_lkrs));
        assertNull(drawerMenu(student).findItem(R.id.nav_amhs));

        // The session is cleared before the next login, as the app's own logout does. SP_User is a
        // single instance, so any context reaches it.
        SP_User.getInstance(student).logout();
        assertEquals("NIDN: 0812345601", header(login("0812345601", "dosen123"), R.id.b_affiliation));

        SP_User.getInstance(student).logout();
        HomeAct admin = login("admin", "admin123");
        // For the admin, the affiliation line shows the username where students and lecturers show
        // their NIM or NIDN.
        assertEquals("admin", header(admin, R.id.b_affiliation));
        assertNotNull(drawerMenu(admin).findItem(R.id.nav_amhs));
        assertNull(drawerMenu(admin).findItem(R.id.nav_lkrs));
    }

    @Test
    public void berandaShowsTheNameOverTwelveTilesAndATapStoresItsIndex() {
        HomeAct home = login("2101010001", "mhs12345");
        // Runs the pending transaction that puts FragBeranda in isi_utama.
        shadowOf(getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.isi_utama) instanceof FragBeranda);
        assertEquals("Ani Lestari", text(home, R.id.tv_bnama_user));

        RecyclerView grid = home.findViewById(R.id.rcv_menu_beranda);
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The fifth laid-out child, which must be the Biodata tile.
        View tile = grid.getChildAt(4);
        assertEquals("Biodata", ((TextView) tile.findViewById(R.id.grid_tvMenu)).getText().toString());
        waitFor(() -> ((ImageView) tile.findViewById(R.id.grid_ivIcon)).getDrawable() != null);
        tile.findViewById(R.id.cv_menu).performClick();
        // The tap stores the tile's position, 4, in Globals.iMenu_id.
        assertEquals(4, Globals.iMenu_id);
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceThenLeaves() {
        HomeAct home = login("2101010001", "mhs12345");
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Opened without animation, so the drawer counts as open at once.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // The first back only closes the drawer: no toast is shown and the activity keeps running.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // the drawer's closing animation never ends here: end it
        drawer.closeDrawer(GravityCompat.START, false);

        home.onBackPressed();
        // With the drawer closed, the first back only warns. The second back within the app's
        // limit finishes the activity.
        assertEquals("Tekan Sekali Lagi untuk Keluar!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void optionsMenuShowsAppInfoTheWebsiteAndLogsOut() {
        HomeAct home = login("2101010001", "mhs12345");
        shadowOf(home).clickMenuItem(R.id.act_infoapp);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // alertTitle is the AlertDialog's title view, so this reads the dialog's title.
        assertEquals("SIAKAD Kampus", ((TextView) info.findViewById(R.id.alertTitle)).getText().toString());

        shadowOf(home).clickMenuItem(R.id.act_webunw);
        shadowOf(getMainLooper()).idle();
        assertEquals("Website Kampus", home.getTitle().toString());
        View web = home.getSupportFragmentManager().findFragmentById(R.id.isi_utama).getView();
        // The fragment's view is the WebView itself, and the URL it last loaded must be
        // Constants.WEB_URL.
        assertEquals(Constants.WEB_URL, shadowOf((WebView) web).getLastLoadedUrl());

        shadowOf(home).clickMenuItem(R.id.act_logout);
        // Logout must start LoginAct and leave SP_User without a session.
        started(home, LoginAct.class);
        assertFalse(SP_User.getInstance(home).isLogin());
    }
}
