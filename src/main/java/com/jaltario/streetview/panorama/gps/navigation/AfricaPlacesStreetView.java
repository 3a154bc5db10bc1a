/*
 * Shows a Street View panorama for the country chosen in AfricaActivity, with a banner ad below
 * it. The position comes from the static AfricaActivity.panoramaFlag, which is read once when the
 * panorama becomes ready, and user navigation inside the panorama is turned off.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class AfricaPlacesStreetView extends AppCompatActivity {

    /**
     * Fixed target points, one for each flag value; each is passed to setPosition with a search
     * radius of 250 metres.
     */
    private static final LatLng namibia = new LatLng(-17.8054663, 25.1250679);
    private static final LatLng zambia = new LatLng(-12.9711113, 28.6505547);
    private static final LatLng kenya = new LatLng(-0.8213648, 37.0416357);
    private static final LatLng morocco = new LatLng(34.016775, -6.8354383);
    private static final LatLng egypt = new LatLng(-20.0902195, 57.5110417);
    private static final LatLng uganda = new LatLng(-33.8605231, 25.4810852);
    private static final LatLng southafrica = new LatLng(-31.0659896, 24.442363);
    private static final LatLng botswana = new LatLng(-23.3661904, 24.6203107);

    /**
     * Null until the async callback runs, so code outside that callback must not assume it is set.
     */
    private StreetViewPanorama mStreetViewPanorama;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_africa_places_street_view);

        final SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.streetviewpanoramauw);
        // Asynchronous: the callback runs once the panorama is ready, after onCreate has already
        // returned and the banner load has started.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Navigation links are disabled, so the user can look around but cannot
                        // move away from the chosen spot.
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        // Only need to set the position once as the streetview fragment will maintain
                        // its state.
                        if (savedInstanceState == null) {
                            // Flag values outside 1 to 8, such as the default 0, match no branch,
                            // so no position is set and the panorama keeps its default.
                            if (AfricaActivity.panoramaFlag == 1) {
                                mStreetViewPanorama.setPosition(botswana, 250);

                            } else if (AfricaActivity.panoramaFlag == 2) {
                                mStreetViewPanorama.setPosition(egypt,250);
                            }
                            else if (AfricaActivity.panoramaFlag == 3) {
                                mStreetViewPanorama.setPosition(kenya, 250);

                            } else if (AfricaActivity.panoramaFlag == 4) {
                                mStreetViewPanorama.setPosition(morocco,250);
                            }

                            else if (AfricaActivity.panoramaFlag == 5) {
                                mStreetViewPanorama.setPosition(namibia,250);

                            } else if (AfricaActivity.panoramaFlag == 6) {
                                mStreetViewPanorama.setPosition(southafrica,250);
                            }

                            else if (AfricaActivity.panoramaFlag == 7) {
                                mStreetViewPanorama.setPosition(uganda,250);

                            } else if (AfricaActivity.panoramaFlag == 8) {
                                mStreetViewPanorama.setPosition(zambia,250);
                            }
                        }
                    }
                });
        BannerAdmobBelow();
    }

    public void BannerAdmobBelow()
    {
        // Expects adVieBelowstvwp in this layout and loads it once with no listener, so its
        // visibility stays as the layout sets it.
        AdView mADbannerBelowstvwp = findViewById(R.id.adVieBelowstvwp);
        AdRequest adRequestawbs = new AdRequest.Builder().build();
        mADbannerBelowstvwp.loadAd(adRequestawbs);
    }
}
