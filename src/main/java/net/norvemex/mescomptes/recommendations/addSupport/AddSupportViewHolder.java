/*
 * Wraps one inflated result row: it fills the row's text views, remembers the row's id and search
 * code, and reports when its radio button is checked. The activity creates each holder through
 * create and fills it with bind. Later it calls uncheck on the other rows, or reads isChecked,
 * getIsin and getCode when returning a result.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.viewmodel.AddSupportSearchResultViewModel;

class AddSupportViewHolder {

    /**
     * Called only when the row's radio button becomes checked, never when it is cleared.
     */
    public interface OnSupportSelectedListener {
        void onSupportSelected(AddSupportViewHolder holder);
    }

    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportLineSupportTextView)
    public TextView supportTextView;
    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportLineTypeTextView)
    public TextView typeTextView;
    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportLineMainStageTextView)
    public TextView mainStageTextView;
    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportLineValueTextView)
    public TextView valueTextView;
    @BindView(R.id.recommendationAddSupportRadioButton)
    public RadioButton checkRadioButton;


    /**
     * Both stay null until bind runs, and the getters return them exactly as stored.
     */
    public String code;
    public String isin;
    public OnSupportSelectedListener listener;


    public AddSupportViewHolder(OnSupportSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Binding fills the annotated views from the row, so a holder must go through this before bind
     * or uncheck is called.
     */
    public static AddSupportViewHolder create(View view, OnSupportSelectedListener listener) {
        AddSupportViewHolder viewHolder = new AddSupportViewHolder(listener);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    public AddSupportViewHolder bind(AddSupportSearchResultViewModel searchResultViewModel) {
        supportTextView.setText(searchResultViewModel.getSupport());
        typeTextView.setText(searchResultViewModel.getType());
        mainStageTextView.setText(searchResultViewModel.getMainStage());
        valueTextView.setText(searchResultViewModel.getValue());
        // isin takes the view model's id, and code takes its search code, which is the upper-cased
        // text the user typed.
        isin = searchResultViewModel.getId();
        code = searchResultViewModel.getCodeSearch();
        return this;
    }

    public boolean isChecked() {
        return checkRadioButton.isChecked();
    }

    public String getCode() {
        return code;
    }

    public String getIsin() {
        return isin;
    }

    public void uncheck() {
        checkRadioButton.setChecked(false);
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.recommendationAddSupportRadioButton)
    public void onSupportRadioCheckedChanged(CompoundButton button, boolean checked) {
        // Clearing a row through uncheck also fires this handler, with false. Ignoring that case
        // keeps the activity from being notified again.
        if (checked) {
            listener.onSupportSelected(this);
        }
    }
}
