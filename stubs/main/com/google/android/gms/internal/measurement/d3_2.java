// Stand-in for a Google Analytics (measurement) flag group's flags object: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

public final class d3_2 {
}
