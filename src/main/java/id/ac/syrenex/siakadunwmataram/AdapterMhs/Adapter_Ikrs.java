/*
 * Turns a list of M_Mhs_Aikrs into RecyclerView rows. onBindViewHolder fills four text fields from
 * the item at the position and stores that item as the row's tag. Each holder's click listener
 * hands the tapped row view to the shared OnClickMenu, which reads the item back from that tag, so
 * binding and clicking meet only through the tag.
 */
package id.ac.syrenex.siakadunwmataram.AdapterMhs;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.Model.M_Mhs_Aikrs;
import id.ac.syrenex.siakadunwmataram.R;
import id.ac.syrenex.siakadunwmataram.Umum.OnClickMenu;

import java.util.ArrayList;

/**
 * One offered class per row in list_mhs_ikrs; a tap hands the row, tagged with its
 * M_Mhs_Aikrs, to the OnClickMenu
 */
public class Adapter_Ikrs extends RecyclerView.Adapter<Adapter_Ikrs.MyViewHolder> {

    private ArrayList<M_Mhs_Aikrs> mArrayList;
    /**
     * Called from every holder's listener. The adapter never checks it, so a null here fails at
     * the first tap, not at construction.
     */
    private OnClickMenu onClickMenu;

    public Adapter_Ikrs(ArrayList<M_Mhs_Aikrs> mArrayList, OnClickMenu onClickMenu) {
        this.mArrayList = mArrayList;
        this.onClickMenu = onClickMenu;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_mhs_ikrs, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Ikrs.MyViewHolder myViewHolder, int position) {
        // The tag is set on every bind, not when the holder is created, because a recycled holder
        // shows a different position each time. A click therefore always carries the item bound
        // last.
        myViewHolder.itemView.setTag(mArrayList.get(position));
        myViewHolder.nmmkl.setText(mArrayList.get(position).getNm_mkl());
        myViewHolder.sksmk.setText(mArrayList.get(position).getSks_mk());
        myViewHolder.dosen_p.setText(mArrayList.get(position).getDosen_p());
        myViewHolder.ruang_jam.setText(mArrayList.get(position).getRuang_jam());
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView nmmkl, sksmk, dosen_p, ruang_jam;

        public MyViewHolder(View view) {
            super(view);
            nmmkl = view.findViewById(R.id.lstikrs_nmmkl);
            sksmk = view.findViewById(R.id.lstikrs_sksmk);
            dosen_p = view.findViewById(R.id.lstikrs_dosenp);
            ruang_jam = view.findViewById(R.id.lstikrs_ruangjam);
            // Attached once per holder. It passes the row view rather than a position, so the
            // receiver depends on the tag written in onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMenu.onClickMenu(v);
                }
            });
        }
    }
}
