/*
 * Binds a ScrollView-rooted confirmation screen made of an image, title and subtitle TextViews,
 * two body TextViews and a terminate Button. inflate loads
 * R.layout.activity_strong_authentication_mail_add_phone_number_confirmation and passes the root
 * to bind. bind resolves six ids in order. On success every field is set; the first missing id
 * ends bind with a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class StrongAuthenticationMailAddPhoneNumberConfirmationBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Looked up by the generic id R.id.imageView. If several descendants share that id,
   * findChildViewById returns the first one found in child order.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Button terminateButton;

  /**
   * textView1 and textView2 differ only by id. The constructor takes them by position, so swapping
   * the arguments still compiles.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView titleTextView;

  public StrongAuthenticationMailAddPhoneNumberConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull ImageView imageView, @NonNull TextView subTitleTextView,
      @NonNull Button terminateButton, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.subTitleTextView = subTitleTextView;
    this.terminateButton = terminateButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StrongAuthenticationMailAddPhoneNumberConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongAuthenticationMailAddPhoneNumberConfirmationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the ScrollView itself. addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_strong_authentication_mail_add_phone_number_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongAuthenticationMailAddPhoneNumberConfirmationBinding bind(
      @NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // Example: if subTitleTextView and terminateButton are both missing, the break happens at the
    // subtitle lookup, so only R.id.subTitleTextView is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.terminateButton;
      Button terminateButton = ViewBindings.findChildViewById(rootView, id);
      if (terminateButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView.
      return new StrongAuthenticationMailAddPhoneNumberConfirmationBinding((ScrollView) rootView,
          imageView, subTitleTextView, terminateButton, textView1, textView2, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
