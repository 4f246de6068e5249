/*
 * Drives the fee and execution-date parts of a one-off transfer form. The presenter pushes view
 * states through displayFee and displayDate, and the controller updates the bound views. User
 * choices go back through feePresenter: the fee repartition type and the chosen date. Errors are
 * sent to the analytics tracker before being shown on the date field. The view fields must be
 * bound before any display method runs.
 */
package net.norvemex.mescomptes.transfer.better.step1;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputLayout;

import app.core.domain.model.transfer.FeeRepartitionType;
import app.core.ui.feature.transfer.better.contract.UnitTransferPresenter;
import app.core.ui.feature.transfer.better.contract.UnitTransferView;
import app.core.ui.feature.transfer.better.model.DateState;
import app.core.ui.feature.transfer.better.model.DateViewState;
import app.core.ui.feature.transfer.better.model.FeeRepartition;
import app.core.ui.feature.transfer.better.model.FeeRepartitionItem;
import app.core.ui.feature.transfer.better.model.FeeViewState;
import app.core.ui.feature.transfer.better.model.ViewState;
import app.core.common.platform.analytics.AnalyticsTracker;
import app.core.common.error.ErrorInfo;

import java.util.List;

import net.norvemex.mescomptes.R;

public class BetterTransferStep1UnitTransferViewController implements UnitTransferView {
    /**
     * Null until displayDate receives an editable state; the date field's click handler shows it
     * only when non-null. A non-editable state leaves the current value untouched.
     */
    public DatePickerDialog datePickerDialog;
    public final AnalyticsTracker tracker;
    public final UnitTransferPresenter feePresenter;
    public final Context context;
    public EditText dateEditText;
    public TextInputLayout dateTextInputLayout;
    public EditText feeEditText;
    public TextInputLayout feeTextInputLayout;
    public TextView feeTextView;
    public ViewGroup transferStep1LastDateLayout;
    public ViewGroup transferStep1PeriodicityLayout;

    public BetterTransferStep1UnitTransferViewController(UnitTransferPresenter feePresenter, AnalyticsTracker tracker, Context context) {
        this.feePresenter = feePresenter;
        this.tracker = tracker;
        this.context = context;
    }

    @Override
    public void displayFee(ViewState viewState) {
        final FeeViewState feeViewState = (FeeViewState) viewState;
        // 0 and 8 are View.VISIBLE and View.GONE, so the fee field is hidden entirely when there
        // is no fee.
        this.feeTextInputLayout.setVisibility(feeViewState.hasFee ? 0 : 8);
        this.feeEditText.setText(feeViewState.feeLabel);
        // The fee can only be chosen when several repartitions are offered
        boolean isFeeSelectable = feeViewState.hasFee && feeViewState.repartitions.size() > 1;
        feeEditText.setEnabled(isFeeSelectable);
        // A right-side drop-down arrow appears only when the field is selectable, and 0 means no
        // drawable. For example, hasFee true with a single repartition gives a disabled field and
        // no arrow.
        feeEditText.setCompoundDrawablesWithIntrinsicBounds(0,0,isFeeSelectable? R.drawable.ic_arrow_drop_down_accent_support : 0, 0);
        this.feeTextView.setText(feeViewState.feeDescription);
        // Without a fee, the presenter is told NO_FEE directly, since the fee field is hidden and
        // cannot be tapped.
        if (!feeViewState.hasFee) {
            this.feePresenter.onFeeRepartitionSelected(FeeRepartitionType.NO_FEE);
        }
        // The listener is replaced on every displayFee call and captures this call's feeViewState,
        // so the dialog lists the latest repartitions and selection.
        this.feeEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tracks the banking fee page view
                AnalyticsTracker analyticsTracker = BetterTransferStep1UnitTransferViewController.this.tracker;
                AnalyticsTracker.ContentTypeTracker contentTypeTracker = analyticsTracker.forContentType("Virements");
                AnalyticsTracker.PageView pageView = analyticsTracker.new PageView(contentTypeTracker.contentType);
                pageView.pageName = "Virements/nouveau virement/frais bancaires";
                pageView.pageTitle = "Virements/nouveau virement/frais bancaires";
                analyticsTracker.new PageViewEvent("Virements/nouveau virement/frais bancaires", pageView).send();

                final List<FeeRepartitionItem> repartition = feeViewState.repartitions;
                final BetterTransferStep1AmountViewController.FeeRepartitionAdapter adapter = new BetterTransferStep1AmountViewController.FeeRepartitionAdapter(repartition);
                // The item at selectedIndex is pre-checked; picking an item reports its type and
                // closes the dialog at once, with no confirm button.
                AlertDialog d = new AlertDialog.Builder(BetterTransferStep1UnitTransferViewController.this.context).setSingleChoiceItems(adapter, feeViewState.selectedIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Items are looked up by the tapped position in the adapter's list and
                        // cast to FeeRepartition to read their type.
                        BetterTransferStep1UnitTransferViewController.this.feePresenter.onFeeRepartitionSelected(((FeeRepartition) adapter.items.get(which)).type);
                        dialog.dismiss();
                    }
                }).create();
                // The list view is only available after create, so styling happens between create
                // and show; ColorDrawable(0) gives a transparent overscroll footer.
                ListView listView = d.getListView();
                listView.setDivider(ContextCompat.getDrawable(BetterTransferStep1UnitTransferViewController.this.context, R.drawable.divider_darken));
                listView.setFooterDividersEnabled(false);
                listView.setOverscrollFooter(new ColorDrawable(0));
                d.show();
            }
        });
    }

    @Override
    public void displayDate(DateState viewState) {
        DateViewState dateViewState = (DateViewState) viewState;
        this.dateEditText.setText(dateViewState.dateText);
        // The layout and the edit text take their clickable and enabled states from the editable
        // flag together.
        this.dateTextInputLayout.setClickable(dateViewState.editable);
        this.dateEditText.setClickable(dateViewState.editable);
        this.dateTextInputLayout.setEnabled(dateViewState.editable);
        if (dateViewState.editable) {
            this.datePickerDialog = new DatePickerDialog(this.context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // Values are passed on as the picker reports them; Android counts the month
                    // from 0 here.
                    BetterTransferStep1UnitTransferViewController.this.feePresenter.onDateSelected(year, month, dayOfMonth);
                }
            }, dateViewState.year, dateViewState.month, dateViewState.dayOfMonth);
            // Bounds are epoch milliseconds from the view state and limit which days the picker
            // allows.
            this.datePickerDialog.getDatePicker().setMinDate(dateViewState.minDate);
            this.datePickerDialog.getDatePicker().setMaxDate(dateViewState.maxDate);
        }
    }

    @Override
    public void displayDateError(ErrorInfo errorInfo) {
        // Tracked before being displayed, as in the reason controller.
        this.tracker.trackError(errorInfo);
        this.dateTextInputLayout.setError(errorInfo.message);
    }
}
