/*
 * Gives typed access to the views of the activity_better_prehome layout. Either inflate overload
 * builds the view tree and passes it to bind. bind finds the two required child views by id and
 * stores them with the root, or throws if either is absent. The root must be a FrameLayout, or the
 * cast in bind fails.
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

public final class BetterPrehomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout multiProfileTabletView;

  @NonNull
  public final FrameLayout prehomeFragmentContainer;

  public BetterPrehomeBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout multiProfileTabletView,
      @NonNull FrameLayout prehomeFragmentContainer) {
    this.rootView = rootView;
    this.multiProfileTabletView = multiProfileTabletView;
    this.prehomeFragmentContainer = prehomeFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetterPrehomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetterPrehomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own FrameLayout rather than the
    // parent, and that is the view bind casts. The parent still supplies layout params, and
    // attaching is done by hand below. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_better_prehome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetterPrehomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor. id still holds the id
    // just tried, so the exception names the first view that was missing.
    missingId: {
      id = R.id.multiProfileTabletView;
      LinearLayout multiProfileTabletView = ViewBindings.findChildViewById(rootView, id);
      if (multiProfileTabletView == null) {
        break missingId;
      }

      id = R.id.prehomeFragmentContainer;
      FrameLayout prehomeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (prehomeFragmentContainer == null) {
        break missingId;
      }

      return new BetterPrehomeBinding((FrameLayout) rootView, multiProfileTabletView,
          prehomeFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
