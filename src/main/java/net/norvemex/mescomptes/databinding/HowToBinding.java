/*
 * Binds a how-to section under a ConstraintLayout root: a title TextView, a subtitle TextView and
 * a LinearLayout, howToStepsContentLayout. bind looks them up in order and throws on the first
 * absent one, naming its resource.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class HowToBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the container itself is bound; any children it holds are not referenced by this binding.
   */
  @NonNull
  public final LinearLayout howToStepsContentLayout;

  @NonNull
  public final TextView howToSubTitle;

  @NonNull
  public final TextView howToTitle;

  public HowToBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout howToStepsContentLayout, @NonNull TextView howToSubTitle,
      @NonNull TextView howToTitle) {
    this.rootView = rootView;
    this.howToStepsContentLayout = howToStepsContentLayout;
    this.howToSubTitle = howToSubTitle;
    this.howToTitle = howToTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowToBinding bind(@NonNull View rootView) {
    // Set before each search so the code after the labeled block can report which id was missing.
    // The order is steps layout, subtitle, title.
    int id;
    missingId: {
      id = R.id.howToStepsContentLayout;
      LinearLayout howToStepsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (howToStepsContentLayout == null) {
        break missingId;
      }

      id = R.id.howToSubTitle;
      TextView howToSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToSubTitle == null) {
        break missingId;
      }

      id = R.id.howToTitle;
      TextView howToTitle = ViewBindings.findChildViewById(rootView, id);
      if (howToTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws.
      return new HowToBinding((ConstraintLayout) rootView, howToStepsContentLayout, howToSubTitle,
          howToTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
