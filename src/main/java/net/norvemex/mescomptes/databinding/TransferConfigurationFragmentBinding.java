/*
 * Binds an already-inflated layout to a required FrameLayout, a required LoadingButton and an
 * optional CardView. The root is kept as a plain View without a cast, and only bind is offered, so
 * inflation happens elsewhere. bind checks the two required views first and looks up the optional
 * container last, so a missing container never causes an exception and leaves that field null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class TransferConfigurationFragmentBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Null when the layout variant has no view with this id; callers must check before use.
   */
  @Nullable
  public final CardView transferConfigurationFragmentContainer;

  @NonNull
  public final FrameLayout transferConfigurationFragmentLayout;

  @NonNull
  public final LoadingButton transferConfigurationSepaValidationButton;

  public TransferConfigurationFragmentBinding(@NonNull View rootView,
      @Nullable CardView transferConfigurationFragmentContainer,
      @NonNull FrameLayout transferConfigurationFragmentLayout,
      @NonNull LoadingButton transferConfigurationSepaValidationButton) {
    this.rootView = rootView;
    this.transferConfigurationFragmentContainer = transferConfigurationFragmentContainer;
    this.transferConfigurationFragmentLayout = transferConfigurationFragmentLayout;
    this.transferConfigurationSepaValidationButton = transferConfigurationSepaValidationButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferConfigurationFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.transferConfigurationFragmentLayout;
      FrameLayout transferConfigurationFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationFragmentLayout == null) {
        break missingId;
      }

      id = R.id.transferConfigurationSepaValidationButton;
      // Typed as the app's LoadingButton, so a view with this id of another class fails with
      // ClassCastException on assignment.
      LoadingButton transferConfigurationSepaValidationButton = ViewBindings.findChildViewById(rootView, id);
      if (transferConfigurationSepaValidationButton == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      id = R.id.transferConfigurationFragmentContainer;
      // Because this is the last lookup and it has no null check, a break can never leave id at
      // the container's id.
      CardView transferConfigurationFragmentContainer = ViewBindings.findChildViewById(rootView, id);

      return new TransferConfigurationFragmentBinding(rootView,
          transferConfigurationFragmentContainer, transferConfigurationFragmentLayout,
          transferConfigurationSepaValidationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
