/*
 * Shows the more screen, whose two entries open the terms and the privacy policy by route path
 * through RouteUtils.
 */
package com.tordatec.privacy;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordatec.feicztq.R;

import router.RouteUtils;

/** Entries to the terms and the privacy policy. */
@Route(path = "/comcayerprivacy/MoreActivity")
public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // These paths must match the @Route paths on TermsActivity and PrivacyPolicyActivity, or
        // the router finds no screen to open.
        findViewById(R.id.more_terms).setOnClickListener(v -> RouteUtils.navigate("/comcayerprivacy/TermsActivity"));
        findViewById(R.id.more_privacy).setOnClickListener(v -> RouteUtils.navigate("/comcayerprivacy/PrivacyPolicyActivity"));
    }
}
