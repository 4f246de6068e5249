/*
 * Gives typed access to the views of the activity_extra_banking_services_details_carbon_footprint
 * layout, rooted at a LinearLayout. inflate builds the tree, and bind fetches each of the ten
 * required children by id in field order. It turns the footer and toolbar includes into their own
 * bindings, then builds the object or throws naming the first missing id. No view here is
 * optional.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ExtraBankingServicesDetailsCarbonFootprintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView extraBankingServicesDetailsCarbonFootprintDescription;

  @NonNull
  public final ConstraintLayout extraBankingServicesDetailsCarbonFootprintLayout;

  @NonNull
  public final TextView extraBankingServicesDetailsCarbonFootprintLink;

  @NonNull
  public final TextView extraBankingServicesDetailsCarbonFootprintPfmNotice;

  /**
   * A required ProgressBar. bind only locates it and leaves its visibility as the layout sets it.
   */
  @NonNull
  public final ProgressBar extraBankingServicesDetailsCarbonFootprintProgressBar;

  /**
   * A SwitchCompat from AppCompat, not the platform Switch. The layout must use that class, or the
   * assignment after the lookup fails the cast.
   */
  @NonNull
  public final SwitchCompat extraBankingServicesDetailsCarbonFootprintSwitch;

  @NonNull
  public final TextView extraBankingServicesDetailsCarbonFootprintTitle;

  /**
   * Typed as a plain View, so bind requires only that a view with this id exists.
   */
  @NonNull
  public final View extraBankingServicesDetailsHeaderBackgroundView;

  /**
   * Binding over the included footer layout, built in bind from the view found under
   * includeExtraBankingServicesFooter.
   */
  @NonNull
  public final ExtraBankingServicesFooterBinding includeExtraBankingServicesFooter;

  /**
   * Binding over the included toolbar, built the same way from the view with id includeToolbar.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  /**
   * Assigns the references only. The required-view checks live in bind.
   */
  public ExtraBankingServicesDetailsCarbonFootprintBinding(@NonNull LinearLayout rootView,
      @NonNull TextView extraBankingServicesDetailsCarbonFootprintDescription,
      @NonNull ConstraintLayout extraBankingServicesDetailsCarbonFootprintLayout,
      @NonNull TextView extraBankingServicesDetailsCarbonFootprintLink,
      @NonNull TextView extraBankingServicesDetailsCarbonFootprintPfmNotice,
      @NonNull ProgressBar extraBankingServicesDetailsCarbonFootprintProgressBar,
      @NonNull SwitchCompat extraBankingServicesDetailsCarbonFootprintSwitch,
      @NonNull TextView extraBankingServicesDetailsCarbonFootprintTitle,
      @NonNull View extraBankingServicesDetailsHeaderBackgroundView,
      @NonNull ExtraBankingServicesFooterBinding includeExtraBankingServicesFooter,
      @NonNull ToolbarBinding includeToolbar) {
    this.rootView = rootView;
    this.extraBankingServicesDetailsCarbonFootprintDescription = extraBankingServicesDetailsCarbonFootprintDescription;
    this.extraBankingServicesDetailsCarbonFootprintLayout = extraBankingServicesDetailsCarbonFootprintLayout;
    this.extraBankingServicesDetailsCarbonFootprintLink = extraBankingServicesDetailsCarbonFootprintLink;
    this.extraBankingServicesDetailsCarbonFootprintPfmNotice = extraBankingServicesDetailsCarbonFootprintPfmNotice;
    this.extraBankingServicesDetailsCarbonFootprintProgressBar = extraBankingServicesDetailsCarbonFootprintProgressBar;
    this.extraBankingServicesDetailsCarbonFootprintSwitch = extraBankingServicesDetailsCarbonFootprintSwitch;
    this.extraBankingServicesDetailsCarbonFootprintTitle = extraBankingServicesDetailsCarbonFootprintTitle;
    this.extraBankingServicesDetailsHeaderBackgroundView = extraBankingServicesDetailsHeaderBackgroundView;
    this.includeExtraBankingServicesFooter = includeExtraBankingServicesFooter;
    this.includeToolbar = includeToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, which is the view to install as the screen's content.
    return rootView;
  }

  /**
   * Shortcut with no parent. The root gets no parent-based layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ExtraBankingServicesDetailsCarbonFootprintBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraBankingServicesDetailsCarbonFootprintBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return this layout's LinearLayout root,
    // which bind casts. When attachToParent is true the root is added afterwards, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_extra_banking_services_details_carbon_footprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraBankingServicesDetailsCarbonFootprintBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and a null result breaks out to the
    // exception below with that id still set. Only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = R.id.extraBankingServicesDetailsCarbonFootprintDescription;
      TextView extraBankingServicesDetailsCarbonFootprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintDescription == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCarbonFootprintLayout;
      ConstraintLayout extraBankingServicesDetailsCarbonFootprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintLayout == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCarbonFootprintLink;
      TextView extraBankingServicesDetailsCarbonFootprintLink = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintLink == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCarbonFootprintPfmNotice;
      TextView extraBankingServicesDetailsCarbonFootprintPfmNotice = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintPfmNotice == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCarbonFootprintProgressBar;
      ProgressBar extraBankingServicesDetailsCarbonFootprintProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintProgressBar == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCarbonFootprintSwitch;
      SwitchCompat extraBankingServicesDetailsCarbonFootprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintSwitch == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsCarbonFootprintTitle;
      TextView extraBankingServicesDetailsCarbonFootprintTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsCarbonFootprintTitle == null) {
        break missingId;
      }

      id = R.id.extraBankingServicesDetailsHeaderBackgroundView;
      View extraBankingServicesDetailsHeaderBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (extraBankingServicesDetailsHeaderBackgroundView == null) {
        break missingId;
      }

      // The include is first found as a plain View. Only after the null check is it passed to
      // ExtraBankingServicesFooterBinding.bind, so a missing include is reported by its own id.
      id = R.id.includeExtraBankingServicesFooter;
      View includeExtraBankingServicesFooter = ViewBindings.findChildViewById(rootView, id);
      if (includeExtraBankingServicesFooter == null) {
        break missingId;
      }
      ExtraBankingServicesFooterBinding binding_includeExtraBankingServicesFooter = ExtraBankingServicesFooterBinding.bind(includeExtraBankingServicesFooter);

      // Same pattern for the toolbar include, the last lookup. Reaching the constructor means all
      // ten children were found.
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      // The cast requires the layout root to be a LinearLayout. Otherwise ClassCastException is
      // thrown here, after all lookups have succeeded.
      return new ExtraBankingServicesDetailsCarbonFootprintBinding((LinearLayout) rootView,
          extraBankingServicesDetailsCarbonFootprintDescription,
          extraBankingServicesDetailsCarbonFootprintLayout,
          extraBankingServicesDetailsCarbonFootprintLink,
          extraBankingServicesDetailsCarbonFootprintPfmNotice,
          extraBankingServicesDetailsCarbonFootprintProgressBar,
          extraBankingServicesDetailsCarbonFootprintSwitch,
          extraBankingServicesDetailsCarbonFootprintTitle,
          extraBankingServicesDetailsHeaderBackgroundView,
          binding_includeExtraBankingServicesFooter, binding_includeToolbar);
    }
    // getResourceName yields the qualified name, e.g. net.norvemex.mescomptes:id/includeToolbar
    // when the toolbar include is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
