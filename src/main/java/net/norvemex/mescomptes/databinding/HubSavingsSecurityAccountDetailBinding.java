/*
 * Binds the savings security account detail screen: owner, value and total labels, an instruments
 * container, a donut chart, a flipper and an included toolbar. The inflate overloads build the
 * tree and hand its root to bind. bind runs twelve required lookups in a fixed order and two
 * optional ones, and wraps the toolbar in a nested binding. The first missing required view makes
 * it throw a NullPointerException naming that view's id. The two optional layouts are stored as
 * null when absent, so only those fields need checks before use.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.android.common.ui.view.CategoryDonut;

import net.norvemex.mescomptes.R;

public final class HubSavingsSecurityAccountDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; bind never fails on its account.
   */
  @Nullable
  public final LinearLayout donutLinearLayout;

  @NonNull
  public final FrameLayout errorContainerLayout;

  /**
   * A nested toolbar binding built from the included view, not the view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final LinearLayout instrumentsContainer;

  @NonNull
  public final TextView ownerLabelTextView;

  @NonNull
  public final TextView ownerTextView;

  @NonNull
  public final TextView potentialValueTextView;

  @NonNull
  public final ViewFlipper rootViewFlipper;

  @NonNull
  public final CategoryDonut titlesDonut;

  /**
   * Null when the inflated layout lacks this container. Like donutLinearLayout, it cannot make
   * bind fail.
   */
  @Nullable
  public final LinearLayout topContainer;

  @NonNull
  public final TextView totalStaticTextView;

  @NonNull
  public final TextView totalTextView;

  @NonNull
  public final TextView valorisationTextView;

  @NonNull
  public final TextView valorisationValueTextView;

  public HubSavingsSecurityAccountDetailBinding(@NonNull LinearLayout rootView,
      @Nullable LinearLayout donutLinearLayout, @NonNull FrameLayout errorContainerLayout,
      @NonNull ToolbarBinding include, @NonNull LinearLayout instrumentsContainer,
      @NonNull TextView ownerLabelTextView, @NonNull TextView ownerTextView,
      @NonNull TextView potentialValueTextView, @NonNull ViewFlipper rootViewFlipper,
      @NonNull CategoryDonut titlesDonut, @Nullable LinearLayout topContainer,
      @NonNull TextView totalStaticTextView, @NonNull TextView totalTextView,
      @NonNull TextView valorisationTextView, @NonNull TextView valorisationValueTextView) {
    this.rootView = rootView;
    this.donutLinearLayout = donutLinearLayout;
    this.errorContainerLayout = errorContainerLayout;
    this.include = include;
    this.instrumentsContainer = instrumentsContainer;
    this.ownerLabelTextView = ownerLabelTextView;
    this.ownerTextView = ownerTextView;
    this.potentialValueTextView = potentialValueTextView;
    this.rootViewFlipper = rootViewFlipper;
    this.titlesDonut = titlesDonut;
    this.topContainer = topContainer;
    this.totalStaticTextView = totalStaticTextView;
    this.totalTextView = totalTextView;
    this.valorisationTextView = valorisationTextView;
    this.valorisationValueTextView = valorisationValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HubSavingsSecurityAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HubSavingsSecurityAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. A true attachToParent then adds
    // the root with addView, so that parent must not be null.
    View root = inflater.inflate(R.layout.activity_hub_savings_security_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HubSavingsSecurityAccountDetailBinding bind(@NonNull View rootView) {
    // Records the id of the required lookup in progress, so a break can report it.
    int id;
    // The first lookup is optional and leaves id unassigned. Every break below follows an
    // assignment to id, so the code after the block always has a value.
    missingId: {
      // Optional in the layout, so no null check
      LinearLayout donutLinearLayout = ViewBindings.findChildViewById(rootView, R.id.DonutLinearLayout);

      id = R.id.errorContainerLayout;
      FrameLayout errorContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorContainerLayout == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Bound only after the included view passed its null check.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.instrumentsContainer;
      LinearLayout instrumentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (instrumentsContainer == null) {
        break missingId;
      }

      id = R.id.ownerLabelTextView;
      TextView ownerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabelTextView == null) {
        break missingId;
      }

      id = R.id.ownerTextView;
      TextView ownerTextView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTextView == null) {
        break missingId;
      }

      // A missing view here reports the name of this id, not the field name.
      id = R.id.potentailValueTextView;
      TextView potentialValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (potentialValueTextView == null) {
        break missingId;
      }

      id = R.id.rootViewFlipper;
      ViewFlipper rootViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (rootViewFlipper == null) {
        break missingId;
      }

      id = R.id.titlesDonut;
      // The generic lookup casts to CategoryDonut here, so a view of another type under this id
      // throws ClassCastException rather than producing null.
      CategoryDonut titlesDonut = ViewBindings.findChildViewById(rootView, id);
      if (titlesDonut == null) {
        break missingId;
      }

      // Optional in the layout, so no null check
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.topContainer);

      // The optional topContainer lookup just above did not change id, so this assignment starts
      // the next reportable lookup.
      id = R.id.totalStaticTextView;
      TextView totalStaticTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalStaticTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.valorisationTextView;
      TextView valorisationTextView = ViewBindings.findChildViewById(rootView, id);
      if (valorisationTextView == null) {
        break missingId;
      }

      id = R.id.valorisationValueTextView;
      TextView valorisationValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valorisationValueTextView == null) {
        break missingId;
      }

      // Reached only when all twelve required lookups pass. The cast requires the root to be a
      // LinearLayout, and both optional fields may be null.
      return new HubSavingsSecurityAccountDetailBinding((LinearLayout) rootView, donutLinearLayout,
          errorContainerLayout, binding_include, instrumentsContainer, ownerLabelTextView, ownerTextView,
          potentialValueTextView, rootViewFlipper, titlesDonut, topContainer, totalStaticTextView, totalTextView,
          valorisationTextView, valorisationValueTextView);
    }
    // Only reached through a break, and converts the failed id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
