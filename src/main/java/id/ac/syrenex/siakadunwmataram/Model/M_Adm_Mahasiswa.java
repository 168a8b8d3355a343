/*
 * Holds one student's fields as strings, set once in the constructor and exposed only through
 * getters.
 */
package id.ac.syrenex.siakadunwmataram.Model;

/**
 * One student of the admin's list; foto is the photo's file name under Constants.FOTO_M.
 */
public class M_Adm_Mahasiswa {
    private String nama;
    private String ttl;
    private String nim;
    private String prodi;
    /**
     * Shown as text as it arrives, for example "Aktif" or "Cuti" in the admin list.
     */
    private String status;
    private String foto;

    public M_Adm_Mahasiswa(String nama, String ttl, String nim, String prodi, String status, String foto) {
        this.nama = nama;
        this.ttl = ttl;
        this.nim = nim;
        this.prodi = prodi;
        this.status = status;
        this.foto = foto;
    }

    public String getNama() {
        return nama;
    }

    public String getTtl() {
        return ttl;
    }

    public String getNim() {
        return nim;
    }

    public String getProdi() {
        return prodi;
    }

    public String getStatus() {
        return status;
    }

    public String getFoto() {
        return foto;
    }
}
