/*
 * Manages one purchase line inflated into a container, as a plain object rather than a
 * RecyclerView holder. create inflates and binds it. bind fills the texts, limits the affectation
 * field to two decimals and reports its starting value. Every later edit of that field is reported
 * through the listener with the stored documentId. showError and hideError toggle an inline error
 * with a bounds transition on the parent group.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.norvemex.mescomptes.R;

public class PurchaseRecommendationViewHolder {

    public final PurchaseRecommendationListener listener;
    public final ViewGroup parent;
    public final View itemView;
    /**
     * matches() only succeeds when the whole text ends with a dot and exactly two digits. For
     * example, 12.50 and .25 match, but 12.5 and 12,50 do not.
     */
    public final Pattern amountPattern = Pattern.compile("[0-9]*[.][0-9]{2}");

    /**
     * Set by bind and sent with every affectation change and document click; null until the first
     * bind.
     */
    public String documentId;

    @BindView(R.id.purchaseRecommendationSupportTextView)
    public TextView supportTextView;
    @BindView(R.id.purchaseRecommendationCodeTextView)
    public TextView codeTextView;
    @BindView(R.id.purchaseRecommendationAffectationValueEditText)
    public EditText affectationValueEditText;
    @BindView(R.id.purchaseRecommendationStockValueTextView)
    public TextView stockValueTextView;
    @BindView(R.id.purchaseRecommendationQuantityTextView)
    public TextView quantityTextView;
    @BindView(R.id.purchaseRecommendationDocumentsImageView)
    public ImageView documentsImageView;
    @BindView(R.id.purchaseRecommendationNoDocumentTextView)
    public TextView noDocumentTextView;
    @BindView(R.id.recommendationManageErrorTextView)
    public TextView errorTextView;
    @BindView(R.id.recommendationManageErrorTriangleLinearLayout)
    public LinearLayout errorLinearLayout;

    /**
     * Set by showError and cleared by hideError; this class only writes it.
     */
    public boolean inError;

    public PurchaseRecommendationViewHolder(PurchaseRecommendationListener listener, ViewGroup parent, View itemView) {
        this.listener = listener;
        this.parent = parent;
        this.itemView = itemView;
    }

    /**
     * The line is inflated against container for its layout params but not attached, so the caller
     * must add getItemView() itself. parent serves only as the root of the error transitions.
     */
    public static PurchaseRecommendationViewHolder create(ViewGroup parent, ViewGroup container, final PurchaseRecommendationListener listener) {
        View lineView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.line_purchase_recommendation, container, false);
        PurchaseRecommendationViewHolder holder = new PurchaseRecommendationViewHolder(listener, parent, lineView);
        ButterKnife.bind(holder, lineView);
        return holder;
    }

    public PurchaseRecommendationViewHolder bind(final PurchaseRecommendationSupportViewModel model) {
        supportTextView.setText(model.getLabel());
        codeTextView.setText(model.getCode());
        // setText fires the affectation watcher from the binding class, so the listener hears this
        // value before documentId is replaced below. The explicit call at the end reports it again
        // with the new id.
        affectationValueEditText.setText(model.getAffectationValue());
        stockValueTextView.setText(model.getStockValue());
        quantityTextView.setText(model.getQuantity());
        documentsImageView.setVisibility(model.getHasDocument() ? View.VISIBLE : View.GONE);
        noDocumentTextView.setVisibility(model.getHasDocument() ? View.GONE : View.VISIBLE);
        documentId = model.getId();

        // setFilters replaces every filter already on the field, including one left by a previous
        // bind.
        final InputFilter[] filter = new InputFilter[1];
        filter[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rejects any input once the current text already has two decimals.
                final Matcher matcher = amountPattern.matcher(dest);
                // Returning an empty string drops the inserted characters, while null keeps them.
                // Deleting from 12.50 still works, because an empty source replaced by an empty
                // string changes nothing.
                if (matcher.matches()) {
                    return "";
                }
                return null;
            }
        };

        affectationValueEditText.setFilters(filter);

        // Reports the starting value on every bind, even when the field's text did not change.
        listener.onAffectationChanged(model.getAffectationValue(),model.getId());

        return this;
    }

    public void showError(String error) {
        inError = true;
        // The transition runs only when the error first appears. While it is shown, the text is
        // replaced only if the message differs, so repeating the same message does nothing
        // visible.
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
        inError = false;
        // Unlike showError, this starts a transition even when the error is already hidden.
        TransitionManager.beginDelayedTransition(parent, new ChangeBounds());
        errorTextView.setVisibility(View.GONE);
        errorLinearLayout.setVisibility(View.GONE);
    }

    public void updateQuantity(final PurchaseRecommendationQuantityViewModel model) {
        quantityTextView.setText(model.getQuantity());
    }

    @OnTextChanged
    public void changeTitleQuantity(final Editable text) {
        listener.onAffectationChanged(text.toString(), documentId);
    }

    @OnClick
    public void onClickDocumentImageView(final View v) {
        listener.onDocumentClicked(documentId);
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public View getItemView() {
        return this.itemView;
    }


    /**
     * Receives each line's events. documentId is whatever id the line held when the event fired,
     * which is null before the first bind.
     */
    public interface PurchaseRecommendationListener {

        void onAffectationChanged(String value, String documentId);

        void onDocumentClicked(String documentId);
    }
}
