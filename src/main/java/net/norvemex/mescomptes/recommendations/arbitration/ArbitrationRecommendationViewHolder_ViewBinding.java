/*
 * Wires an ArbitrationRecommendationViewHolder to its inflated row: the constructor looks up each
 * view by id, casts it into the holder's field, and attaches a text watcher and three click
 * listeners that call back into the holder. unbind reverses all of this, nulling the holder's
 * fields and detaching the listeners, and may run only once. The four view references kept here
 * exist so that unbind can detach exactly the listeners it attached.
 */
package net.norvemex.mescomptes.recommendations.arbitration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class ArbitrationRecommendationViewHolder_ViewBinding implements Unbinder {
  public ArbitrationRecommendationViewHolder target;

  public View reinvestView;
  public TextWatcher reinvestTextWatcher;
  public View deleteView;
  public View euroFundView;
  public View documentView;

  public ArbitrationRecommendationViewHolder_ViewBinding(final ArbitrationRecommendationViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted description is used in that error message.
    target.supportTextView = Utils.findRequiredViewAsType(source, R.id.arbitrationAffectationRecommendationSupportTextView, "field 'supportTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.arbitrationAffectationRecommendationCodeTextView, "field 'codeTextView'", TextView.class);
    // The view is looked up first and cast separately because the same reference is also needed to
    // attach the text watcher.
    view = Utils.findRequiredView(source, R.id.arbitrationAffectationRecommendationReinvestEditText, "field 'reinvestEditText' and method 'afterReinvestEditTextChange'");
    target.reinvestEditText = Utils.castView(view, R.id.arbitrationAffectationRecommendationReinvestEditText, "field 'reinvestEditText'", EditText.class);
    reinvestView = view;
    // Only afterTextChanged forwards to the holder; the other two callbacks are empty, so the
    // holder hears about an edit once it is complete.
    reinvestTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterReinvestEditTextChange();
      }
    };
    ((TextView) view).addTextChangedListener(reinvestTextWatcher);
    view = Utils.findRequiredView(source, R.id.arbitrationAffectationRecommendationDeleteImageView, "field 'deleteImageView' and method 'onClickDeleteSupport'");
    target.deleteImageView = Utils.castView(view, R.id.arbitrationAffectationRecommendationDeleteImageView, "field 'deleteImageView'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteSupport();
      }
    });
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.recommendationManagePurchaseErrorTextView, "field 'errorTextView'", TextView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.recommendationManageErrorTriangleLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.arbitrationAffectationRecommendationNoDocumentImageView, "field 'euroFundImageView' and method 'onClickEuroFundDetail'");
    target.euroFundImageView = Utils.castView(view, R.id.arbitrationAffectationRecommendationNoDocumentImageView, "field 'euroFundImageView'", ImageView.class);
    euroFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEuroFundDetail(p0);
      }
    });
    target.naTextView = Utils.findRequiredViewAsType(source, R.id.arbitationAffectationRecommendationNoDocumentTextView, "field 'naTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.arbitrationAffectationRecommendationDocumentImageView, "field 'documentImageView' and method 'onClickDocument'");
    target.documentImageView = Utils.castView(view, R.id.arbitrationAffectationRecommendationDocumentImageView, "field 'documentImageView'", ImageView.class);
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocument(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArbitrationRecommendationViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.supportTextView = null;
    target.codeTextView = null;
    target.reinvestEditText = null;
    target.deleteImageView = null;
    target.errorTextView = null;
    target.errorLinearLayout = null;
    target.euroFundImageView = null;
    target.naTextView = null;
    target.documentImageView = null;

    ((TextView) reinvestView).removeTextChangedListener(reinvestTextWatcher);
    // The watcher was removed above through the stored reference, since only that same instance
    // can be removed.
    reinvestTextWatcher = null;
    reinvestView = null;
    // Each click listener is detached before its stored view is dropped, mirroring the
    // constructor, so no view keeps a listener that points at the holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
    euroFundView.setOnClickListener(null);
    euroFundView = null;
    documentView.setOnClickListener(null);
    documentView = null;
  }
}
