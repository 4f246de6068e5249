/*
 * Holds typed references to a help screen's views under a LinearLayout root: two TextViews, an
 * ImageView and a nested ToolbarBinding. Both inflate overloads build the tree from
 * R.layout.app2app_help_sms_validation_activity and pass its root to bind. bind resolves each
 * child by id and either returns a binding whose fields are all set or throws a
 * NullPointerException naming the absent id.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class App2AppHelpSmsValidationActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView mainDescriptionTitle;

  /**
   * Built by ToolbarBinding.bind from the view found under R.id.toolbarLayout, so its type is the
   * nested binding rather than a view class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public App2AppHelpSmsValidationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView infoImageView,
      @NonNull TextView mainDescriptionTitle, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.infoImageView = infoImageView;
    this.mainDescriptionTitle = mainDescriptionTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static App2AppHelpSmsValidationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent during inflation, so its
    // layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the layout root instead of
   * parent, which bind needs, while a non-null parent still supplies layout params. When
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static App2AppHelpSmsValidationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app2app_help_sms_validation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static App2AppHelpSmsValidationActivityBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the view it was
    // seeking; only a full pass reaches the return.
    missingId: {
      id = R.id.app2appSyncDescription;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.app2appSyncInfoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.app2appSyncMainDescriptionTitle;
      TextView mainDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound through ToolbarBinding, and any
      // exception from that call propagates out of this bind.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException if bind receives a root that is not a LinearLayout.
      return new App2AppHelpSmsValidationActivityBinding((LinearLayout) rootView,
          descriptionTextView, infoImageView, mainDescriptionTitle, binding_toolbar);
    }
    // Example: if only mainDescriptionTitle is absent, id holds
    // R.id.app2appSyncMainDescriptionTitle at the break and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
