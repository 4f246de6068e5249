/*
 * Binds the activity_profile_categorisation_data layout. Its LinearLayout root contains three text
 * views, an image, a switch inside a ConstraintLayout container, a progress bar, a ViewFlipper and
 * an included toolbar wrapped in ToolbarBinding. inflate creates the tree and passes its root to
 * bind. bind looks up the nine ids in a fixed order and returns an instance only when all exist;
 * otherwise it throws a NullPointerException that names the first absent id. Fields are final and
 * assigned once in the constructor.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ProfileCategorisationDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView categorisationDataDescriptionTextView;

  @NonNull
  public final ImageView categorisationDataMainImageView;

  /**
   * The switch and its container are separate fields; bind checks the switch first, so with both
   * missing the error names the switch.
   */
  @NonNull
  public final SwitchCompat categorisationDataMainSwitch;

  @NonNull
  public final ConstraintLayout categorisationDataMainSwitchContainer;

  @NonNull
  public final ProgressBar categorisationDataProgressBar;

  @NonNull
  public final TextView categorisationDataSubDescriptionTextView;

  @NonNull
  public final TextView categorisationDataTitleTextView;

  /**
   * Holds ToolbarBinding rather than a view; the toolbar's children are reached through that
   * nested binding.
   */
  @NonNull
  public final ToolbarBinding categorisationDataToolbarLayout;

  @NonNull
  public final ViewFlipper categorisationDataViewFlipper;

  /**
   * Assigns the arguments as given; nothing here checks them, so instances built directly skip
   * bind's lookups.
   */
  public ProfileCategorisationDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categorisationDataDescriptionTextView,
      @NonNull ImageView categorisationDataMainImageView,
      @NonNull SwitchCompat categorisationDataMainSwitch,
      @NonNull ConstraintLayout categorisationDataMainSwitchContainer,
      @NonNull ProgressBar categorisationDataProgressBar,
      @NonNull TextView categorisationDataSubDescriptionTextView,
      @NonNull TextView categorisationDataTitleTextView,
      @NonNull ToolbarBinding categorisationDataToolbarLayout,
      @NonNull ViewFlipper categorisationDataViewFlipper) {
    this.rootView = rootView;
    this.categorisationDataDescriptionTextView = categorisationDataDescriptionTextView;
    this.categorisationDataMainImageView = categorisationDataMainImageView;
    this.categorisationDataMainSwitch = categorisationDataMainSwitch;
    this.categorisationDataMainSwitchContainer = categorisationDataMainSwitchContainer;
    this.categorisationDataProgressBar = categorisationDataProgressBar;
    this.categorisationDataSubDescriptionTextView = categorisationDataSubDescriptionTextView;
    this.categorisationDataTitleTextView = categorisationDataTitleTextView;
    this.categorisationDataToolbarLayout = categorisationDataToolbarLayout;
    this.categorisationDataViewFlipper = categorisationDataViewFlipper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCategorisationDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout attributes on the root are not turned into layout parameters
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCategorisationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_profile_categorisation_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCategorisationDataBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out so its id can be reported.
    int id;
    missingId: {
      // Every lookup follows the same three steps: set id, search the root's descendants, break
      // out on null. Keeping that order of steps is what lets the message name the right view.
      id = R.id.categorisationDataDescriptionTextView;
      TextView categorisationDataDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.categorisationDataMainImageView;
      ImageView categorisationDataMainImageView = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataMainImageView == null) {
        break missingId;
      }

      id = R.id.categorisationDataMainSwitch;
      // A view found under this id that is not a SwitchCompat throws ClassCastException here,
      // before the null check.
      SwitchCompat categorisationDataMainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataMainSwitch == null) {
        break missingId;
      }

      id = R.id.categorisationDataMainSwitchContainer;
      ConstraintLayout categorisationDataMainSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataMainSwitchContainer == null) {
        break missingId;
      }

      id = R.id.categorisationDataProgressBar;
      ProgressBar categorisationDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataProgressBar == null) {
        break missingId;
      }

      id = R.id.categorisationDataSubDescriptionTextView;
      TextView categorisationDataSubDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataSubDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.categorisationDataTitleTextView;
      TextView categorisationDataTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataTitleTextView == null) {
        break missingId;
      }

      id = R.id.categorisationDataToolbarLayout;
      // Found as a plain View because only the ToolbarBinding built from it is kept.
      View categorisationDataToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataToolbarLayout == null) {
        break missingId;
      }
      // An exception from ToolbarBinding.bind propagates unchanged, so the flipper lookup after it
      // does not run.
      ToolbarBinding binding_categorisationDataToolbarLayout = ToolbarBinding.bind(categorisationDataToolbarLayout);

      id = R.id.categorisationDataViewFlipper;
      ViewFlipper categorisationDataViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (categorisationDataViewFlipper == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all nine lookups, so a wrong root type is
      // reported last.
      return new ProfileCategorisationDataBinding((LinearLayout) rootView,
          categorisationDataDescriptionTextView, categorisationDataMainImageView,
          categorisationDataMainSwitch, categorisationDataMainSwitchContainer,
          categorisationDataProgressBar, categorisationDataSubDescriptionTextView,
          categorisationDataTitleTextView, binding_categorisationDataToolbarLayout,
          categorisationDataViewFlipper);
    }
    // With only the progress bar absent, id equals R.id.categorisationDataProgressBar and the
    // message reads "Missing required view with ID: " followed by the package and
    // ":id/categorisationDataProgressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
