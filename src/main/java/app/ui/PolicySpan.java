/*
 * Clickable text span on the policy screen that opens the policy-and-terms viewer. Kind 0 sends
 * is_policy_url false and any other kind sends true, so one class serves both links.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galvenix.rapid.internetspeedtest.ui.views.activities.PolicyActivity;
import com.galvenix.rapid.internetspeedtest.ui.views.activities.ViewPolicyTermsActivity;

public final class PolicySpan extends ClickableSpan {

    public final int kind;
    public final PolicyActivity activity;

    public PolicySpan(PolicyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        if (kind == 0) {

            Context context = this.activity;
            // Both branches start the same activity and differ only in the boolean extra the
            // viewer reads.
            Intent intent = new Intent(context, ViewPolicyTermsActivity.class);
            intent.putExtra("is_policy_url", false);
            context.startActivity(intent);
        } else {

            Context context = this.activity;
            Intent intent = new Intent(context, ViewPolicyTermsActivity.class);
            intent.putExtra("is_policy_url", true);
            context.startActivity(intent);
        }

    }
}
