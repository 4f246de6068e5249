/*
 * Binds the activity_essential_informations layout: a ConstraintLayout holding a ProgressBar
 * loader, a RecyclerView, a TextView and an included toolbar. inflate builds the tree and bind
 * resolves the four children by ID in field order. The included toolbar view is wrapped through
 * ToolbarBinding.bind. The first missing child aborts bind with a NullPointerException naming that
 * ID, and nothing here shows, hides or fills any view.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EssentialInformationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar essentialInformationLoader;

  @NonNull
  public final RecyclerView informationsRecyclerView;

  /**
   * Looked up under the textView53 ID as it stands, and required like the others: bind fails if it
   * is absent.
   */
  @NonNull
  public final TextView textView53;

  /**
   * Holds a ToolbarBinding built from the view found under the toolbarContainer ID, not the raw
   * included view.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  public EssentialInformationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar essentialInformationLoader,
      @NonNull RecyclerView informationsRecyclerView, @NonNull TextView textView53,
      @NonNull ToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.essentialInformationLoader = essentialInformationLoader;
    this.informationsRecyclerView = informationsRecyclerView;
    this.textView53 = textView53;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EssentialInformationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EssentialInformationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent. The
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_essential_informations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EssentialInformationsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, with the loader present but the list absent, the message names
    // informationsRecyclerView.
    missingId: {
      id = R.id.essentialInformationLoader;
      ProgressBar essentialInformationLoader = ViewBindings.findChildViewById(rootView, id);
      if (essentialInformationLoader == null) {
        break missingId;
      }

      id = R.id.informationsRecyclerView;
      RecyclerView informationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (informationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView53;
      TextView textView53 = ViewBindings.findChildViewById(rootView, id);
      if (textView53 == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The included view is passed as the root of ToolbarBinding.bind, whose own lookups may
      // throw if that view lacks the children it expects.
      ToolbarBinding toolbarContainerBinding = ToolbarBinding.bind(toolbarContainer);

      // The root is cast after every child is found, so a non-ConstraintLayout root fails here
      // with ClassCastException.
      return new EssentialInformationsBinding((ConstraintLayout) rootView,
          essentialInformationLoader, informationsRecyclerView, textView53,
          toolbarContainerBinding);
    }
    // Converts the failed numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
