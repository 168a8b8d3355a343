/*
 * Lists the offered classes and saves a chosen one. FragList loads rows with jenis "ikrs" from
 * Constants.AKDM_MHS_URL, and the fragment passes itself to Adapter_Ikrs as the click receiver. A
 * tap reuses form and post with jenis "simpan_krs" and the row's id_jadwal, then shows the
 * server's pesan as a toast. The list is not reloaded after a save.
 */
package id.ac.syrenex.siakadunwmataram.FragMhs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import id.ac.syrenex.siakadunwmataram.AdapterMhs.Adapter_Ikrs;
import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Aikrs;
import id.ac.syrenex.siakadunwmataram.Umum.OnClickMenu;
import id.ac.syrenex.siakadunwmataram.Utiliti.FragList;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Input KRS: the classes offered this semester; a tap asks the server to add one to the
 * student's KRS and shows its answer.
 */
public class FragMikrs extends FragList implements OnClickMenu {

    @Override
    protected String url() {
        return Constants.AKDM_MHS_URL;
    }

    @Override
    protected String jenis() {
        return "ikrs";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        ArrayList<M_Mhs_Aikrs> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject o = data.getJSONObject(i);
            // id_jadwal is not shown in the row, but it is kept because it is the only value a tap
            // sends to the server.
            list.add(new M_Mhs_Aikrs(o.getString("id_jadwal"), o.getString("nm_mkl"), o.getString("sks_mk"),
                    o.getString("dosen_p"), o.getString("ruang_jam")));
        }
        return new Adapter_Ikrs(list, this);
    }

    @Override
    public void onClickMenu(View view) {
        // Taken now, while the fragment is attached. The answer may arrive after it has left, and
        // the application context outlives it.
        final Context context = getContext().getApplicationContext();
        // The same usr and lvl as the list request with a different jenis, so the same URL is
        // asked to save rather than to list.
        Map<String, String> map = form("simpan_krs");
        // The tag holds the M_Mhs_Aikrs that Adapter_Ikrs bound to this row.
        map.put("id_jadwal", ((M_Mhs_Aikrs) view.getTag()).getId_jadwal());

        post(map, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // Only the pesan field is shown. If the answer is not a JSON object or has no
                    // pesan, the user sees nothing and the exception is only printed.
                    Toast.makeText(context, new JSONObject(s).getString("pesan"), Toast.LENGTH_LONG).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
