/*
 * Shows GeoName search results in a RecyclerView. Each row gets the place name, a "name, feature
 * class, country" line and a country flag image loaded by Glide. Tapping a row hands its GeoName
 * to the GeoNameClickListener given at construction. The adapter keeps the caller's list reference
 * rather than a copy, so changes to that list appear only after the caller notifies the adapter.
 */
package com.daldaren.nearbyplaces.searchplaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.nearmeplaces.aroundme.nearbyexplorer.R;

import java.util.ArrayList;

import api.ServerUrls;

public final class GeoNamesAdapter extends RecyclerView.Adapter<GeoNamesAdapter.GeoNamesViewHolder> {

    private ArrayList<GeoName> list;
    private Context context;
    private GeoNameClickListener callback;

    public GeoNamesAdapter(ArrayList<GeoName> geoNames, Context context,GeoNameClickListener geoNameClickListener) {
        this.list = geoNames;
        this.context = context;
        this.callback = geoNameClickListener;
    }

    @Override
    public GeoNamesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.geo_name, parent, false);
        return new GeoNamesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GeoNamesViewHolder holder, int position) {
        GeoName model = list.get(position);
        // Null fields become empty strings so the text lines never show "null" and toLowerCase on
        // the country code cannot throw. For example, a missing country name yields "Paris, city,
        // ".
        String countryCode = model.getCountryCode() != null ? model.getCountryCode() : "";
        String geoName = model.getName() != null ? model.getName() : "";
        String fclName = model.getFclName() != null ? model.getFclName() : "";
        String countryName = model.getCountryName() != null ? model.getCountryName() : "";

        holder.tvFlagName.setText(geoName);
        holder.tvDetails.setText(geoName + ", " + fclName + ", " + countryName);

        // Glide.with needs a usable Context, so a null one fails here with an explanatory message.
        if (context == null) {
            throw new NullPointerException (
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() " +
                    "returns null (which usually occurs when getActivity() is called before the Fragment " +
                    "is attached or after the Fragment is destroyed)."
                );
        }

        RequestManager glide = Glide.with(context);

        // The flag URL is a base path run through ServerUrls.url, plus the lower-cased country
        // code and ".png"; country code "FR" ends in "fr.png".
        String url = ServerUrls.url("https://flagpedia.net/data/flags/normal/") + countryCode.toLowerCase() + ".png";

        RequestBuilder<Drawable> builder = glide.load(url);

        // Both callbacks hide the row's progress bar when loading ends, whether it succeeded or
        // failed. Each returns false so Glide still applies the image or error handling to the
        // target itself.
        builder.listener(new RequestListener<Drawable>() {
            @Override public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                if (holder.progressBar.getVisibility()==View.VISIBLE){
                    holder.progressBar.setVisibility(View.GONE);
                }
                return false;
            }

            @Override public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                if (holder.progressBar.getVisibility()==View.VISIBLE){
                    holder.progressBar.setVisibility(View.GONE);
                }
                return false;
            }
        }).into(holder.ivFlag);

        // Captures this position's model; a recycled holder gets a fresh listener on each bind, so
        // taps always report the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onItemClickedInAdapter(model);
            }
        });

        setFadeAnimation(holder.itemView);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fades the row in over 800 ms each time it is bound, including rebinds while scrolling.
     */
    public void setFadeAnimation(View view) {
        AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.5f);
        alpha.setDuration(800);
        view.startAnimation(alpha);
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not search the layout
     * again.
     */
    public final class GeoNamesViewHolder extends RecyclerView.ViewHolder {
        ImageView ivFlag;
        TextView tvFlagName;
        TextView tvDetails;
        ProgressBar progressBar;

        public GeoNamesViewHolder(View view) {
            super(view);
                ivFlag = view.findViewById(R.id.ivFlag);
                tvFlagName = view.findViewById(R.id.tvFlagName);
                tvDetails = view.findViewById(R.id.tvDetails);
                progressBar = view.findViewById(R.id.progressBar);
        }
    }
}
