/*
 * Shows a modal alert saying GPS is off, with one button that opens the system location settings
 * screen.
 */
package com.daldaren.nearbyplaces.constants;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

final public class GpsSettingsAlert {


    /**
     * mContext must be able to host a dialog. With cancel disabled, the Settings button is the
     * only way to close the alert, and tapping it both dismisses the alert and starts the settings
     * activity.
     */
    public static void showSettingsAlert(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);

        alertDialog.setCancelable(false);
        alertDialog.setTitle("GPS Settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                mContext.startActivity(intent);
            }
        };
        alertDialog.setPositiveButton("Settings", onClickListener);
        alertDialog.create().show();
    }
}
