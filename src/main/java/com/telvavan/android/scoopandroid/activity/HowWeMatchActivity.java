package com.telvavan.android.scoopandroid.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.howwematch.view.HowWeMatchWrapperView;

/**
 * Shows the steps of how matching works, one page per step, in the bound container.
 */
public class HowWeMatchActivity extends AppCompatActivity {

    @BindView(R.id.container)
    FrameLayout container;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container);
        ButterKnife.bind(this);

        // The wrapper view sets up its pager and reports the first step when it is created.
        container.addView(new HowWeMatchWrapperView(this));
    }
}
