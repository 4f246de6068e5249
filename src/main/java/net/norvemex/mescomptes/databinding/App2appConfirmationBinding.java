/*
 * Holds typed references to the views of the app2app confirmation layout, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated view tree straight to bind. bind resolves seven required children by id in a
 * fixed order. Only when all seven are found does it build the holder; the first missing one
 * aborts with a NullPointerException naming its resource. getRoot returns the ScrollView that the
 * caller places on screen.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class App2appConfirmationBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the passed root to ScrollView, so a root of any
   * other type fails with ClassCastException.
   */
  public final ScrollView rootView;

  public final ImageView app2appBgProgressBar;

  public final ImageView app2appCloseImageView;

  public final ProgressBar app2appProgressBar;

  public final TextView app2appRedirectionInformation;

  public final TextView app2appRedirectionWarning;

  public final TextView app2appRegisteredRequestTitle;

  public final TextView app2appRequestInProgressTitle;

  public App2appConfirmationBinding(ScrollView rootView, ImageView app2appBgProgressBar,
      ImageView app2appCloseImageView, ProgressBar app2appProgressBar,
      TextView app2appRedirectionInformation, TextView app2appRedirectionWarning,
      TextView app2appRegisteredRequestTitle, TextView app2appRequestInProgressTitle) {
    this.rootView = rootView;
    this.app2appBgProgressBar = app2appBgProgressBar;
    this.app2appCloseImageView = app2appCloseImageView;
    this.app2appProgressBar = app2appProgressBar;
    this.app2appRedirectionInformation = app2appRedirectionInformation;
    this.app2appRedirectionWarning = app2appRedirectionWarning;
    this.app2appRegisteredRequestTitle = app2appRegisteredRequestTitle;
    this.app2appRequestInProgressTitle = app2appRequestInProgressTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static App2appConfirmationBinding inflate(LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it detached, for the
    // caller to install itself.
    return inflate(inflater, null, false);
  }

  public static App2appConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // without adding it; addView below attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.app2app_confirmation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static App2appConfirmationBinding bind(View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // id is overwritten before each lookup, so on a break it names the first absent view; for
    // example, if app2appProgressBar is missing, two lookups succeed and the message names
    // R.id.app2appProgressBar.
    missingId: {
      id = R.id.app2appBgProgressBar;
      ImageView app2appBgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (app2appBgProgressBar == null) {
        break missingId;
      }

      id = R.id.app2appCloseImageView;
      ImageView app2appCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (app2appCloseImageView == null) {
        break missingId;
      }

      id = R.id.app2appProgressBar;
      ProgressBar app2appProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (app2appProgressBar == null) {
        break missingId;
      }

      id = R.id.app2appRedirectionInformation;
      TextView app2appRedirectionInformation = ViewBindings.findChildViewById(rootView, id);
      if (app2appRedirectionInformation == null) {
        break missingId;
      }

      id = R.id.app2appRedirectionWarning;
      TextView app2appRedirectionWarning = ViewBindings.findChildViewById(rootView, id);
      if (app2appRedirectionWarning == null) {
        break missingId;
      }

      id = R.id.app2appRegisteredRequestTitle;
      TextView app2appRegisteredRequestTitle = ViewBindings.findChildViewById(rootView, id);
      if (app2appRegisteredRequestTitle == null) {
        break missingId;
      }

      id = R.id.app2appRequestInProgressTitle;
      TextView app2appRequestInProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (app2appRequestInProgressTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so no field of the binding is null.
      return new App2appConfirmationBinding((ScrollView) rootView, app2appBgProgressBar,
          app2appCloseImageView, app2appProgressBar, app2appRedirectionInformation,
          app2appRedirectionWarning, app2appRegisteredRequestTitle, app2appRequestInProgressTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
