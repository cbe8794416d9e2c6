/*
 * LinearLayout that inflates the "can't find / verify" layout into itself, binds it with
 * ButterKnife and hands next button taps to the listener given at construction.
 */
package com.telvavan.android.scoopandroid.ericka.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvavan.android.scoopandroid.R;

public class ErickaCantFindVerifyView extends LinearLayout {

    PSCantFindVerifyListener listener;

    public interface PSCantFindVerifyListener {
        void onCantFindVerifyNext();
    }

    public ErickaCantFindVerifyView(Context context, PSCantFindVerifyListener listener) {
        super(context);
        this.listener = listener;

        LayoutInflater.from(context).inflate(R.layout.view_ericka_cant_find_verify, this);
        // Inflating into a view created in code does not call that view's own onFinishInflate, so
        // it is called here to run the binding.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.st_add_address_next_button)
    public void onNextClick() {
        // The listener must be non-null when the button is tapped.
        listener.onCantFindVerifyNext();
    }

}
