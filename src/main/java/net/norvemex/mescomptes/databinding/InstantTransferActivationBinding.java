/*
 * Binds the activity_instant_transfer_activation layout, rooted in a ScrollView, to typed fields:
 * a Lottie animation view, a header FrameLayout, an included toolbar wrapped in ToolbarBinding, a
 * SwitchCompat and two TextViews. inflate builds the tree and calls bind, which resolves the six
 * children in the order written. A missing ID or a root of another type stops bind with an
 * exception, so a binding is returned only when every lookup succeeded.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import net.norvemex.mescomptes.R;

/** View Binding giving an access to the elements of the instant transfer activation screen. */
public final class InstantTransferActivationBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; bind casts the root to this type.
   */
  @NonNull public final ScrollView rootView;

  /**
   * Held only as a reference; this class starts no animation.
   */
  @NonNull public final LottieAnimationView animationLottieView;

  @NonNull public final FrameLayout headerLayout;

  /**
   * Binding of the included toolbar layout, not a view.
   */
  @NonNull public final ToolbarBinding includeToolbar;

  @NonNull public final SwitchCompat instantTransferActivationSwitch;

  @NonNull public final TextView instantTransferDescription;

  @NonNull public final TextView instantTransferUcan;

  /**
   * Assigns without checking; only bind guarantees that every argument was found in the layout.
   */
  public InstantTransferActivationBinding(
          @NonNull ScrollView rootView,
          @NonNull LottieAnimationView animationLottieView,
          @NonNull FrameLayout headerLayout,
          @NonNull ToolbarBinding includeToolbar,
          @NonNull SwitchCompat instantTransferActivationSwitch,
          @NonNull TextView instantTransferDescription,
          @NonNull TextView instantTransferUcan) {
    this.rootView = rootView;
    this.animationLottieView = animationLottieView;
    this.headerLayout = headerLayout;
    this.includeToolbar = includeToolbar;
    this.instantTransferActivationSwitch = instantTransferActivationSwitch;
    this.instantTransferDescription = instantTransferDescription;
    this.instantTransferUcan = instantTransferUcan;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attachment; the root then carries no LayoutParams
   * from a container.
   */
  @NonNull
  public static InstantTransferActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantTransferActivationBinding inflate(
          @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; a non-null parent only supplies LayoutParams
    // here.
    View root = inflater.inflate(R.layout.activity_instant_transfer_activation, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantTransferActivationBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path can name the missing view.
    int id;
    missingId:
    {
      id = R.id.animationLottieView;
      LottieAnimationView animationLottieView = ViewBindings.findChildViewById(rootView, id);
      if (animationLottieView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Plain View lookup for the included layout's root; ToolbarBinding.bind then resolves its
      // children and may throw on its own missing IDs.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.instantTransferActivationSwitch;
      SwitchCompat instantTransferActivationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferActivationSwitch == null) {
        break missingId;
      }

      id = R.id.instantTransferDescription;
      TextView instantTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferDescription == null) {
        break missingId;
      }

      id = R.id.instantTransferUcan;
      TextView instantTransferUcan = ViewBindings.findChildViewById(rootView, id);
      if (instantTransferUcan == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if the layout root is another type.
      return new InstantTransferActivationBinding(
              (ScrollView) rootView,
              animationLottieView,
              headerLayout,
              binding_includeToolbar,
              instantTransferActivationSwitch,
              instantTransferDescription,
              instantTransferUcan);
    }
    // id still holds the failed ID; for example, a missing instantTransferUcan puts its resource
    // name in the message after the first five lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
