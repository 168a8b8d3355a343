/*
 * Holds seven strings for one row: kode_mk, nama_mk, sks_mk, n_a, n_h, n_i and nki. The
 * constructor fills every field, and each has a plain getter and setter, so any value can be
 * replaced in place after construction.
 */
package id.ac.syrenex.siakadunwmataram.Model;

public class M_Mhs_Akhs {
    private String kode_mk;
    private String nama_mk;
    /**
     * sks_mk and the n_ fields are kept as strings, so a caller must parse them before doing any
     * arithmetic.
     */
    private String sks_mk;
    private String n_a;
    private String n_h;
    private String n_i;
    private String nki;

    public M_Mhs_Akhs(String kode_mk, String nama_mk, String sks_mk, String n_a, String n_h, String n_i, String nki) {
        this.kode_mk = kode_mk;
        this.nama_mk = nama_mk;
        this.sks_mk = sks_mk;
        this.n_a = n_a;
        this.n_h = n_h;
        this.n_i = n_i;
        this.nki = nki;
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

    public String getN_a() {
        return n_a;
    }

    public void setN_a(String n_a) {
        this.n_a = n_a;
    }

    public String getN_h() {
        return n_h;
    }

    public void setN_h(String n_h) {
        this.n_h = n_h;
    }

    public String getN_i() {
        return n_i;
    }

    public void setN_i(String n_i) {
        this.n_i = n_i;
    }

    public String getNki() {
        return nki;
    }

    public void setNki(String nki) {
        this.nki = nki;
    }
}
