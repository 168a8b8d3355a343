/*
 * Shows M_Mhs_Akhs records in a RecyclerView using the list_mhs_trans row layout. It binds the
 * same seven getters as Adapter_Khs, but into views with lsttrans ids. onCreateViewHolder inflates
 * a row, and MyViewHolder looks up its TextViews once. onBindViewHolder fills them for the
 * requested position. getItemCount returns the size of the list passed to the constructor.
 */
package id.ac.syrenex.siakadunwmataram.AdapterMhs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Akhs;
import id.ac.syrenex.siakadunwmataram.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Trans extends RecyclerView.Adapter<Adapter_Trans.MyViewHolder>  {

    private ArrayList<M_Mhs_Akhs> mArrayList;
    /**
     * This is the list read for both binding and counting. It is the caller's list itself, so
     * appended records appear only after a notify call.
     */
    private List<M_Mhs_Akhs> mFlist;
    private Context context;
    private int lastPosition = -1;

    public Adapter_Trans(ArrayList<M_Mhs_Akhs> mArrayList) {
        this.mArrayList = mArrayList;
        this.mFlist = mArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_mhs_trans, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Trans.MyViewHolder myViewHolder, int position) {
        // The position is always below getItemCount(). All seven fields are set on each bind so
        // reused rows show only the current record.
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
         * Each lsttrans id must be present in list_mhs_trans for the later setText calls to have a
         * view to write to.
         */
        public MyViewHolder(View view) {
            super(view);

            namamk = view.findViewById(R.id.lsttrans_namamk);
            sksmk  = view.findViewById(R.id.lsttrans_sksmk);
            kodemk = view.findViewById(R.id.lsttrans_kodemk);
            n_a    = view.findViewById(R.id.lsttrans_na);
            n_h    = view.findViewById(R.id.lsttrans_nh);
            n_i    = view.findViewById(R.id.lsttrans_ni);
            nki    = view.findViewById(R.id.lsttrans_nki);

        }
    }
}
