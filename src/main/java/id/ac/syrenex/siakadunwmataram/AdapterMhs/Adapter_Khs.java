/*
 * Shows M_Mhs_Akhs records as rows of the list_mhs_khs layout in a RecyclerView.
 * onCreateViewHolder inflates each row, and MyViewHolder finds its seven TextViews by their lstkhs
 * ids. onBindViewHolder then copies the matching seven getters of the record at that position into
 * them. The row count comes from the same list the binder reads.
 */
package id.ac.syrenex.siakadunwmataram.AdapterMhs;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Akhs;
import id.ac.syrenex.siakadunwmataram.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Khs extends RecyclerView.Adapter<Adapter_Khs.MyViewHolder> {

    private ArrayList<M_Mhs_Akhs> mArrayList;
    /**
     * This is the list the binder and getItemCount read. It is the caller's own list object, not a
     * copy.
     */
    private List<M_Mhs_Akhs> mFlist;

    public Adapter_Khs(ArrayList<M_Mhs_Akhs> mArrayList) {
        this.mArrayList = mArrayList;
        this.mFlist = mArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_mhs_khs, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Khs.MyViewHolder myViewHolder, int position) {
        // Every bind overwrites all seven views, so a recycled row never keeps text from the
        // record it showed before.
        myViewHolder.namamk.setText(mFlist.get(position).getNama_mk());
        myViewHolder.kodemk.setText(mFlist.get(position).getKode_mk());
        myViewHolder.sksmk.setText(mFlist.get(position).getSks_mk());
        myViewHolder.n_a.setText(mFlist.get(position).getN_a());
        myViewHolder.n_h.setText(mFlist.get(position).getN_h());
        myViewHolder.n_i.setText(mFlist.get(position).getN_i());
        myViewHolder.nki.setText(mFlist.get(position).getNki());
    }

    @Override
    public int getItemCount() {
        return mFlist.size();
    }



    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView namamk,sksmk,kodemk,n_a,n_h,n_i,nki;
        /**
         * The lookups run once when the holder is created. Each view must exist in list_mhs_khs,
         * or binding will fail on a null view.
         */
        public MyViewHolder(View view) {
            super(view);
            namamk = view.findViewById(R.id.lstkhs_namamk);
            sksmk  = view.findViewById(R.id.lstkhs_sksmk);
            kodemk = view.findViewById(R.id.lstkhs_kodemk);
            n_a    = view.findViewById(R.id.lstkhs_na);
            n_h    = view.findViewById(R.id.lstkhs_nh);
            n_i    = view.findViewById(R.id.lstkhs_ni);
            nki    = view.findViewById(R.id.lstkhs_nki);
        }
    }
}
