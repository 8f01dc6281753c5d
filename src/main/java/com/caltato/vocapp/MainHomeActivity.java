package com.caltato.vocapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen: hosts Home_Fragment in homeContainer. The Sections button opens MainActivity (the
 * tabs) and finishes this screen, as MainActivity's back opens a new home screen.
 */
public class MainHomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_home);

        // After a recreation the FragmentManager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.homeContainer, new Home_Fragment()).commit();
        }

        findViewById(R.id.sections).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainHomeActivity.this, MainActivity.class));
                finish();
            }
        });
    }
}
