/*
 * Drives the amount part of transfer step 1 for a TransferAmountPresenter through the
 * TransferAmountView calls. showAmountDetails installs input filters built from the view model's
 * pattern, then fills in any value and calls updateCurrencyPicker. updateCurrencyPicker builds a
 * currency menu whose listener writes the chosen code back and passes the CurrencyInfo to
 * presenter.selectCurrency. The nested subclass keeps the picker visible but disables it for
 * single-currency amounts, and FeeRepartitionAdapter supplies fee rows. View fields are set by the
 * matching view binding before any of these calls.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import app.core.feature.banking.transfer.better.contract.TransferAmountPresenter;
import app.core.feature.banking.transfer.better.contract.TransferAmountView;
import app.core.feature.banking.transfer.better.model.CurrencyAmountViewModel;
import app.core.feature.banking.transfer.better.model.CurrencyItem;
import app.core.feature.banking.transfer.better.model.CurrencyOption;
import app.core.feature.banking.transfer.better.model.FeeRepartition;
import app.core.feature.banking.transfer.better.model.FeeRepartitionItem;
import app.core.feature.banking.transfer.better.model.TransferAmountViewModel;
import app.core.common.platform.analytics.AnalyticsTracker;
import app.core.common.domain.currency.CurrencyInfo;
import app.core.common.error.ErrorInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.norvemex.mescomptes.R;

import q0.b.f.j0;

public class BetterTransferStep1AmountViewController implements TransferAmountView {

    public final TransferAmountPresenter presenter;
    public final Context context;
    public final AnalyticsTracker analyticsTracker;

    public EditText amountEditText;
    public TextInputLayout amountTextInputLayout;
    public TextInputLayout currencyPicker;
    public EditText currencyEditText;

    public RadioButton unitTransferRadioButton;
    public RadioButton permanentTransferRadioButton;

    /*
     * Constructor
     */

    public BetterTransferStep1AmountViewController(TransferAmountPresenter presenter,
                                                   Context context,
                                                   AnalyticsTracker analyticsTracker) {

        this.presenter = presenter;
        this.context = context;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * An inner class, not static, because it writes to the enclosing controller's currencyEditText
     * and calls its presenter.
     */
    public class CurrencyMenuClickListener implements j0.b {

        public final List<CurrencyItem> items;

        public CurrencyMenuClickListener(List<CurrencyItem> items) {
            this.items = items;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {

            // The menu item id is used as an index into items. Each entry must be a
            // CurrencyOption, or the cast throws.
            CurrencyInfo currency = ((CurrencyOption) items.get(item.getItemId())).info;
            currencyEditText.setText(currency.code);

            presenter.selectCurrency(currency);

            // Returning true marks the click as handled.
            return true;
        }
    }

    /*
     * Public
     */

    @Override
    public void resetAmount() {
        // Disables both transfer-type buttons; resetAmountView is the call that enables them
        // again.
        unitTransferRadioButton.setEnabled(false);
        permanentTransferRadioButton.setEnabled(false);
    }

    @Override
    public void refreshAmount() {

        // Forces the unit transfer option. An already checked button is left alone.
        if (!unitTransferRadioButton.isChecked()) {
            unitTransferRadioButton.setChecked(true);
        }
    }

    @Override
    public void showAmountDetails(TransferAmountViewModel amountViewModel) {
        // The pattern is compiled again on every call, and an invalid expression from the view
        // model throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(amountViewModel.pattern());
        // Clearing happens before the new filters are installed, so the old text is not tested
        // against the new pattern.
        amountEditText.setText("");
        // The length filter caps input at 8 characters. The regex filter returns null to accept an
        // edit and an empty string to drop it. Every intermediate state must therefore match, and
        // if the pattern rejects the empty string, deleting the last character is refused.
        amountEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(8),
                (source, start, end, dest, dstart, dend) -> {

                    // The proposed text replaces dest between dstart and dend, and the resulting
                    // text is tested. For example, dest "12" with source "3" inserted at position
                    // 1 tests "132".
                    Matcher matcher = pattern.matcher(dest.subSequence(0, dstart).toString()
                            + source.subSequence(start, end)
                            + dest.subSequence(dend, dest.length()));

                    return matcher.matches() ? null : "";
                }
        });

        // Arguments are left, top, right, bottom, so the euro icon sits at the end of the field
        // and appears only when the amount is not multi-currency.
        amountEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ((CurrencyAmountViewModel) amountViewModel).multiCurrency ? 0 : R.drawable.ic_transfer_euro, 0);
        // The preset value is written after the filters are installed, so TextView's filtering
        // applies to it too.
        if (amountViewModel.hasValue()) {
            amountEditText.setText(amountViewModel.value());
        }

        updateCurrencyPicker(amountViewModel);
    }

    public void updateCurrencyPicker(TransferAmountViewModel amountViewModel) {
        // GONE removes the picker from the layout entirely for single-currency amounts, and
        // nothing else is set up in that case.
        currencyPicker.setVisibility(((CurrencyAmountViewModel) amountViewModel).multiCurrency ? View.VISIBLE : View.GONE);
        if (((CurrencyAmountViewModel) amountViewModel).multiCurrency) {
            j0 currencyPopup = new j0(context, currencyEditText);

            // The loop index i goes with each label. CurrencyMenuClickListener reads
            // item.getItemId() back as a position in this same currencies list, so the two must
            // stay in step.
            for (int i = 0; i < ((CurrencyAmountViewModel) amountViewModel).currencies.size(); i++) {
                currencyPopup.a.add(0, i, 0, ((CurrencyOption) ((CurrencyAmountViewModel) amountViewModel).currencies.get(i)).label);
            }

            currencyPopup.c = new CurrencyMenuClickListener(((CurrencyAmountViewModel) amountViewModel).currencies);

            // A new menu and a new click listener are built on every call, replacing those from
            // the previous view model.
            currencyEditText.setOnClickListener(v -> currencyPopup.b.d());
            currencyEditText.setText(((CurrencyAmountViewModel) amountViewModel).selectedCurrency);
        }
    }

    @Override
    public void resetAmountView() {
        unitTransferRadioButton.setEnabled(true);
        permanentTransferRadioButton.setEnabled(true);
    }

    @Override
    public void showAmountError(ErrorInfo errorInfo) {
        // The error is tracked before it is shown. The message then appears as the amount field's
        // TextInputLayout error.
        this.analyticsTracker.trackError(errorInfo);
        amountTextInputLayout.setError(errorInfo.message);
    }

    /**
     * Differs from the parent in two ways. The picker stays visible but is disabled when there is
     * one currency, and selectedCurrency is written into the field in both cases.
     */
    public static class CurrencyPickerAmountViewController extends BetterTransferStep1AmountViewController {

        /*
         * Constructor
         */

        public CurrencyPickerAmountViewController(TransferAmountPresenter presenter, Context context, AnalyticsTracker analyticsTracker) {
            super(presenter, context, analyticsTracker);
        }

        @Override
        public void updateCurrencyPicker(TransferAmountViewModel amountViewModel) {
            // Enabled state, not visibility, reflects multiCurrency here.
            currencyPicker.setEnabled(((CurrencyAmountViewModel) amountViewModel).multiCurrency);
            if (((CurrencyAmountViewModel) amountViewModel).multiCurrency) {
                j0 currencyPopup = new j0(context, currencyEditText);

                for (int i = 0; i < ((CurrencyAmountViewModel) amountViewModel).currencies.size(); i++) {
                    currencyPopup.a.add(0, i, 0, ((CurrencyOption) ((CurrencyAmountViewModel) amountViewModel).currencies.get(i)).label);
                }

                currencyPopup.c = new CurrencyMenuClickListener(((CurrencyAmountViewModel) amountViewModel).currencies);

                currencyEditText.setOnClickListener(v -> currencyPopup.b.d());
            }

            // Outside the if, so the selected currency is shown even when the picker is disabled.
            currencyEditText.setText(((CurrencyAmountViewModel) amountViewModel).selectedCurrency);
        }
    }

    /**
     * Its view fields belong to the adapter, not to a row. Each getView call rebinds them to the
     * row being drawn.
     */
    public static class FeeRepartitionAdapter extends BaseAdapter {

        public CheckedTextView checkedTextView;
        public TextView nameTextView;
        public TextView aboutTextView;


        public final List<FeeRepartitionItem> fees;

        /*
         * Constructor
         */

        public FeeRepartitionAdapter(List<FeeRepartitionItem> fees) {
            super();

            this.fees = fees;
        }

        @Override
        public int getCount() {
            return fees.size();
        }

        /**
         * Reports stable ids while getItemId returns the position, so the id moves with the item
         * only as long as the list order does not change.
         */
        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public Object getItem(int position) {
            return fees.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. Otherwise it inflates a new one without
            // attaching it, because the list view adds the returned row itself.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_better_transfer_fee, parent, false);
            }

            // Runs on every call, recycled or not, so the fields point at this row's views. The
            // Unbinder returned here is discarded.
            ButterKnife.bind(this, convertView);

            FeeRepartitionItem item = (FeeRepartitionItem) getItem(position);

            // Each item must be a FeeRepartition, or these casts throw.
            checkedTextView.setChecked(((FeeRepartition) item).checked);
            nameTextView.setText(((FeeRepartition) item).name);
            aboutTextView.setText(((FeeRepartition) item).about);

            return convertView;
        }

    }
}
