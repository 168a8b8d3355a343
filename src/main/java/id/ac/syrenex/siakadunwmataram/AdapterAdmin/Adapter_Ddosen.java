/*
 * Shows a list of M_Adm_Dosen records in a RecyclerView, with one list_adm_mhs row per record. The
 * constructor keeps the caller's list. onCreateViewHolder inflates a row, and MyViewHolder looks
 * up its views once. onBindViewHolder copies the record at each position into those views and
 * starts a Picasso photo load, while getItemCount reports the size of that same list.
 */
package id.ac.syrenex.siakadunwmataram.AdapterAdmin;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.Model.M_Adm_Dosen;
import id.ac.syrenex.siakadunwmataram.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Ddosen extends RecyclerView.Adapter<Adapter_Ddosen.MyViewHolder>  {

    private ArrayList<M_Adm_Dosen> mArrayList;
    private List<M_Adm_Dosen> mFilteredList;

    /**
     * Both fields take the caller's list object itself, so later edits to it are seen here, but
     * RecyclerView redraws only after the caller invokes a notify method.
     */
    public Adapter_Ddosen(ArrayList<M_Adm_Dosen> arrayList) {
        mArrayList = arrayList;
        this.mFilteredList = arrayList;
    }

    @Override
    public Adapter_Ddosen.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_adm_mhs, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Ddosen.MyViewHolder myViewHolder, int i) {
        // RecyclerView only passes positions below getItemCount(), so every get call here stays in
        // range.
        myViewHolder.nama.setText(mFilteredList.get(i).getNama());
        myViewHolder.ttl.setText(mFilteredList.get(i).getTtl());
        myViewHolder.nidn.setText(mFilteredList.get(i).getNidn());
        myViewHolder.prodi.setText(mFilteredList.get(i).getProdi());
        // The photo address is FOTO_D followed directly by the record's value. Picasso loads it in
        // the background and replaces any earlier request aimed at this reused ImageView.
        Picasso.get().load(Constants.FOTO_D+mFilteredList.get(i).getUrl_foto()).into(myViewHolder.foto);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView nama,ttl,nidn,prodi;
        ImageView foto;

        public MyViewHolder(View view) {
            super(view);

            // Reuses the student list layout; the NIDN is shown in the NIM field
            nama =  view.findViewById(R.id.lstm_nama);
            ttl =  view.findViewById(R.id.lstm_ttl);
            nidn =  view.findViewById(R.id.lstm_nim);
            prodi =  view.findViewById(R.id.lstm_prodi);
            foto =  view.findViewById(R.id.lstm_foto);

        }
    }

}
