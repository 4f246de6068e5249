/*
 * Gives typed access to the balance screen built from R.layout.activity_balance: a LinearLayout
 * root holding an activate switch, a form layout, a FrameLayout preview background and an included
 * toolbar. inflate builds the tree detached, attaches it to the parent only on request, and hands
 * it to bind. bind resolves the children by id and either fills the binding or throws naming the
 * first missing required id. The toolbar alone may be absent, which leaves its field null.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class BalanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, taken by a cast rather than a lookup, so it adds no extra presence
   * check.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final SwitchCompat balanceActivateSwitch;

  @NonNull
  public final LinearLayout formBalanceLayout;

  /**
   * When the include is present it is wrapped in its own ToolbarBinding; callers must test this
   * field for null before using it.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout previewBackground;

  public BalanceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull SwitchCompat balanceActivateSwitch, @NonNull LinearLayout formBalanceLayout,
      @Nullable ToolbarBinding toolbar, @NonNull FrameLayout previewBackground) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.balanceActivateSwitch = balanceActivateSwitch;
    this.formBalanceLayout = formBalanceLayout;
    this.toolbar = toolbar;
    this.previewBackground = previewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. A true attachToParent then needs a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceBinding bind(@NonNull View rootView) {
    // Any missing required view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails at once with
      // ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.balanceActivateSwitch;
      SwitchCompat balanceActivateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (balanceActivateSwitch == null) {
        break missingId;
      }

      id = R.id.formBalanceLinearLayout;
      LinearLayout formBalanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (formBalanceLayout == null) {
        break missingId;
      }

      // The toolbar is optional in this layout.
      id = R.id.includeToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      ToolbarBinding binding_toolbar;
      if (toolbar != null) {
        binding_toolbar = ToolbarBinding.bind(toolbar);
      } else {
        binding_toolbar = null;
      }

      // id is reset before this lookup, so the toolbar id left over from the optional step never
      // reaches the error message, even when the toolbar was absent.
      id = R.id.previewBackgroundView;
      FrameLayout previewBackground = ViewBindings.findChildViewById(rootView, id);
      if (previewBackground == null) {
        break missingId;
      }

      return new BalanceBinding((LinearLayout) rootView, rootContainer, balanceActivateSwitch,
          formBalanceLayout, binding_toolbar, previewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
