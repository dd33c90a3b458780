/*
 * Shows a confirm dialog built from exit_dialog, with yes and no buttons that both dismiss it.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;

import com.nearmeplaces.aroundme.nearbyexplorer.R;

/**
 * Asks whether to leave the app: yes closes every screen of the app, no only closes the dialog.
 */
public class ExitDialog {

    public void showExitDialog(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.exit_dialog);
        dialog.findViewById(R.id.btnYes).setOnClickListener(v -> {
            dialog.dismiss();
            // Dismissing first removes the dialog window before finishAffinity finishes this
            // activity and those below it with the same affinity.
            activity.finishAffinity();
        });
        dialog.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
