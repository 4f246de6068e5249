/*
 * Wraps an already inflated layout whose root is a ScrollView and exposes eight of its descendant
 * views as typed, non-null fields. The static bind method is the only code here that builds an
 * instance from a view tree. It looks up each required id in a fixed order, and the first id it
 * cannot find stops the process with a NullPointerException naming that id's resource. The
 * constructor only stores the references it is handed, so a caller who uses it directly takes on
 * that check. getRoot returns the same ScrollView that bind received.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * View binding for a layout whose root is a ScrollView.
 */
public final class Af90KeyPassRemoteLayoutBinding implements ViewBinding {

  /**
   * This view's root is the main view of the bound layout.
   */
  @NonNull public final ScrollView root;

  /**
   * This field references a widget with android:id="@+id/infoImageView".
   */
  @NonNull public final ImageView infoImage;

  /**
   * This field references a widget with android:id="@+id/keyPassBackground".
   */
  @NonNull public final View keyPassBackground;

  /**
   * This field references a widget with android:id="@+id/keyPassFirstTextView".
   */
  @NonNull public final TextView keyPassFirstTextView;

  /**
   * This field references a widget with android:id="@+id/keyPassHelpTextView".
   */
  @NonNull public final TextView keyPassHelpTextView;

  /**
   * This field references a widget with android:id="@+id/keyPassSecondTextView".
   */
  @NonNull public final TextView keyPassSecondTextView;

  /**
   * This field references a widget with android:id="@+id/keyPassTitleTextView".
   */
  @NonNull public final TextView keyPassTitleTextView;

  /**
   * This field references a widget with android:id="@+id/subtitleTextView".
   */
  @NonNull public final TextView subtitleTextView;

  /**
   * This field references a widget with android:id="@+id/titleTextView".
   */
  @NonNull public final TextView titleTextView;

  /**
   * Stores the references exactly as given, without checking them; bind is the path that makes
   * sure every argument was actually found in the tree.
   */
  public Af90KeyPassRemoteLayoutBinding(@NonNull ScrollView root, @NonNull ImageView infoImage,
      @NonNull View keyPassBackground, @NonNull TextView keyPassFirstTextView,
      @NonNull TextView keyPassHelpTextView, @NonNull TextView keyPassSecondTextView,
      @NonNull TextView keyPassTitleTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.root = root;
    this.infoImage = infoImage;
    this.keyPassBackground = keyPassBackground;
    this.keyPassFirstTextView = keyPassFirstTextView;
    this.keyPassHelpTextView = keyPassHelpTextView;
    this.keyPassSecondTextView = keyPassSecondTextView;
    this.keyPassTitleTextView = keyPassTitleTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static Af90KeyPassRemoteLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break leaves the labelled block it still
    // names the view that was missing.
    int id;
    // Every break out of this labelled block skips the return and falls through to the error path
    // after it; the block finishes normally only when all eight lookups succeed.
    missingId: {
      // The infoImage field is filled from the infoImageView id, so the field name and the layout
      // id differ.
      id = R.id.infoImageView;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.keyPassBackground;
      View keyPassBackground = ViewBindings.findChildViewById(rootView, id);
      if (keyPassBackground == null) {
        break missingId;
      }

      id = R.id.keyPassFirstTextView;
      TextView keyPassFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassFirstTextView == null) {
        break missingId;
      }

      id = R.id.keyPassHelpTextView;
      TextView keyPassHelpTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassHelpTextView == null) {
        break missingId;
      }

      id = R.id.keyPassSecondTextView;
      TextView keyPassSecondTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassSecondTextView == null) {
        break missingId;
      }

      id = R.id.keyPassTitleTextView;
      TextView keyPassTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (keyPassTitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every child id has been found, so a root of another
      // type fails here with ClassCastException rather than through the missing-id path.
      return new Af90KeyPassRemoteLayoutBinding((ScrollView) rootView, infoImage, keyPassBackground,
          keyPassFirstTextView, keyPassHelpTextView, keyPassSecondTextView, keyPassTitleTextView,
          subtitleTextView, titleTextView);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if
    // keyPassHelpTextView is absent, the first three lookups pass, id is left at that resource,
    // and the message ends with id/keyPassHelpTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
