/*
 * Binds the preferences_marketing_consent_item_cellview layout, rooted in a LinearLayout, to two
 * text views and two plain views named itemDivider and space. inflate builds the tree and hands
 * its root to bind. bind looks up the four children by id in field order and throws with the name
 * of the first missing one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class PreferencesMarketingConsentItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView labelTextView;

  /**
   * Typed as View, so any view class with id space satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView stateTextView;

  public PreferencesMarketingConsentItemBinding(@NonNull LinearLayout rootView,
      @NonNull View itemDivider, @NonNull TextView labelTextView, @NonNull View space,
      @NonNull TextView stateTextView) {
    this.rootView = rootView;
    this.itemDivider = itemDivider;
    this.labelTextView = labelTextView;
    this.space = space;
    this.stateTextView = stateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesMarketingConsentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the returned view is this layout's root, then
    // attached by hand when asked; a true flag with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.preferences_marketing_consent_item_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesMarketingConsentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.itemDivider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.stateTextView;
      TextView stateTextView = ViewBindings.findChildViewById(rootView, id);
      if (stateTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for this cast
      // to succeed.
      return new PreferencesMarketingConsentItemBinding((LinearLayout) rootView, itemDivider,
          labelTextView, space, stateTextView);
    }
    // If both labelTextView and stateTextView are missing, only labelTextView is named, because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
