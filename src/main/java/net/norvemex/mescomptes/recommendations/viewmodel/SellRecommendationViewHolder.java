/*
 * Wraps one inflated line of a sell recommendation's detail page. create inflates the layout and
 * has ButterKnife fill the view fields. bind copies a view model into those fields, and every edit
 * of the decrease field is then sent to the listener together with the line's id. showError and
 * hideError show or hide a message and an icon, animating the layout change inside parent.
 */
package net.norvemex.mescomptes.recommendations.viewmodel;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import net.norvemex.mescomptes.R;

/**
 * Holder for a line of the detail page of a sell recommendation.
 */
public class SellRecommendationViewHolder {

    /**
     * Receives the decrease text and the id of its line, both when a line is bound and on every
     * edit of the field.
     */
    public interface OnDecreaseChangedListener {
        void onDecreaseChanged(String decrease, String id);
    }

    public final OnDecreaseChangedListener listener;

    public final View rootView;

    @BindView(R.id.sellRecommendationSupportTextView)
    public TextView supportTextView;
    @BindView(R.id.sellRecommendationCodeTextView)
    public TextView codeTextView;
    @BindView(R.id.sellRecommendationDateValueTextView)
    public TextView dateValueTextView;
    @BindView(R.id.sellRecommendationQuantityTextView)
    public TextView quantityTextView;
    @BindView(R.id.sellRecommendationDecreaseEditText)
    public EditText decreaseEditText;

    @BindView(R.id.sellRecommendationErrorTextView)
    public TextView errorTextView;
    @BindView(R.id.recommendationManageErrorTriangleLinearLayout)
    public LinearLayout errorLinearLayout;

    /**
     * Despite the name, holds the view model id set by bind, and changePercentage sends it as the
     * line's id. It is null until the first bind.
     */
    public String decreasePercentage;

    public final ViewGroup parent;

    public SellRecommendationViewHolder(View view, ViewGroup parent, OnDecreaseChangedListener listener) {
        super();
        this.rootView = view;
        this.parent = parent;
        this.listener = listener;
    }

    /**
     * viewGroup supplies the context and layout params, but the line is not attached to it, so the
     * caller must add getRootView itself. parent is kept only as the scene root for the error
     * transitions.
     */
    public static SellRecommendationViewHolder create(ViewGroup parent, ViewGroup viewGroup, OnDecreaseChangedListener listener) {
        View mainView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.line_sell_recommendation, viewGroup, false);

        SellRecommendationViewHolder viewHolder = new SellRecommendationViewHolder(mainView, parent, listener);
        ButterKnife.bind(viewHolder, mainView);
        return viewHolder;
    }

    public SellRecommendationViewHolder bind(SellRecommendationSupportViewModel viewModel) {
        supportTextView.setText(viewModel.getLabel());
        codeTextView.setText(viewModel.getCode());
        quantityTextView.setText(viewModel.getQuantity());
        dateValueTextView.setText(viewModel.getStockValue());
        decreaseEditText.setText(viewModel.getDecreaseValue());

        // Setting the text above already fires the text watcher, which reports with the id held
        // before this call (null on a first bind). This call reports the same value again with the
        // new id.
        listener.onDecreaseChanged(viewModel.getDecreaseValue(), viewModel.getId());

        decreasePercentage = viewModel.getId();

        return this;
    }

    // attribute of error
    public boolean hasError;

    public void showError(final String message) {

        hasError = true;

        // Only the text view's visibility is checked, and the icon layout is assumed to follow it.
        // When the error is already shown, the text is replaced only if it differs, and no
        // transition runs.
        if (errorTextView.getVisibility() == View.GONE) {
            final ChangeBounds transition = new ChangeBounds();
            // beginDelayedTransition must come before the visibility changes, so that ChangeBounds
            // can capture the old layout and animate the views in parent to their new bounds.
            TransitionManager.beginDelayedTransition(parent, transition);
            errorTextView.setText(message);
            errorTextView.setVisibility(View.VISIBLE);
            errorLinearLayout.setVisibility(View.VISIBLE);
        } else {
            if (!errorTextView.getText().toString().equals(message)) {
                errorTextView.setText(message);
            }
        }
    }

    public void hideError() {

        hasError = false;

        // The transition runs even when the error is already hidden.
        final ChangeBounds transition = new ChangeBounds();
        TransitionManager.beginDelayedTransition(parent, transition);
        errorTextView.setVisibility(View.GONE);
        errorLinearLayout.setVisibility(View.GONE);
    }

    @OnTextChanged(R.id.sellRecommendationDecreaseEditText)
    public void changePercentage(Editable editable) {
        listener.onDecreaseChanged(editable.toString(), decreasePercentage);
    }

    public View getRootView() {
        return this.rootView;
    }

    public String getDecreasePercentage() {
        return decreasePercentage;
    }
}
