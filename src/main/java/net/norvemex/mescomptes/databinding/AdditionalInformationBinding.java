/*
 * Wraps the layout activity_preferences_marketing_additional_information in a typed holder whose
 * fields point at its root LinearLayout, two TextViews, a ViewFlipper and a nested ToolbarBinding.
 * Both inflate overloads end in bind, which looks each child up by id beneath the root and builds
 * the holder only when every one is found. A missing child stops the work with a
 * NullPointerException naming its resource id, so a holder is never built half-filled.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class AdditionalInformationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView additionalInformationMoreInfosTv;

  @NonNull
  public final TextView additionalInformationTextView;

  @NonNull
  public final ViewFlipper additionalInformationViewFlipper;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Takes views that are already resolved and does no checking of its own; bind is the path that
   * proves they exist.
   */
  public AdditionalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalInformationMoreInfosTv,
      @NonNull TextView additionalInformationTextView,
      @NonNull ViewFlipper additionalInformationViewFlipper,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.additionalInformationMoreInfosTv = additionalInformationMoreInfosTv;
    this.additionalInformationTextView = additionalInformationTextView;
    this.additionalInformationViewFlipper = additionalInformationViewFlipper;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdditionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it,
    // while the add is done by hand below; when attachToParent is true the parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_preferences_marketing_additional_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdditionalInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block is a single failure exit: any break skips the constructor and falls
    // through to the name lookup of the id stored last. Lookups run in a fixed order, so when
    // several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.additionalInformationMoreInfosTv;
      TextView additionalInformationMoreInfosTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationMoreInfosTv == null) {
        break missingId;
      }

      id = R.id.additionalInformationTextView;
      TextView additionalInformationTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationTextView == null) {
        break missingId;
      }

      id = R.id.additionalInformationViewFlipper;
      ViewFlipper additionalInformationViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationViewFlipper == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // The include is fetched as a plain View and handed to ToolbarBinding.bind, which builds the
      // nested holder stored in toolbarInclude.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The cast throws a ClassCastException if the layout's root is not a LinearLayout, even when
      // every child was found.
      return new AdditionalInformationBinding((LinearLayout) rootView,
          additionalInformationMoreInfosTv, additionalInformationTextView,
          additionalInformationViewFlipper, binding_toolbarInclude);
    }
    // getResourceName turns the int id of the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
