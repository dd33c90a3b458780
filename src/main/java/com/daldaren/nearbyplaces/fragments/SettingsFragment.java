/*
 * Lets the user choose a distance unit (kilometers or meters), a travel mode (driving, cycling or
 * walking) and a search radius. Each choice is kept in two places: the LocationHelper companion
 * and the "NEARBY_PREFS" shared preferences. onCreateView inflates the layout, then initViews
 * binds the widgets, opens the preferences editor and paints the current state read from
 * LocationHelper, and only after that does clickAndSeekListeners attach handlers. Each handler
 * writes LocationHelper and the preferences, then repaints through setMetersOrKilometers or
 * setTravelingMode. Those two methods read back from LocationHelper, not from the preferences, so
 * LocationHelper must be updated before the repaint.
 */
package com.daldaren.nearbyplaces.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.nearmeplaces.aroundme.nearbyexplorer.R;
import com.daldaren.nearbyplaces.Activities.Dashboard.DashboardActivity;
import com.daldaren.nearbyplaces.Activities.Dashboard.LocationHelper;

public class SettingsFragment extends Fragment {

    private String TAG = "settings";
    private SeekBar seekBar_radius;
    private TextView tv_currentRadius;
    private TextView tv_min_radius;
    private TextView tv_max_radius;
    private TextView tv_selected_radius_unit;
    private TextView tv_selected_unit;
    private TextView tv_walking;
    private TextView tv_driving;
    private TextView tv_riding;
    private TextView tv_selected_traveling_mode;
    private TextView tv_kilometers;
    private TextView tv_meters;
    LinearLayout ll_kilometers;
    LinearLayout ll_meters;
    LinearLayout ll_riding;
    LinearLayout ll_driving;
    LinearLayout ll_walking;
    CardView cv_kilometers;
    CardView cv_meters;
    CardView cv_driving;
    CardView cv_riding;
    CardView cv_walking;
    private View view;
    /**
     * Both are assigned in initViews; every listener below uses this one editor and calls apply(),
     * which commits the change to memory at once and writes it to disk asynchronously.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public DashboardActivity dashboardActivity;

    public SettingsFragment(){

    }

    /**
     * initViews must run before clickAndSeekListeners because it assigns the views and editor that
     * the listeners use. Its setProgress call also restores the radius before the seek listener
     * exists, so that restore is not written back to preferences.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        initViews();
        clickAndSeekListeners();
        return view;
    }

    /**
     * Every unit or mode card click does the same three steps in order: set the value on
     * LocationHelper, persist it under the matching preference key, then repaint that card group
     * from LocationHelper.
     */
    private void clickAndSeekListeners() {
        cv_kilometers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationHelper.Companion.setKilometersSelected(true);
                editor.putBoolean("isKilometersSelected", true);
                editor.apply();
                setMetersOrKilometers();
            }
        });
        cv_meters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationHelper.Companion.setKilometersSelected(false);
                editor.putBoolean("isKilometersSelected", false);
                editor.apply();
                setMetersOrKilometers();
            }
        });
        // Travel mode is an int code: 0 is driving, 1 is cycling (the riding card) and 2 is
        // walking. setTravelingMode relies on the same codes, and they are stored under
        // "isDrivingSelected012".
        cv_driving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationHelper.Companion.setDriving0cycling1walking2(0);
                editor.putInt("isDrivingSelected012", 0);
                editor.apply();
                setTravelingMode();
            }
        });
        cv_riding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationHelper.Companion.setDriving0cycling1walking2(1);
                editor.putInt("isDrivingSelected012", 1);
                editor.apply();
                setTravelingMode();
            }
        });
        cv_walking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationHelper.Companion.setDriving0cycling1walking2(2);
                editor.putInt("isDrivingSelected012", 2);
                editor.apply();
                setTravelingMode();
            }
        });
        // Fires on every progress step, so while the user drags, the radius is saved and pushed to
        // LocationHelper on each step. The same raw progress number is stored whichever unit is
        // shown; only the label is formatted per unit.
        seekBar_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int progressValue = seekBar.getProgress();
                editor.putInt("radius", progressValue);
                editor.apply();
                LocationHelper.Companion.setRadius(progressValue);
                if (LocationHelper.Companion.isKilometersSelected()) {
                    // Integer division truncates: progress 1000 shows "1km", 2500 shows "2kms",
                    // and 50000 shows "50kms".
                    if (progressValue == 1000) {
                        tv_currentRadius.setText(progressValue / 1000 + "km");
                    } else {
                        tv_currentRadius.setText(progressValue / 1000 + "kms");
                    }
                } else {
                    // Meters mode prints the raw progress, so 2500 shows "2500m".
                    tv_currentRadius.setText(progressValue + "m");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void initViews() {
        // The host is cast to DashboardActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        dashboardActivity = (DashboardActivity) getActivity();
        seekBar_radius = view.findViewById(R.id.seekBar_radius);
        tv_currentRadius = view.findViewById(R.id.tv_currentRadius);
        tv_min_radius = view.findViewById(R.id.tv_min_radius);
        tv_max_radius = view.findViewById(R.id.tv_max_radius);
        tv_selected_radius_unit = view.findViewById(R.id.tv_selected_radius_unit);
        tv_selected_unit = view.findViewById(R.id.tv_selected_unit);
        cv_kilometers = view.findViewById(R.id.cv_kilometers);
        cv_meters = view.findViewById(R.id.cv_meters);
        cv_driving = view.findViewById(R.id.cv_driving);
        cv_riding = view.findViewById(R.id.cv_riding);
        tv_kilometers = view.findViewById(R.id.tv_kilometers);
        tv_meters = view.findViewById(R.id.tv_meters);
        ll_kilometers = view.findViewById(R.id.ll_kilometers);
        ll_meters = view.findViewById(R.id.ll_meters);
        ll_riding = view.findViewById(R.id.ll_riding);
        ll_driving = view.findViewById(R.id.ll_driving);
        tv_selected_traveling_mode = view.findViewById(R.id.tv_selected_traveling_mode);
        tv_driving = view.findViewById(R.id.tv_driving);
        tv_riding = view.findViewById(R.id.tv_riding);
        cv_walking = view.findViewById(R.id.cv_walking);
        ll_walking = view.findViewById(R.id.ll_walking);
        tv_walking = view.findViewById(R.id.tv_walking);

        // Opened on the host activity with MODE_PRIVATE; the keys written here are
        // "isKilometersSelected", "isDrivingSelected012" and "radius".
        sharedPreferences = getActivity().getSharedPreferences("NEARBY_PREFS", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Paints the initial selection. This fragment writes the preferences but reads the current
        // state only from LocationHelper.
        setMetersOrKilometers();
        setTravelingMode();

    }

    /**
     * Highlights the chosen unit card (purple background, white text) and resets the other (white
     * background, black text), swaps the unit and min/max labels, formats the current radius for
     * that unit, then moves the seek bar to it.
     */
    private void setMetersOrKilometers() {
        int progressValue = LocationHelper.Companion.getRadius();
        Boolean isKilometersSelected = LocationHelper.Companion.isKilometersSelected();
        if (isKilometersSelected) {
            ll_kilometers.setBackgroundResource(R.drawable.purple_bg);
            ll_meters.setBackgroundResource(R.drawable.white_bg);
            tv_selected_unit.setText(R.string.kilometers);
            tv_selected_radius_unit.setText(R.string.nearby_radius_km);
            tv_min_radius.setText(R.string._1km);
            tv_max_radius.setText(R.string._50km);
            tv_kilometers.setTextColor(Color.parseColor("#FFFFFF"));
            tv_meters.setTextColor(Color.parseColor("#000000"));
            if (progressValue == 1000) {
                tv_currentRadius.setText(progressValue / 1000 + "km");
            } else {
                tv_currentRadius.setText(progressValue / 1000 + "kms");
            }
            // Both branches set the same raw progress and differ only in labels, so switching
            // units leaves the stored radius value unchanged.
            seekBar_radius.setProgress(progressValue);
        } else {
            ll_kilometers.setBackgroundResource(R.drawable.white_bg);
            ll_meters.setBackgroundResource(R.drawable.purple_bg);
            tv_selected_unit.setText(R.string.meters);
            tv_selected_radius_unit.setText(R.string.nearby_radius_m);
            tv_min_radius.setText(R.string._1000m);
            tv_max_radius.setText(R.string._50000m);
            tv_kilometers.setTextColor(Color.parseColor("#000000"));
            tv_meters.setTextColor(Color.parseColor("#FFFFFF"));
            tv_currentRadius.setText(progressValue + "m");
            seekBar_radius.setProgress(progressValue);
        }
    }

    /**
     * Highlights exactly one of the three mode cards for codes 0, 1 or 2; any other code leaves
     * all cards and the mode label as they were.
     */
    private void setTravelingMode() {
        int travelingMode = LocationHelper.Companion.getDriving0cycling1walking2();
        if (travelingMode == 0) {
            ll_driving.setBackgroundResource(R.drawable.purple_bg);
            ll_riding.setBackgroundResource(R.drawable.white_bg);
            ll_walking.setBackgroundResource(R.drawable.white_bg);
            tv_selected_traveling_mode.setText(R.string.driving);
            tv_driving.setTextColor(Color.parseColor("#FFFFFF"));
            tv_riding.setTextColor(Color.parseColor("#000000"));
            tv_walking.setTextColor(Color.parseColor("#000000"));
        } else if (travelingMode == 1) {
            ll_riding.setBackgroundResource(R.drawable.purple_bg);
            ll_driving.setBackgroundResource(R.drawable.white_bg);
            ll_walking.setBackgroundResource(R.drawable.white_bg);
            tv_selected_traveling_mode.setText(R.string.cycling);
            tv_riding.setTextColor(Color.parseColor("#FFFFFF"));
            tv_driving.setTextColor(Color.parseColor("#000000"));
            tv_walking.setTextColor(Color.parseColor("#000000"));
        } else if (travelingMode == 2) {
            ll_riding.setBackgroundResource(R.drawable.white_bg);
            ll_driving.setBackgroundResource(R.drawable.white_bg);
            ll_walking.setBackgroundResource(R.drawable.purple_bg);
            tv_selected_traveling_mode.setText(R.string.walking);
            tv_riding.setTextColor(Color.parseColor("#000000"));
            tv_driving.setTextColor(Color.parseColor("#000000"));
            tv_walking.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

}
