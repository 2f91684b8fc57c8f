/*
 * Builds the agreement sentence from a format string filled with the terms and policy titles. It
 * then marks each title inside the sentence as a span, and the TextView lets taps on those spans
 * open the matching page.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import app.ui.BaseActivity;
import app.ui.PolicySpan;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;

/**
 * The agreement text whose "terms of use" and "privacy policy" words open those pages.
 */
public class PolicyActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_policy);
        setupToolbar(ToolbarBinding.bind(findViewById(R.id.toolbar)), getString(R.string.privacy_policy), true);
        String terms = getString(R.string.terms_of_use);
        String policy = getString(R.string.privacy_policy);
        String text = getString(R.string.policy_agreement, terms, policy);
        SpannableString spannable = new SpannableString(text);
        // The agreement text must contain both titles. If terms is missing, indexOf returns -1 and
        // setSpan throws, so any translation of policy_agreement has to keep both titles word for
        // word.
        int termsStart = text.indexOf(terms);
        spannable.setSpan(new PolicySpan(this, 0), termsStart, termsStart + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // lastIndexOf picks the last copy of the policy title, so the span lands on the later
        // placeholder even if the same words appear earlier.
        int policyStart = text.lastIndexOf(policy);
        spannable.setSpan(new PolicySpan(this, 1), policyStart, policyStart + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView policyText = findViewById(R.id.policy_text);
        policyText.setText(spannable);
        // Without a LinkMovementMethod the TextView does not pass taps on to the spans.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
