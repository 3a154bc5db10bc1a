// Stand-in (stubs/, see README) for the maps library's map controls; the stand-in map draws none.
package com.google.android.gms.maps;

public final class UiSettings {
    boolean zoomControls, myLocationButton, allGestures, compass;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
