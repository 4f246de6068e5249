/*
 * Binds the activity_contract_sign_error layout: a ConstraintLayout root holding two guidelines,
 * an error image, title and message text views, a retry button and an included toolbar. Every
 * inflate path ends in bind. bind resolves all seven children by id and throws a
 * NullPointerException naming the first one missing. The guidelines are required as well, so a
 * layout that drops either one fails just as a missing button would.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class ActivityContractSignErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Looked up by errorImageView. This field and the two text fields drop the View suffix of their
   * layout ids, so searching the layout for the field name will not find them.
   */
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessageText;

  @NonNull
  public final TextView errorTitleText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Holds ToolbarBinding.bind applied to the view with id toolbarInclude.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityContractSignErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endGuideline, @NonNull ImageView errorImage,
      @NonNull TextView errorMessageText, @NonNull TextView errorTitleText,
      @NonNull Button retryButton, @NonNull Guideline startGuideline, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.errorImage = errorImage;
    this.errorMessageText = errorMessageText;
    this.errorTitleText = errorTitleText;
    this.retryButton = retryButton;
    this.startGuideline = startGuideline;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractSignErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractSignErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the inflated ConstraintLayout for bind. The
    // parent, if any, only supplies layout params, and a true attachToParent requires it to be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_contract_sign_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractSignErrorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If retryButton is absent, for instance, id still equals
    // R.id.retryButton at the break and the message names it, while the four views found before it
    // are discarded.
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.errorImageView;
      // Each typed lookup assigns to a declared type, so a view of another class under this id
      // fails with ClassCastException rather than returning null.
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageText == null) {
        break missingId;
      }

      id = R.id.errorTitleTextView;
      TextView errorTitleText = ViewBindings.findChildViewById(rootView, id);
      if (errorTitleText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbarInclude);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityContractSignErrorBinding((ConstraintLayout) rootView, endGuideline,
          errorImage, errorMessageText, errorTitleText, retryButton, startGuideline,
          binding_toolbar);
    }
    // Reached only through a break; the resource name of the missing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
