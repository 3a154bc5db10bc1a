package com.jaltario.streetview.panorama.gps.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Screen with one button per UAE place. Each button sets panoramaFlag and opens
 * UaePlacesStreetView.
 */
public class UAE_Activity extends AppCompatActivity {
    /**
     * Static so the chosen place outlives this instance: 1 bidyahmosque, 2 burjkhalifa,
     * 3 dubairesorts, 4 hajarmountain, 5 jebelhafeet, 6 miraclegarden, 7 sharjahmuseum,
     * 8 sheikhzayed, 9 thedesert, 10 wildwidepark, in the order of PLACES.
     */
    static int panoramaFlag;

    private static final int[] PLACES = {R.id.bidyahmosque, R.id.burjkhalifa, R.id.dubairesorts,
            R.id.hajarmountain, R.id.jebelhafeet, R.id.miraclegarden, R.id.sharjahmuseum,
            R.id.sheikhzayed, R.id.thedesert, R.id.wildwidepark};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uae);
    }

    public void onClick(View view) {
        for (int i = 0; i < PLACES.length; i++) {
            if (view.getId() == PLACES[i]) {
                panoramaFlag = i + 1;
                startActivity(new Intent(UAE_Activity.this, UaePlacesStreetView.class));
            }
        }
    }
}
