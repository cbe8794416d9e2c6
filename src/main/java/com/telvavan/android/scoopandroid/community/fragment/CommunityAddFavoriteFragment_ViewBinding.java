/*
 * Connects CommunityAddFavoriteFragment's view fields and callbacks to views found under a given
 * root view, and undoes the connection in unbind. The constructor looks up four required views by
 * id and assigns them to the fragment. It attaches a focus listener to the edit text and a
 * debounced click listener to the button, and both call back into the fragment. The two views that
 * carry listeners are also kept in this class's own fields, so unbind can still detach the
 * listeners after it has nulled the fragment's fields. A binding can be unbound only once.
 */
package com.telvavan.android.scoopandroid.community.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

/**
 * Binding class for the {@link CommunityAddFavoriteFragment}.
 */
public class CommunityAddFavoriteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private CommunityAddFavoriteFragment target;

    /**
     * Hold the listener-carrying views apart from the fragment's fields, so unbind can reach them
     * after target's fields are cleared.
     */
    private View editTextView;
    private View addFromContactsView;

    @UiThread
    public CommunityAddFavoriteFragment_ViewBinding(final CommunityAddFavoriteFragment target, View source) {
        this.target = target;

        // findRequiredView fails if the id is absent from source, and castView fails if the view
        // is not an EditText; the quoted strings name the field and method in those errors.
        target.editText = Utils.castView(
            Utils.findRequiredView(
                source,
                R.id.add_favorite_edittext,
                "field 'editText' and method 'focusEditText'"
            ),
            R.id.add_favorite_edittext,
            "field 'editText'",
            EditText.class
        );
        // Forwards every focus change, with the view and its new focus state, to the fragment's
        // focusEditText.
        target.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.focusEditText(p0, p1);
            }
        });
        editTextView = target.editText;

        target.contactsList = Utils.findRequiredViewAsType(
            source, R.id.add_favorite_contacts_list, "field 'contactsList'", ListView.class
        );
        target.messageText = Utils.findRequiredViewAsType(
            source, R.id.add_favorite_message, "field 'messageText'", TextView.class
        );

        target.addFromContactsButton = Utils.castView(
            Utils.findRequiredView(
                source, R.id.add_from_contacts_button, "field 'addFromContactsButton' " +
                "and method 'addFromContactsClicked'"
            ),
            R.id.add_from_contacts_button, "field 'addFromContactsButton'", ScoopButton.class
        );
        addFromContactsView = target.addFromContactsButton;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one burst of taps runs
        // addFromContactsClicked once.
        target.addFromContactsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addFromContactsClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommunityAddFavoriteFragment target = this.target;
        // A second unbind throws here instead of reaching the already nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.contactsList = null;
        target.messageText = null;
        target.addFromContactsButton = null;

        // Detaching the listeners drops the anonymous listeners' references to the fragment, so
        // these views stop calling into it.
        editTextView.setOnFocusChangeListener(null);
        editTextView = null;

        addFromContactsView.setOnClickListener(null);
        addFromContactsView = null;
    }
}
