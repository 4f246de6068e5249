/*
 * Binds the insurance layout, a LinearLayout root holding an included toolbar and a FrameLayout
 * container. inflate creates the tree detached and passes its root to bind. bind finds the toolbar
 * include, turns it into a ToolbarBinding, then finds the container, and a missing id breaks out
 * to a NullPointerException naming it. The constructor is public, so a binding can also be built
 * from views found elsewhere.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for insurance (declared nowhere in the first commit; written from its reader,
 * InsuranceActivity): the included toolbar and the fragment container.
 */
public final class InsuranceBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * The included toolbar is kept as its nested ToolbarBinding, not as a raw view.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  public InsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding includeToolbar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for inflating without a parent, so the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the LinearLayout root that bind searches;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw with id still on the failed lookup: with the
    // toolbar present and no fragmentContainer, the message names fragmentContainer.
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the container lookup, so an exception from it surfaces
      // before fragmentContainer is checked.
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast comes after both lookups; a root that is not a LinearLayout throws
      // ClassCastException.
      return new InsuranceBinding((LinearLayout) rootView, binding_includeToolbar,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
