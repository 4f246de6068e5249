/*
 * Binds the activity_masterbot layout. bind finds two included layouts and a ViewFlipper under the
 * ConstraintLayout root, turns each include into its own nested binding (MasterbotActivityBinding
 * and ToolbarBinding), and throws a NullPointerException naming the first missing id.
 * contentLayout is not looked up: it is the root itself, so rootView and contentLayout refer to
 * the same view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class MasterbotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its layout id, activityMasterbotEnabledInclude.
   */
  @NonNull
  public final MasterbotActivityBinding masterbotEnabledInclude;

  /**
   * This comes from the layout id masterbotIncludeToolbar.
   */
  @NonNull
  public final ToolbarBinding masterbotToolbar;

  @NonNull
  public final ViewFlipper masterbotViewFlipper;

  /**
   * The same object as rootView, as assigned in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  public MasterbotBinding(@NonNull ConstraintLayout rootView,
      @NonNull MasterbotActivityBinding masterbotEnabledInclude,
      @NonNull ToolbarBinding masterbotToolbar, @NonNull ViewFlipper masterbotViewFlipper,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.masterbotEnabledInclude = masterbotEnabledInclude;
    this.masterbotToolbar = masterbotToolbar;
    this.masterbotViewFlipper = masterbotViewFlipper;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterbotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterbotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams; attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_masterbot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterbotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.activityMasterbotEnabledInclude;
      View activityMasterbotEnabledInclude = ViewBindings.findChildViewById(rootView, id);
      if (activityMasterbotEnabledInclude == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a failure inside the nested bind surfaces
      // before the toolbar and flipper are checked.
      MasterbotActivityBinding binding_activityMasterbotEnabledInclude = MasterbotActivityBinding.bind(activityMasterbotEnabledInclude);

      id = R.id.masterbotIncludeToolbar;
      View masterbotIncludeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (masterbotIncludeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_masterbotIncludeToolbar = ToolbarBinding.bind(masterbotIncludeToolbar);

      id = R.id.masterbotViewFlipper;
      ViewFlipper masterbotViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (masterbotViewFlipper == null) {
        break missingId;
      }

      // No lookup happens and id is not changed: the root is reused, so this step cannot reach the
      // throw below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new MasterbotBinding((ConstraintLayout) rootView,
          binding_activityMasterbotEnabledInclude, binding_masterbotIncludeToolbar,
          masterbotViewFlipper, contentLayout);
    }
    // If only the flipper is absent, id is R.id.masterbotViewFlipper here and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
