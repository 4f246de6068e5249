/*
 * Holds the button_include layout's root together with its continue button (a LoadingButton) and
 * its cancel button. inflate creates the view tree and passes it to bind, which looks both buttons
 * up by ID below the root and stores them in final fields.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Binding of the included layout button_include: the layouts that include it only bind its root.
 */
public final class ButtonIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LoadingButton continueButton;

  @NonNull
  public final Button cancelButton;

  private ButtonIncludeBinding(@NonNull View rootView, @NonNull LoadingButton continueButton,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.button_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonIncludeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Both buttons are looked up among the root's descendants and passed straight to the
    // constructor in declaration order, continueButton first and cancelButton second.
    return new ButtonIncludeBinding(rootView,
        ViewBindings.findChildViewById(rootView, R.id.continueButton),
        ViewBindings.findChildViewById(rootView, R.id.cancelButton));
  }
}
