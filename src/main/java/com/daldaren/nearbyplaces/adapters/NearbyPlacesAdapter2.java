/*
 * Lists nearby-place categories as rows, each with an icon, a label from dataholder, and a
 * highlighted or plain card background. Icons come from a fixed list built in the constructor and
 * are matched to labels by position. Tapping a row opens ShowNearbyMarkersActivity with that row's
 * label as the "query" extra. It then records the row as selected and redraws the list so that
 * only this row is highlighted.
 */
package com.daldaren.nearbyplaces.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.Activities.showNearbyMarkers.ShowNearbyMarkersActivity;

import java.util.ArrayList;

public final class NearbyPlacesAdapter2 extends RecyclerView.Adapter<NearbyPlacesAdapter2.NearbyViewHolder> {

    Context context;
    ArrayList<String> dataholder;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Holds icon resource ids in row order: index i is the icon for dataholder entry i.
     */
    ArrayList<Integer> drawablesListIcons = new ArrayList<>();

    /**
     * Position of the highlighted row. As an int field it starts at 0, so the first row is
     * highlighted until a tap changes it; it is public, so it can also be set from outside this
     * class.
     */
    public int selected_land_mark_item;

    public NearbyPlacesAdapter2(Context context, ArrayList<String> dataholder) {
        this.context = context;
        this.dataholder = dataholder;

        populateDrawablesListIcons();

        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Adds 21 icons in a fixed order. dataholder must list its labels in the same order and have
     * no more than 21 entries, or get(position) in onBindViewHolder throws
     * IndexOutOfBoundsException.
     */
    private void populateDrawablesListIcons() {
        drawablesListIcons.clear();
        drawablesListIcons.add(R.drawable.restaurant);
        drawablesListIcons.add(R.drawable.shopping);
        drawablesListIcons.add(R.drawable.bank);
        drawablesListIcons.add(R.drawable.atm);
        drawablesListIcons.add(R.drawable.gas);
        drawablesListIcons.add(R.drawable.cafes);
        drawablesListIcons.add(R.drawable.hotels);
        drawablesListIcons.add(R.drawable.market_icon);
        drawablesListIcons.add(R.drawable.night_club);
        drawablesListIcons.add(R.drawable.medicals_drugs);
        drawablesListIcons.add(R.drawable.doctor);
        drawablesListIcons.add(R.drawable.airports);
        drawablesListIcons.add(R.drawable.ic_tourism);
        drawablesListIcons.add(R.drawable.parks);
        drawablesListIcons.add(R.drawable.saloon_new_icon);
        drawablesListIcons.add(R.drawable.gym);
        drawablesListIcons.add(R.drawable.museum);
        drawablesListIcons.add(R.drawable.cinema);
        drawablesListIcons.add(R.drawable.bus_stops);
        drawablesListIcons.add(R.drawable.library);
        drawablesListIcons.add(R.drawable.masjids);

    }

    /**
     * The label string itself is sent as the "query" extra, so the text shown in the row is what
     * the next screen receives.
     */
    private void startShowNearbyMarkers(int position) {

        Intent _intent = new Intent(context, ShowNearbyMarkersActivity.class);
        _intent.putExtra("query", dataholder.get(position));
        context.startActivity(_intent);


    }

    @Override
    public int getItemCount() {
        return dataholder.size();
    }

    @Override
    public void onBindViewHolder(NearbyViewHolder holder, @SuppressLint("RecyclerView") final int position) {


        holder.iv_nearby_icon.setImageResource(drawablesListIcons.get(position));
        holder.tv_nearby_name.setText(dataholder.get(position));
        // The background is chosen on every bind because a recycled holder may still carry the
        // other style.
        if (position == selected_land_mark_item) {
            holder.constraintLayoutHightlight.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.explore_selected_constraint_styling));
        } else {
            holder.constraintLayoutHightlight.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.explore_not_selected_constraint_styling));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is started before the selection changes. notifyDataSetChanged then
                // rebinds all rows, so the previous row loses its highlight and this one gains it.
                startShowNearbyMarkers(position);
                selected_land_mark_item = position;
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public NearbyPlacesAdapter2.NearbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_show_nearby, parent, false);
        return new NearbyViewHolder(view);

    }

    public final class NearbyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_nearby_icon;
        TextView tv_nearby_name;
        /**
         * Holds the CardView with id constraintOuter; its background shows whether the row is
         * selected.
         */
        CardView constraintLayoutHightlight;

        public NearbyViewHolder(View itemView) {

            super(itemView);
            iv_nearby_icon = itemView.findViewById(R.id.iv_nearby_icon);
            tv_nearby_name = itemView.findViewById(R.id.tv_nearby_name);
            constraintLayoutHightlight = itemView.findViewById(R.id.constraintOuter);
        }
    }


}
