package com.telvavan.android.scoopandroid.secondseating.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvavan.android.scoopandroid.R;

/**
 * A clickable row that shows one message string. It is built in code from the message and a click
 * listener.
 */
public class SecondSeatingClosedDetailEntryView extends LinearLayout {
    private String message;

    @BindView(R.id.shortlist_closed_detail_entry_text) TextView messageTextView;

    public SecondSeatingClosedDetailEntryView(Context context,
                                              String message,
                                              View.OnClickListener listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.shortlist_closed_detail_entry, this);
        this.message = message;
        setOnClickListener(listener);
        // This view is built in code rather than inflated from XML, so this explicit call is what
        // binds messageTextView and shows the text. message must be assigned before this line, or
        // the text view gets null.
        onFinishInflate();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        messageTextView.setText(message);
    }
}
