/*
 * Inflates frag_beranda_layout, writes the name stored in SP_User into tv_bnama_user, and lays the
 * menu out through AdapterMenu as a three-column grid. sMenu and iMenu are parallel arrays: entry
 * k of sMenu is a card's label and entry k of iMenu is its icon file.
 */
package id.ac.syrenex.siakadunwmataram.Umum;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.ac.syrenex.siakadunwmataram.R;
import id.ac.syrenex.siakadunwmataram.Utiliti.SP_User;

public class FragBeranda extends Fragment {
    private TextView tvBusername;
    AdapterMenu adapter;
    /**
     * Both arrays must keep the same length. With 12 labels and 3 columns, the grid fills exactly
     * 4 rows.
     */
    String[] sMenu = {"Input KRS","K R S","K H S","Transkrip","Biodata","Riwayat Kuliah","Alarm","Android","Mobile","Website","Profile","WordPress"};
    String[] iMenu = {"logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png","logounw_a.png"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_beranda_layout,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvBusername = view.findViewById(R.id.tv_bnama_user);
        // This creates SP_User with this fragment's context if no instance exists yet; getNama
        // gives an empty string before any login.
        tvBusername.setText(SP_User.getInstance(getContext()).getNama());

        RecyclerView rcv = view.findViewById(R.id.rcv_menu_beranda);
        rcv.setLayoutManager(new GridLayoutManager(getContext(),3));
        adapter = new AdapterMenu(getContext(),sMenu,iMenu);
        rcv.setAdapter(adapter);
    }
}
