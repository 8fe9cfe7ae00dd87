/*
 * An activity with no code of its own; the granted My Work click starts it.
 */
package com.oneapp.photoframe.presentation.my_work;

import androidx.appcompat.app.AppCompatActivity;

public final class MyWorkActivity extends AppCompatActivity {
}
