/*
 * Drives the app as the admin account against the stub server. One test checks that both admin
 * lists show the expected rows. The other checks that MyUtil's two lookups answer correctly when
 * both start together from a fresh login.
 */
package id.ac.syrenex.siakadunwmataram;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import id.ac.syrenex.siakadunwmataram.Utiliti.MyUtil;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import java.util.Arrays;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdminTest extends AppTest {

    @Test
    public void adminListsEveryStudentAndLecturer() {
        HomeAct home = login("admin", "admin123");
        drawer(home, R.id.nav_amhs);
        assertEquals("Data Mahasiswa", home.getTitle().toString());
        // Each row is the text of its TextViews in view order, each followed by "|", as
        // AppTest.rows reads them. The photo adds nothing to the string.
        assertEquals(Arrays.asList("Ani Lestari|2101010001|Mataram, 2003-04-12|Teknik Informatika|Aktif|",
                "Budi Santoso|2101010002|Praya, 2002-11-30|Sistem Informasi|Cuti|"), rows(home));

        drawer(home, R.id.nav_adosen);
        assertEquals("Data Dosen", home.getTitle().toString());
        assertEquals(Arrays.asList("Dr. Citra Dewi|0812345601|Selong, 1980-02-05|Teknik Informatika|Dosen|",
                "Ir. Dedi Kurniawan|0812345602|Bima, 1975-07-21|Sistem Informasi|Dosen|"), rows(home));
    }

    @Test
    public void myUtilAnswersAtTheFirstCall() throws Exception {
        // Stores a student session directly, without going through the login screen, so MyUtil has
        // a user to look up.
        SP_User.getInstance(RuntimeEnvironment.getApplication()).userLogin("2101010001", "Ani Lestari", 10, "2101010001.png");
        MyUtil util = new MyUtil(RuntimeEnvironment.getApplication());
        FutureTask<String> smt = new FutureTask<>(util::smt_a);
        FutureTask<Drawable> foto = new FutureTask<>(() -> util.drwFoto(10));
        // Both calls run on their own threads at the same time, with no earlier call to prepare
        // anything. This checks that each answers correctly on its very first use.
        new Thread(smt).start();
        new Thread(foto).start();
        // waitFor keeps idling the main looper while the threads run, so any work either call
        // posts there can finish.
        waitFor(() -> smt.isDone() && foto.isDone());
        assertEquals("2026/2027 Ganjil", smt.get());
        // The photo's decoded width from the stub server, 96 pixels.
        assertEquals(96, ((BitmapDrawable) foto.get()).getBitmap().getWidth());
    }
}
