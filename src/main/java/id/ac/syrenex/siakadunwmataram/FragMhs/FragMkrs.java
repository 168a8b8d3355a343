/*
 * Course list of the active semester. FragList posts jenis "krs" to Constants.AKDM_MHS_URL, and
 * adapter turns each object of the data array into an M_Mhs_Akrs for Adapter_Krs.
 */
package id.ac.syrenex.siakadunwmataram.FragMhs;

import android.support.v7.widget.RecyclerView;

import id.ac.syrenex.siakadunwmataram.AdapterMhs.Adapter_Krs;
import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Akrs;
import id.ac.syrenex.siakadunwmataram.Utiliti.FragList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in student's KRS: the courses of the active semester.
 */
public class FragMkrs extends FragList {

    @Override
    protected String url() {
        return Constants.AKDM_MHS_URL;
    }

    @Override
    protected String jenis() {
        return "krs";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        ArrayList<M_Mhs_Akrs> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // Four keys per object. A missing one throws, and FragList then sets no adapter.
            list.add(new M_Mhs_Akrs(o.getString("kode_mk"), o.getString("nama_mk"), o.getString("sks_mk"), o.getString("dosen_p")));
        }
        return new Adapter_Krs(list);
    }
}
