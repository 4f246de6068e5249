/*
 * Binds a cookies-preferences card whose root is a CardView. It exposes two rows, cookie
 * parameters and marketing preference, and each row has a ConstraintLayout container, an image and
 * two text views. bind checks all eight children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. Otherwise it constructs the binding, which
 * only stores the references. The row containers are fields of their own, separate from the views
 * they hold, so callers can act on a whole row apart from its text and image.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * getRoot is typed CardView here, unlike the ConstraintLayout roots of the other bindings in this
 * package, so code written against a ConstraintLayout root does not fit this binding.
 */
public final class CookiesPreferencesBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView cookiesParametersDescriptionTextView;

  @NonNull
  public final ImageView cookiesParametersImageView;

  /**
   * Both ConstraintLayout fields are children found by id, not the root. findChildViewById
   * searches all descendants, so the text and image views are found whether they sit inside these
   * containers or beside them.
   */
  @NonNull
  public final ConstraintLayout cookiesParametersLayout;

  @NonNull
  public final TextView cookiesParametersTextView;

  @NonNull
  public final TextView marketingPreferenceDescriptionTextView;

  @NonNull
  public final ImageView marketingPreferenceImageView;

  @NonNull
  public final ConstraintLayout marketingPreferenceLayout;

  @NonNull
  public final TextView marketingPreferenceTextView;

  public CookiesPreferencesBinding(@NonNull CardView rootView,
      @NonNull TextView cookiesParametersDescriptionTextView,
      @NonNull ImageView cookiesParametersImageView,
      @NonNull ConstraintLayout cookiesParametersLayout,
      @NonNull TextView cookiesParametersTextView,
      @NonNull TextView marketingPreferenceDescriptionTextView,
      @NonNull ImageView marketingPreferenceImageView,
      @NonNull ConstraintLayout marketingPreferenceLayout,
      @NonNull TextView marketingPreferenceTextView) {
    this.rootView = rootView;
    this.cookiesParametersDescriptionTextView = cookiesParametersDescriptionTextView;
    this.cookiesParametersImageView = cookiesParametersImageView;
    this.cookiesParametersLayout = cookiesParametersLayout;
    this.cookiesParametersTextView = cookiesParametersTextView;
    this.marketingPreferenceDescriptionTextView = marketingPreferenceDescriptionTextView;
    this.marketingPreferenceImageView = marketingPreferenceImageView;
    this.marketingPreferenceLayout = marketingPreferenceLayout;
    this.marketingPreferenceTextView = marketingPreferenceTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Example: if marketingPreferenceImageView is missing, the five lookups before it pass and the
   * message names that id. The views found so far are discarded with the failed call.
   */
  @NonNull
  public static CookiesPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cookiesParametersDescriptionTextView;
      TextView cookiesParametersDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (cookiesParametersDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.cookiesParametersImageView;
      ImageView cookiesParametersImageView = ViewBindings.findChildViewById(rootView, id);
      if (cookiesParametersImageView == null) {
        break missingId;
      }

      id = R.id.cookiesParametersLayout;
      ConstraintLayout cookiesParametersLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookiesParametersLayout == null) {
        break missingId;
      }

      id = R.id.cookiesParametersTextView;
      TextView cookiesParametersTextView = ViewBindings.findChildViewById(rootView, id);
      if (cookiesParametersTextView == null) {
        break missingId;
      }

      id = R.id.marketingPreferenceDescriptionTextView;
      TextView marketingPreferenceDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferenceDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.marketingPreferenceImageView;
      ImageView marketingPreferenceImageView = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferenceImageView == null) {
        break missingId;
      }

      id = R.id.marketingPreferenceLayout;
      ConstraintLayout marketingPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferenceLayout == null) {
        break missingId;
      }

      id = R.id.marketingPreferenceTextView;
      TextView marketingPreferenceTextView = ViewBindings.findChildViewById(rootView, id);
      if (marketingPreferenceTextView == null) {
        break missingId;
      }

      // The cast to CardView throws ClassCastException if bind is handed a root of another class,
      // after all eight lookups have succeeded.
      return new CookiesPreferencesBinding((CardView) rootView,
          cookiesParametersDescriptionTextView, cookiesParametersImageView,
          cookiesParametersLayout, cookiesParametersTextView,
          marketingPreferenceDescriptionTextView, marketingPreferenceImageView,
          marketingPreferenceLayout, marketingPreferenceTextView);
    }
    // Reached only by a break; id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
