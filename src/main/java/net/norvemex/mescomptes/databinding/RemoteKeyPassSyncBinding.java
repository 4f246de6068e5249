/*
 * Binds a CardView holding two TextViews, a title and a description, for the remote key pass sync
 * card. Only bind is offered, so the caller must inflate or obtain the card view itself and pass
 * it in. bind finds the description and then the title, and throws naming the first one missing.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Holds references to the views of the remote key pass sync card.
 */
public final class RemoteKeyPassSyncBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView app2appRemoteKeyPassSyncDescription;

  @NonNull
  public final TextView app2appRemoteKeyPassSyncTitle;

  public RemoteKeyPassSyncBinding(@NonNull CardView rootView,
      @NonNull TextView app2appRemoteKeyPassSyncDescription,
      @NonNull TextView app2appRemoteKeyPassSyncTitle) {
    this.rootView = rootView;
    this.app2appRemoteKeyPassSyncDescription = app2appRemoteKeyPassSyncDescription;
    this.app2appRemoteKeyPassSyncTitle = app2appRemoteKeyPassSyncTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a CardView, since the constructor call casts it; the two TextViews are
   * searched for below it.
   */
  @NonNull
  public static RemoteKeyPassSyncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app2appRemoteKeyPassSyncDescription;
      TextView app2appRemoteKeyPassSyncDescription = ViewBindings.findChildViewById(rootView, id);
      if (app2appRemoteKeyPassSyncDescription == null) {
        break missingId;
      }

      id = R.id.app2appRemoteKeyPassSyncTitle;
      TextView app2appRemoteKeyPassSyncTitle = ViewBindings.findChildViewById(rootView, id);
      if (app2appRemoteKeyPassSyncTitle == null) {
        break missingId;
      }

      return new RemoteKeyPassSyncBinding((CardView) rootView, app2appRemoteKeyPassSyncDescription,
          app2appRemoteKeyPassSyncTitle);
    }
    // Runs only after a break, turning the failed ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
