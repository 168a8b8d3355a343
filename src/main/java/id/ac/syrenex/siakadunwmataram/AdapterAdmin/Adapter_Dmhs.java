/*
 * Shows a list of M_Adm_Mahasiswa records in a RecyclerView, using the same list_adm_mhs row
 * layout as Adapter_Ddosen. A row is inflated in onCreateViewHolder, and MyViewHolder caches its
 * six views. onBindViewHolder writes five text fields and a Picasso photo for the record at the
 * given position. getItemCount and the binder both read mFilteredList, which is the list passed to
 * the constructor.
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
import id.ac.syrenex.siakadunwmataram.Model.M_Adm_Mahasiswa;
import id.ac.syrenex.siakadunwmataram.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Dmhs extends RecyclerView.Adapter<Adapter_Dmhs.MyViewHolder>
{

    private ArrayList<M_Adm_Mahasiswa> mArrayList;
    /**
     * After construction this is the same object as mArrayList and the caller's list, so edits
     * must be followed by a notify call to reach the screen.
     */
    private List<M_Adm_Mahasiswa> mFilteredList;

    public Adapter_Dmhs(ArrayList<M_Adm_Mahasiswa> arrayList) {
        mArrayList = arrayList;
        this.mFilteredList = arrayList;
    }

    @Override
    public Adapter_Dmhs.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_adm_mhs, viewGroup, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Adapter_Dmhs.MyViewHolder myViewHolder, int i) {
        myViewHolder.nama.setText(mFilteredList.get(i).getNama());
        myViewHolder.ttl.setText(mFilteredList.get(i).getTtl());
        myViewHolder.nim.setText(mFilteredList.get(i).getNim());
        myViewHolder.prodi.setText(mFilteredList.get(i).getProdi());
        // Only this adapter fills lstm_status, so rows shown by Adapter_Ddosen keep whatever that
        // view holds in the layout.
        myViewHolder.status.setText(mFilteredList.get(i).getStatus());
        // The address is FOTO_M with the record's foto value appended, and the image loads
        // asynchronously into the recycled ImageView.
        Picasso.get().load(Constants.FOTO_M+mFilteredList.get(i).getFoto()).into(myViewHolder.foto);
    }

    @Override
    public int getItemCount() {
        return mFilteredList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * The views are resolved once per holder, so each rebind while scrolling only sets
         * content.
         */
        TextView nama,ttl,nim,prodi;
        ImageView foto;
        TextView status;

        public MyViewHolder(View view) {
            super(view);

            nama =  view.findViewById(R.id.lstm_nama);
            ttl =  view.findViewById(R.id.lstm_ttl);
            nim =  view.findViewById(R.id.lstm_nim);
            prodi =  view.findViewById(R.id.lstm_prodi);
            foto =  view.findViewById(R.id.lstm_foto);
            status = view.findViewById(R.id.lstm_status);

        }
    }

}
