/*
 * Holds typed references to the views of the activity_aggreg_prior_consent layout, so callers
 * reach them as fields instead of repeating id lookups. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id, stops at the first one it
 * cannot find, and reports that id in a NullPointerException. The toolbar is the only child
 * allowed to be absent, so its field alone can be null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class AggregPriorConsentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView aggregationAccountsListRecyclerView;

  @NonNull
  public final Button aggregationCancel;

  @NonNull
  public final ViewFlipper aggregationConnectionViewFlipper;

  @NonNull
  public final LoadingButton aggregationValidate;

  @NonNull
  public final TextView importAccountsDescTextView;

  @NonNull
  public final TextView importOtherAccountsTextView;

  @NonNull
  public final TextView selectAccountInfoTextView;

  @NonNull
  public final TextView selectAccountSubtitleTextView;

  @NonNull
  public final TextView textView54;

  /**
   * Null when bind finds no view with R.id.toolbar, otherwise a nested binding over that included
   * view, so any code using it must check for null first.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  /**
   * Stores references only and performs no lookup or check; bind is the path that makes the
   * non-null fields really non-null.
   */
  public AggregPriorConsentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aggregationAccountsListRecyclerView, @NonNull Button aggregationCancel,
      @NonNull ViewFlipper aggregationConnectionViewFlipper,
      @NonNull LoadingButton aggregationValidate, @NonNull TextView importAccountsDescTextView,
      @NonNull TextView importOtherAccountsTextView, @NonNull TextView selectAccountInfoTextView,
      @NonNull TextView selectAccountSubtitleTextView, @NonNull TextView textView54,
      @Nullable ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.aggregationAccountsListRecyclerView = aggregationAccountsListRecyclerView;
    this.aggregationCancel = aggregationCancel;
    this.aggregationConnectionViewFlipper = aggregationConnectionViewFlipper;
    this.aggregationValidate = aggregationValidate;
    this.importAccountsDescTextView = importAccountsDescTextView;
    this.importOtherAccountsTextView = importOtherAccountsTextView;
    this.selectAccountInfoTextView = selectAccountInfoTextView;
    this.selectAccountSubtitleTextView = selectAccountSubtitleTextView;
    this.textView54 = textView54;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregPriorConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AggregPriorConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params suit it. Attaching is
    // always false here and is done by addView below when requested, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_aggreg_prior_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AggregPriorConsentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the labelled block,
    // the code after it knows which view was not found.
    int id;
    // Required views are checked in the order written, and the first absent one ends the block: if
    // both aggregationCancel and textView54 are absent, only aggregationCancel's name is reported.
    missingId: {
      id = R.id.aggregationAccountsListRecyclerView;
      RecyclerView aggregationAccountsListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (aggregationAccountsListRecyclerView == null) {
        break missingId;
      }

      id = R.id.aggregationCancel;
      Button aggregationCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (aggregationCancel == null) {
        break missingId;
      }

      id = R.id.aggregationConnectionViewFlipper;
      ViewFlipper aggregationConnectionViewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (aggregationConnectionViewFlipper == null) {
        break missingId;
      }

      id = R.id.aggregationValidate;
      LoadingButton aggregationValidate = (LoadingButton) ViewBindings.findChildViewById(rootView, id);
      if (aggregationValidate == null) {
        break missingId;
      }

      id = R.id.importAccountsDescTextView;
      TextView importAccountsDescTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importAccountsDescTextView == null) {
        break missingId;
      }

      id = R.id.importOtherAccountsTextView;
      TextView importOtherAccountsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importOtherAccountsTextView == null) {
        break missingId;
      }

      id = R.id.selectAccountInfoTextView;
      TextView selectAccountInfoTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAccountInfoTextView == null) {
        break missingId;
      }

      id = R.id.selectAccountSubtitleTextView;
      TextView selectAccountSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectAccountSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.textView54;
      TextView textView54 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView54 == null) {
        break missingId;
      }

      // The toolbar is optional in this layout
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      // ToolbarBinding.bind runs only on a view that was found. This lookup does not assign id
      // because no break follows it, so the error path cannot be reached from here.
      ToolbarBinding binding_toolbar = toolbar != null ? ToolbarBinding.bind(toolbar) : null;

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after every child lookup has succeeded.
      return new AggregPriorConsentBinding((LinearLayout) rootView,
          aggregationAccountsListRecyclerView, aggregationCancel, aggregationConnectionViewFlipper,
          aggregationValidate, importAccountsDescTextView, importOtherAccountsTextView,
          selectAccountInfoTextView, selectAccountSubtitleTextView, textView54, binding_toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // names the view rather than a bare number; with no view under R.id.aggregationValidate, the
    // message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
