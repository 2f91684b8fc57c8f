/*
 * Builds the about screen once on creation. It inflates the layout, sets the toolbar with the
 * about title, writes the version label from NetworkUtils into its text view, and gives the terms
 * row and the policy row each an AboutClickListener, told apart by the numbers 0 and 1.
 */
package com.galvenix.rapid.internetspeedtest.ui.views.activities;

import android.os.Bundle;
import android.widget.TextView;

import app.speedtest.NetworkUtils;
import app.ui.AboutClickListener;
import app.ui.BaseActivity;

import bindings.ToolbarBinding;

import com.galvenix.rapid.internetspeedtest.R;

/**
 * About the app: its version and the links to the terms of use and the privacy policy.
 */
public class AboutActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_about);
        setupToolbar(ToolbarBinding.bind(findViewById(R.id.toolbar)), getString(R.string.about_title), true);
        ((TextView) findViewById(R.id.about_version)).setText(NetworkUtils.getAppVersionLabel(this));
        findViewById(R.id.about_terms).setOnClickListener(new AboutClickListener(this, 0));
        findViewById(R.id.about_policy).setOnClickListener(new AboutClickListener(this, 1));
    }
}
