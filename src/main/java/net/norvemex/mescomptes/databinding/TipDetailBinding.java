/*
 * Binds activity_tip_detail, a ConstraintLayout with an included toolbar under the id appbar and
 * two LinearLayouts. Both inflate overloads end in bind, which finds the children by id in field
 * order and throws a NullPointerException carrying the first missing id's name.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class TipDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested ToolbarBinding built from the appbar view, not the raw view.
   */
  @NonNull
  public final ToolbarBinding appbar;

  @NonNull
  public final LinearLayout mainContainerLayout;

  @NonNull
  public final LinearLayout scrollChildLayout;

  public TipDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding appbar,
      @NonNull LinearLayout mainContainerLayout, @NonNull LinearLayout scrollChildLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.mainContainerLayout = mainContainerLayout;
    this.scrollChildLayout = scrollChildLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params; the add is manual, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_tip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The toolbar comes first here, so ToolbarBinding.bind runs before mainContainerLayout and
      // scrollChildLayout are checked, even if one of them is then missing.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      ToolbarBinding binding_appbar = ToolbarBinding.bind(appbar);

      id = R.id.mainContainerLayout;
      LinearLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      id = R.id.scrollChildLayout;
      // scrollChildLayout is searched from the root rather than inside mainContainerLayout, so it
      // only has to be somewhere below the root.
      LinearLayout scrollChildLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollChildLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout.
      return new TipDetailBinding((ConstraintLayout) rootView, binding_appbar, mainContainerLayout,
          scrollChildLayout);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
