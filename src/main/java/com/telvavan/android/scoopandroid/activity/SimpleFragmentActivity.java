/*
 * Builds one content fragment from an int type in the start intent, adds it below a toolbar, and
 * uses a reverse slide animation when closing. createIntent is how callers set that type. A
 * fragment can register one back listener, which is told about each back press before the default
 * back navigation runs.
 */
package com.telvavan.android.scoopandroid.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.faq.fragment.FAQListFragment;
import com.telvavan.android.scoopandroid.profile.fragment.EnterReferralFragment;
import com.telvavan.android.scoopandroid.profile.fragment.VerifyAccountFragment;
import com.telvavan.android.scooputils.BackEventUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Hosts a single content fragment chosen by the {@link FragmentType} passed in the start intent.
 */
public class SimpleFragmentActivity extends AppCompatActivity implements BackEventUtils.BackEventSource {

    /**
     * Source retention only: lint checks that callers pass one of the listed constants, but
     * nothing checks the value at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FRAGMENT_TYPE_VERIFY_ACCOUNT, FRAGMENT_TYPE_ENTER_REFERRAL, FRAGMENT_TYPE_FAQ_LIST, FRAGMENT_TYPE_COMPANY_PROGRAMS})
    public @interface FragmentType {
    }

    public static final int FRAGMENT_TYPE_VERIFY_ACCOUNT = 0;
    public static final int FRAGMENT_TYPE_ENTER_REFERRAL = 1;
    public static final int FRAGMENT_TYPE_FAQ_LIST = 3;
    public static final int FRAGMENT_TYPE_COMPANY_PROGRAMS = 4;

    private static final String KEY_CONTENT_FRAGMENT = "content_fragment";

    /**
     * Holds only one listener at a time; a later setBackEventListener call replaces it and null
     * removes it.
     */
    @Nullable
    private BackEventUtils.BackEventListener backEventListener;

    @NonNull
    private Fragment createContentFragment() {
        // A missing extra gives -1, which falls to the default case and throws, as does any type
        // without a case below.
        @FragmentType int fragmentType = getIntent().getIntExtra(KEY_CONTENT_FRAGMENT, -1);
        switch (fragmentType) {
            case FRAGMENT_TYPE_ENTER_REFERRAL:
                return new EnterReferralFragment();
            case FRAGMENT_TYPE_VERIFY_ACCOUNT:
                return new VerifyAccountFragment();
            case FRAGMENT_TYPE_FAQ_LIST:
                return new FAQListFragment();
            default:
                throw new IllegalStateException("Unrecognized target content fragment: " + fragmentType);
        }
    }

    public static Intent createIntent(Context context, @FragmentType int contentFragment) {
        Intent intent = new Intent(context, SimpleFragmentActivity.class);
        intent.putExtra(KEY_CONTENT_FRAGMENT, contentFragment);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_fragment);
        Toolbar toolbar = findViewById(R.id.toolbar_simple_fragment_activity);
        setSupportActionBar(toolbar);

        Fragment contentFragment = createContentFragment();
        getSupportFragmentManager()
            .beginTransaction()
            .add(R.id.fragment_container, contentFragment)
            .commit();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the slide-out animation replaces the default exit transition;
        // it applies to every way of closing, back presses included.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        if (backEventListener != null) {
            // The listener is only notified and cannot stop the back press, because
            // super.onBackPressed always runs afterwards.
            backEventListener.onBackEventTriggered();
        }
        super.onBackPressed();
    }

    @Override
    public void setBackEventListener(@Nullable BackEventUtils.BackEventListener backEventListener) {
        this.backEventListener = backEventListener;
    }
}
