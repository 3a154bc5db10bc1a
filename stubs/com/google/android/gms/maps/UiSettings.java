// Stand-in (stubs/, see README) for the maps library's map controls: the stand-in map draws no
// controls and takes no gestures but a tap, so these settings change nothing on it.
package com.google.android.gms.maps;

public final class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
