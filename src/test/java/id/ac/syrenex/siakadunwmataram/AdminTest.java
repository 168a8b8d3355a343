package id.ac.syrenex.siakadunwmataram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import id.ac.syrenex.siakadunwmataram.Utiliti.MyUtil;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdminTest extends AppTest {

    @Test
    public void adminListsEveryStudentAndLecturer() {
        HomeAct home = login("admin", "admin123");
        drawer(home, R.id.nav_amhs);
        assertEquals("Data Mahasiswa", home.getTitle().toString());
        assertEquals(Arrays.asList("Ani Lestari|2101010001|Mataram, 2003-04-12|Teknik Informatika|Aktif|",
                "Budi Santoso|2101010002|Praya, 2002-11-30|Sistem Informasi|Cuti|"), rows(home));

        drawer(home, R.id.nav_adosen);
        assertEquals("Data Dosen", home.getTitle().toString());
        assertEquals(Arrays.asList("Dr. Citra Dewi|0812345601|Selong, 1980-02-05|Teknik Informatika|Dosen|",
                "Ir. Dedi Kurniawan|0812345602|Bima, 1975-07-21|Sistem Informasi|Dosen|"), rows(home));
    }

    @Test
    public void smtAReturnsThePreviousAnswer() {
        MyUtil util = new MyUtil(RuntimeEnvironment.getApplication());
        assertNull(util.smt_a());
        waitFor(() -> "2026/2027 Ganjil".equals(util.smt_a()));
    }
}
