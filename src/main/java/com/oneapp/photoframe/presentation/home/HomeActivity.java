package com.oneapp.photoframe.presentation.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.basicapplab.photo_frame_photo_collage.R;

import app.ui.dialog.DialogActions;

public final class HomeActivity extends AppCompatActivity {

    public DialogActions currentDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnMyWork).setOnClickListener(new HomeActivity$MyWorkLauncher(this));
    }
}
