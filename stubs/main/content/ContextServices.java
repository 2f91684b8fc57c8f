// Stand-in name for androidx.core's ContextCompat system-service lookup as the code calls it:
// hands on to ContextCompat.
package content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ContextServices {
    public static <T> T getSystemService(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
