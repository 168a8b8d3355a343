/*
 * Keeps the user's username, nama, level and foto in the private SharedPreferences file unwmtr
 * behind one shared instance. getInstance must run before any other member, including the static
 * ada_Inet, because it sets the static context that every read and write uses. userLogin and
 * setFoto write through apply, logout clears the whole file, and isLogin checks only whether a
 * username is stored.
 */
package id.ac.syrenex.siakadunwmataram.Utiliti;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SP_User {
    private static final String SP_NAME = "unwmtr";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_NAMA = "nama";
    private static final String KEY_LVL = "level";
    private static final String KEY_FOTO = "foto";

    /**
     * Only the first getInstance call sets this; later calls with another Context keep the first
     * one.
     */
    private static Context mCtx;

    private static SP_User mInstance;

    private SP_User(Context context){
        mCtx = context;
    }

    /**
     * synchronized, so two threads cannot both see a null instance and each create one.
     */
    public static synchronized SP_User getInstance(Context context){
        if (mInstance == null){
            mInstance = new SP_User(context);
        }
        return mInstance;
    }

    public boolean userLogin(String sUsername, String sNama, int iLevel,String sFoto){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USERNAME,sUsername);
        editor.putString(KEY_NAMA,sNama);
        editor.putInt(KEY_LVL,iLevel);
        editor.putString(KEY_FOTO,sFoto);
        // apply updates memory at once and writes to disk in the background, so the true returned
        // below does not confirm the disk write.
        editor.apply();

        return true;
    }

    public int getLevel(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no level is stored, for example after logout.
        return sharedPreferences.getInt(KEY_LVL,0);
    }
    public String getNama(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_NAMA,"");
    }
    public String getFoto(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_FOTO,"");
    }

    public String getUsername(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(KEY_USERNAME,"");
    }

    public boolean isLogin(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Null is the default here, so any stored username, even an empty one, counts as logged
        // in.
        if (sharedPreferences.getString(KEY_USERNAME,null) == null) {
            return false;
        }
        return true;
    }

    public boolean setFoto(String sFoto){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_FOTO,sFoto);
        editor.apply();

        return true;
    }

    public boolean logout(){
        SharedPreferences sharedPreferences = mCtx.getSharedPreferences(SP_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();

        return true;
    }

    /**
     * A network that is still connecting counts as online; the result is false when there is no
     * ConnectivityManager or no active network.
     */
    public static boolean ada_Inet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;

        if (connectivityManager != null){
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnectedOrConnecting()){
                connected = true;
            }
        }

        return connected;
    }

}
