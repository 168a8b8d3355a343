/*
 * Holds five strings, id_jadwal, nm_mkl, sks_mk, dosen_p and ruang_jam, all set once by the
 * constructor and only read afterwards, since there are no setters; a changed value needs a new
 * instance.
 */
package id.ac.syrenex.siakadunwmataram.Model;

public class M_Mhs_Aikrs {
    private String id_jadwal;
    private String nm_mkl;
    private String sks_mk;
    private String dosen_p;
    private String ruang_jam;

    public M_Mhs_Aikrs(String id_jadwal, String nm_mkl, String sks_mk, String dosen_p, String ruang_jam) {
        this.id_jadwal = id_jadwal;
        this.nm_mkl = nm_mkl;
        this.sks_mk = sks_mk;
        this.dosen_p = dosen_p;
        this.ruang_jam = ruang_jam;
    }

    public String getId_jadwal() {
        return id_jadwal;
    }

    public String getNm_mkl() {
        return nm_mkl;
    }

    public String getSks_mk() {
        return sks_mk;
    }

    public String getDosen_p() {
        return dosen_p;
    }

    public String getRuang_jam() {
        return ruang_jam;
    }
}
