/*
 * Robolectric tests that drive the app's screens as a user would: start a screen, click a button,
 * then build and start the activity whose intent the click recorded. The Geocoder shadow answers
 * address lookups from a fixed table. The map and Street View fragments render their state as text
 * on a TextView, so a test checks a screen by reading that text through shown. After each start or
 * tap the main looper is idled, because the fragments hand over their map or panorama through
 * posts to that looper. Other tests switch connectivity, the GPS provider and permissions on the
 * shadows to reach the dialog and toast paths.
 */
package com.jaltario.streetview.panorama.gps.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.jaltario.streetview.panorama.gps.navigation.LibClasses.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The app's screens, as a user goes through them, and the checks they rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.GeocoderBackend.class)
public class AppTest {

    /** The geocoding backend, a server this machine lacks: it knows two names, one with two matches. */
    @Implements(Geocoder.class)
    public static class GeocoderBackend {
        /**
         * The max argument is ignored. Any name other than the two known ones gives an empty list,
         * not null, so the caller sees "no address" rather than an error. "Paris" gives two
         * Addresses in the order listed, and searchMarksAKnownAddressOnly relies on that order.
         */
        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> found = new ArrayList<>();
            double[][] matches = name.equals("Eiffel Tower") ? new double[][]{{48.8584, 2.2945}}
                    : name.equals("Paris") ? new double[][]{{48.8566, 2.3522}, {33.6609, -95.5555}} : new double[0][];
            for (double[] match : matches) {
                Address address = new Address(Locale.ROOT);
                address.setLatitude(match[0]);
                address.setLongitude(match[1]);
                found.add(address);
            }
            return found;
        }
    }

    /**
     * Runs every task queued on the paused main looper. Without it, the map and panorama callbacks
     * posted by the fragments, and any results posted back, would not have run when a test reads
     * the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible. idle() then lets the
     * posted map or panorama callbacks run, so the returned screen has already drawn its
     * fragments.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    /** Taps a button and starts the screen that it asks for, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity tap(Activity from, int button) throws Exception {
        from.findViewById(button).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap reads
        // only the intent it caused. If the click starts nothing, next is null and the line below
        // throws NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<Activity> screen = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        // The new activity is built from the same intent, so any extras the clicked screen put
        // into it reach the opened screen.
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        idle();
        return opened;
    }

    /** What the stand-in map or panorama of that fragment shows. */
    private static String shown(Activity activity, int fragment) {
        // The cast holds because the map fragment and the Street View fragment both return a
        // TextView as their view.
        View view = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(fragment).getView();
        return ((TextView) view).getText().toString();
    }

    private static String panorama(Activity list, int place) throws Exception {
        Activity opened = tap(list, place);
        // The fragment id is chosen by the opened screen's class. The famous-places and wonders
        // screens have their own ids, and every other panorama screen is read through
        // streetviewpanoramauw.
        return shown(opened, opened instanceof FamousPlacesStreetViewActivity ? R.id.streetviewpanoramafp
                : opened instanceof WondersStreetViewActivity ? R.id.streetviewpanoramawp : R.id.streetviewpanoramauw);
    }

    /**
     * Buttons and screens pair by index, and screens beyond buttons.length are never checked. A
     * button that starts nothing leaves getNextStartedActivity null, so the check fails with
     * NullPointerException instead of a mismatch.
     */
    private static void assertOpens(Activity from, int[] buttons, Class<?>... screens) {
        for (int i = 0; i < buttons.length; i++) {
            from.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static LocationManager location() {
        return RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    @Test
    public void homeOpensEverySection() {
        assertOpens(start(MainActivity.class),
                new int[]{R.id.countryStreetView, R.id.earthMap, R.id.famousPlaces, R.id.sevenWonders, R.id.underWater, R.id.amazingFind},
                CountryStreetView.class, EarthMap.class, FamousPlaces.class, SevenWonders.class, UnderWater.class, AmazingFind.class);
    }

    @Test
    public void eachRegionOpensItsOwnList() {
        assertOpens(start(CountryStreetView.class),
                new int[]{R.id.africa, R.id.australia, R.id.china, R.id.uae, R.id.uk, R.id.usa},
                AfricaActivity.class, Australia.class, ChinaActivity.class, UAE_Activity.class, ukActivity.class, UsaActivity.class);
    }

    /**
     * Comparing the full text also pins the 250 m search radius and navigation off, not only the
     * coordinates.
     */
    @Test
    public void africanPlaceShowsItsPanorama() throws Exception {
        String shown = panorama(tap(start(CountryStreetView.class), R.id.africa), R.id.kenya);
        assertEquals("Street View: -0.8213648,37.0416357 within 250 m\nNavigation: off", shown);
    }

    @Test
    public void austrianPlaceShowsItsPanorama() throws Exception {
        assertTrue(panorama(start(Australia.class), R.id.vienna).contains("48.2082963,16.3666126"));
    }

    @Test
    public void chinesePlaceShowsItsPanorama() throws Exception {
        assertTrue(panorama(start(ChinaActivity.class), R.id.lhasa).contains("29.653106,91.1306614"));
    }

    @Test
    public void uaePlaceShowsItsPanorama() throws Exception {
        // The click sets the static UAE_Activity.panoramaFlag to 2, since burjkhalifa is second in
        // its PLACES, before the place screen opens.
        String shown = panorama(tap(start(CountryStreetView.class), R.id.uae), R.id.burjkhalifa);
        assertTrue(shown.contains("25.1965768,55.2751479"));
    }

    @Test
    public void ukPlaceShowsItsPanorama() throws Exception {
        assertTrue(panorama(start(ukActivity.class), R.id.stonehenge).contains("51.1787316,-1.8252736"));
    }

    @Test
    public void usaPlaceShowsItsPanorama() throws Exception {
        assertTrue(panorama(start(UsaActivity.class), R.id.goldengate).contains("37.8276112,-122.4818241"));
    }

    @Test
    public void famousPlaceShowsItsPanoramaWithNoAdInTheWay() throws Exception {
        Activity list = tap(start(MainActivity.class), R.id.famousPlaces);
        // Checked after the start's idle, so any ad load answer posted to the main looper has
        // already been delivered.
        for (int container : new int[]{R.id.adLayoutfp1, R.id.adLayoutfp2, R.id.adLayoutfp3, R.id.adLayoutfp4}) {
            assertEquals(View.GONE, list.findViewById(container).getVisibility());
        }
        assertTrue(panorama(list, R.id.eftower).contains("48.8558887,2.2983191"));
    }

    @Test
    public void wonderShowsItsPanorama() throws Exception {
        assertTrue(panorama(start(SevenWonders.class), R.id.machupicchu).contains("-13.1648158,-72.5439241"));
    }

    @Test
    public void underWaterPlaceShowsItsPanorama() throws Exception {
        assertTrue(panorama(start(UnderWater.class), R.id.sea_lions).contains("-1.2275889,-90.4974899"));
    }

    @Test
    public void amazingFindShowsItsMarkerOnASatelliteMap() throws Exception {
        // panoramaFlag is static, so a value left by an earlier tap could remain. Setting it to 0
        // makes the directly opened map show its default: normal type with traffic, and a camera
        // that was never moved (world, zoom 2.0).
        AmazingFind.panoramaFlag = 0;
        assertEquals("Map: normal, traffic\nCamera: world zoom 2.0", shown(start(AmazingFindsMap.class), R.id.mapAf));
        // Tapping grandPrismaticSpring sets the flag. The opened map then switches to satellite,
        // centres on the place at zoom 16 and adds one titled marker there.
        Activity map = tap(start(AmazingFind.class), R.id.grandPrismaticSpring);
        assertEquals("Map: satellite\nCamera: 44.525095,-110.83818 zoom 16.0\nMarker \"Amazing Finds\" at 44.525095,-110.83818",
                shown(map, R.id.mapAf));
    }

    /**
     * Types the address into the search field and clicks the go button. idle() then delivers
     * whatever the search posts back to the main thread.
     */
    private static void search(EarthMap map, String address) {
        ((EditText) map.findViewById(R.id.lsearchem)).setText(address);
        map.findViewById(R.id.gobtem).performClick();
        idle();
    }

    @Test
    public void searchMarksAKnownAddressOnly() {
        // Makes AsyncTask background work run inline on the calling thread, so the geocoder lookup
        // and its result finish within search's idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        EarthMap map = start(EarthMap.class);
        // An empty address shows no toast at all.
        search(map, "");
        assertNull(ShadowToast.getLatestToast());
        // The geocoder shadow gives an empty list for Atlantis, which leads to the not-found toast
        // and no marker.
        search(map, "Atlantis");
        assertEquals("Location Not Found", ShadowToast.getTextOfLatestToast());
        assertTrue(!shown(map, R.id.mapem).contains("Marker"));
        search(map, "Eiffel Tower");
        // One match switches the map to hybrid with traffic and centres the camera on that match.
        assertTrue(shown(map, R.id.mapem).startsWith("Map: hybrid, traffic\nCamera: 48.8584,2.2945"));
        assertTrue(shown(map, R.id.mapem).endsWith("\nMarker \"Search Location\" at 48.8584,2.2945"));
        search(map, "Paris");
        // With two matches the camera goes to the first. Both get a marker, in the order the
        // geocoder listed them.
        assertTrue(shown(map, R.id.mapem).contains("Camera: 48.8566,2.3522 zoom"));
        assertTrue(shown(map, R.id.mapem).endsWith("\nMarker \"Search Location\" at 48.8566,2.3522\nMarker \"Search Location\" at 33.6609,-95.5555"));
    }

    @Test
    public void pickedPlaceIsMarkedAndAFailedOneToasts() {
        EarthMap map = start(EarthMap.class);
        // Here the autocomplete fragment's view is an EditText. The search action on it stands for
        // picking a place.
        EditText field = (EditText) map.getSupportFragmentManager().findFragmentById(R.id.place_autocomplete_fragmenttem).getView();
        assertEquals("Enter Address", field.getHint().toString());
        field.setText("Eiffel Tower");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The expected point is the geocoder shadow's entry for Eiffel Tower. It is shown at zoom
        // 13 under the title "My Location".
        assertTrue(shown(map, R.id.mapem).endsWith("Camera: 48.8584,2.2945 zoom 13.0\nMarker \"My Location\" at 48.8584,2.2945"));
        field.setText("Atlantis");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A pick the lookup cannot resolve gives the "Failed to Load" toast.
        assertEquals("Failed to Load", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapTapLeavesOneGreenMarker() {
        EarthMap map = start(EarthMap.class);
        View view = map.getSupportFragmentManager().findFragmentById(R.id.mapem).getView();
        // Each ACTION_UP counts as a tap. This one, at the view's corner, lands on 90.0,-180.0.
        // The next, at the view's centre, lands on 0.0,0.0, and the text must end with the camera
        // at zoom 15 and a green (hue 120) marker there.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        assertTrue(shown(map, R.id.mapem).endsWith("Camera: 0.0,0.0 zoom 15.0\nMarker at 0.0,0.0 hue 120.0"));
    }

    @Test
    public void grantedLocationFollowsEachFixUntilTheScreenCloses() {
        ActivityController<EarthMap> screen = Robolectric.buildActivity(EarthMap.class).setup();
        EarthMap map = screen.get();
        // setup() has already asked for fine location. The grant on the shadow application, then
        // onRequestPermissionsResult with request code 1, lets the screen register for location
        // updates.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(51.5);
        fix.setLongitude(-0.12);
        // simulateLocation hands the fix to the registered listeners. After idle the map centres
        // there at zoom 15 with a "Current Location" marker, and Constants.location holds the fix.
        shadowOf(location()).simulateLocation(fix);
        idle();
        assertTrue(shown(map, R.id.mapem).endsWith("Camera: 51.5,-0.12 zoom 15.0\nMarker \"Current Location\" at 51.5,-0.12"));
        assertEquals(51.5, Constants.location.getLatitude(), 0);
        screen.destroy();
        // After destroy no update listener may remain on the LocationManager.
        assertTrue(shadowOf(location()).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void deniedLocationToasts() {
        EarthMap map = start(EarthMap.class);
        // The same request code 1 with PERMISSION_DENIED must give the toast instead of
        // registering for updates.
        map.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Enable GPS Permissions to use application.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineScreensAskToRetryUntilOnline() {
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, each listed screen must raise its own Internet Error dialog on
        // start. A dialog that was not new would fail assertNotSame, which names the screen.
        shadowOf(network).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(CountryStreetView.class, AfricaActivity.class, Australia.class,
                ChinaActivity.class, ukActivity.class, UsaActivity.class, FamousPlaces.class, SevenWonders.class,
                UnderWater.class, AmazingFind.class, EarthMap.class)) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            start(screen);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(screen.getName(), before, dialog);
            assertEquals("Internet Error", shadowOf(dialog).getTitle().toString());
            assertEquals("Internet is not enabled! ", shadowOf(dialog).getMessage().toString());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Retry while still offline brings up a new dialog. Once the saved network info is
        // restored, retry raises none, so the latest dialog stays the same.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        shadowOf(network).setActiveNetworkInfo(online);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertSame(again, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void gpsOffAsksToOpenTheLocationSettings() {
        shadowOf(location()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        CountryStreetView regions = start(CountryStreetView.class);
        // With the GPS provider off, the regions screen asks nothing on start. It asks only when a
        // region button is clicked, and that click starts no screen.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        regions.findViewById(R.id.uk).performClick();
        assertNull(shadowOf(regions).getNextStartedActivity());
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        SevenWonders wonders = start(SevenWonders.class);
        AlertDialog regionsDialog = ShadowAlertDialog.getLatestAlertDialog();
        wonders.findViewById(R.id.petra).performClick();
        assertNull(shadowOf(wonders).getNextStartedActivity());
        // SevenWonders asks on a place click too, with a dialog of its own rather than the one
        // left by the regions screen.
        assertNotSame(regionsDialog, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Your GPS seems to be disabled, do you want to enable it?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        EarthMap map = start(EarthMap.class);
        // EarthMap asks on start. Its positive button opens the location source settings for a
        // result with request code 1122.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());
        assertEquals(1122, settings.requestCode);
    }

    @Test
    public void backGoesToTheScreenAbove() {
        Class<?>[][] pairs = {{CountryStreetView.class, MainActivity.class}, {EarthMap.class, MainActivity.class},
                {SevenWonders.class, MainActivity.class}, {AfricaActivity.class, CountryStreetView.class}};
        for (Class<?>[] pair : pairs) {
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) pair[0]);
            // On each listed screen, back starts the named screen above it by an explicit intent
            // and finishes the screen itself.
            screen.onBackPressed();
            assertEquals(pair[1].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }
}
