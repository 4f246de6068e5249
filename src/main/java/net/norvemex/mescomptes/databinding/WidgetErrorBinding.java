/*
 * Wraps an existing view whose descendants include a LinearLayout, a button, a text view and a
 * ProgressBar. There is no inflate, so bind on a view the caller already holds is the only
 * factory. bind checks the four ids in order and throws naming the first absent one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class WidgetErrorBinding implements ViewBinding {
  /**
   * Kept as a plain View, because bind stores its argument without a cast.
   */
  @NonNull
  public final View rootView;

  /**
   * Found under the root by R.id.widgetError, so it is a separate object from rootView.
   */
  @NonNull
  public final LinearLayout widgetError;

  @NonNull
  public final Button errorButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar progressBar;

  public WidgetErrorBinding(@NonNull View rootView, @NonNull LinearLayout widgetError,
      @NonNull Button errorButton, @NonNull TextView errorText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.widgetError = widgetError;
    this.errorButton = errorButton;
    this.errorText = errorText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break reports the view that was missing.
    int id;
    missingId: {
      id = R.id.widgetError;
      LinearLayout widgetError = ViewBindings.findChildViewById(rootView, id);
      if (widgetError == null) {
        break missingId;
      }

      id = R.id.widgetErrorButton;
      Button errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.widgetErrorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.widgetProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no cast, so unlike a cast root, a root of any view class is accepted here.
      return new WidgetErrorBinding(rootView, widgetError, errorButton, errorText, progressBar);
    }
    // Example: if the progress bar alone is absent, the first three lookups pass and the message
    // names R.id.widgetProgressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
