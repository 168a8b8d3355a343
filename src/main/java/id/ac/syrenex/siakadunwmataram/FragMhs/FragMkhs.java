/*
 * Grade list for one semester. FragList posts jenis "khs" to Constants.AKDM_MHS_URL, and the
 * answer's data array is parsed by the static nilai and shown through Adapter_Khs. FragMtrans
 * extends this class to reuse the URL and the parser with its own jenis and adapter.
 */
package id.ac.syrenex.siakadunwmataram.FragMhs;

import android.support.v7.widget.RecyclerView;

import id.ac.syrenex.siakadunwmataram.AdapterMhs.Adapter_Khs;
import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Akhs;
import id.ac.syrenex.siakadunwmataram.Utiliti.FragList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The grades of the logged-in student's newest graded semester.
 */
public class FragMkhs extends FragList {

    @Override
    protected String url() {
        return Constants.AKDM_MHS_URL;
    }

    @Override
    protected String jenis() {
        return "khs";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        return new Adapter_Khs(nilai(data));
    }

    /**
     * Static and package-private so FragMtrans can parse its answer with the same seven keys. Any
     * missing key throws, and the caller's catch then leaves the list empty.
     */
    static ArrayList<M_Mhs_Akhs> nilai(JSONArray data) throws JSONException {
        ArrayList<M_Mhs_Akhs> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            list.add(new M_Mhs_Akhs(o.getString("kode_mk"), o.getString("nama_mk"), o.getString("sks_mk"),
                    o.getString("n_a"), o.getString("n_h"), o.getString("n_i"), o.getString("nki")));
        }
        return list;
    }
}
