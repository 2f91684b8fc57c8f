/*
 * Reads one boolean from the intent and uses it to pick both the toolbar title and the page the
 * WebView loads, so the title and the page always match.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import android.os.Bundle;
import android.webkit.WebView;

import app.ui.BaseActivity;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;

/**
 * Shows the privacy policy (extra "is_policy_url" true) or the terms of use (false) page.
 */
public class ViewPolicyTermsActivity extends BaseActivity {
    public boolean isPolicy;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_policy_terms);
        // A missing extra reads as false, which shows the terms of use.
        this.isPolicy = getIntent().getBooleanExtra("is_policy_url", false);
        setupToolbar(ToolbarBinding.bind(findViewById(R.id.toolbar)), getString(this.isPolicy ? R.string.privacy_policy : R.string.terms_of_use), true);
        ((WebView) findViewById(R.id.policy_web_view)).loadUrl(getString(this.isPolicy ? R.string.privacy_policy_url : R.string.terms_of_use_url));
    }
}
