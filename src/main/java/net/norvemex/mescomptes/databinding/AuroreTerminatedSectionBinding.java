/*
 * Binds a layout whose whole content is one Button, so the binding keeps only that root and
 * performs no child lookups.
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

public final class AuroreTerminatedSectionBinding implements ViewBinding {
  @NonNull
  public final Button rootView;

  public AuroreTerminatedSectionBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static AuroreTerminatedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the Button itself comes back rather than the parent, and that
    // Button is what bind casts.
    View root = inflater.inflate(R.layout.aurore_terminated_section_cellview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuroreTerminatedSectionBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root other than a
    // Button fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AuroreTerminatedSectionBinding((Button) rootView);
  }
}
