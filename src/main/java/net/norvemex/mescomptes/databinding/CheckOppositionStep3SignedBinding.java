/*
 * Binds the signed-check opposition summary layout to typed references for its nine text fields,
 * its validate and cancel buttons, and the included error view. inflate produces the view tree and
 * hands it to bind. bind resolves the children one by one in declaration order and stops at the
 * first missing ID with a NullPointerException naming it. The root must be a ViewFlipper, and the
 * same object is exposed both through getRoot and as flipperView, so callers can switch between
 * the summary and the error child through either reference.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

/**
 * Views of fragment_check_opposition_step3_signed, the summary of a signed check's opposition:
 * child 0 of the root flipper is the summary, child 1 the error view.
 */
public final class CheckOppositionStep3SignedBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Always the same instance as rootView; there is no separate flipper child to look up.
   */
  @NonNull
  public final ViewFlipper flipperView;

  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final TextView anonymousIbanTextView;

  @NonNull
  public final TextView checkNumberTextView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView reasonTextView;

  @NonNull
  public final TextView beneficiaryTextView;

  @NonNull
  public final TextView issueDateTextView;

  @NonNull
  public final TextView lostDateTextView;

  @NonNull
  public final TextView pvTextView;

  @NonNull
  public final LoadingButton validateButton;

  @NonNull
  public final Button cancelButton;

  /**
   * A nested binding rather than a raw view: the included layout's root is found by its include ID
   * and wrapped by ErrorViewBinding.bind.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  private CheckOppositionStep3SignedBinding(@NonNull ViewFlipper rootView,
      @NonNull TextView accountNameTextView,
      @NonNull TextView anonymousIbanTextView,
      @NonNull TextView checkNumberTextView,
      @NonNull TextView amountTextView,
      @NonNull TextView reasonTextView,
      @NonNull TextView beneficiaryTextView,
      @NonNull TextView issueDateTextView,
      @NonNull TextView lostDateTextView,
      @NonNull TextView pvTextView,
      @NonNull LoadingButton validateButton,
      @NonNull Button cancelButton,
      @NonNull ErrorViewBinding errorView) {
    this.rootView = rootView;
    // Set from rootView rather than passed in, which is why the constructor has no flipperView
    // parameter.
    this.flipperView = rootView;
    this.accountNameTextView = accountNameTextView;
    this.anonymousIbanTextView = anonymousIbanTextView;
    this.checkNumberTextView = checkNumberTextView;
    this.amountTextView = amountTextView;
    this.reasonTextView = reasonTextView;
    this.beneficiaryTextView = beneficiaryTextView;
    this.issueDateTextView = issueDateTextView;
    this.lostDateTextView = lostDateTextView;
    this.pvTextView = pvTextView;
    this.validateButton = validateButton;
    this.cancelButton = cancelButton;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckOppositionStep3SignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. attachToParent true requires a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_check_opposition_step3_signed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckOppositionStep3SignedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds all twelve lookups. Each one sets id before searching, so a break
    // leaves id on the missing child. The error path after the block is reached only through a
    // break.
    missingId: {
      id = R.id.accountNameTextView;
      TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.anonymousIbanTextView;
      TextView anonymousIbanTextView = ViewBindings.findChildViewById(rootView, id);
      if (anonymousIbanTextView == null) {
        break missingId;
      }

      id = R.id.checkNumberTextView;
      TextView checkNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkNumberTextView == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.reasonTextView;
      TextView reasonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.beneficiaryTextView;
      TextView beneficiaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryTextView == null) {
        break missingId;
      }

      id = R.id.issueDateTextView;
      TextView issueDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (issueDateTextView == null) {
        break missingId;
      }

      id = R.id.lostDateTextView;
      TextView lostDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (lostDateTextView == null) {
        break missingId;
      }

      id = R.id.pvTextView;
      TextView pvTextView = ViewBindings.findChildViewById(rootView, id);
      if (pvTextView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      LoadingButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      // The error view is looked up under R.id.includeErrorView and only then bound, so a missing
      // include is reported with that ID.
      id = R.id.includeErrorView;
      View includeErrorView = ViewBindings.findChildViewById(rootView, id);
      if (includeErrorView == null) {
        break missingId;
      }
      ErrorViewBinding errorView = ErrorViewBinding.bind(includeErrorView);
      // The ViewFlipper cast is the last check. A root of any other type throws ClassCastException
      // after all children have been resolved.
      return new CheckOppositionStep3SignedBinding((ViewFlipper) rootView, accountNameTextView, anonymousIbanTextView, checkNumberTextView, amountTextView, reasonTextView, beneficiaryTextView, issueDateTextView, lostDateTextView, pvTextView, validateButton, cancelButton, errorView);
    }
    // Example: a layout without pvTextView passes the first eight lookups and breaks with id set
    // to R.id.pvTextView. The message then ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
