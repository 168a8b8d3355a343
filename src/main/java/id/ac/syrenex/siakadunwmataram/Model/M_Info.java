/*
 * Holds four strings for one entry: judul, tgl and resume are fixed by the constructor and shown
 * by AdapterInfo, while isi stays null until setIsi is called.
 */
package id.ac.syrenex.siakadunwmataram.Model;

public class M_Info {
    private String judul;
    private String tgl;
    private String resume;
    private String isi;

    public M_Info(String judul, String tgl, String resume) {
        this.judul = judul;
        this.tgl = tgl;
        this.resume = resume;
    }

    public void setIsi(String isi) {
        this.isi = isi;
    }

    public String getJudul() {
        return judul;
    }

    public String getTgl() {
        return tgl;
    }

    public String getResume() {
        return resume;
    }

    public String getIsi() {
        return isi;
    }
}
