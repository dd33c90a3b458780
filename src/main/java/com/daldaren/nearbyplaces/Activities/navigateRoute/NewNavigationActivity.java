/*
 * Shows an activity whose screen is just the activity_new_navigation layout, inflated once in
 * onCreate after the superclass setup.
 */
package com.daldaren.nearbyplaces.Activities.navigateRoute;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.nearmeplaces.aroundme.nearbyexplorer.R;

public class NewNavigationActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_navigation);
    }
}
