/*
 * Maps a fixed index to one configuration value and returns it boxed through the Supplier
 * interface. Each of the thirty shared constants wraps one index, and get() switches on that
 * index. Every branch first reads FlagKeys.allFlags, which forces FlagKeys to load. It then calls
 * get() on a holder's INSTANCE, or reads that holder's supplier instance. Finally it reads one
 * static flag and returns it as a Long, Integer, String or Boolean. Callers must cast the returned
 * Object to the type their index yields, because a wrong cast fails only at the caller.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.G3_2;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.I3;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.Y3_2;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.Z3_2;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.c3_2;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.r3_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.android.gms.internal.measurement.t3_2;

import java.util.List;

public final class ConfigFlagSupplier implements Supplier {
    /**
     * Shared instances, one per index from 0 to 29. Index 29 has no case of its own and is served
     * by the default branch.
     */
    public static final ConfigFlagSupplier Index0 = new ConfigFlagSupplier(0);
    public static final ConfigFlagSupplier Index1 = new ConfigFlagSupplier(1);
    public static final ConfigFlagSupplier Index2 = new ConfigFlagSupplier(2);
    public static final ConfigFlagSupplier Index3 = new ConfigFlagSupplier(3);
    public static final ConfigFlagSupplier Index4 = new ConfigFlagSupplier(4);
    public static final ConfigFlagSupplier Index5 = new ConfigFlagSupplier(5);
    public static final ConfigFlagSupplier Index6 = new ConfigFlagSupplier(6);
    public static final ConfigFlagSupplier Index7 = new ConfigFlagSupplier(7);
    public static final ConfigFlagSupplier Index8 = new ConfigFlagSupplier(8);
    public static final ConfigFlagSupplier Index9 = new ConfigFlagSupplier(9);
    public static final ConfigFlagSupplier Index10 = new ConfigFlagSupplier(10);
    public static final ConfigFlagSupplier Index11 = new ConfigFlagSupplier(11);
    public static final ConfigFlagSupplier Index12 = new ConfigFlagSupplier(12);
    public static final ConfigFlagSupplier Index13 = new ConfigFlagSupplier(13);
    public static final ConfigFlagSupplier Index14 = new ConfigFlagSupplier(14);
    public static final ConfigFlagSupplier Index15 = new ConfigFlagSupplier(15);
    public static final ConfigFlagSupplier Index16 = new ConfigFlagSupplier(16);
    public static final ConfigFlagSupplier Index17 = new ConfigFlagSupplier(17);
    public static final ConfigFlagSupplier Index18 = new ConfigFlagSupplier(18);
    public static final ConfigFlagSupplier Index19 = new ConfigFlagSupplier(19);
    public static final ConfigFlagSupplier Index20 = new ConfigFlagSupplier(20);
    public static final ConfigFlagSupplier Index21 = new ConfigFlagSupplier(21);
    public static final ConfigFlagSupplier Index22 = new ConfigFlagSupplier(22);
    public static final ConfigFlagSupplier Index23 = new ConfigFlagSupplier(23);
    public static final ConfigFlagSupplier Index24 = new ConfigFlagSupplier(24);
    public static final ConfigFlagSupplier Index25 = new ConfigFlagSupplier(25);
    public static final ConfigFlagSupplier Index26 = new ConfigFlagSupplier(26);
    public static final ConfigFlagSupplier Index27 = new ConfigFlagSupplier(27);
    public static final ConfigFlagSupplier Index28 = new ConfigFlagSupplier(28);
    public static final ConfigFlagSupplier Index29 = new ConfigFlagSupplier(29);
    /**
     * Chooses the branch in get(). Any value outside 0 to 28, including 29 and negative numbers,
     * falls through to the default branch, which reads b3_2.a as a Long.
     */
    public final int index;

    /**
     * The constructor is public, so extra instances can be built. An instance with any index
     * outside 0 to 28 behaves exactly like Index29.
     */
    public ConfigFlagSupplier(int index) {
        this.index = index;
    }

    @Override // app.measurement.Supplier
    public final Object get() {
        // get() keeps no state of its own, so every call runs its branch again and reads the flag
        // anew.
        switch (this.index) {
            case 0: {
                // Reading this static field forces FlagKeys to be initialized before the flag is
                // read. The local variable is never used afterwards; the same line opens each
                // case.
                List allFlags = FlagKeys.allFlags;
                // The result is discarded; only the call is made, and it happens before b3_2.J is
                // read.
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.J.get();
                // getClass() works as a null check. A null flag value throws NullPointerException
                // here rather than being returned.
                value.getClass();
                return value;
            }
            case 1: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Narrows the stored long to int by dropping the high 32 bits, so 4294967297
                // becomes 1. A null value throws NullPointerException when it is unboxed.
                return Integer.valueOf((int) ((Long) b3_2.P.get()).longValue());
            }
            case 2: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Follows the same Long pattern as case 0, but reads b3_2.R.
                Long value = (Long) b3_2.R.get();
                value.getClass();
                return value;
            }
            case 3: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Same Long pattern, reading b3_2.f. Cases 4 to 9 repeat it on h0, z, F, t0, m and
                // G.
                Long value = (Long) b3_2.f.get();
                value.getClass();
                return value;
            }
            case 4: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.h0.get();
                value.getClass();
                return value;
            }
            case 5: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.z.get();
                value.getClass();
                return value;
            }
            case 6: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.F.get();
                value.getClass();
                return value;
            }
            case 7: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.t0.get();
                value.getClass();
                return value;
            }
            case 8: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.m.get();
                value.getClass();
                return value;
            }
            case 9: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.G.get();
                value.getClass();
                return value;
            }
            case 10: {
                List allFlags = FlagKeys.allFlags;
                // Uses the J3_2 holder instead of Z2_2. Case 11 goes through the same holder.
                J3_2.INSTANCE.get();
                // String branches return the value without a null check, so a null flag reaches
                // the caller unchanged. Cases 15 and 17 behave the same way.
                return (String) L3_2.f.get();
            }
            case 11: {
                List allFlags = FlagKeys.allFlags;
                J3_2.INSTANCE.get();
                // Long pattern, reading L3_2.b after the J3_2 holder.
                Long value = (Long) L3_2.b.get();
                value.getClass();
                return value;
            }
            case 12: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Integer pattern with the same narrowing as case 1. Cases 13, 14, 19 and 25 apply
                // it to d, j0, w and m0.
                return Integer.valueOf((int) ((Long) b3_2.s.get()).longValue());
            }
            case 13: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.d.get()).longValue());
            }
            case 14: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.j0.get()).longValue());
            }
            case 15: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return (String) b3_2.c0.get();
            }
            case 16: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Long pattern, reading b3_2.j. Case 18 reads Z the same way.
                Long value = (Long) b3_2.j.get();
                value.getClass();
                return value;
            }
            case 17: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return (String) b3_2.k.get();
            }
            case 18: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.Z.get();
                value.getClass();
                return value;
            }
            case 19: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.w.get()).longValue());
            }
            case 20: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // This is the only Boolean branch that goes through the Z2_2 holder. Like the Long
                // branches, it rejects null with getClass().
                Boolean value = (Boolean) b3_2.C.get();
                value.getClass();
                return value;
            }
            case 21: {
                List allFlags = FlagKeys.allFlags;
                // Reads the holder's supplier instance and casts it to s3_2. If the type does not
                // match, this throws ClassCastException, even though the local is not used
                // afterwards.
                s3_2 flags = (s3_2) r3_2.INSTANCE.supplier.instance;
                // The flag t3_2.a is read only after that cast succeeds. Null is rejected on the
                // next line.
                Boolean value = (Boolean) t3_2.a.get();
                value.getClass();
                return value;
            }
            case 22: {
                List allFlags = FlagKeys.allFlags;
                // Same cast-then-read pattern, using holder G3_2, type H3_2 and flag I3.a.
                H3_2 flags = (H3_2) G3_2.INSTANCE.supplier.instance;
                Boolean value = (Boolean) I3.a.get();
                value.getClass();
                return value;
            }
            case 23: {
                List allFlags = FlagKeys.allFlags;
                // Cast pattern that returns an Integer. The long in e3_2.a is narrowed to int, and
                // null throws NullPointerException on unboxing.
                d3_2 flags = (d3_2) c3_2.INSTANCE.supplier.instance;
                return Integer.valueOf((int) ((Long) e3_2.a.get()).longValue());
            }
            case 24: {
                List allFlags = FlagKeys.allFlags;
                // Cast pattern using holder Y3_2 and type Z3_2, then the Boolean flag a4_2.a.
                Z3_2 flags = (Z3_2) Y3_2.INSTANCE.supplier.instance;
                Boolean value = (Boolean) a4_2.a.get();
                value.getClass();
                return value;
            }
            case 25: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.m0.get()).longValue());
            }
            case 26: {
                List allFlags = FlagKeys.allFlags;
                // The M3_2 holder serves both this case and case 28. They read the different flags
                // O3_2.g and O3_2.d.
                M3_2.INSTANCE.get();
                Boolean value = (Boolean) O3_2.g.get();
                value.getClass();
                return value;
            }
            case 27: {
                List allFlags = FlagKeys.allFlags;
                // Cast pattern using holder i3 and type j3_2, then the Boolean flag k3_2.b.
                j3_2 flags = (j3_2) i3.INSTANCE.supplier.instance;
                Boolean value = (Boolean) k3_2.b.get();
                value.getClass();
                return value;
            }
            case 28: {
                List allFlags = FlagKeys.allFlags;
                M3_2.INSTANCE.get();
                // Boolean flag O3_2.d, read after the M3_2 holder call. A null value is rejected
                // by getClass().
                Boolean value = (Boolean) O3_2.d.get();
                value.getClass();
                return value;
            }
            // Serves index 29 and every index that no case lists. It returns b3_2.a as a Long and
            // rejects null.
            default: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.a.get();
                value.getClass();
                return value;
            }
        }
    }
}
