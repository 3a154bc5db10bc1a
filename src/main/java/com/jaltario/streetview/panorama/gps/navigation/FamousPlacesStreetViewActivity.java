/*
 * Opens a Street View panorama at one of twenty-five landmarks and shows a banner ad beneath it.
 * onCreate inflates the layout and asks the layout's panorama fragment for its panorama
 * asynchronously. When the panorama arrives it is stored in a field and moving between panoramas
 * is turned off. On first creation only, it is then placed at the landmark picked by the static
 * panoramaFlag read from FamousPlaces. The ad request is sent from the same onCreate without
 * waiting for the panorama, and checkReady reports whether the panorama field has been set yet.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.model.LatLng;

public class FamousPlacesStreetViewActivity extends AppCompatActivity{
    /**
     * Fixed latitude/longitude pairs in degrees, one per flag value 1 to 25 in the order they are
     * tested in the ready callback; adding a place means adding both a constant and a matching
     * branch.
     */
    private static final LatLng WESTMINSTER_ABBEY = new LatLng(51.499356, -0.127188);
    private static final LatLng ARC_DE_TRIOMPHE = new LatLng(48.8735397,2.2959843);
    private static final LatLng BIG_BEN = new LatLng(51.500928, -0.1241736);
    private static final LatLng BURJ_AL_ARAB = new LatLng(25.1401444, 55.1867225);
    private static final LatLng GRAND_CANYON = new LatLng(36.0148176, -113.7811232);
    private static final LatLng ST_BASILS_CATHEDRAL = new LatLng(55.7528901, 37.6222112);
    private static final LatLng COLOSSEUM = new LatLng(41.8906184, 12.4906934);
    private static final LatLng EDINBURGH_CASTLE = new LatLng(55.9486901,-3.199757);
    private static final LatLng EIFFEL_TOWER = new LatLng(48.8558887, 2.2983191);
    private static final LatLng EMPIRE_STATE_BUILDING = new LatLng(40.7480736,-73.9848272);
    private static final LatLng ROCK_OF_GIBRALTAR = new LatLng(36.1455318, -5.3407619);
    private static final LatLng PYRAMIDS_OF_GIZA = new LatLng(29.9769697, 31.1358959);
    private static final LatLng STATUE_OF_LIBERTY = new LatLng(40.6887286,-74.043836);
    private static final LatLng LITTE_MERMAID = new LatLng(55.69287, 12.59927);
    private static final LatLng MOAI = new LatLng(42.471624,12.1721685);
    private static final LatLng NIAGARA_FALLS = new LatLng(43.083909, -79.0714025);
    private static final LatLng LEANING_TOWER_OF_PISA = new LatLng(43.7231202,10.3974213);
    private static final LatLng MOUNT_RUSHMORE = new LatLng(43.8770963, -103.4563198);
    private static final LatLng SAGRADA_FAMILIA = new LatLng(41.4041447, 2.1749304);
    private static final LatLng GREAT_SPHINX = new LatLng(29.9756176, 31.1385759);
    private static final LatLng TAJ_MAHAL = new LatLng(27.1738813, 78.0423232);
    private static final LatLng TREVI_FOUNTAIN = new LatLng(41.9007819,12.4836135);
    private static final LatLng ULURU_AYERS_ROCK = new LatLng(-25.3475761, 131.0190158);
    private static final LatLng VESUVIO = new LatLng(40.8282455,14.4260358);
    private static final LatLng GREAT_WALL_OF_CHINA = new LatLng(40.4325756,116.5697479);

    /**
     * Null until onStreetViewPanoramaReady runs, so code running earlier in the lifecycle must not
     * assume it is set.
     */
    private StreetViewPanorama mStreetViewPanorama;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_famous_places_street_view);
        // The cast and lookup depend on the inflated layout holding a
        // SupportStreetViewPanoramaFragment with this id.
        SupportStreetViewPanoramaFragment streetViewPanoramaFragment =
                (SupportStreetViewPanoramaFragment)
                        getSupportFragmentManager().findFragmentById(R.id.streetviewpanoramafp);
        // The callback runs later, after onCreate has returned, which is why savedInstanceState is
        // declared final so the anonymous class can read it.
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(
                new OnStreetViewPanoramaReadyCallback() {
                    @Override
                    public void onStreetViewPanoramaReady(StreetViewPanorama panorama) {
                        mStreetViewPanorama = panorama;
                        // This stops the user from stepping to linked panoramas, so the view stays
                        // at the chosen landmark.
                        mStreetViewPanorama.setUserNavigationEnabled(false);
                        // Only set the position on first creation, not when restoring state.
                        if (savedInstanceState == null) {
                            // panoramaFlag is read at callback time, not when the activity starts,
                            // so it must already hold the wanted value by then. The number 250 is
                            // the search radius in metres for the nearest available panorama. For
                            // example, a flag of 9 places the view at the panorama closest to
                            // (48.8558887, 2.2983191) within 250 m. A flag outside 1 to 25 matches
                            // no branch, so setPosition is never called.
                            if (FamousPlaces.panoramaFlag==1)
                                mStreetViewPanorama.setPosition(WESTMINSTER_ABBEY, 250);
                            else if (FamousPlaces.panoramaFlag==2)
                                mStreetViewPanorama.setPosition(ARC_DE_TRIOMPHE, 250);
                            else if (FamousPlaces.panoramaFlag==3)
                                mStreetViewPanorama.setPosition(BIG_BEN, 250);
                            else if (FamousPlaces.panoramaFlag==4)
                                mStreetViewPanorama.setPosition(BURJ_AL_ARAB, 250);
                            else if (FamousPlaces.panoramaFlag==5)
                                mStreetViewPanorama.setPosition(GRAND_CANYON, 250);
                            else if (FamousPlaces.panoramaFlag==6)
                                mStreetViewPanorama.setPosition(ST_BASILS_CATHEDRAL, 250);
                            else if (FamousPlaces.panoramaFlag==7)
                                mStreetViewPanorama.setPosition(COLOSSEUM, 250);
                            else if (FamousPlaces.panoramaFlag==8)
                                mStreetViewPanorama.setPosition(EDINBURGH_CASTLE, 250);
                            else if (FamousPlaces.panoramaFlag==9)
                                mStreetViewPanorama.setPosition(EIFFEL_TOWER, 250);
                            else if (FamousPlaces.panoramaFlag==10)
                                mStreetViewPanorama.setPosition(EMPIRE_STATE_BUILDING, 250);
                            else if (FamousPlaces.panoramaFlag==11)
                                mStreetViewPanorama.setPosition(ROCK_OF_GIBRALTAR, 250);
                            else if (FamousPlaces.panoramaFlag==12)
                                mStreetViewPanorama.setPosition(PYRAMIDS_OF_GIZA, 250);
                            else if (FamousPlaces.panoramaFlag==13)
                                mStreetViewPanorama.setPosition(STATUE_OF_LIBERTY, 250);
                            else if (FamousPlaces.panoramaFlag==14)
                                mStreetViewPanorama.setPosition(LITTE_MERMAID, 250);
                            else if (FamousPlaces.panoramaFlag==15)
                                mStreetViewPanorama.setPosition(MOAI, 250);
                            else if (FamousPlaces.panoramaFlag==16)
                                mStreetViewPanorama.setPosition(NIAGARA_FALLS, 250);
                            else if (FamousPlaces.panoramaFlag==17)
                                mStreetViewPanorama.setPosition(LEANING_TOWER_OF_PISA, 250);
                            else if (FamousPlaces.panoramaFlag==18)
                                mStreetViewPanorama.setPosition(MOUNT_RUSHMORE, 250);
                            else if (FamousPlaces.panoramaFlag==19)
                                mStreetViewPanorama.setPosition(SAGRADA_FAMILIA, 250);
                            else if (FamousPlaces.panoramaFlag==20)
                                mStreetViewPanorama.setPosition(GREAT_SPHINX, 250);
                            else if (FamousPlaces.panoramaFlag==21)
                                mStreetViewPanorama.setPosition(TAJ_MAHAL, 250);
                            else if (FamousPlaces.panoramaFlag==22)
                                mStreetViewPanorama.setPosition(TREVI_FOUNTAIN, 250);
                            else if (FamousPlaces.panoramaFlag==23)
                                mStreetViewPanorama.setPosition(ULURU_AYERS_ROCK, 250);
                            else if (FamousPlaces.panoramaFlag==24)
                                mStreetViewPanorama.setPosition(VESUVIO, 250);
                            else if (FamousPlaces.panoramaFlag==25)
                                mStreetViewPanorama.setPosition(GREAT_WALL_OF_CHINA, 250);
                        }
                    }
                });
        // Called right after the async request, so the ad starts loading whether or not the
        // panorama is ready yet.
        BannerAdmobBelow();
    }

    /**
     * Returns true only once the ready callback has stored the panorama; otherwise it shows a
     * short toast and returns false, letting callers guard panorama calls.
     */
    private boolean checkReady() {
        if (mStreetViewPanorama == null) {
            Toast.makeText(this, "Panorama Not ready", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Loads a default ad request into the banner view under the panorama; it needs the content
     * view set first, since findViewById searches the inflated layout.
     */
    public void BannerAdmobBelow(){
        // The lookup relies on the layout containing an AdView with this id.
        AdView mAdView = findViewById(R.id.adVieBelowstvfp);
        AdRequest adRequeststvfp = new AdRequest.Builder().build();
        mAdView.loadAd(adRequeststvfp);
    }
}
