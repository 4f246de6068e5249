/*
 * Binds the activity_card_sos_country_selector layout to typed fields: an app bar, a title text, a
 * RecyclerView and a toolbar, plus the ConstraintLayout root. inflate produces the tree, and bind
 * resolves each child by ID. Only a complete set reaches the constructor; otherwise a
 * NullPointerException names the missing ID.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.norvemex.mescomptes.R;

public final class CardSosCountrySelectorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView chooseCountryTitleTextView;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  public CardSosCountrySelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView chooseCountryTitleTextView,
      @NonNull RecyclerView countriesRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.chooseCountryTitleTextView = chooseCountryTitleTextView;
    this.countriesRecyclerView = countriesRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSosCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSosCountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root and the parent only
    // contributes layout params; attachment, if asked for, happens next and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_card_sos_country_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSosCountrySelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      // The field is named appBarLayout, but its lookup uses the resource ID appbar_layout, so a
      // change to that ID in the layout must be made here too.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.chooseCountryTitleTextView;
      TextView chooseCountryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseCountryTitleTextView == null) {
        break missingId;
      }

      id = R.id.countriesRecyclerView;
      RecyclerView countriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast without a type check; a root other than ConstraintLayout throws
      // ClassCastException.
      return new CardSosCountrySelectorBinding((ConstraintLayout) rootView, appBarLayout,
          chooseCountryTitleTextView, countriesRecyclerView, toolbar);
    }
    // Only reached by a break, with id left at the child that was not found, which getResourceName
    // turns into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
