/*
 * Shows a title and a text from string resources in the shared text layout. onCreate reads both
 * through titleRes and textRes, so a subclass changes what is shown by overriding those two hooks.
 */
package com.tordatec.privacy;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tordatec.feicztq.R;

/** The user terms. */
@Route(path = "/comcayerprivacy/TermsActivity")
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text_title)).setText(titleRes());
        ((TextView) findViewById(R.id.text_body)).setText(textRes());
    }

    /**
     * Default hooks that return the terms resources; PrivacyPolicyActivity overrides both.
     */
    protected int titleRes() {
        return R.string.terms_title;
    }

    protected int textRes() {
        return R.string.terms_text;
    }
}
