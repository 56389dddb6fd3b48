package com.solvovel.clinbiotics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.solvovel.clinbiotics.home.Home;

/**
 * The app's start: a container, flFragment, in which every screen replaces the one before it.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a first start. After recreation the fragment manager restores the current
        // screen, and replacing it would drop the user back on Home.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.flFragment, new Home()).commit();
        }
    }
}
