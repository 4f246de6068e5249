/*
 * Binds a LinearLayout whose children are eleven included sub-layouts, named for fees, amount,
 * beneficiary account and name, debit account, start, end and transfer dates, frequency, operation
 * and reason. Each included view is exposed as its own nested binding. Only bind is offered, so
 * the view tree must already be inflated and its root must be a LinearLayout. bind finds each
 * include by id, wraps it with the matching nested binding's bind, and goes on to the next. The
 * first id with no view is thrown by resource name in a NullPointerException.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

/**
 * Has no inflate methods, unlike the other bindings here, so an instance can only come from bind
 * on a view that already exists.
 */
public final class PispValidationBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every field except rootView holds a nested binding object, not a View.
   */
  @NonNull
  public final FeesBinding pispFeesValidation;

  @NonNull
  public final AmountRowBinding pispValidationAmountInclude;

  @NonNull
  public final BeneficiaryAccountBinding pispValidationBeneficiaryAccountInclude;

  @NonNull
  public final BeneficiaryNameBinding pispValidationBeneficiaryNameInclude;

  @NonNull
  public final DebitAccountBinding pispValidationDebitAccountInclude;

  @NonNull
  public final EndDateBinding pispValidationEndDateInclude;

  @NonNull
  public final FrequencyBinding pispValidationFrequencyInclude;

  @NonNull
  public final OperationBinding pispValidationOperationInclude;

  @NonNull
  public final ReasonRowBinding pispValidationReasonInclude;

  @NonNull
  public final StartDateBinding pispValidationStartDateInclude;

  @NonNull
  public final TransferDateBinding pispValidationTransferDateInclude;

  /**
   * Stores the eleven nested bindings as given with no checks, so non-null values are guaranteed
   * only when the instance comes from bind.
   */
  public PispValidationBinding2(@NonNull LinearLayout rootView,
      @NonNull FeesBinding pispFeesValidation, @NonNull AmountRowBinding pispValidationAmountInclude,
      @NonNull BeneficiaryAccountBinding pispValidationBeneficiaryAccountInclude,
      @NonNull BeneficiaryNameBinding pispValidationBeneficiaryNameInclude,
      @NonNull DebitAccountBinding pispValidationDebitAccountInclude,
      @NonNull EndDateBinding pispValidationEndDateInclude,
      @NonNull FrequencyBinding pispValidationFrequencyInclude,
      @NonNull OperationBinding pispValidationOperationInclude,
      @NonNull ReasonRowBinding pispValidationReasonInclude,
      @NonNull StartDateBinding pispValidationStartDateInclude,
      @NonNull TransferDateBinding pispValidationTransferDateInclude) {
    this.rootView = rootView;
    this.pispFeesValidation = pispFeesValidation;
    this.pispValidationAmountInclude = pispValidationAmountInclude;
    this.pispValidationBeneficiaryAccountInclude = pispValidationBeneficiaryAccountInclude;
    this.pispValidationBeneficiaryNameInclude = pispValidationBeneficiaryNameInclude;
    this.pispValidationDebitAccountInclude = pispValidationDebitAccountInclude;
    this.pispValidationEndDateInclude = pispValidationEndDateInclude;
    this.pispValidationFrequencyInclude = pispValidationFrequencyInclude;
    this.pispValidationOperationInclude = pispValidationOperationInclude;
    this.pispValidationReasonInclude = pispValidationReasonInclude;
    this.pispValidationStartDateInclude = pispValidationStartDateInclude;
    this.pispValidationTransferDateInclude = pispValidationTransferDateInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  /**
   * Two preconditions on rootView: it must contain all eleven included views, or a
   * NullPointerException is thrown, and it must be a LinearLayout, or a ClassCastException is
   * thrown at the constructor call.
   */
  @NonNull
  public static PispValidationBinding2 bind(@NonNull View rootView) {
    int id;
    // Every step follows one pattern: set id, find the included view, break if it is absent, then
    // bind it. Because binding happens step by step, if the reason include is absent, the eight
    // bindings before it are already built when the exception is thrown.
    missingId: {
      id = R.id.pispFeesValidation;
      View pispFeesValidation = ViewBindings.findChildViewById(rootView, id);
      if (pispFeesValidation == null) {
        break missingId;
      }
      // FeesBinding.bind receives the found view itself, and it runs before the next id is tried.
      FeesBinding binding_pispFeesValidation = FeesBinding.bind(pispFeesValidation);

      id = R.id.pispValidationAmountInclude;
      View pispValidationAmountInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationAmountInclude == null) {
        break missingId;
      }
      AmountRowBinding binding_pispValidationAmountInclude = AmountRowBinding.bind(pispValidationAmountInclude);

      id = R.id.pispValidationBeneficiaryAccountInclude;
      View pispValidationBeneficiaryAccountInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationBeneficiaryAccountInclude == null) {
        break missingId;
      }
      BeneficiaryAccountBinding binding_pispValidationBeneficiaryAccountInclude = BeneficiaryAccountBinding.bind(pispValidationBeneficiaryAccountInclude);

      id = R.id.pispValidationBeneficiaryNameInclude;
      View pispValidationBeneficiaryNameInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationBeneficiaryNameInclude == null) {
        break missingId;
      }
      BeneficiaryNameBinding binding_pispValidationBeneficiaryNameInclude = BeneficiaryNameBinding.bind(pispValidationBeneficiaryNameInclude);

      id = R.id.pispValidationDebitAccountInclude;
      View pispValidationDebitAccountInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationDebitAccountInclude == null) {
        break missingId;
      }
      DebitAccountBinding binding_pispValidationDebitAccountInclude = DebitAccountBinding.bind(pispValidationDebitAccountInclude);

      id = R.id.pispValidationEndDateInclude;
      View pispValidationEndDateInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationEndDateInclude == null) {
        break missingId;
      }
      EndDateBinding binding_pispValidationEndDateInclude = EndDateBinding.bind(pispValidationEndDateInclude);

      id = R.id.pispValidationFrequencyInclude;
      View pispValidationFrequencyInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationFrequencyInclude == null) {
        break missingId;
      }
      FrequencyBinding binding_pispValidationFrequencyInclude = FrequencyBinding.bind(pispValidationFrequencyInclude);

      id = R.id.pispValidationOperationInclude;
      View pispValidationOperationInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationOperationInclude == null) {
        break missingId;
      }
      OperationBinding binding_pispValidationOperationInclude = OperationBinding.bind(pispValidationOperationInclude);

      id = R.id.pispValidationReasonInclude;
      View pispValidationReasonInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationReasonInclude == null) {
        break missingId;
      }
      // The type name and the id differ in wording: the id pispValidationReasonInclude decides
      // which view is found, and ReasonRowBinding decides how it is wrapped.
      ReasonRowBinding binding_pispValidationReasonInclude = ReasonRowBinding.bind(pispValidationReasonInclude);

      id = R.id.pispValidationStartDateInclude;
      View pispValidationStartDateInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationStartDateInclude == null) {
        break missingId;
      }
      StartDateBinding binding_pispValidationStartDateInclude = StartDateBinding.bind(pispValidationStartDateInclude);

      id = R.id.pispValidationTransferDateInclude;
      View pispValidationTransferDateInclude = ViewBindings.findChildViewById(rootView, id);
      if (pispValidationTransferDateInclude == null) {
        break missingId;
      }
      // This is the last lookup; once it passes, every local is non-null and the instance can be
      // built.
      TransferDateBinding binding_pispValidationTransferDateInclude = TransferDateBinding.bind(pispValidationTransferDateInclude);

      return new PispValidationBinding2((LinearLayout) rootView, binding_pispFeesValidation,
          binding_pispValidationAmountInclude, binding_pispValidationBeneficiaryAccountInclude,
          binding_pispValidationBeneficiaryNameInclude, binding_pispValidationDebitAccountInclude,
          binding_pispValidationEndDateInclude, binding_pispValidationFrequencyInclude,
          binding_pispValidationOperationInclude, binding_pispValidationReasonInclude,
          binding_pispValidationStartDateInclude, binding_pispValidationTransferDateInclude);
    }
    // Converts the id of the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
