/*
 * Binds the add-favorite layout, a LinearLayout root holding an EditText, a ListView named for
 * contacts, two TextViews and a ScoopButton named for adding from contacts. Both inflate overloads
 * end in bind, which finds the five views by id in a fixed order and throws naming the first
 * missing one, so every field of a returned binding is non-null.
 */
package com.telvavan.android.scoopandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvavan.android.scoopandroid.R;
import com.telvavan.android.scoopandroid.widget.view.ScoopButton;

public final class FragmentCommunityAddFavoriteBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFavoriteAddText;

  @NonNull
  public final ListView addFavoriteContactsList;

  @NonNull
  public final EditText addFavoriteEdittext;

  @NonNull
  public final TextView addFavoriteMessage;

  @NonNull
  public final ScoopButton addFromContactsButton;

  private FragmentCommunityAddFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFavoriteAddText, @NonNull ListView addFavoriteContactsList,
      @NonNull EditText addFavoriteEdittext, @NonNull TextView addFavoriteMessage,
      @NonNull ScoopButton addFromContactsButton) {
    this.rootView = rootView;
    this.addFavoriteAddText = addFavoriteAddText;
    this.addFavoriteContactsList = addFavoriteContactsList;
    this.addFavoriteEdittext = addFavoriteEdittext;
    this.addFavoriteMessage = addFavoriteMessage;
    this.addFromContactsButton = addFromContactsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityAddFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityAddFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_community_add_favorite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityAddFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the exception below always names the first view that
    // was absent.
    missingId: {
      id = R.id.add_favorite_add_text;
      TextView addFavoriteAddText = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteAddText == null) {
        break missingId;
      }

      id = R.id.add_favorite_contacts_list;
      ListView addFavoriteContactsList = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteContactsList == null) {
        break missingId;
      }

      id = R.id.add_favorite_edittext;
      // As with every lookup, a view with this id of a non-EditText class throws
      // ClassCastException on assignment instead of reaching the break.
      EditText addFavoriteEdittext = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteEdittext == null) {
        break missingId;
      }

      id = R.id.add_favorite_message;
      TextView addFavoriteMessage = ViewBindings.findChildViewById(rootView, id);
      if (addFavoriteMessage == null) {
        break missingId;
      }

      id = R.id.add_from_contacts_button;
      ScoopButton addFromContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (addFromContactsButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the LinearLayout cast then fails with
      // ClassCastException for any other root type.
      return new FragmentCommunityAddFavoriteBinding((LinearLayout) rootView, addFavoriteAddText,
          addFavoriteContactsList, addFavoriteEdittext, addFavoriteMessage, addFromContactsButton);
    }
    // Example: if add_favorite_edittext is missing, the first two lookups pass, the third breaks,
    // and the message names add_favorite_edittext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
