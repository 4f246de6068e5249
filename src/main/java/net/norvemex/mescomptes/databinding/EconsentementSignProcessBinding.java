/*
 * Binds the e-consent signature confirmation screen: a ViewFlipper root with an included
 * signature-completion block, an included body detail, a progress bar and a contract title under
 * it. Both includes are found by their include ids and wrapped by their own binding classes, while
 * the flipper is the root itself. bind stops at the first missing id in order and throws a
 * NullPointerException naming it; the one-argument inflate inflates without a parent.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class EconsentementSignProcessBinding implements ViewBinding {
  @NonNull
  public final ViewFlipper rootView;

  /**
   * Binding of the layout included under buttonsContainerInclude, not the include view itself.
   */
  @NonNull
  public final SignatureCompletionBinding buttonsContainer;

  @NonNull
  public final BodyDetailBinding contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final TextView titleContractTextView;

  public EconsentementSignProcessBinding(@NonNull ViewFlipper rootView,
      @NonNull SignatureCompletionBinding buttonsContainer, @NonNull BodyDetailBinding contentLayout,
      @NonNull ProgressBar progressBar, @NonNull ViewFlipper flipper,
      @NonNull TextView titleContractTextView) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.flipper = flipper;
    this.titleContractTextView = titleContractTextView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static EconsentementSignProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EconsentementSignProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new flipper itself; attaching on the next line needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.econsentement_v2_sign_process_confirmation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EconsentementSignProcessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order is buttonsContainerInclude, contentInclude, progressBar, titleContractTextView; if
    // both includes are missing, the message names buttonsContainerInclude.
    missingId: {
      id = R.id.buttonsContainerInclude;
      View buttonsContainerInclude = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainerInclude == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so its work happens before later ids
      // such as progressBar are checked.
      SignatureCompletionBinding buttonsContainer = SignatureCompletionBinding.bind(buttonsContainerInclude);

      id = R.id.contentInclude;
      View contentInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentInclude == null) {
        break missingId;
      }
      BodyDetailBinding contentLayout = BodyDetailBinding.bind(contentInclude);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Taken from the root between lookups; this cast cannot break out of the block, so it never
      // appears in the missing-id message.
      ViewFlipper flipper = (ViewFlipper) rootView;

      id = R.id.titleContractTextView;
      TextView titleContractTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleContractTextView == null) {
        break missingId;
      }

      return new EconsentementSignProcessBinding((ViewFlipper) rootView, buttonsContainer,
          contentLayout, progressBar, flipper, titleContractTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
