/*
 * Home screen that the launcher opens. Its layout holds one button per section, and each tap
 * reaches onClick, which compares the tapped view's id with the six section ids and starts the
 * matching screen.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Home screen, the launcher's entry: one button per section. The sections run their own network
 * and GPS checks.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * A view whose id matches none of the six branches starts nothing. Each branch opens its
     * section on top of this screen without finishing it.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.countryStreetView) {
            startActivity(new Intent(MainActivity.this, CountryStreetView.class));
        } else if (view.getId() == R.id.earthMap) {
            startActivity(new Intent(MainActivity.this, EarthMap.class));
        } else if (view.getId() == R.id.famousPlaces) {
            startActivity(new Intent(MainActivity.this, FamousPlaces.class));
        } else if (view.getId() == R.id.sevenWonders) {
            startActivity(new Intent(MainActivity.this, SevenWonders.class));
        } else if (view.getId() == R.id.underWater) {
            startActivity(new Intent(MainActivity.this, UnderWater.class));
        } else if (view.getId() == R.id.amazingFind) {
            startActivity(new Intent(MainActivity.this, AmazingFind.class));
        }
    }
}
