package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for a layout whose root is a LinearLayout holding the final buttons.
 */
public final class ButtonsContainerBinding implements ViewBinding {

  /**
   * This view's root is the main view of the bound layout.
   */
  @NonNull public final LinearLayout root;

  /**
   * This field references the root LinearLayout of the bound layout.
   */
  @NonNull public final LinearLayout container;

  /**
   * This field references a widget with android:id="@+id/downloadPdfTextView".
   */
  @NonNull public final TextView downloadPdfTextView;

  /**
   * This field references a widget with android:id="@+id/finishButton".
   */
  @NonNull public final Button finishButton;

  /**
   * This field references a widget with android:id="@+id/showCosignatoriesTextView".
   */
  @NonNull public final TextView showCosignatoriesTextView;

  public ButtonsContainerBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull TextView downloadPdfTextView, @NonNull Button finishButton,
      @NonNull TextView showCosignatoriesTextView) {
    this.root = root;
    this.container = container;
    this.downloadPdfTextView = downloadPdfTextView;
    this.finishButton = finishButton;
    this.showCosignatoriesTextView = showCosignatoriesTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ButtonsContainerBinding bind(@NonNull View rootView) {
    // There is no inflate method, so the caller supplies a root that must be a LinearLayout.
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type throws ClassCastException instead of the
      // missing-view error.
      LinearLayout buttonsContainer = (LinearLayout) rootView;

      // id is set before each lookup so a break reports the right view.
      id = R.id.downloadPdfTextView;
      TextView downloadPdfTextView = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfTextView == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.showCosignatoriesTextView;
      TextView showCosignatoriesTextView = ViewBindings.findChildViewById(rootView, id);
      if (showCosignatoriesTextView == null) {
        break missingId;
      }

      // container and root are the same LinearLayout.
      return new ButtonsContainerBinding((LinearLayout) rootView, buttonsContainer,
          downloadPdfTextView, finishButton, showCosignatoriesTextView);
    }
    // Names the first missing view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
