/*
 * Forwards each observed ResultOf to one of three TimelineFragment result handlers, passing the
 * AtomicBoolean given at construction so the handler and its creator work on the same flag.
 */
package com.telvavan.android.scoopandroid.timeline.fragment;

import androidx.lifecycle.Observer;

import com.telvavan.android.scooputils.ResultOf;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimelineResultObserver implements Observer {
    public final int kind;
    public final TimelineFragment fragment;
    public final AtomicBoolean busy;

    public TimelineResultObserver(TimelineFragment fragment, AtomicBoolean busy, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.busy = busy;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 handles a request result, kind 1 an update result, and any other kind a remove
        // result; the value is cast to ResultOf before the call.
        switch (kind) {
            case 0:
                TimelineFragment.onRequestResult(fragment, busy, (ResultOf) value);
                break;
            case 1:
                TimelineFragment.onUpdateResult(fragment, busy, (ResultOf) value);
                break;
            default:
                TimelineFragment.onRemoveResult(fragment, busy, (ResultOf) value);
                break;
        }
    }
}
