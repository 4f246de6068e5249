/*
 * Binds a layout whose only required child is a FragmentContainerView, giving callers the root
 * LinearLayout and the container a fragment is placed into. bind does a single lookup and throws
 * with the resource name if that container is absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class CallbackProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView callbackFragmentContainer;

  public CallbackProductBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView callbackFragmentContainer) {
    this.rootView = rootView;
    this.callbackFragmentContainer = callbackFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallbackProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallbackProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_callback_product, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallbackProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.callbackFragmentContainer;
      // With one required view, a break can only leave id as R.id.callbackFragmentContainer.
      FragmentContainerView callbackFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (callbackFragmentContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CallbackProductBinding((LinearLayout) rootView, callbackFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
