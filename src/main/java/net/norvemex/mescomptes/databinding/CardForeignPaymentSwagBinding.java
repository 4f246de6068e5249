/*
 * Maps the activity_card_foreign_payment_swag layout, rooted at a LinearLayout, onto typed fields:
 * six region image views, a loading button, two text views and an included toolbar. inflate
 * creates the tree and calls bind. bind checks children in declaration order, binds the toolbar
 * include through ToolbarBinding.bind, and builds the object. If any required child is absent,
 * bind throws a NullPointerException naming the first missing id and returns nothing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class CardForeignPaymentSwagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView africaImageView;

  @NonNull
  public final ImageView asiaImageView;

  /**
   * The view with this id must be a LoadingButton, because the generic lookup casts on assignment.
   */
  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final ImageView europeImageView;

  /**
   * Unlike the other fields, this one is a nested binding rather than a direct view.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ImageView northAmericaImageView;

  @NonNull
  public final ImageView oceaniaImageView;

  @NonNull
  public final ImageView southAmericaImageView;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView textView63;

  /**
   * Six ImageView parameters share a type, so the compiler cannot catch two swapped arguments; the
   * order here matches the field order and the call in bind.
   */
  public CardForeignPaymentSwagBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView africaImageView, @NonNull ImageView asiaImageView,
      @NonNull LoadingButton continueButton, @NonNull ImageView europeImageView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull ImageView northAmericaImageView, @NonNull ImageView oceaniaImageView,
      @NonNull ImageView southAmericaImageView, @NonNull TextView textView62,
      @NonNull TextView textView63) {
    this.rootView = rootView;
    this.africaImageView = africaImageView;
    this.asiaImageView = asiaImageView;
    this.continueButton = continueButton;
    this.europeImageView = europeImageView;
    this.includeToolbar = includeToolbar;
    this.northAmericaImageView = northAmericaImageView;
    this.oceaniaImageView = oceaniaImageView;
    this.southAmericaImageView = southAmericaImageView;
    this.textView62 = textView62;
    this.textView63 = textView63;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardForeignPaymentSwagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardForeignPaymentSwagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under this method's control; the parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_card_foreign_payment_swag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardForeignPaymentSwagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each required lookup records its id first, so after a break the throw below reports exactly
    // that view.
    missingId: {
      id = R.id.africaImageView;
      ImageView africaImageView = ViewBindings.findChildViewById(rootView, id);
      if (africaImageView == null) {
        break missingId;
      }

      id = R.id.asiaImageView;
      ImageView asiaImageView = ViewBindings.findChildViewById(rootView, id);
      if (asiaImageView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      LoadingButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.europeImageView;
      ImageView europeImageView = ViewBindings.findChildViewById(rootView, id);
      if (europeImageView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Runs before the later image lookups, so a failure inside the toolbar include is raised
      // before northAmericaImageView and the rest are checked.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.northAmericaImageView;
      ImageView northAmericaImageView = ViewBindings.findChildViewById(rootView, id);
      if (northAmericaImageView == null) {
        break missingId;
      }

      id = R.id.oceaniaImageView;
      ImageView oceaniaImageView = ViewBindings.findChildViewById(rootView, id);
      if (oceaniaImageView == null) {
        break missingId;
      }

      id = R.id.southAmericaImageView;
      ImageView southAmericaImageView = ViewBindings.findChildViewById(rootView, id);
      if (southAmericaImageView == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout assumes that root type; any other root throws
      // ClassCastException.
      return new CardForeignPaymentSwagBinding((LinearLayout) rootView, africaImageView, asiaImageView,
          continueButton, europeImageView, binding_includeToolbar, northAmericaImageView,
          oceaniaImageView, southAmericaImageView, textView62, textView63);
    }
    // Turns the failing id into its package:id/entry name, for example one ending in id/textView63
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
