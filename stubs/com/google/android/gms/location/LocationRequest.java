// Stand-in (stubs/, see README) for Play services' location request: the app only declares a field of it.
package com.google.android.gms.location;

public final class LocationRequest {
}
