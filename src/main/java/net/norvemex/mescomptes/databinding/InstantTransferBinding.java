/*
 * Binds the activity_instant_transfer layout: a title, three explanation texts, a main image and a
 * scroll view, plus two included layouts that become nested bindings for the transfer buttons and
 * the toolbar. Either inflate overload yields the layout root and passes it to bind. bind resolves
 * all eight children by ID and calls the constructor with the ConstraintLayout root only when each
 * one is present. The first missing ID ends the lookup with a NullPointerException that names it,
 * and later children are not searched.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class InstantTransferBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the included buttons layout, built in bind from the view found under
   * includeInstantTransferConfigurationButtons.
   */
  @NonNull
  public final TransferButtonsBinding includeInstantTransferConfigurationButtons;

  /**
   * The field, the constructor parameter and the layout ID all share the name includeToolbar,
   * though the value is a ToolbarBinding and not the View found under that ID.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final TextView instantTransferExplanationTextView;

  @NonNull
  public final TextView instantTransferPriceExplanationTextView;

  @NonNull
  public final ScrollView instantTransferScrollView;

  @NonNull
  public final TextView instantTransferSubExplanationTextView;

  @NonNull
  public final TextView instantTransferTitleTextView;

  @NonNull
  public final ImageView mainImage;

  public InstantTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull TransferButtonsBinding includeInstantTransferConfigurationButtons,
      @NonNull ToolbarBinding includeToolbar, @NonNull TextView instantTransferExplanationTextView,
      @NonNull TextView instantTransferPriceExplanationTextView,
      @NonNull ScrollView instantTransferScrollView,
      @NonNull TextView instantTransferSubExplanationTextView,
      @NonNull TextView instantTransferTitleTextView, @NonNull ImageView mainImage) {
    this.rootView = rootView;
    this.includeInstantTransferConfigurationButtons = includeInstantTransferConfigurationButtons;
    this.includeToolbar = includeToolbar;
    this.instantTransferExplanationTextView = instantTransferExplanationTextView;
    this.instantTransferPriceExplanationTextView = instantTransferPriceExplanationTextView;
    this.instantTransferScrollView = instantTransferScrollView;
    this.instantTransferSubExplanationTextView = instantTransferSubExplanationTextView;
    this.instantTransferTitleTextView = instantTransferTitleTextView;
    this.mainImage = mainImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_instant_transfer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantTransferBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing ends in the error below.
    int id;
    missingId: {
      // Included layouts are found as plain Views and then wrapped by their own binding's bind,
      // unlike the typed children below.
      id = R.id.includeInstantTransferConfigurationButtons;
      View includeInstantTransferConfigurationButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeInstantTransferConfigurationButtons == null) {
        break missingId;
      }
      // If this nested bind throws, the toolbar and all later children are never looked up.
      TransferButtonsBinding transferButtonsBinding = TransferButtonsBinding.bind(includeInstantTransferConfigurationButtons);

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(includeToolbar);

      id = R.id.instantTransferExplanationTextView;
      TextView instantTransferExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferExplanationTextView == null) {
        break missingId;
      }

      id = R.id.instantTransferPriceExplanationTextView;
      TextView instantTransferPriceExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferPriceExplanationTextView == null) {
        break missingId;
      }

      id = R.id.instantTransferScrollView;
      ScrollView instantTransferScrollView = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferScrollView == null) {
        break missingId;
      }

      id = R.id.instantTransferSubExplanationTextView;
      TextView instantTransferSubExplanationTextView = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferSubExplanationTextView == null) {
        break missingId;
      }

      id = R.id.instantTransferTitleTextView;
      TextView instantTransferTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferTitleTextView == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // The cast to ConstraintLayout has no type check, so another root type throws
      // ClassCastException; the two nested bindings go in the order of the constructor parameters,
      // buttons first, then toolbar.
      return new InstantTransferBinding((ConstraintLayout) rootView,
          transferButtonsBinding, toolbarBinding, instantTransferExplanationTextView,
          instantTransferPriceExplanationTextView, instantTransferScrollView,
          instantTransferSubExplanationTextView, instantTransferTitleTextView, mainImage);
    }
    // id holds the last ID assigned before the break; for example, if both includes and the two
    // explanation texts were found but the scroll view was not, it is
    // R.id.instantTransferScrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
