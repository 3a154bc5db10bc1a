/*
 * Shows a Street View panorama at one of ten fixed USA coordinates, with a banner ad at the
 * bottom. The panorama arrives asynchronously from the layout's fragment. Its ready callback picks
 * the location from UsaActivity.panoramaFlag, which UsaActivity sets right before starting this
 * activity.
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

public class UsaPlacesStreetView extends AppCompatActivity {

    /**
     * The ten constants match flag values 1 to 10 in the order they are declared here; for
     * example, flag 3 selects goldengate.
     */
    private static final LatLng disneyland = new LatLng(33.8123344, -117.9189552);
    private static final LatLng epoct = new LatLng(28.374752, -81.548959);
    private static final LatLng goldengate = new LatLng(37.8276112, -122.4818241);
    private static final LatLng hawaiianisland = new LatLng(18.9145813, -155.6827132);
    private static final LatLng Hooverdam = new LatLng(36.0143459, -114.7362351);
    private static final LatLng joshuapark = new LatLng(33.9892044, -116.1634993);
    private static final LatLng laketahoe = new LatLng(38.9762562, -119.9515943);
    private static final LatLng lasvegas = new LatLng(36.1105837, -115.1728637);
    private static final LatLng losangelesbeach = new LatLng(33.9935993, -118.4825878);
    private static final LatLng statueofliberty = new LatLng(40.6886446, -74.0439922);

    /**
     * Null until the ready callback runs; nothing else in this class uses it.
     */
    private StreetViewPanorama mStreetViewPanorama;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usa_places_street_view);

        // The cast assumes the fragment with this id in the layout is a
        // SupportStreetViewPanoramaFragment; if no such fragment exists, the next call fails on
        // null.
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramauw);
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // Keeps the user from stepping to neighbouring panoramas, so the view
                        // stays at the chosen landmark.
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        // The position is set only on a fresh start; on recreation this branch is
                        // skipped and no position is set here.
                        if (savedInstanceState == null) {
                            if(UsaActivity.panoramaFlag==1){
                                // 250 is the search radius in metres: the panorama shown is one
                                // found within 250 m of the point. A flag outside 1 to 10 sets no
                                // position.
                                mStreetViewPanorama.setPosition(disneyland, 250); }
                            else if(UsaActivity.panoramaFlag==2){
                                mStreetViewPanorama.setPosition(epoct, 250); }
                            else if(UsaActivity.panoramaFlag==3){
                                mStreetViewPanorama.setPosition(goldengate, 250); }
                            else if(UsaActivity.panoramaFlag==4){
                                mStreetViewPanorama.setPosition(hawaiianisland, 250); }
                            else if(UsaActivity.panoramaFlag==5) {
                                mStreetViewPanorama.setPosition(Hooverdam, 250);}
                            else if(UsaActivity.panoramaFlag==6) {
                                mStreetViewPanorama.setPosition(joshuapark, 250);}
                            else if(UsaActivity.panoramaFlag==7) {
                                mStreetViewPanorama.setPosition(laketahoe, 250);}
                            else if(UsaActivity.panoramaFlag==8){
                                mStreetViewPanorama.setPosition(lasvegas, 250); }
                            else if(UsaActivity.panoramaFlag==9) {
                                mStreetViewPanorama.setPosition(losangelesbeach, 250);}
                            else if(UsaActivity.panoramaFlag==10) {
                                mStreetViewPanorama.setPosition(statueofliberty, 250);}}
                    }
                });
        // Runs at once, without waiting for the panorama callback.
        BannerAdmobBelow();
    }
    public void BannerAdmobBelow() {//for bottom ad.
        AdView adViewBelow = findViewById(R.id.adVieBelowstvwp);
        adViewBelow.loadAd(new AdRequest.Builder().build());
    }
}
