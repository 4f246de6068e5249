/*
 * Binds prev_substep_button, whose whole layout is a single Button. bind casts the root to Button
 * and stores it in both rootView and button, so the two fields always refer to the same view. No
 * child lookup happens.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.norvemex.mescomptes.R;

/**
 * Binding of prev_substep_button: the layout is the button itself, so root and button are one view.
 */
public final class PrevSubstepButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private PrevSubstepButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static PrevSubstepButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prev_substep_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrevSubstepButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a Button makes this cast throw ClassCastException, so the layout's top
    // view must stay a Button for this binding to work.
    Button button = (Button) rootView;
    return new PrevSubstepButtonBinding(button, button);
  }
}
