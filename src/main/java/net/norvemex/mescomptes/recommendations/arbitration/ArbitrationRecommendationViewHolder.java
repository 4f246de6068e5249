/*
 * One row of the arbitration reallocation list: it inflates a line layout, binds a support's name,
 * code, percentage and document indicators, and reports edits and document taps to a Listener.
 * Errors are shown or hidden with a bounds transition on the parent container. Deleting a support
 * goes through a confirmation dialog whose positive action is the confirmListener supplied by the
 * caller. The holder keeps the bound support id so the caller can tell which row a callback
 * concerns.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationSupportViewModel;

public class ArbitrationRecommendationViewHolder {

  /**
   * Fields annotated with BindView stay null until ButterKnife.bind runs in create; using them on
   * a holder built directly through the constructor throws a NullPointerException.
   */
  @BindView(R.id.arbitrationAffectationRecommendationSupportTextView)
  public TextView supportTextView;

  @BindView(R.id.arbitrationAffectationRecommendationCodeTextView)
  public TextView codeTextView;

  @BindView(R.id.arbitrationAffectationRecommendationReinvestEditText)
  public EditText reinvestEditText;

  @BindView(R.id.arbitrationAffectationRecommendationDeleteImageView)
  public ImageView deleteImageView;

  @BindView(R.id.recommendationManagePurchaseErrorTextView)
  public TextView errorTextView;

  @BindView(R.id.recommendationManageErrorTriangleLinearLayout)
  public LinearLayout errorLinearLayout;

  @BindView(R.id.arbitrationAffectationRecommendationNoDocumentImageView)
  public ImageView euroFundImageView;

  @BindView(R.id.arbitationAffectationRecommendationNoDocumentTextView)
  public TextView naTextView;

  @BindView(R.id.arbitrationAffectationRecommendationDocumentImageView)
  public ImageView documentImageView;

  public final Listener callback;
  public final AnalyticsTracker2 analytics;
  public final DialogInterface.OnClickListener confirmListener;
  public final View root;
  public final ViewGroup parent;
  /**
   * Null until bind is called; getSupportIdentifier returns it as is.
   */
  public String supportIdentifier;
  /**
   * Set by showError and cleared by hideError; the holder itself never reads it, so it exists for
   * callers.
   */
  public boolean hasError;

  public static ArbitrationRecommendationViewHolder create(final ViewGroup parent, final ViewGroup root,
                                                           final Listener callback, final DialogInterface.OnClickListener confirmListener,
                                                           final AnalyticsTracker2 analytics) {
    // Inflating with attachToRoot false uses root only for context and layout params, so the
    // caller must add getRootView() to a container itself.
    final View view = LayoutInflater.from(root.getContext()).inflate(R.layout.line_arbitration_reaffectation, root, false);
    final ArbitrationRecommendationViewHolder viewHolder = new ArbitrationRecommendationViewHolder(callback, parent, view, confirmListener, analytics);
    ButterKnife.bind(viewHolder, view);
    return viewHolder;
  }

  public ArbitrationRecommendationViewHolder(final Listener callback, final ViewGroup parent,
                                             final View view, final DialogInterface.OnClickListener confirmListener,
                                             final AnalyticsTracker2 analytics) {
    this.callback = callback;
    this.parent = parent;
    this.root = view;
    this.confirmListener = confirmListener;
    this.analytics = analytics;
  }

  public ArbitrationRecommendationViewHolder bind(final ArbitrationSupportViewModel viewModel) {
    supportTextView.setText(viewModel.getSupport());
    codeTextView.setText(viewModel.getCode());
    // setText on the EditText fires the after-text-changed handler, which already calls
    // onReinvestChanged; with the explicit call below, the listener receives the same percentage
    // twice per bind.
    reinvestEditText.setText(viewModel.getPercentReco(), TextView.BufferType.EDITABLE);
    deleteImageView.setVisibility(viewModel.isDeletable() ? View.VISIBLE : View.GONE);

    callback.onReinvestChanged(viewModel.getPercentReco());
    supportIdentifier = viewModel.getId();
    euroFundImageView.setVisibility(viewModel.isEuroFundLifeAssurance() ? View.VISIBLE : View.GONE);
    naTextView.setVisibility(viewModel.isTitleOrAssuranceAndNoDocument() ? View.VISIBLE : View.GONE);
    documentImageView.setVisibility(viewModel.isTitleOrAssuranceAndHasDocument() ? View.VISIBLE : View.GONE);
    return this;
  }

  public void showError(final String error) {
    hasError = true;

    // Only the first display animates and shows both error views; when the error is already
    // visible, the text is replaced only if it differs, so repeated calls with the same message
    // change nothing.
    if (errorTextView.getVisibility() == View.GONE) {
      TransitionManager.beginDelayedTransition(parent, new ChangeBounds());
      errorTextView.setText(error);
      errorTextView.setVisibility(View.VISIBLE);
      errorLinearLayout.setVisibility(View.VISIBLE);
    } else if (!errorTextView.getText().toString().equals(error)) {
      errorTextView.setText(error);
    }
  }

  public void hideError() {
    hasError = false;
    // The transition starts even if the error is already hidden, so callers may call hideError
    // unconditionally.
    TransitionManager.beginDelayedTransition(parent, new ChangeBounds());
    errorTextView.setVisibility(View.GONE);
    errorLinearLayout.setVisibility(View.GONE);
  }

  @OnClick(R.id.arbitrationAffectationRecommendationDeleteImageView)
  public void onClickDeleteSupport() {
    // The analytics event is sent before the dialog opens, so it is recorded even when the user
    // cancels.
    analytics.withSection("Espace conseil")
            .withPage("Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/popin supprimer support")
            .build()
            .send();
    // The holder does not remove itself; the positive button runs the confirmListener supplied at
    // creation, and the negative button only dismisses.
    new AlertDialog.Builder(parent.getContext())
      .q(R.string.recommendations_delete_support_confirmation_title)
      .f(R.string.recommendations_delete_support_confirmation_message)
      .setPositiveButton(R.string.recommendations_delete_support_confirmation_ok,
                         confirmListener)
      .setNegativeButton(R.string.recommendations_delete_support_confirmation_cancel,
                         new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(final DialogInterface dialogInterface, final int i) {
                             dialogInterface.dismiss();
                           }
                         })
      .create()
      .show();
  }

  @OnClick(R.id.arbitrationAffectationRecommendationNoDocumentImageView)
  public void onClickEuroFundDetail(final View view) {
    // This dialog has no buttons; it only shows the no-document explanation for a euro fund.
    new AlertDialog.Builder(view.getContext())
      .f(R.string.recommendation_arbitration_no_document_for_euro_fund)
      .create()
      .show();
  }

  @OnTextChanged(value = R.id.arbitrationAffectationRecommendationReinvestEditText,
                 callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
  public void afterReinvestEditTextChange() {
    // Fires on every edit, including the programmatic setText in bind, and passes the raw text,
    // which may be empty.
    callback.onReinvestChanged(reinvestEditText.getText().toString());
  }

  public String getSupportIdentifier() {
    return supportIdentifier;
  }

  public View getRootView() {
    return root;
  }

  @OnClick(R.id.arbitrationAffectationRecommendationDocumentImageView)
  public void onClickDocument(final View view) {
    callback.onDocumentRequested();
  }

  /**
   * Implemented by the caller for each row; onReinvestChanged receives unparsed text and
   * onDocumentRequested carries no argument, so the implementation must know which support the row
   * shows.
   */
  public interface Listener {

    void onReinvestChanged(String reinvest);

    void onDocumentRequested();
  }
}
