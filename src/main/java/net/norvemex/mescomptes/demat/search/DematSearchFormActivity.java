/*
 * Abstract search-form screen that shows a begin date, an end date, a type and an account, and
 * passes date choices to a SearchDateListener. A subclass's init() must set presenter and
 * searchController, because onStart uses both. onStart puts this view into the presenter holder
 * and then calls load(). The result arrives in showResults, which fills the fields and rebuilds
 * both date dialogs. A picked date goes back through setBeginDate or setEndDate, and onStop
 * empties the holder again.
 */
package net.norvemex.mescomptes.demat.search;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.lorveto.android.common.demat.search.SearchDateListener;
import fr.lorveto.android.common.demat.search.SearchView2;
import fr.lorveto.android.common.demat.viewmodel.DematSearchDateViewModel;
import fr.lorveto.android.common.demat.viewmodel.DematSearchViewModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.demat.search.list.account.DematSearchListAccountActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.threeten.bp.LocalDate;

public abstract class DematSearchFormActivity extends GreenActivity implements SearchView2 {

    /**
     * Holds this activity only between onStart and onStop. It is null outside that window, and it
     * must be assigned in init before onStart runs.
     */
    public com.elnovex.executordecorator.ValueHolder<SearchView2> presenter;

    /**
     * Receives load() on each start and the dates picked in either dialog.
     */
    public SearchDateListener searchController;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.beginDateTextView)
    public TextView beginDateTextView;

    @BindView(R.id.endDateTextView)
    public TextView endDateTextView;

    @BindView(R.id.typeHeaderTextInputLayout)
    public TextInputLayout typeHeaderTextInputLayout;

    @BindView(R.id.typeTextInputEditText)
    public TextInputEditText typeTextInputEditText;

    @BindView(R.id.accountHeaderTextInputLayout)
    public TextInputLayout accountHeaderTextInputLayout;

    @BindView(R.id.accountTextInputEditText)
    public TextInputEditText accountTextInputEditText;

    /**
     * Null until the first showResults, and replaced on every later one.
     */
    public DatePickerDialog beginDatePickerDialog;

    public DatePickerDialog endDatePickerDialog;

    /**
     * Builds a dialog that opens on dateVM's day and is bounded by its minimum and maximum.
     * isBeginDate decides which controller setter gets the picked date.
     */
    public final DatePickerDialog createDatePickerDialog(DematSearchDateViewModel dateVM, final boolean isBeginDate) {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based
                LocalDate selectedDate = LocalDate.of(year, month + 1, dayOfMonth);
                if (isBeginDate) {
                    searchController.setBeginDate(selectedDate);
                } else {
                    searchController.setEndDate(selectedDate);
                }
            }
        }, dateVM.getYear(), dateVM.getMonth() - 1, dateVM.getDay());

        // The minimum and maximum come from the view model, so the user cannot pick outside the
        // range it allows.
        dialog.getDatePicker().setMinDate(dateVM.getMinDate());
        dialog.getDatePicker().setMaxDate(dateVM.getMaxDate());
        return dialog;
    }

    @Override
    public void showResults(DematSearchViewModel result) {
        // Both dialogs are rebuilt on each result, so they always open on the latest dates and
        // bounds rather than on older ones.
        beginDateTextView.setText(result.getDates().getBeginDate().getDateString());
        endDateTextView.setText(result.getDates().getEndDate().getDateString());
        beginDatePickerDialog = createDatePickerDialog(result.getDates().getBeginDate(), true);
        endDatePickerDialog = createDatePickerDialog(result.getDates().getEndDate(), false);
        typeHeaderTextInputLayout.setHint(getTypeHint());
        typeTextInputEditText.setText(result.getType());
        accountHeaderTextInputLayout
            .setVisibility(result.getAccount().equals("") ? View.GONE : View.VISIBLE);
        accountTextInputEditText.setText(result.getAccount());
    }

    @OnClick
    public void beginDateOnClick() {
        // The dialog exists only after the first showResults, so a tap before that does nothing.
        if (beginDatePickerDialog != null) {
            beginDatePickerDialog.show();
        }
    }

    @OnClick
    public void endDateOnClick() {
        // Same guard as the begin date: there is nothing to show before the first result.
        if (endDatePickerDialog != null) {
            endDatePickerDialog.show();
        }
    }

    @OnClick
    public void accountOnClick() {
        startActivity(DematSearchListAccountActivity.newIntent(this));
    }

    @Override
    public void onBackPressed() {
        // Releases the provider kept under DematSearchComponentProvider.class before leaving. This
        // happens only on back press; other ways of finishing this activity do not release it.
        AppComponentHolder
            .INSTANCE
            .getComponent()
            .getComponentStore().release(DematSearchComponentProvider.class);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init runs before super.onCreate, so the dependencies a subclass supplies are set before
        // any lifecycle code runs.
        init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demat_search);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        setupToolbar(toolbar);
    }

    public abstract void init();

    public abstract CharSequence getTypeHint();

    @Override
    public void onStart() {
        super.onStart();
        // The view is attached before load(), so a result produced by load has a view to reach.
        presenter.setValue(this);
        searchController.load();
    }

    @Override
    public void onStop() {
        // Clearing the holder keeps results from being sent to this activity while it is stopped.
        presenter.setValue(null);
        super.onStop();
    }
}
