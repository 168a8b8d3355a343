/*
 * Admin list of lecturers. FragList posts the logged-in user with jenis "dosen" to
 * Constants.ADMIN_URL. It then hands the answer's data array to adapter, which makes one
 * M_Adm_Dosen per object and shows them through Adapter_Ddosen.
 */
package id.ac.syrenex.siakadunwmataram.FragAdmin;

import android.support.v7.widget.RecyclerView;

import id.ac.syrenex.siakadunwmataram.AdapterAdmin.Adapter_Ddosen;
import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Adm_Dosen;
import id.ac.syrenex.siakadunwmataram.Utiliti.FragList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data Dosen: every lecturer, for the admin.
 */
public class FragAdmDosen extends FragList {

    @Override
    protected String url() {
        return Constants.ADMIN_URL;
    }

    @Override
    protected String jenis() {
        return "dosen";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        ArrayList<M_Adm_Dosen> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            // getString throws JSONException when any of the five keys is missing. FragList
            // catches it outside this loop, so one bad object leaves the whole list without an
            // adapter, not just that row.
            JSONObject o = data.getJSONObject(i);
            list.add(new M_Adm_Dosen(o.getString("nama"), o.getString("ttl"), o.getString("nidn"),
                    o.getString("prodi"), o.getString("foto")));
        }
        return new Adapter_Ddosen(list);
    }
}
