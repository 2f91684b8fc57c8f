/*
 * Maps a fixed index to one configuration value and returns it boxed through the Supplier
 * interface, in the same way as ConfigFlagSupplier but over a different set of flags. get()
 * switches on the index. Cases 0 to 28 read FlagKeys.allFlags to force FlagKeys to load, touch a
 * holder, then read one static flag as a Long, Integer, String or Boolean. The default branch
 * skips FlagKeys and builds a new Boolean, so callers must know which type their index returns.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.A3;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.J3_2;
import com.google.android.gms.internal.measurement.L3_2;
import com.google.android.gms.internal.measurement.M3_2;
import com.google.android.gms.internal.measurement.O3_2;
import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.T3_2;
import com.google.android.gms.internal.measurement.U3;
import com.google.android.gms.internal.measurement.Z2_2;
import com.google.android.gms.internal.measurement.b3_2;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i3;
import com.google.android.gms.internal.measurement.j3_2;
import com.google.android.gms.internal.measurement.k3_2;
import com.google.android.gms.internal.measurement.k4;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.gms.internal.measurement.p3;
import com.google.android.gms.internal.measurement.q3_2;

import java.util.List;

public final class OtherFlagSupplier implements Supplier {
    /**
     * The constants are declared in text order of their names (0, 1, 10, 11 and so on), not
     * numeric order. Each one still holds the index its name shows.
     */
    public static final OtherFlagSupplier Index0 = new OtherFlagSupplier(0);
    public static final OtherFlagSupplier Index1 = new OtherFlagSupplier(1);
    public static final OtherFlagSupplier Index10 = new OtherFlagSupplier(10);
    public static final OtherFlagSupplier Index11 = new OtherFlagSupplier(11);
    public static final OtherFlagSupplier Index12 = new OtherFlagSupplier(12);
    public static final OtherFlagSupplier Index13 = new OtherFlagSupplier(13);
    public static final OtherFlagSupplier Index14 = new OtherFlagSupplier(14);
    public static final OtherFlagSupplier Index15 = new OtherFlagSupplier(15);
    public static final OtherFlagSupplier Index16 = new OtherFlagSupplier(16);
    public static final OtherFlagSupplier Index17 = new OtherFlagSupplier(17);
    public static final OtherFlagSupplier Index18 = new OtherFlagSupplier(18);
    public static final OtherFlagSupplier Index19 = new OtherFlagSupplier(19);
    public static final OtherFlagSupplier Index2 = new OtherFlagSupplier(2);
    public static final OtherFlagSupplier Index20 = new OtherFlagSupplier(20);
    public static final OtherFlagSupplier Index21 = new OtherFlagSupplier(21);
    public static final OtherFlagSupplier Index22 = new OtherFlagSupplier(22);
    public static final OtherFlagSupplier Index23 = new OtherFlagSupplier(23);
    public static final OtherFlagSupplier Index24 = new OtherFlagSupplier(24);
    public static final OtherFlagSupplier Index25 = new OtherFlagSupplier(25);
    public static final OtherFlagSupplier Index26 = new OtherFlagSupplier(26);
    public static final OtherFlagSupplier Index27 = new OtherFlagSupplier(27);
    public static final OtherFlagSupplier Index28 = new OtherFlagSupplier(28);
    public static final OtherFlagSupplier Index29 = new OtherFlagSupplier(29);
    public static final OtherFlagSupplier Index3 = new OtherFlagSupplier(3);
    public static final OtherFlagSupplier Index4 = new OtherFlagSupplier(4);
    public static final OtherFlagSupplier Index5 = new OtherFlagSupplier(5);
    public static final OtherFlagSupplier Index6 = new OtherFlagSupplier(6);
    public static final OtherFlagSupplier Index7 = new OtherFlagSupplier(7);
    public static final OtherFlagSupplier Index8 = new OtherFlagSupplier(8);
    public static final OtherFlagSupplier Index9 = new OtherFlagSupplier(9);
    /**
     * Any value outside 0 to 28, including 29, reaches the default branch, which returns a
     * Boolean.
     */
    public final int index;

    public OtherFlagSupplier(int index) {
        this.index = index;
    }

    @Override // app.measurement.Supplier
    public final Object get() {
        // get() keeps no state, so every call runs its branch again and reads the flag anew.
        switch (this.index) {
            case 0: {
                // Reading this static field forces FlagKeys to be initialized before the flag is
                // read. The local variable is never used.
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.L.get();
                // getClass() works as a null check, so a null flag throws NullPointerException
                // instead of being returned.
                value.getClass();
                return value;
            }
            case 1: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Narrows the stored long to int by dropping the high 32 bits, so 4294967296
                // becomes 0. A null value throws NullPointerException when it is unboxed.
                return Integer.valueOf((int) ((Long) b3_2.O.get()).longValue());
            }
            case 2: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Long pattern, reading b3_2.Q. Cases 3 to 6, 9 and 13 repeat it on f0, E, y, g0,
                // H and d0.
                Long value = (Long) b3_2.Q.get();
                value.getClass();
                return value;
            }
            case 3: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.f0.get();
                value.getClass();
                return value;
            }
            case 4: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.E.get();
                value.getClass();
                return value;
            }
            case 5: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.y.get();
                value.getClass();
                return value;
            }
            case 6: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.g0.get();
                value.getClass();
                return value;
            }
            case 7: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // Integer pattern with the same narrowing as case 1. Cases 8, 12, 14 and 18 to 21
                // apply it to o, u, x, W, v, B and i0.
                return Integer.valueOf((int) ((Long) b3_2.s0.get()).longValue());
            }
            case 8: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.o.get()).longValue());
            }
            case 9: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.H.get();
                value.getClass();
                return value;
            }
            case 10: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // String branches return the value without a null check, so null can reach the
                // caller. Cases 15 to 17 behave the same way.
                return (String) b3_2.g.get();
            }
            case 11: {
                List allFlags = FlagKeys.allFlags;
                // Uses the J3_2 holder instead of Z2_2, then narrows L3_2.d to an int.
                J3_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) L3_2.d.get()).longValue());
            }
            case 12: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.u.get()).longValue());
            }
            case 13: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                Long value = (Long) b3_2.d0.get();
                value.getClass();
                return value;
            }
            case 14: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.x.get()).longValue());
            }
            case 15: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                // String read of b3_2.Y, with no null check.
                return (String) b3_2.Y.get();
            }
            case 16: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return (String) b3_2.D.get();
            }
            case 17: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return (String) b3_2.b0.get();
            }
            case 18: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.W.get()).longValue());
            }
            case 19: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.v.get()).longValue());
            }
            case 20: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.B.get()).longValue());
            }
            case 21: {
                List allFlags = FlagKeys.allFlags;
                Z2_2.INSTANCE.get();
                return Integer.valueOf((int) ((Long) b3_2.i0.get()).longValue());
            }
            case 22: {
                List allFlags = FlagKeys.allFlags;
                // Reads the holder's supplier instance and casts it to l4_2. A mismatched type
                // throws ClassCastException here, before the flag m4_2.a is read.
                l4_2 flags = (l4_2) k4.INSTANCE.supplier.instance;
                Boolean value = (Boolean) m4_2.a.get();
                value.getClass();
                return value;
            }
            case 23: {
                List allFlags = FlagKeys.allFlags;
                // Same cast-then-read pattern, using holder o3_2, type p3 and flag q3_2.a.
                p3 flags = (p3) o3_2.INSTANCE.supplier.instance;
                Boolean value = (Boolean) q3_2.a.get();
                value.getClass();
                return value;
            }
            case 24: {
                List allFlags = FlagKeys.allFlags;
                // Same pattern, using holder e4_2, type f4_2 and flag g4_2.a.
                f4_2 flags = (f4_2) e4_2.INSTANCE.supplier.instance;
                Boolean value = (Boolean) g4_2.a.get();
                value.getClass();
                return value;
            }
            case 25: {
                List allFlags = FlagKeys.allFlags;
                // The M3_2 holder serves both this case and case 26. They read the different flags
                // O3_2.a and O3_2.b.
                M3_2.INSTANCE.get();
                Boolean value = (Boolean) O3_2.a.get();
                value.getClass();
                return value;
            }
            case 26: {
                List allFlags = FlagKeys.allFlags;
                M3_2.INSTANCE.get();
                Boolean value = (Boolean) O3_2.b.get();
                value.getClass();
                return value;
            }
            case 27: {
                List allFlags = FlagKeys.allFlags;
                // Cast pattern using holder i3 and type j3_2. It reads k3_2.a, whereas
                // ConfigFlagSupplier reads k3_2.b from the same holder.
                j3_2 flags = (j3_2) i3.INSTANCE.supplier.instance;
                Boolean value = (Boolean) k3_2.a.get();
                value.getClass();
                return value;
            }
            case 28: {
                List allFlags = FlagKeys.allFlags;
                // Cast pattern using holder S3_2 and type T3_2, then the Boolean flag U3.a.
                T3_2 flags = (T3_2) S3_2.INSTANCE.supplier.instance;
                Boolean value = (Boolean) U3.a.get();
                value.getClass();
                return value;
            }
            default: {
                // This branch alone does not read FlagKeys.allFlags; it goes straight to the cast
                // of the A3 holder's instance.
                B3_2 flags = (B3_2) A3.INSTANCE.supplier.instance;
                // Unboxes to a primitive, so a null flag throws NullPointerException here instead
                // of at a getClass() check.
                boolean booleanValue = ((Boolean) C3_2.a.get()).booleanValue();
                // new Boolean creates a fresh object on every call, so comparing the result with
                // Boolean.TRUE using == gives false even when the value is true. Compare with
                // equals or booleanValue() instead.
                return new Boolean(booleanValue);
            }
        }
    }
}
