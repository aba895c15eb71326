/*
 * Reuses TermsActivity's layout and onCreate, and swaps in the privacy title and text through the
 * two resource hooks it overrides.
 */
package com.tordatec.privacy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordatec.feicztq.R;

/** The privacy policy, shown like the terms. */
@Route(path = "/comcayerprivacy/PrivacyPolicyActivity")
public class PrivacyPolicyActivity extends TermsActivity {

    @Override
    protected int titleRes() {
        return R.string.privacy_title;
    }

    @Override
    protected int textRes() {
        return R.string.privacy_text;
    }
}
