/*
 * Binds an activation layout, R.layout.papernest_activation_activity, whose ScrollView root holds
 * a LoadingButton, two image views, a LinearLayout and three text views, to typed fields. Callers
 * inflate through either overload or call bind on an already inflated root. bind finds each view
 * by an id sharing a common prefix, in field order, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public final class PapernestActivationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * A LoadingButton from the app's own view package; findChildViewById returns a generic type, so
   * if the layout puts a different view type under this id, the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LoadingButton activateButton;

  @NonNull
  public final ImageView backImageView;

  /**
   * Found under an id ending in DescriptionConstraintLayout but typed as LinearLayout; the element
   * under that id in the layout must be a LinearLayout or a subclass for the assignment to
   * succeed.
   */
  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView descriptionOneTextView;

  @NonNull
  public final TextView descriptionWithLinkTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Only stores the references; an instance built directly gets no missing-view check.
   */
  public PapernestActivationBinding(@NonNull ScrollView rootView,
      @NonNull LoadingButton activateButton, @NonNull ImageView backImageView,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionOneTextView,
      @NonNull TextView descriptionWithLinkTextView, @NonNull ImageView imageView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.backImageView = backImageView;
    this.descriptionLayout = descriptionLayout;
    this.descriptionOneTextView = descriptionOneTextView;
    this.descriptionWithLinkTextView = descriptionWithLinkTextView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PapernestActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is a separate addView after inflation, so bind always gets the ScrollView root;
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static PapernestActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.papernest_activation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PapernestActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matches field order, and id always names the view being sought, so a break
    // leaves the absent view's id for the message below.
    missingId: {
      id = R.id.papernestActivationActivateButton;
      LoadingButton activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = R.id.papernestActivationBackImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.papernestActivationDescriptionConstraintLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.papernestActivationDescriptionOneTextView;
      TextView descriptionOneTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOneTextView == null) {
        break missingId;
      }

      id = R.id.papernestActivationDescriptionWithLinkTextView;
      TextView descriptionWithLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWithLinkTextView == null) {
        break missingId;
      }

      id = R.id.papernestActivationImageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.papernestActivationTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to ScrollView, the type getRoot returns.
      return new PapernestActivationBinding((ScrollView) rootView, activateButton, backImageView,
          descriptionLayout, descriptionOneTextView, descriptionWithLinkTextView, imageView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
