/*
 * Binds a NestedScrollView screen made of two included layouts, a balance header and a values
 * container, each looked up by id and wrapped in its own binding class. bind resolves the header
 * before the values, and a missing id at either step raises a NullPointerException naming it.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class HubSavingSpecificationsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView root;

  /**
   * Found under the id headerContainer, not an id matching this field's name.
   */
  @NonNull
  public final HubSavingBalanceBinding header;

  @NonNull
  public final SpecificationsContainerBinding2 includeValues;

  public HubSavingSpecificationsBinding(@NonNull NestedScrollView root,
      @NonNull HubSavingBalanceBinding header,
      @NonNull SpecificationsContainerBinding2 includeValues) {
    this.root = root;
    this.header = header;
    this.includeValues = includeValues;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static HubSavingSpecificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.headerContainer;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's nested bind runs before the values include is looked up, so a fault inside
      // the header surfaces first.
      HubSavingBalanceBinding headerBinding = HubSavingBalanceBinding.bind(header);

      id = R.id.includeHubSavingSpecificationsValues;
      View includeValues = ViewBindings.findChildViewById(rootView, id);
      if (includeValues == null) {
        break missingId;
      }
      SpecificationsContainerBinding2 includeValuesBinding = SpecificationsContainerBinding2.bind(includeValues);

      return new HubSavingSpecificationsBinding((NestedScrollView) rootView, headerBinding,
          includeValuesBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
