/*
 * Feeds a RecyclerView from a list of M_Info, showing each entry's judul, tgl and resume in a row
 * inflated from list_umum_info. onCreateViewHolder inflates a row and mViewHolder caches its three
 * TextViews, then onBindViewHolder fills them for position i; isi is never shown.
 */
package id.ac.syrenex.siakadunwmataram.Umum;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.Model.M_Info;
import id.ac.syrenex.siakadunwmataram.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterInfo extends RecyclerView.Adapter<AdapterInfo.mViewHolder> {
    private ArrayList<M_Info> mArrInfo;
    private List<M_Info> lstInfo;

    class mViewHolder extends RecyclerView.ViewHolder {
        TextView judulInfo;
        TextView tglInfo;
        TextView resumeInfo;
        public mViewHolder(View view){
            super(view);
            judulInfo = view.findViewById(R.id.lstinfo_judul);
            tglInfo = view.findViewById(R.id.lstinfo_tgl);
            resumeInfo = view.findViewById(R.id.lstinfo_resume);
        }
    }

    public AdapterInfo(ArrayList<M_Info> mArrInfo){
        this.mArrInfo = mArrInfo;
        // Both fields hold the caller's list itself, not a copy, so the caller's later edits reach
        // the screen only after it notifies the adapter.
        this.lstInfo = mArrInfo;
    }

    @Override
    public int getItemCount() {
        return lstInfo.size();
    }

    @NonNull
    @Override
    public mViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row to parent itself; parent is
        // still passed so the row gets the right layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_umum_info, parent, false);

        return new mViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull mViewHolder mViewHolder, int i) {
        mViewHolder.judulInfo.setText(lstInfo.get(i).getJudul());
        mViewHolder.tglInfo.setText(lstInfo.get(i).getTgl());
        mViewHolder.resumeInfo.setText(lstInfo.get(i).getResume());
    }
}
