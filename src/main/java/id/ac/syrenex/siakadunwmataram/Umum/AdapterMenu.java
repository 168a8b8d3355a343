/*
 * Shows a grid of menu cards, one per entry of sMenu. Each card gets its label from sMenu and an
 * icon that Picasso loads from Constants.ICON_URL plus the entry at the same position in iMenu.
 * Tapping a card only stores its position in Globals.iMenu_id and starts nothing else here.
 */
package id.ac.syrenex.siakadunwmataram.Umum;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import id.ac.syrenex.siakadunwmataram.Constants;
import id.ac.syrenex.siakadunwmataram.R;
import id.ac.syrenex.siakadunwmataram.Utiliti.Globals;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.ViewHolder> {
    private String[] sMenu = new String[0];
    private String[] iMenu = new String[0];
    private LayoutInflater mInflater;

    public AdapterMenu(Context context, String[] sMenu, String[] iMenu){
        this.mInflater = LayoutInflater.from(context);
        this.sMenu = sMenu;
        this.iMenu = iMenu;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView txMenu;
        ImageView ivIcon;
        CardView cvMain;

        public ViewHolder(View view){
            super(view);
            txMenu = view.findViewById(R.id.grid_tvMenu);
            ivIcon = view.findViewById(R.id.grid_ivIcon);
            cvMain = view.findViewById(R.id.cv_menu);

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from sMenu alone, so iMenu needs at least as many entries, or binding
        // the last positions throws ArrayIndexOutOfBoundsException.
        return sMenu.length;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_grid_menu,parent,false));
    }

    @Override
    public void onBindViewHolder(AdapterMenu.ViewHolder holder, final int pos) {
        holder.txMenu.setText(sMenu[pos]);
        Picasso.get().load(Constants.ICON_URL+ iMenu[pos])
                .into(holder.ivIcon);

        // A new listener is set on every bind and replaces the one a recycled card still carries;
        // pos is final so the anonymous class can capture it.
        holder.cvMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.iMenu_id = pos;
            }
        });


    }
}
