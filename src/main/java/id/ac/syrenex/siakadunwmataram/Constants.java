/*
 * Builds every server address the app calls by appending fixed paths to two base addresses. The
 * activities then name only a constant when they queue a Volley request. The base values are read
 * once, when the class is first loaded.
 */
package id.ac.syrenex.siakadunwmataram;

public class Constants {
    // The system properties siakad.base_url and siakad.base_url2 point the app at another server
    private static final String BASE_URL = System.getProperty("siakad.base_url", "https://portal.kampus.example/api_siakadv1/");
    private static final String BASE_URL2 = System.getProperty("siakad.base_url2", "https://siakad.kampus.example/assets/");
    public static final String WEB_URL = "https://www.kampus.example/";

    /**
     * Each endpoint is a plain concatenation, so a replacement base address must end with a slash
     * for paths such as mlogin/ to join correctly.
     */
    public static final String LOGIN_URL = BASE_URL + "mlogin/";
    public static final String PROFIL_MHS = BASE_URL + "profil_mhs";
    public static final String GANTI_PASS_URL = BASE_URL + "mlogin/ganti_p";
    public static final String UMUM_URL = BASE_URL + "umum";

    public static final String ADMIN_URL = BASE_URL + "admin/";
    public static final String ADMIN_DMHS_URL = BASE_URL + "admin/mhs";

    public static final String AKDM_MHS_URL = BASE_URL + "akdm_mhs";

    public static final String ICON_URL = BASE_URL2+"images/";
    public static final String FOTO_M = BASE_URL2+"fotomhs/";
    public static final String FOTO_D = BASE_URL2+"fotomhs/";

}
