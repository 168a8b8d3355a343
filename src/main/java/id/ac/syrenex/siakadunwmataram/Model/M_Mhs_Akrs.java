/*
 * Holds four strings, kode_mk, nama_mk, sks_mk and dosen_p, which the constructor sets together
 * and each setter can replace. It shares three field names with M_Mhs_Akhs but has none of its n_
 * fields.
 */
package id.ac.syrenex.siakadunwmataram.Model;

public class M_Mhs_Akrs {
    private String kode_mk;
    private String nama_mk;
    private String sks_mk;
    private String dosen_p;

    public M_Mhs_Akrs(String kode_mk, String nama_mk, String sks_mk, String dosen_p) {
        this.kode_mk = kode_mk;
        this.nama_mk = nama_mk;
        this.sks_mk = sks_mk;
        this.dosen_p = dosen_p;
    }

    public String getKode_mk() {
        return kode_mk;
    }

    public void setKode_mk(String kode_mk) {
        this.kode_mk = kode_mk;
    }

    public String getNama_mk() {
        return nama_mk;
    }

    public void setNama_mk(String nama_mk) {
        this.nama_mk = nama_mk;
    }

    public String getSks_mk() {
        return sks_mk;
    }

    public void setSks_mk(String sks_mk) {
        this.sks_mk = sks_mk;
    }

    public String getDosen_p() {
        return dosen_p;
    }

    public void setDosen_p(String dosen_p) {
        this.dosen_p = dosen_p;
    }
}
