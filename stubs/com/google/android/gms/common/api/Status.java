// Stand-in (stubs/, see README) for Play services' result status, handed to a failed place lookup.
package com.google.android.gms.common.api;

public final class Status {
}
