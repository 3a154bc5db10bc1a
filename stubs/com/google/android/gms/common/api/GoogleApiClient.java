// Stand-in (stubs/, see README) for Play services' client: the app only declares a field of it.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {
}
