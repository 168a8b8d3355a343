/*
 * Inherits url and the nilai parser from FragMkhs, asks for jenis "trans" instead, and shows the
 * same seven-column rows through Adapter_Trans.
 */
package id.ac.syrenex.siakadunwmataram.FragMhs;

import android.support.v7.widget.RecyclerView;

import id.ac.syrenex.siakadunwmataram.AdapterMhs.Adapter_Trans;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The transcript: every graded course of the logged-in student, with the KHS columns.
 */
public class FragMtrans extends FragMkhs {

    @Override
    protected String jenis() {
        return "trans";
    }

    @Override
    protected RecyclerView.Adapter adapter(JSONArray data) throws JSONException {
        return new Adapter_Trans(nilai(data));
    }
}
