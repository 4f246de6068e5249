/*
 * Hosts a screen where the user types a twelve-character code, searches for matching supports and
 * picks one to return to the caller. Each text change calls validateInput on the presenter, which
 * turns the search button on or off. A search click or the keyboard search action calls search,
 * and the presenter reports back through the CheckbooksOrderFormView methods. Result rows are
 * AddSupportViewHolder objects kept in supportViewHolders, and the activity keeps only one of them
 * selected at a time. The add button then finishes the activity with the chosen row's identifiers
 * as result extras.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.v;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.AddSupportSearchResultViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.AddSupportSearchResultsViewModel;

public class AddSupportActivity extends GreenActivity implements CheckbooksOrderFormView {

    /**
     * Holders of the rows currently shown, rebuilt by each showResults. uncheckOthersOf and
     * onClickAddResult scan this list, so it must match the rows in resultsGridLinearLayout.
     */
    public ArrayList<AddSupportViewHolder> supportViewHolders = new ArrayList<>();

    /**
     * Holds the view the presenter talks to. onStart puts this activity in it and onStop clears
     * it, so the activity is the registered view only between those two calls.
     */
    public com.elnovex.executordecorator.ValueHolder<CheckbooksOrderFormView> viewDecorator;

    public AddSupportPresenter presenter;

    public ErrorViewController errorViewController;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recommendationAddSupportErrorMessage)
    public TextView errorTextView;

    @BindView(R.id.recommendationAddSupportSearchEditText)
    public EditText searchEditText;
    @BindView(R.id.recommendationAddSupportResultLinearLayout)
    public LinearLayout resultLinearLayout;

    @BindView(R.id.recommendationAddSupportResultsHeaderTextView)
    public TextView resultsHeaderTextView;
    @BindView(R.id.recommendationAddSupportResultsGridLinearLayout)
    public LinearLayout resultsGridLinearLayout;

    @BindView(R.id.recommendationAddSupportSearchButton)
    public Button searchButton;

    @BindView(R.id.recommendationAddSupportAddSResultButton)
    public Button addButton;
    @BindView(R.id.recommendationAddSupportProgressBar)
    public ProgressBar progressBar;
    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportError)
    public FrameLayout errorFrameLayout;
    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportViewFlipper)
    public ViewFlipper viewFlipper;
    @SuppressWarnings("unused")
    @BindView(R.id.recommendationAddSupportScrollView)
    public ScrollView scrollView;

    /**
     * The Intent carries no extras. The caller reads id_support and code_support from the data
     * this screen returns.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, AddSupportActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter and viewDecorator are set before any
        // lifecycle method below uses them.
        DaggerAddSupportComponent.builder()
                .appComponent(AppComponentHolder.INSTANCE.getComponent())
                .build()
                .injectMembers(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_add_support);
        // Binding must follow setContentView because it looks the annotated views up in the
        // inflated layout. Every view field is null until then.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
            actionBar.setHomeActionContentDescription(R.string.accessibility_back_menu);
        }

        // The error controller wraps errorFrameLayout, which is only set once binding has run
        // above.
        errorViewController = ErrorViewController.create(errorFrameLayout);
        trackPage("Espace conseil",
                "Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/ajout support", null,
                null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks whatever text is already in the field, because onStart has just disabled the
        // search button. For a twelve-character code that is not already added, this turns the
        // button back on.
        presenter.validateInput(searchEditText.getText().toString());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers this activity as the live view each time the screen starts. Both buttons start
        // disabled, and the flipper goes back to its first child, which hides a previous error
        // view.
        viewDecorator.setValue(this);
        searchButton.setEnabled(false);
        addButton.setEnabled(false);
        viewFlipper.setDisplayedChild(0);
    }

    @Override
    public void onStop() {
        viewDecorator.setValue(null);
        super.onStop();
    }

    @OnTextChanged(value = R.id.recommendationAddSupportSearchEditText, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void afterReinvestEditTextChange() {
        v.a(viewFlipper);
        errorTextView.setVisibility(View.GONE);
        presenter.validateInput(searchEditText.getText().toString());
    }

    @OnEditorAction(R.id.recommendationAddSupportSearchEditText)
    public boolean enterKeyBoardGoSearch(int actionId) {
        // Consumes the keyboard search action only when the search button is enabled, so the
        // keyboard cannot start a search the button would refuse. Any other action returns false,
        // and default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && searchButton.isEnabled()) {
            onClickSearch();
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
        // Switches to the first flipper child and swaps the search button for the progress bar.
        // The field is locked so the text cannot change while the request runs.
        viewFlipper.setDisplayedChild(0);
        v.a(viewFlipper);
        searchButton.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        resultLinearLayout.setVisibility(View.GONE);
        searchEditText.setEnabled(false);
    }

    @Override
    public void showResults(AddSupportSearchResultsViewModel searchResultsViewModel) {
        trackPage("Espace conseil",
                "Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/ajout support/resultats",
                null, null);

        // Old rows and their holders are cleared together so the list and the layout stay in step.
        // The add button stays disabled until a new row is selected.
        resultsGridLinearLayout.removeAllViews();
        supportViewHolders.clear();
        addButton.setEnabled(false);
        v.a(viewFlipper);
        searchEditText.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        resultsHeaderTextView.setText(searchResultsViewModel.getResultCount());

        // Adds one row per result. Each row is inflated without attaching to the parent and then
        // added explicitly. Its listener enables the add button and unchecks the other rows when
        // its radio button is checked.
        for (final AddSupportSearchResultViewModel searchResultViewModel : searchResultsViewModel.getResults()) {
            final LayoutInflater inflater = LayoutInflater.from(this);
            View view = inflater.inflate(R.layout.line_add_support, resultsGridLinearLayout, false);
            final AddSupportViewHolder supportViewHolder = AddSupportViewHolder.create(view, new AddSupportViewHolder.OnSupportSelectedListener() {
                @Override
                public void onSupportSelected(AddSupportViewHolder holder) {
                    addButton.setEnabled(true);
                    uncheckOthersOf(holder);
                }
            });
            supportViewHolders.add(supportViewHolder);

            supportViewHolder.bind(searchResultViewModel);
            resultsGridLinearLayout.addView(view);
        }

        // Pins the scroll view to the top of its frame once results are shown.
        FrameLayout.LayoutParams scrollViewLayoutParams = (FrameLayout.LayoutParams) scrollView.getLayoutParams();
        scrollViewLayoutParams.gravity = Gravity.TOP;
        scrollView.setLayoutParams(scrollViewLayoutParams);
        resultLinearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each row is inflated separately, so their radio buttons share no group. This method keeps a
     * single selection by unchecking every other holder. AddSupportViewHolder does not override
     * equals, so the test is by identity. Unchecking raises a change with false, which the holder
     * ignores, so control does not loop back here.
     */
    public final void uncheckOthersOf(AddSupportViewHolder holder) {
        for (AddSupportViewHolder viewHolder : supportViewHolders) {
            if (!viewHolder.equals(holder)) {
                viewHolder.uncheck();
            }
        }
    }

    @Override
    public void showNoSupportFound() {
        trackPage("Espace conseil",
                "Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/ajout support/resultats",
                null, null);
        v.a(viewFlipper);
        progressBar.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.VISIBLE);
        searchEditText.setEnabled(true);
        errorTextView.setText(R.string.recommendation_add_support_no_support_found);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidIsinError() {
        v.a(viewFlipper);
        errorTextView.setText(R.string.recommendation_add_support_error_code_isin);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAlreadyAddedError() {
        v.a(viewFlipper);
        errorTextView.setText(R.string.recommendation_add_support_error_code_isin_already_added);
        errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        super.handleError(errorDisplayModel);
        errorViewController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.search(searchEditText.getText().toString());
            }
        });

        errorViewController.showError(errorDisplayModel);
        // child 1 of the flipper holds the error view
        viewFlipper.setDisplayedChild(1);
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchButton.setEnabled(enabled);
    }

    @OnClick(R.id.recommendationAddSupportSearchButton)
    public void onClickSearch() {
        presenter.search(searchEditText.getText().toString());
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
    }

    @OnClick(R.id.recommendationAddSupportAddSResultButton)
    public void onClickAddResult() {
        // Returns the first checked row's values: id_support gets the row's id and code_support
        // gets the upper-cased search code. If no row is checked, RESULT_OK is still sent with no
        // extras. The add button is only enabled once a row has been selected.
        trackClick("Ajouter un support", null, "Bouton");
        Intent data = new Intent();

        for (AddSupportViewHolder viewHolder : supportViewHolders) {
            if (viewHolder.isChecked()) {
                data.putExtra("id_support", viewHolder.getIsin());
                data.putExtra("code_support", viewHolder.getCode());
                break;
            }
        }
        setResult(RESULT_OK, data);

        finish();

    }
}
