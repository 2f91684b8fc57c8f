/*
 * Opens the shared policy and terms screen from the about screen. One listener class serves both
 * buttons: the action fixed at construction decides the "is_policy_url" boolean extra, and that
 * extra tells the started activity which page to show.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.AboutActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.ViewPolicyTermsActivity;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * 0 opens the terms page, and every other value, not only 1, opens the privacy policy page.
     */
    public final int action;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.action;
        android.content.Context ctx = this.activity;
        android.content.Intent intent = null;
        
        switch (mode) {
            case 0: { // terms page
                intent = new android.content.Intent(ctx, ViewPolicyTermsActivity.class);
                intent.putExtra("is_policy_url", false);
                ctx.startActivity(intent);
                break;
            }
            default: { // privacy policy page
                intent = new android.content.Intent(ctx, ViewPolicyTermsActivity.class);
                intent.putExtra("is_policy_url", true);
                ctx.startActivity(intent);
                break;
            }
        }
    }
}
