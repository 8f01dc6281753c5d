/*
 * Activity that only shows the vox_pop_layout screen, with default lifecycle behaviour otherwise.
 */
package com.caltato.vocapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class VoxPop extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vox_pop_layout);
    }

}
