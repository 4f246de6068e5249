/*
 * Wires PurchaseRecommendationViewHolder to its layout. It looks up every view field, forwards
 * affectation text changes to changeTitleQuantity and documents-image clicks to
 * onClickDocumentImageView. It keeps those two views so unbind can detach both listeners. This
 * constructor runs inside ButterKnife.bind, so the watcher is active before the holder's first
 * bind sets any text.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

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

public class PurchaseRecommendationViewHolder_ViewBinding implements Unbinder {
  public PurchaseRecommendationViewHolder target;

  /**
   * Kept only so unbind can remove affectationTextWatcher from the same view.
   */
  public View affectationView;
  public TextWatcher affectationTextWatcher;
  public View documentsView;

  public PurchaseRecommendationViewHolder_ViewBinding(final PurchaseRecommendationViewHolder target, View source) {
    this.target = target;

    target.supportTextView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationSupportTextView, "field 'supportTextView'", TextView.class);
    target.codeTextView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationCodeTextView, "field 'codeTextView'", TextView.class);
    View view;
    // The description string appears in the exception if the id is missing. castView then checks
    // that the found view is an EditText.
    view = Utils.findRequiredView(source, R.id.purchaseRecommendationAffectationValueEditText, "field 'affectationValueEditText' and method 'changeTitleQuantity'");
    target.affectationValueEditText = Utils.castView(view, R.id.purchaseRecommendationAffectationValueEditText, "field 'affectationValueEditText'", EditText.class);
    affectationView = view;
    // Only onTextChanged forwards; the other two callbacks are empty. castParam casts the
    // CharSequence to Editable, which an EditText supplies for its text.
    affectationTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.changeTitleQuantity(Utils.castParam(p0, "onTextChanged", 0, "changeTitleQuantity", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(affectationTextWatcher);
    target.stockValueTextView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationStockValueTextView, "field 'stockValueTextView'", TextView.class);
    target.quantityTextView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationQuantityTextView, "field 'quantityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.purchaseRecommendationDocumentsImageView, "field 'documentsImageView' and method 'onClickDocumentImageView'");
    target.documentsImageView = Utils.castView(view, R.id.purchaseRecommendationDocumentsImageView, "field 'documentsImageView'", ImageView.class);
    documentsView = view;
    // The debouncing listener collapses a quick burst of taps into a single doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDocumentImageView(p0);
      }
    });
    target.noDocumentTextView = Utils.findRequiredViewAsType(source, R.id.purchaseRecommendationNoDocumentTextView, "field 'noDocumentTextView'", TextView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.recommendationManageErrorTextView, "field 'errorTextView'", TextView.class);
    target.errorLinearLayout = Utils.findRequiredViewAsType(source, R.id.recommendationManageErrorTriangleLinearLayout, "field 'errorLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseRecommendationViewHolder target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.supportTextView = null;
    target.codeTextView = null;
    target.affectationValueEditText = null;
    target.stockValueTextView = null;
    target.quantityTextView = null;
    target.documentsImageView = null;
    target.noDocumentTextView = null;
    target.errorTextView = null;
    target.errorLinearLayout = null;

    ((TextView) affectationView).removeTextChangedListener(affectationTextWatcher);
    // With the watcher removed from affectationView above, later edits no longer reach
    // changeTitleQuantity on a holder whose fields are null.
    affectationTextWatcher = null;
    affectationView = null;
    // Clearing the click listener likewise keeps taps on the documents image from calling into the
    // released holder.
    documentsView.setOnClickListener(null);
    documentsView = null;
  }
}
