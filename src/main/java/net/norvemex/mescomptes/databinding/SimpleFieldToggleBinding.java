/*
 * Binds the simple_field_toggle layout, a LinearLayout with a switch and an included text-input
 * layout. inflate builds the tree and calls bind. bind finds the switch, then the include's root,
 * and wraps that root in a TextInputBinding. A missing id ends in a NullPointerException that
 * names it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class SimpleFieldToggleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat ibanOrAccountNumberToggle;

  /**
   * A nested binding built from the include found under R.id.includeFieldInputEditTextLayout.
   */
  @NonNull
  public final TextInputBinding inputLayout;

  public SimpleFieldToggleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat ibanOrAccountNumberToggle, @NonNull TextInputBinding inputLayout) {
    this.rootView = rootView;
    this.ibanOrAccountNumberToggle = ibanOrAccountNumberToggle;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleFieldToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but never attached automatically; the check below adds
    // it only when asked, and it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.simple_field_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleFieldToggleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ibanOrAccountNumberToggle;
      SwitchCompat ibanOrAccountNumberToggle = ViewBindings.findChildViewById(rootView, id);
      if (ibanOrAccountNumberToggle == null) {
        break missingId;
      }

      id = R.id.includeFieldInputEditTextLayout;
      View inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }
      // Called only once the include's root is known to be non-null.
      TextInputBinding binding_inputLayout = TextInputBinding.bind(inputLayout);

      return new SimpleFieldToggleBinding((LinearLayout) rootView, ibanOrAccountNumberToggle,
          binding_inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
