// Stand-in (stubs/, see README) for the Places library's place: it carries the fields asked for.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {
    public enum Field { ID, NAME, LAT_LNG }

    private final LatLng latLng;

    public Place(List<Field> fields, LatLng latLng) {
        this.latLng = fields.contains(Field.LAT_LNG) ? latLng : null;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
