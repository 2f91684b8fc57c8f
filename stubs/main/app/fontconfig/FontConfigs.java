// Stand-in for emoji2's default config factory (emoji2 is not in the build): finds an installed
// system font provider that serves the emoji font and builds a font-request config for it; null
// when the device has none.
package app.fontconfig;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.FontRequestMetadataLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FontConfigs {
    public static FontRequestEmojiCompatConfig create(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            // Here a missing package moves on to the next provider; emoji2 returns null.
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(provider.packageName, PackageManager.GET_SIGNATURES);
                List<byte[]> signatures = new ArrayList<>();
                for (Signature signature : packageInfo.signatures) {
                    signatures.add(signature.toByteArray());
                }
                FontRequest request = new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font", Collections.singletonList(signatures));
                return new FontRequestEmojiCompatConfig(new FontRequestMetadataLoader(context, request));
            } catch (PackageManager.NameNotFoundException e) {
                // a provider that vanished meanwhile is skipped
            }
        }
        return null;
    }
}
