/*
 * Robolectric tests that drive HomeActivity's My Work permission flow by hand: the click starts
 * DexterActivity, which is built from the captured intent and answered with a denial. They check
 * the launch entry, the grant path, the settings dialog's text, buttons, colors and ad holder, how
 * its buttons and back behave, and that the dialog survives recreation and a saved-state restore.
 */
package com.oneapp.photoframe.presentation.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.basicapplab.photo_frame_photo_collage.R;
import com.karumi.dexter.DexterActivity;
import com.oneapp.photoframe.application.GlobalApplication;
import com.oneapp.photoframe.presentation.my_work.MyWorkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.SimpleDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    static final String STORAGE = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Built per test instance, so each test starts from a freshly created and resumed
     * HomeActivity.
     */
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    /**
     * Builds DexterActivity from the intent the click started, so its permission request can be
     * read and denied; returns whether a request was made.
     */
    boolean clickMyWorkAndDeny() {
        home.findViewById(R.id.btnMyWork).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
        PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        if (request != null) {
            shadowOf(dexter).getNextStartedActivity(); // the system's permission screen
            // -1 is PackageManager.PERMISSION_DENIED, the single result for the single requested
            // permission.
            dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        }
        // Runs the work posted to the main looper, so the listener's effects are in place before
        // the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return request != null;
    }

    /**
     * With no rationale flag set, the tests treat this denial as lasting; the resulting dialog is
     * read from currentDialog.
     */
    Dialog settingsDialog() {
        clickMyWorkAndDeny();
        return ((SimpleDialogFragment) home.currentDialog).getDialog();
    }

    @Test
    public void launcherStartsHomeWithMyWorkButton() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GlobalApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        // Built from the resolved launch intent, so the check covers the screen that a launcher
        // really opens.
        TextView myWork = Robolectric.buildActivity(HomeActivity.class, launch).setup().get().findViewById(R.id.btnMyWork);
        assertEquals("My Work", myWork.getText().toString());
    }

    @Test
    public void grantedOpensMyWork() {
        // With the permission already granted, Dexter must start nothing first: the very next
        // started activity is MyWorkActivity.
        shadowOf(home.getApplication()).grantPermissions(STORAGE);
        home.findViewById(R.id.btnMyWork).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MyWorkActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deniedForGoodShowsSettingsDialogReplacingAnEarlierOne() {
        Dialog first = settingsDialog();
        assertTrue(first.isShowing());
        // A second click and denial must make a new dialog and dismiss the first one.
        Dialog second = settingsDialog();
        assertNotSame(first, second);
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
    }

    @Test
    public void rationaleContinuesRequestAndDenialNotForGoodShowsNothing() {
        // With a rationale allowed, the request still goes out, but the denial must show no
        // dialog.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        assertTrue(clickMyWorkAndDeny());
        assertNull(home.currentDialog);
    }

    @Test
    public void dialogShowsTitleMessageAndOnlyTheSetButtonsInBlack() {
        Dialog dialog = settingsDialog();
        assertEquals(home.getString(R.string.label_app_settings), text(dialog, R.id.labelTitle));
        assertEquals(home.getString(R.string.open_app_settings), text(dialog, R.id.labelMessage));
        assertEquals("Settings", text(dialog, R.id.btnNeutral));
        assertEquals("Discard", text(dialog, R.id.btnPositive));
        assertNotEquals(View.VISIBLE, dialog.findViewById(R.id.btnNegative).getVisibility());
        for (int id : new int[] {R.id.btnNeutral, R.id.btnPositive}) {
            assertEquals(View.VISIBLE, dialog.findViewById(id).getVisibility());
            // 0xFF000000 equals Color.BLACK, the color DialogButton falls back to when mask bit 2
            // is set.
            assertEquals(0xFF000000, ((TextView) dialog.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void settingsDismissesThenOpensAppDetails() {
        Dialog dialog = settingsDialog();
        dialog.findViewById(R.id.btnNeutral).performClick();
        assertFalse(dialog.isShowing());
        // Settings must dismiss the dialog and then start the app details intent that
        // OpenSettingsAction builds.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void backDoesNotCancelAndDiscardOnlyDismisses() {
        Dialog dialog = settingsDialog();
        // Back must not cancel the dialog; Discard only dismisses it and starts no activity.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnPositive).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void adHolderHiddenWhenTheAdFailsAndWithoutNetwork() {
        assertEquals(View.GONE, settingsDialog().findViewById(R.id.adFrameLayoutHolder).getVisibility());
        SimpleDialogFragment fragment = (SimpleDialogFragment) home.currentDialog;
        // onCreateDialog(null) builds a dialog that is never shown, so no ad failure can hide its
        // holder; only the missing network then does.
        assertEquals(View.VISIBLE, fragment.onCreateDialog(null).findViewById(R.id.adFrameLayoutHolder).getVisibility());
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, fragment.onCreateDialog(null).findViewById(R.id.adFrameLayoutHolder).getVisibility());
    }

    @Test
    public void dialogOutlivesRotationAndAfterProcessDeathBackClosesIt() {
        settingsDialog();
        home.recreate();
        // The fragment brings its dialog back after recreation, and idling lets that happen before
        // the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Settings", text(dialog, R.id.btnNeutral));
        Bundle state = new Bundle();
        // Saved state fed to a new activity imitates a restart after process death; the restored
        // dialog must close on back.
        getInstrumentation().callActivityOnSaveInstanceState(dialog.getOwnerActivity(), state);
        Robolectric.buildActivity(HomeActivity.class).setup(state);
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
