/*
 * Binds the activity_aggregation_profile_bank layout to a LinearLayout root and four required
 * children. These are an error frame, a password-update include, a view flipper and a toolbar
 * include. inflate creates the views and hands them to bind. bind resolves each child in a fixed
 * order, wraps the two includes in their own bindings, and reports the first missing ID as a
 * NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AggregationProfileBankBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain FrameLayout found by the errorFrame ID; no child views of it are bound here.
   */
  @NonNull
  public final FrameLayout errorFrame;

  /**
   * Sub-binding created from the include_update_password_external_account view; its own fields are
   * filled when it is bound.
   */
  @NonNull
  public final AggregateUpdatePasswordBinding updatePasswordExternalAccount;

  @NonNull
  public final ViewFlipper rootViewFlipper;

  @NonNull
  public final ToolbarBinding toolbar;

  public AggregationProfileBankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout errorFrame,
      @NonNull AggregateUpdatePasswordBinding updatePasswordExternalAccount,
      @NonNull ViewFlipper rootViewFlipper, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.errorFrame = errorFrame;
    this.updatePasswordExternalAccount = updatePasswordExternalAccount;
    this.rootViewFlipper = rootViewFlipper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregationProfileBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregationProfileBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still gives the
    // root matching layout params. attachToParent true with a null parent fails on the addView
    // call.
    View root = inflater.inflate(R.layout.activity_aggregation_profile_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregationProfileBankBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is errorFrame, the password include, rootViewFlipper, then toolbar. With a
    // root that lacks both the flipper and the toolbar, the message names rootViewFlipper.
    missingId: {
      id = R.id.errorFrame;
      FrameLayout errorFrame = ViewBindings.findChildViewById(rootView, id);
      if (errorFrame == null) {
        break missingId;
      }

      id = R.id.include_update_password_external_account;
      View includeUpdatePasswordExternalAccount = ViewBindings.findChildViewById(rootView, id);
      if (includeUpdatePasswordExternalAccount == null) {
        break missingId;
      }
      // AggregateUpdatePasswordBinding.bind may throw for its own missing children before the
      // flipper and toolbar are looked up.
      AggregateUpdatePasswordBinding updatePasswordExternalAccount = AggregateUpdatePasswordBinding.bind(includeUpdatePasswordExternalAccount);

      id = R.id.rootViewFlipper;
      ViewFlipper rootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFlipper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar ID marks the include's root view; it becomes a ToolbarBinding on the next
      // step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      // The root must really be a LinearLayout, since the cast is not checked.
      return new AggregationProfileBankBinding((LinearLayout) rootView, errorFrame,
          updatePasswordExternalAccount, rootViewFlipper, toolbarBinding);
    }
    // The exception text carries the full resource name of id, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
