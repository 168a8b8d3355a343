/*
 * Exercises the launch flow under Robolectric: HomeAct sends the user to NoInetAct when there is
 * no active network, or to LoginAct when no user is stored in SP_User. LoginAct checks for empty
 * fields, rejects a wrong password, stores the user on a successful login, and asks for a second
 * back press before closing. Each test builds the next activity directly and then checks, through
 * the inherited helpers, which intent the previous one fired.
 */
package id.ac.syrenex.siakadunwmataram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LaunchTest extends AppTest {

    @Test
    public void withoutNetworkNoInetActRetriesUntilTheNetworkIsBack() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keep the real network info so it can be restored later; otherwise the retry would never
        // see a network again.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        started(home, NoInetAct.class);
        assertTrue(home.isFinishing());

        NoInetAct noInet = Robolectric.buildActivity(NoInetAct.class).setup().get();
        noInet.findViewById(R.id.btnRetry).performClick();
        // With the network still null, retry must start nothing and the screen stays as it is.
        assertNull(shadowOf(noInet).getNextStartedActivity());

        shadowOf(cm).setActiveNetworkInfo(network);
        noInet.findViewById(R.id.btnRetry).performClick();
        started(noInet, HomeAct.class);
    }

    @Test
    public void loggedOutLaunchOpensLoginWithTheVersionAndLoggedInLoginGoesHome() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        started(home, LoginAct.class);
        assertEquals("App. Version: 1.0", text(loginAct(), R.id.txtVersi_app));

        // Saving a user here, before loginAct() builds a new LoginAct, is what makes that screen
        // skip straight to HomeAct.
        SP_User.getInstance(home).userLogin("2101010001", "Ani Lestari", 10, "2101010001.png");
        started(loginAct(), HomeAct.class);
    }

    @Test
    public void loginChecksTheFieldsAndTheServerAndStoresTheUser() {
        LoginAct login = loginAct();
        login.findViewById(R.id.btLogin).performClick();
        // The username is checked first, so the password error only appears after the username has
        // been filled in.
        assertEquals("Username Kosong", ((EditText) login.findViewById(R.id.txtUsername)).getError().toString());

        type(login, R.id.txtUsername, "2101010001");
        login.findViewById(R.id.btLogin).performClick();
        assertEquals("Password Kosong", ((EditText) login.findViewById(R.id.txtPassword)).getError().toString());

        type(login, R.id.txtPassword, "salah123");
        login.findViewById(R.id.btLogin).performClick();
        // The server replies asynchronously, so the test polls for the toast instead of asserting
        // right after the click, and a rejected password must leave SP_User logged out.
        waitFor(() -> "Password salah".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SP_User.getInstance(login).isLogin());

        submitLogin(login, "2101010001", "mhs12345");
        assertEquals("Ani Lestari", SP_User.getInstance(login).getNama());
        assertEquals(10, SP_User.getInstance(login).getLevel());
    }

    @Test
    public void backOnLoginAsksOnceThenLeaves() {
        LoginAct login = loginAct();
        // The first press only shows a warning toast, and the activity must still be alive for the
        // second press to finish it.
        login.onBackPressed();
        assertEquals("Tekan Sekali Lagi untuk Keluar!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
