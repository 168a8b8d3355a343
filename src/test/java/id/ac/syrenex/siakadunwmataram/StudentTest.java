/*
 * Drives the student and lecturer menu screens of HomeAct after a login. The screen() helper opens
 * a drawer item, checks the toolbar title, and returns the list rows as strings in which each cell
 * ends with "|". The tests cover the KRS list, adding an offered class only once, KHS and
 * transcript grades, the academic calendar, the profile, and a password change followed by logout
 * and login again. Activities opened from the drawer are rebuilt from the intent HomeAct fired, so
 * they receive the same extras.
 */
package id.ac.syrenex.siakadunwmataram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import id.ac.syrenex.siakadunwmataram.FragMhs.FragMikrs;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StudentTest extends AppTest {

    /**
     * The title check shows that the drawer really switched screens before the rows are read.
     */
    private static List<String> screen(HomeAct home, int itemId, String title) {
        drawer(home, itemId);
        assertEquals(title, home.getTitle().toString());
        return rows(home);
    }

    @Test
    public void krsListsTheStudentsCourses() {
        List<String> krs = screen(login("2101010001", "mhs12345"), R.id.nav_lkrs, "K R S");
        assertTrue(krs.contains("Pemrograman Mobile|IF201|4|Dr. Citra Dewi|"));
        assertTrue(krs.contains("Jaringan Komputer|IF202|2|Ir. Dedi Kurniawan|"));
    }

    @Test
    public void inputKrsAddsAClassOnceAndKrsShowsIt() {
        HomeAct home = login("2101010002", "mhs67890");
        drawer(home, R.id.nav_aset);
        assertEquals("Setting", home.getTitle().toString());
        // The Setting item loads FragMikrs into the main container, isi_utama.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.isi_utama) instanceof FragMikrs);

        List<String> offered = screen(home, R.id.nav_ikrs, "Input KRS");
        assertEquals(Arrays.asList("Pemrograman Mobile|4|Dr. Citra Dewi|R.201 Senin 08.00|",
                "Jaringan Komputer|2|Ir. Dedi Kurniawan|Lab 1 Selasa 10.00|",
                "Kecerdasan Buatan|3|Dr. Citra Dewi|R.105 Rabu 13.00|"), offered);
        RecyclerView list = home.findViewById(R.id.rcv_list);
        // The adapter fills the list asynchronously, so the test waits for all three offered rows
        // before it clicks one.
        waitFor(() -> list.getChildCount() == 3);
        list.getChildAt(0).performClick();
        waitFor(() -> "Berhasil ditambahkan ke KRS".equals(ShadowToast.getTextOfLatestToast()));
        // A second click on the same class must be refused, so the KRS keeps only one copy of it.
        list.getChildAt(0).performClick();
        waitFor(() -> "Mata kuliah sudah ada di KRS".equals(ShadowToast.getTextOfLatestToast()));

        // Ending with three KRS rows shows the class was added exactly once.
        assertEquals(3, screen(home, R.id.nav_lkrs, "K R S").size());
        assertTrue(rows(home).contains("Pemrograman Mobile|IF201|4|Dr. Citra Dewi|"));
    }

    @Test
    public void khsShowsTheNewestSemesterWithComputedGrades() {
        // The cells are code, name, credits, score, letter, weight and credits times weight, for
        // example 58 gives D with weight 1 times 2 credits = 2, and 81 gives A with weight 4 times
        // 3 credits = 12. Only the newest semester is listed here.
        assertEquals(Arrays.asList("IF202|Jaringan Komputer|2|58|D|1|2|", "IF203|Kecerdasan Buatan|3|81|A|4|12|"),
                screen(login("2101010001", "mhs12345"), R.id.nav_lkhs, "K H S"));
    }

    @Test
    public void transcriptShowsEveryGradedCourse() {
        List<String> trans = screen(login("2101010001", "mhs12345"), R.id.nav_trans, "Transkrip Nilai");
        assertEquals(4, trans.size());
        assertTrue(trans.contains("IF101|Algoritma dan Pemrograman|3|85|A|4|12|"));
        assertTrue(trans.contains("IF102|Basis Data|3|72|B|3|9|"));
    }

    @Test
    public void calendarShowsTitleDateAndSummary() {
        List<String> kaldik = screen(login("2101010001", "mhs12345"), R.id.nav_kaldik, "Kalender Akademik");
        assertEquals(3, kaldik.size());
        assertEquals("Pengisian KRS|2026-08-17|Pengisian KRS semester ganjil lewat aplikasi|", kaldik.get(0));
    }

    @Test
    public void profilShowsTheUserAndStoresThePhotoName() {
        HomeAct home = login("2101010001", "mhs12345");
        // An old photo name is set first so that the final assertion proves the profile screen
        // overwrites it with the loaded profile's photo.
        SP_User.getInstance(home).setFoto("lama.png");
        drawer(home, R.id.nav_mprofil);
        // The activity is built from the intent HomeAct fired, so it gets the same extras as a
        // real launch.
        ProfilAct profil = Robolectric.buildActivity(ProfilAct.class, started(home, ProfilAct.class)).setup().get();
        waitFor(() -> text(profil, R.id.prof_nama).equals("Ani Lestari"));
        assertEquals("NIM: 2101010001", text(profil, R.id.prof_nim));
        assertEquals("Mataram, 2003-04-12", text(profil, R.id.prof_ttl));
        assertEquals("Teknik Informatika", text(profil, R.id.prof_prodi));
        assertEquals("Aktif", text(profil, R.id.prof_status));
        assertEquals("2101010001.png", SP_User.getInstance(home).getFoto());
    }

    /**
     * Fills the old, new and repeated password fields, submits, and waits for the toast that
     * should result, because the check is answered asynchronously.
     */
    private static void change(GantiPasswordAct act, String p1, String p2, String p3, String toast) {
        type(act, R.id.gp_sandilama, p1);
        type(act, R.id.gp_sandibaru, p2);
        type(act, R.id.gp_sandibaru2, p3);
        act.findViewById(R.id.gp_btngp).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void gantiPasswordChecksLengthOldPasswordAndMatchThenChangesIt() {
        HomeAct home = login("0812345602", "dosen456");
        drawer(home, R.id.nav_gantip);
        GantiPasswordAct act = Robolectric.buildActivity(GantiPasswordAct.class, started(home, GantiPasswordAct.class)).setup().get();

        EditText old = act.findViewById(R.id.gp_sandilama);
        // The checkbox switches the field to plain text, and a second click hides it again.
        act.findViewById(R.id.gp_cbsandi).performClick();
        assertTrue(old.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        act.findViewById(R.id.gp_cbsandi).performClick();
        assertTrue(old.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Validation runs in this order: length first ("baru" is 4 characters, below 6), then the
        // old password, then whether the two new entries match.
        change(act, "dosen456", "baru", "baru", "Panjang Sandi Minimal 6 Karakter dan Maksimal 18 Karakter");
        change(act, "salah456", "baru1234", "baru1234", "Password lama salah");
        change(act, "dosen456", "baru1234", "beda1234", "Password baru tidak sama");
        change(act, "dosen456", "baru1234", "baru1234", "Password berhasil diganti");
        // A successful change clears the old password field.
        assertEquals("", old.getText().toString());

        shadowOf(home).clickMenuItem(R.id.act_logout);
        started(home, LoginAct.class);
        LoginAct login = loginAct();
        type(login, R.id.txtUsername, "0812345602");
        type(login, R.id.txtPassword, "dosen456");
        login.findViewById(R.id.btLogin).performClick();
        // After the change the old password is refused, and the new one must log in.
        waitFor(() -> "Password salah".equals(ShadowToast.getTextOfLatestToast()));
        submitLogin(login, "0812345602", "baru1234");
    }
}
