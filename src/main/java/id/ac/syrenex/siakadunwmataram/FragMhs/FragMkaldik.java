/*
 * Academic calendar list. FragList posts jenis "kaldik" to Constants.UMUM_URL, and each object of
 * the answer's data array becomes an M_Info shown by the shared AdapterInfo.
 */
package id.ac.syrenex.siakadunwmataram.FragMhs;

import android.support.v7.widget.RecyclerView;

import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Info;
import id.ac.syrenex.siakadunwmataram.Umum.AdapterInfo;
import id.ac.syrenex.siakadunwmataram.Utiliti.FragList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The academic calendar.
 */
public class FragMkaldik extends FragList {

    @Override
    protected String url() {
        return Constants.UMUM_URL;
    }

    @Override
    protected String jenis() {
        return "kaldik";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        ArrayList<M_Info> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // The three keys judul, tgl and resume must all be present. Otherwise the
            // JSONException ends the whole list.
            list.add(new M_Info(o.getString("judul"), o.getString("tgl"), o.getString("resume")));
        }
        return new AdapterInfo(list);
    }
}
