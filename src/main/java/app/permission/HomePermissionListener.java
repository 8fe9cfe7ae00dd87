/*
 * Dexter callback for a single permission request made through HomeActivity's MyWorkLauncher. Once
 * the permission is granted, it opens MyWorkActivity. Once it is permanently denied, it replaces
 * the activity's current dialog with a non-cancelable dialog offering to open app settings or
 * discard. A denial that is not permanent does nothing, and a rationale request just lets Dexter
 * continue.
 */
package app.permission;

import android.content.Intent;

import com.basicapplab.photo_frame_photo_collage.R;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.oneapp.photoframe.presentation.home.HomeActivity;
import com.oneapp.photoframe.presentation.home.HomeActivity.MyWorkLauncher;
import com.oneapp.photoframe.presentation.my_work.MyWorkActivity;

import app.ui.dialog.DialogActions;
import app.ui.dialog.DialogButton;
import app.ui.dialog.SimpleDialogFragment;

public final class HomePermissionListener implements PermissionListener {

    public final MyWorkLauncher launcher;

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        if (response.isPermanentlyDenied()) {
            HomeActivity activity = this.launcher.outer;
            DialogActions dialogActions = activity.currentDialog;
            // currentDialog is cast to SimpleDialogFragment, so any other DialogActions stored
            // there would throw ClassCastException.
            if (dialogActions != null) {
                ((SimpleDialogFragment) dialogActions).dismissWithoutAction();
            }
            String title = activity.getResources().getString(R.string.label_app_settings);
            String message = activity.getResources().getString(R.string.open_app_settings);
            DialogButton neutral = new DialogButton(activity.getResources().getString(R.string.btn_settings), 0, new OpenSettingsAction(activity), 2);
            DialogButton positive = new DialogButton(activity.getResources().getString(R.string.btn_discard), 0, null, 6);
            SimpleDialogFragment simpleDialog = new SimpleDialogFragment(activity, "open_app_settings", null);
            simpleDialog.title = title;
            simpleDialog.message = message;
            simpleDialog.negativeButton = null;
            simpleDialog.positiveButton = positive;
            simpleDialog.neutralButton = neutral;
            // false makes onCreateDialog call setCancelable(false), so back cannot close this
            // dialog and only its buttons end it.
            simpleDialog.dismissed = false;
            // parent must point at the fragment itself, because showInHost and
            // dismissWithoutAction do nothing while it is null.
            simpleDialog.parent = simpleDialog;
            activity.currentDialog = simpleDialog;
            DialogActions dialogActions2 = activity.currentDialog;
            if (dialogActions2 != null) {
                ((SimpleDialogFragment) dialogActions2).showInHost();
            }
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent(this.launcher.outer, MyWorkActivity.class);
        this.launcher.outer.startActivity(intent);

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continuing without a custom explanation lets Dexter go straight on to the system prompt.
        token.continuePermissionRequest();
    }

    public HomePermissionListener(MyWorkLauncher launcher) {

        this.launcher = launcher;
    }
}
