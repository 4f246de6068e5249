/*
 * Binds the activity_contact layout, a LinearLayout root holding a FrameLayout container and an
 * included tabs toolbar. bind finds both by id, wraps the toolbar subtree in a TabsToolbarBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ContactBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final TabsToolbarBinding toolbarTabs;

  public ContactBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout mainContainer,
      @NonNull TabsToolbarBinding toolbarTabs) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.toolbarTabs = toolbarTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies LayoutParams; attachToParent set to true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // This is checked only after mainContainer was found, so if both are missing, the message
      // names mainContainer.
      id = R.id.toolbarTabs;
      View toolbarTabs = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTabs == null) {
        break missingId;
      }
      // The field holds the nested binding, so callers reach the toolbar's own views through
      // toolbarTabs rather than through this class.
      TabsToolbarBinding binding_toolbarTabs = TabsToolbarBinding.bind(toolbarTabs);

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContactBinding2((LinearLayout) rootView, mainContainer, binding_toolbarTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
