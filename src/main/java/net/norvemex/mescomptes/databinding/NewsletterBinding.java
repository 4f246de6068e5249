/*
 * Gives typed access to a newsletter card whose root is a CardView holding a mail icon, a
 * separator view and three text views. bind, its only factory method, finds the five children by
 * id under the given root in a fixed order and builds the holder. If an id cannot be found, it
 * throws a NullPointerException naming the first missing one.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NewsletterBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView newsletterText;

  @NonNull
  public final TextView subscribeText;

  public NewsletterBinding(@NonNull CardView rootView, @NonNull ImageView mailIcon,
      @NonNull TextView descriptionText, @NonNull View separator, @NonNull TextView newsletterText,
      @NonNull TextView subscribeText) {
    this.rootView = rootView;
    this.mailIcon = mailIcon;
    this.descriptionText = descriptionText;
    this.separator = separator;
    this.newsletterText = newsletterText;
    this.subscribeText = subscribeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mailIcon;
      ImageView mailIcon = ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
        break missingId;
      }

      id = R.id.newsletterDescriptionTextView;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.newsletterSeparator;
      // The separator is held as a plain View, so a view of any class under this id satisfies the
      // lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.newsletterTextView;
      TextView newsletterText = ViewBindings.findChildViewById(rootView, id);
      if (newsletterText == null) {
        break missingId;
      }

      id = R.id.subscribeTextView;
      TextView subscribeText = ViewBindings.findChildViewById(rootView, id);
      if (subscribeText == null) {
        break missingId;
      }

      // The cast to CardView happens only after all five lookups succeed, so a root of the wrong
      // type fails with ClassCastException instead of the missing-view message.
      return new NewsletterBinding((CardView) rootView, mailIcon, descriptionText, separator,
          newsletterText, subscribeText);
    }
    // For example, if only subscribeTextView is absent, the four earlier lookups pass and id still
    // holds the subscribe id when the block is left. getResourceName then gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
