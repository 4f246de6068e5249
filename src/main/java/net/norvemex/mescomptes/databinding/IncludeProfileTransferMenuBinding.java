/*
 * Binds a ConstraintLayout root to three included sub-layouts, each wrapped in its own binding
 * type. inflate builds the view tree and hands it to bind. bind locates each include by id and
 * passes the found view to that include's own bind method. It throws a NullPointerException naming
 * the first include it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class IncludeProfileTransferMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SimpleFrameBinding includeInternationalTransfer;

  @NonNull
  public final FrameLayoutBinding instantTransfer;

  @NonNull
  public final ToolbarBinding toolbar;

  public IncludeProfileTransferMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleFrameBinding includeInternationalTransfer,
      @NonNull FrameLayoutBinding instantTransfer, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.includeInternationalTransfer = includeInternationalTransfer;
    this.instantTransfer = instantTransfer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProfileTransferMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes get no container to build layout
    // parameters from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProfileTransferMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root, which bind needs;
    // attaching is then done by hand, and a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.include_profile_transfer_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProfileTransferMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    missingId: {
      id = R.id.includeInternationalTransfer;
      View includeInternationalTransfer = ViewBindings.findChildViewById(rootView, id);
      if (includeInternationalTransfer == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, so any exception thrown inside
      // SimpleFrameBinding.bind leaves this method before the later includes are searched.
      SimpleFrameBinding binding_includeInternationalTransfer = SimpleFrameBinding.bind(includeInternationalTransfer);

      id = R.id.instantTransfer;
      View instantTransfer = ViewBindings.findChildViewById(rootView, id);
      if (instantTransfer == null) {
        break missingId;
      }
      FrameLayoutBinding binding_instantTransfer = FrameLayoutBinding.bind(instantTransfer);

      // The id is toolbar_profile_transfer while the field is toolbar, so the error message uses
      // the id's resource name.
      id = R.id.toolbar_profile_transfer;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new IncludeProfileTransferMenuBinding((ConstraintLayout) rootView,
          binding_includeInternationalTransfer, binding_instantTransfer, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
