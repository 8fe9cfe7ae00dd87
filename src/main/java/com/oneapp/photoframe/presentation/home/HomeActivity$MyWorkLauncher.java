package com.oneapp.photoframe.presentation.home;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;

import app.permission.HomePermissionListener;

public final class HomeActivity$MyWorkLauncher implements View.OnClickListener {

    public final HomeActivity outer;

    public HomeActivity$MyWorkLauncher(HomeActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        Dexter.withContext(outer)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new HomePermissionListener(this))
                .check();
    }
}
