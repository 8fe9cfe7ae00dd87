/*
 * A dialog Callback that, when run, opens the system settings screen showing this app's details,
 * using the activity both to find its package name and to start the screen.
 */
package app.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.oneapp.photoframe.presentation.home.HomeActivity;

import app.ui.dialog.Callback;

public final class OpenSettingsAction implements Callback {

    public final HomeActivity activity;

    public OpenSettingsAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        // The data URI is package: followed by the package name, which the details screen needs in
        // order to know which app to show.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
