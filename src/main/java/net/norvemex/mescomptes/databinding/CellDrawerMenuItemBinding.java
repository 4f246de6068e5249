/*
 * Binds one drawer menu entry: an icon, an indicator text and a title under a LinearLayout root.
 * inflate creates the entry from cell_drawer_menu_item, optionally adds it to the parent, and then
 * calls bind. bind resolves the three children in order and builds the binding.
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

public final class CellDrawerMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView menuItemIcon;

  /**
   * Filled from R.id.menuItemIndicatorTextView and held as a TextView, so the indicator is shown
   * as text.
   */
  @NonNull
  public final TextView menuItemIndicator;

  @NonNull
  public final TextView menuItemTitle;

  public CellDrawerMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView menuItemIcon, @NonNull TextView menuItemIndicator,
      @NonNull TextView menuItemTitle) {
    this.rootView = rootView;
    this.menuItemIcon = menuItemIcon;
    this.menuItemIndicator = menuItemIndicator;
    this.menuItemTitle = menuItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing the parent while not attaching lets the entry take layout params from it. The manual
   * addView afterwards gives the same final tree as attaching directly. With attachToParent true,
   * a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static CellDrawerMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_drawer_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run icon, indicator, title. For example, an entry lacking both the indicator and
   * the title is reported as missing menuItemIndicatorTextView. The root is cast to LinearLayout
   * only after all three are found.
   */
  @NonNull
  public static CellDrawerMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.menuItemIconImageView;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menuItemIndicatorTextView;
      TextView menuItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIndicator == null) {
        break missingId;
      }

      id = R.id.menuItemTitleTextView;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      return new CellDrawerMenuItemBinding((LinearLayout) rootView, menuItemIcon, menuItemIndicator,
          menuItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
