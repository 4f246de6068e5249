/*
 * Binds the callback-product layout: a LinearLayout root holding a toolbar section, title and
 * description texts, two images, a call button, and a reminder button inside its own layout.
 * inflate produces the root and passes it to bind. bind resolves twelve children by id, wraps the
 * included toolbar in a ToolbarBinding, and reuses the root itself as rootLayout. The binding is
 * returned only when every lookup succeeds; otherwise bind throws naming the first id, in field
 * order, that was absent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class FragmentCallbackProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button callAdvisorButton;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView hoursTextView;

  @NonNull
  public final ImageView illustrationImageView;

  /**
   * Nested binding for the included toolbar, created from that view during bind.
   */
  @NonNull
  public final ToolbarBinding includeToolbar;

  @NonNull
  public final ImageView pictureImageView;

  /**
   * Same object as rootView: bind assigns it from the root instead of searching for an id, so both
   * fields point at one LinearLayout.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button toBeRemindedButton;

  @NonNull
  public final LinearLayout toBeRemindedLayout;

  @NonNull
  public final TextView warningTextView;

  @NonNull
  public final TextView whereTextView;

  public FragmentCallbackProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button callAdvisorButton, @NonNull TextView contentTextView,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView hoursTextView,
      @NonNull ImageView illustrationImageView, @NonNull ToolbarBinding includeToolbar,
      @NonNull ImageView pictureImageView, @NonNull LinearLayout rootLayout,
      @NonNull TextView titleTextView, @NonNull Button toBeRemindedButton,
      @NonNull LinearLayout toBeRemindedLayout, @NonNull TextView warningTextView,
      @NonNull TextView whereTextView) {
    this.rootView = rootView;
    this.callAdvisorButton = callAdvisorButton;
    this.contentTextView = contentTextView;
    this.descriptionLayout = descriptionLayout;
    this.hoursTextView = hoursTextView;
    this.illustrationImageView = illustrationImageView;
    this.includeToolbar = includeToolbar;
    this.pictureImageView = pictureImageView;
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.toBeRemindedButton = toBeRemindedButton;
    this.toBeRemindedLayout = toBeRemindedLayout;
    this.warningTextView = warningTextView;
    this.whereTextView = whereTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallbackProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned View as this layout's root, which bind needs;
    // attaching is done afterwards by addView when requested, while parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_callback_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallbackProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.callAdvisorButton;
      Button callAdvisorButton = ViewBindings.findChildViewById(rootView, id);
      if (callAdvisorButton == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      TextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.illustrationImageView;
      ImageView illustrationImageView = ViewBindings.findChildViewById(rootView, id);
      if (illustrationImageView == null) {
        break missingId;
      }

      id = R.id.includeToolbar;
      // Fetched as a plain View since only ToolbarBinding.bind needs to interpret it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_includeToolbar = ToolbarBinding.bind(includeToolbar);

      id = R.id.pictureImageView;
      ImageView pictureImageView = ViewBindings.findChildViewById(rootView, id);
      if (pictureImageView == null) {
        break missingId;
      }

      // The root is taken as rootLayout without a lookup, so it can never be the reported missing
      // id; the cast throws ClassCastException if the root is not a LinearLayout, before the
      // remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toBeRemindedButton;
      Button toBeRemindedButton = ViewBindings.findChildViewById(rootView, id);
      if (toBeRemindedButton == null) {
        break missingId;
      }

      id = R.id.toBeRemindedLayout;
      LinearLayout toBeRemindedLayout = ViewBindings.findChildViewById(rootView, id);
      if (toBeRemindedLayout == null) {
        break missingId;
      }

      id = R.id.warningTextView;
      TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
      if (warningTextView == null) {
        break missingId;
      }

      id = R.id.whereTextView;
      TextView whereTextView = ViewBindings.findChildViewById(rootView, id);
      if (whereTextView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups passed; rootView and rootLayout both receive the same
      // root object.
      return new FragmentCallbackProductBinding((LinearLayout) rootView, callAdvisorButton,
          contentTextView, descriptionLayout, hoursTextView, illustrationImageView,
          binding_includeToolbar, pictureImageView, rootLayout, titleTextView,
          toBeRemindedButton, toBeRemindedLayout, warningTextView, whereTextView);
    }
    // E.g. if only warningTextView is absent, every earlier lookup passes, id holds
    // R.id.warningTextView at the break, and whereTextView is never searched; the message carries
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
