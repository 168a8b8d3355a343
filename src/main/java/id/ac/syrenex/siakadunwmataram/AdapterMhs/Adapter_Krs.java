/*
 * Shows M_Mhs_Akrs records in a RecyclerView, one list_mhs_krs row each. MyViewHolder finds four
 * TextViews by their lstkrs ids. onBindViewHolder fills them from the record at the given
 * position, and getItemCount sizes the list from the same collection.
 */
package id.ac.syrenex.siakadunwmataram.AdapterMhs;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Akrs;
import id.ac.syrenex.siakadunwmataram.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Krs extends RecyclerView.Adapter<Adapter_Krs.MyViewHolder> {

    private ArrayList<M_Mhs_Akrs> mArrayList;
    /**
     * This holds the same list object given to the constructor, so the adapter reflects that
     * list's current contents.
     */
    private List<M_Mhs_Akrs> mFlist;

    public Adapter_Krs(ArrayList<M_Mhs_Akrs> mArrayList) {
        this.mArrayList = mArrayList;
        this.mFlist = mArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_mhs_krs, viewGroup, false);



        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Krs.MyViewHolder myViewHolder, int position) {

        // All four views are rewritten on each bind, which clears whatever a recycled row
        // displayed earlier.
        myViewHolder.namamk.setText(mFlist.get(position).getNama_mk());
        myViewHolder.kodemk.setText(mFlist.get(position).getKode_mk());
        myViewHolder.sksmk.setText(mFlist.get(position).getSks_mk());
        myViewHolder.dosen_p.setText(mFlist.get(position).getDosen_p());

    }

    @Override
    public int getItemCount() {
        return mFlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView namamk,kodemk,sksmk,dosen_p;

        /**
         * The view ids are resolved once here instead of on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            namamk = view.findViewById(R.id.lstkrs_namamk);
            kodemk = view.findViewById(R.id.lstkrs_kodmk);
            sksmk  = view.findViewById(R.id.lstkrs_sksmk);
            dosen_p = view.findViewById(R.id.lstkrs_dosenp);
        }
    }
}
