/*
 * Admin list of students. FragList posts jenis "mhs" to Constants.ADMIN_DMHS_URL, and adapter
 * turns each object of the answer's data array into an M_Adm_Mahasiswa shown by Adapter_Dmhs.
 */
package id.ac.syrenex.siakadunwmataram.FragAdmin;

import android.support.v7.widget.RecyclerView;

import id.ac.syrenex.siakadunwmataram.AdapterAdmin.Adapter_Dmhs;
import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Adm_Mahasiswa;
import id.ac.syrenex.siakadunwmataram.Utiliti.FragList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data Mahasiswa: every student, for the admin.
 */
public class FragAdmMhs extends FragList {

    @Override
    protected String url() {
        return Constants.ADMIN_DMHS_URL;
    }

    @Override
    protected String jenis() {
        return "mhs";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        ArrayList<M_Adm_Mahasiswa> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // Six keys are read, the lecturer list's five with nim in place of nidn plus status. A
            // missing one throws, and FragList then shows no rows at all.
            list.add(new M_Adm_Mahasiswa(o.getString("nama"), o.getString("ttl"), o.getString("nim"),
                    o.getString("prodi"), o.getString("status"), o.getString("foto")));
        }
        return new Adapter_Dmhs(list);
    }
}
