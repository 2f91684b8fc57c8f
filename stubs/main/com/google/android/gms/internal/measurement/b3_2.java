// Stand-in for a Google Analytics (measurement) flag group: the service is not rebuilt, so
// every flag answers a plain default (0, false or "") and nothing is read from or sent anywhere.
package com.google.android.gms.internal.measurement;

/**
 * Holds one group's 42 flags as static constants: 35 wrap a boxed Long 0, six wrap strings and C
 * wraps Boolean.FALSE. Since PhenotypeFlag.get returns an Object, callers must cast each value to
 * the type it was built with.
 */
public final class b3_2 {
    public static final PhenotypeFlag B = new PhenotypeFlag(0L);
    public static final PhenotypeFlag C = new PhenotypeFlag(Boolean.FALSE);
    public static final PhenotypeFlag D = new PhenotypeFlag("");
    public static final PhenotypeFlag E = new PhenotypeFlag(0L);
    public static final PhenotypeFlag F = new PhenotypeFlag(0L);
    public static final PhenotypeFlag G = new PhenotypeFlag(0L);
    public static final PhenotypeFlag H = new PhenotypeFlag(0L);
    public static final PhenotypeFlag J = new PhenotypeFlag(0L);
    public static final PhenotypeFlag L = new PhenotypeFlag(0L);
    public static final PhenotypeFlag O = new PhenotypeFlag(0L);
    public static final PhenotypeFlag P = new PhenotypeFlag(0L);
    public static final PhenotypeFlag Q = new PhenotypeFlag(0L);
    public static final PhenotypeFlag R = new PhenotypeFlag(0L);
    public static final PhenotypeFlag W = new PhenotypeFlag(0L);
    public static final PhenotypeFlag Y = new PhenotypeFlag("");
    public static final PhenotypeFlag Z = new PhenotypeFlag(0L);
    public static final PhenotypeFlag a = new PhenotypeFlag(0L);
    public static final PhenotypeFlag b0 = new PhenotypeFlag("");
    public static final PhenotypeFlag c0 = new PhenotypeFlag("");
    public static final PhenotypeFlag d = new PhenotypeFlag(0L);
    public static final PhenotypeFlag d0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag f = new PhenotypeFlag(0L);
    public static final PhenotypeFlag f0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag g = new PhenotypeFlag("");
    public static final PhenotypeFlag g0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag h0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag i0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag j = new PhenotypeFlag(0L);
    public static final PhenotypeFlag j0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag k = new PhenotypeFlag("");
    public static final PhenotypeFlag m = new PhenotypeFlag(0L);
    public static final PhenotypeFlag m0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag o = new PhenotypeFlag(0L);
    public static final PhenotypeFlag s = new PhenotypeFlag(0L);
    public static final PhenotypeFlag s0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag t0 = new PhenotypeFlag(0L);
    public static final PhenotypeFlag u = new PhenotypeFlag(0L);
    public static final PhenotypeFlag v = new PhenotypeFlag(0L);
    public static final PhenotypeFlag w = new PhenotypeFlag(0L);
    public static final PhenotypeFlag x = new PhenotypeFlag(0L);
    public static final PhenotypeFlag y = new PhenotypeFlag(0L);
    public static final PhenotypeFlag z = new PhenotypeFlag(0L);
}
