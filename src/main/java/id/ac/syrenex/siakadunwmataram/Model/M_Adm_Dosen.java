/*
 * Holds one lecturer's fields as strings. They are set once in the constructor and only read
 * afterwards through getters.
 */
package id.ac.syrenex.siakadunwmataram.Model;

/**
 * One lecturer of the admin's list; url_foto is the photo's file name under Constants.FOTO_D.
 */
public class M_Adm_Dosen {
    private String nama;
    private String ttl;
    private String nidn;
    private String prodi;
    /**
     * A file name, not a full address. A URL is built by putting the photo base in front of it.
     */
    private String url_foto;

    public M_Adm_Dosen(String nama, String ttl, String nidn, String prodi, String url_foto) {
        this.nama = nama;
        this.ttl = ttl;
        this.nidn = nidn;
        this.prodi = prodi;
        this.url_foto = url_foto;
    }

    public String getNama() {
        return nama;
    }

    public String getTtl() {
        return ttl;
    }

    public String getNidn() {
        return nidn;
    }

    public String getProdi() {
        return prodi;
    }

    public String getUrl_foto() {
        return url_foto;
    }
}
