/*
 * Home screen whose My Work button runs a Dexter check for the write-storage permission; the tests
 * expect a grant to open MyWorkActivity and a lasting denial to show an app settings dialog.
 */
package com.oneapp.photoframe.presentation.home;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.basicapplab.photo_frame_photo_collage.R;
import com.karumi.dexter.Dexter;

import app.permission.HomePermissionListener;
import app.ui.dialog.DialogActions;

public final class HomeActivity extends AppCompatActivity {

    /**
     * Last dialog shown, null until then; the tests expect each new one to dismiss the one before
     * it.
     */
    public DialogActions currentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnMyWork).setOnClickListener(new MyWorkLauncher(this));
    }

    public static final class MyWorkLauncher implements View.OnClickListener {

        public final HomeActivity outer;

        public MyWorkLauncher(HomeActivity outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(View view) {
            // The listener receives this launcher, and through outer the activity, so it can act
            // on the permission result.
            Dexter.withContext(outer)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new HomePermissionListener(this))
                    .check();
        }
    }
}
