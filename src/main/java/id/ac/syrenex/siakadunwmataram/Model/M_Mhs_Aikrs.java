package id.ac.syrenex.siakadunwmataram.Model;

/**
 * Every field is held as a String, including sks_mk.
 */
public class M_Mhs_Aikrs {
    private String id_jadwal;
    private String nm_mkl;
    private String sks_mk;
    private String dosen_p;
    private String ruang_jam;
}
