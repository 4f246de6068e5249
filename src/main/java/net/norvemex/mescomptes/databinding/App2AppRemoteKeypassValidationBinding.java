/*
 * Binds the views of the app2app remote keypass validation layout, whose root is a ScrollView, to
 * typed public fields. The inflate overloads build the view tree from that layout and hand it to
 * bind. bind looks up each required child by id in a fixed order and wraps the included sync
 * layout in its own RemoteKeyPassSyncBinding. It returns a binding only when every lookup
 * succeeds, and callers then reach the views through the fields and getRoot.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class App2AppRemoteKeypassValidationBinding implements ViewBinding {
  public final ScrollView rootScrollView;

  public final ImageView app2AppCloseImageView;

  public final TextView app2appSyncDescription;

  public final TextView app2appSyncHelpLink;

  public final ImageView app2appSyncImageView;

  /**
   * Holds a nested binding rather than a raw view, so the included layout's children are reached
   * through its own fields.
   */
  public final RemoteKeyPassSyncBinding app2appSyncRemoteKeyPassLayout;

  public final TextView app2appSyncTitle;

  public App2AppRemoteKeypassValidationBinding(ScrollView rootView, ImageView app2AppCloseImageView,
      TextView app2appSyncDescription, TextView app2appSyncHelpLink, ImageView app2appSyncImageView,
      RemoteKeyPassSyncBinding app2appSyncRemoteKeyPassLayout, TextView app2appSyncTitle) {
    this.rootScrollView = rootView;
    this.app2AppCloseImageView = app2AppCloseImageView;
    this.app2appSyncDescription = app2appSyncDescription;
    this.app2appSyncHelpLink = app2appSyncHelpLink;
    this.app2appSyncImageView = app2appSyncImageView;
    this.app2appSyncRemoteKeyPassLayout = app2appSyncRemoteKeyPassLayout;
    this.app2appSyncTitle = app2appSyncTitle;
  }

  @Override
  public ScrollView getRoot() {
    return rootScrollView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static App2AppRemoteKeypassValidationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static App2AppRemoteKeypassValidationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand still lets the inflater use parent to build
    // layout parameters; attachToParent true needs a non-null parent, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.app2app_remote_keypass_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static App2AppRemoteKeypassValidationBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app2AppCloseImageView;
      ImageView app2AppCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (app2AppCloseImageView == null) {
        break missingId;
      }

      id = R.id.app2appSyncDescription;
      TextView app2appSyncDescription = ViewBindings.findChildViewById(rootView, id);
      if (app2appSyncDescription == null) {
        break missingId;
      }

      id = R.id.app2appSyncHelpLink;
      TextView app2appSyncHelpLink = ViewBindings.findChildViewById(rootView, id);
      if (app2appSyncHelpLink == null) {
        break missingId;
      }

      id = R.id.app2appSyncImageView;
      ImageView app2appSyncImageView = ViewBindings.findChildViewById(rootView, id);
      if (app2appSyncImageView == null) {
        break missingId;
      }

      id = R.id.app2appSyncRemoteKeyPassLayout;
      View app2appSyncRemoteKeyPassLayout = ViewBindings.findChildViewById(rootView, id);
      if (app2appSyncRemoteKeyPassLayout == null) {
        break missingId;
      }
      // The included layout is bound right after it is found, so its own lookups run before the
      // title lookup below.
      RemoteKeyPassSyncBinding binding_app2appSyncRemoteKeyPassLayout = RemoteKeyPassSyncBinding.bind(app2appSyncRemoteKeyPassLayout);

      id = R.id.app2appSyncTitle;
      TextView app2appSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (app2appSyncTitle == null) {
        break missingId;
      }

      return new App2AppRemoteKeypassValidationBinding((ScrollView) rootView, app2AppCloseImageView,
          app2appSyncDescription, app2appSyncHelpLink, app2appSyncImageView,
          binding_app2appSyncRemoteKeyPassLayout, app2appSyncTitle);
    }
    // Reached only through a break, so the lookup order decides the reported id; with both the
    // description and the title absent, for example, the message names the description as a
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
