/*
 * Runs a search screen over one account's operations. onCreate reads the account id and
 * aggregation flag from the intent, gets the search service and presenter holder injected, and
 * builds the result list. User actions (query submit, load more, the no-result button) go to the
 * search service. Results come back through the SearchView2 methods, which fill the text views and
 * adapter and switch a ViewFlipper between child 0 (no-result page), child 1 (result list) and
 * child 2, which onStart shows before the filter request. The activity puts itself in the
 * presenter holder in onStart and clears it in onStop.
 */
package net.norvemex.mescomptes.account.operations.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel;
import fr.lorveto.android.common.account.displaymodel.SearchNoResultDisplayModel;
import fr.lorveto.android.common.account.displaymodel.SearchOperationsDisplayModel;
import fr.lorveto.android.common.account.operation.OperationDiffCallback;
import fr.lorveto.android.common.account.search.SearchCallbacks;
import fr.lorveto.android.common.account.search.SearchView2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountComponent2;
import net.norvemex.mescomptes.account.operations.OperationsAdapter;
import net.norvemex.mescomptes.account.operations.detail.OperationDetailActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public class SearchCategoryOperationsActivity extends GreenActivity implements SearchView2 {
    /**
     * onCreate reads both extras back under these same keys; a missing account id makes onCreate
     * throw.
     */
    public static Intent createIntent(Context context, String accountId, boolean aggregation) {
        Intent intent = new Intent(context, SearchCategoryOperationsActivity.class);
        intent.putExtra("extra_account_id", accountId);
        intent.putExtra("extra_aggregation", aggregation);
        return intent;
    }

    @Override
    public void showError(@NotNull ErrorDisplayModel errorDisplayModel) {
        super.showErrorDialog(errorDisplayModel);
    }

    /**
     * This entry point always passes aggregation as false.
     */
    public static Intent createIntentForAccount(Context context, String accountId) {
        return createIntent(context, accountId, false);
    }

    @Override
    public void showAccountList(SearchOperationsDisplayModel searchOperationsDisplayModel) {
        resultsTextView.setText(searchOperationsDisplayModel.getResultsResume());
        resultsCountTextView.setText(searchOperationsDisplayModel.getResultsCount());

        // When the adapter already holds rows, DiffUtil compares the old and new lists so only
        // changed rows are updated. An empty adapter takes the full reset path, where there is
        // nothing to diff against.
        if (resultsAdapter.getItemCount() > 0) {
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OperationDiffCallback(
                                                                resultsAdapter.getDisplayModels(),
                                                                searchOperationsDisplayModel.getOperationsByDate()));
            resultsAdapter.setDisplayModelsWithDiff(searchOperationsDisplayModel.getOperationsByDate(), diffResult);
        }
        else {
            resultsAdapter.setDisplayModels(searchOperationsDisplayModel.getOperationsByDate());
            resultsAdapter.notifyDataSetChanged();
        }

        // Child 1 holds the result list; the flipper is only switched when another child is
        // showing.
        if (viewFlipper.getDisplayedChild() != 1) {
            viewFlipper.setDisplayedChild(1);
        }
    }

    @Override
    public void showAccountDetails(SearchNoResultDisplayModel searchNoResultDisplayModel) {
        noResultTextView.setText(searchNoResultDisplayModel.getNoResult());
        noResultButton.setText(searchNoResultDisplayModel.getNoResultButton());
        // A hidden button is set to GONE, so it takes no layout space rather than leaving a gap.
        noResultButton.setVisibility(searchNoResultDisplayModel.isVisible() ? View.VISIBLE : View.GONE);
        // Child 0 is the no-result page, shown whatever child was showing before.
        viewFlipper.setDisplayedChild(0);
    }

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.searchOperationsResultsTextView)
    public TextView resultsTextView;
    @BindView(R.id.searchOperationsResultsCountTextView)
    public TextView resultsCountTextView;
    @BindView(R.id.searchOperationNoResultTextView)
    public TextView noResultTextView;
    @BindView(R.id.searchOperationNoResultButton)
    public Button noResultButton;
    @BindView(R.id.searchOperationsRecyclerView)
    public RecyclerView resultsRecyclerView;
    @BindView(R.id.searchOperationViewFlipper)
    public ViewFlipper viewFlipper;

    public String accountId;
    public boolean aggregation;
    public com.elnovex.executordecorator.ValueHolder<SearchView2> presenter;
    public OperationsAdapter resultsAdapter;
    public SearchCallbacks searchService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is read before injection, so a missing extra fails with IllegalArgumentException
        // before any component is built.
        accountId = getIntent().getStringExtra("extra_account_id");
        if (accountId == null) {
            throw new IllegalArgumentException("An account id must be given to this activity");
        }
        // A missing flag defaults to false, the same value createIntentForAccount sends.
        aggregation = getIntent().getBooleanExtra("extra_aggregation", false);

        // Members come from the search component of the account scope before super.onCreate runs;
        // searchService and presenter must be set before onStart and the listeners below use them.
        AppComponentHolder.INSTANCE.getComponent().getScopeManager().get(AccountComponent2.class).createSearchComponent().inject(this);

        super.onCreate(savedInstanceState);
        setTitle(null);
        setContentView(R.layout.activity_account_search_operations);
        // Binding must follow setContentView, since the annotated views are looked up in the
        // inflated layout; the view fields are null until then.
        ButterKnife.bind(this);

        resultsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        resultsAdapter = new OperationsAdapter(new OperationsAdapter.OperationListener() {
            @Override
            public void onOperationSelected(OperationDisplayModel operation) {
                // Opens the detail screen with the operation's own id and account id, taken from
                // the selected row.
                startActivity(OperationDetailActivity.newIntent(SearchCategoryOperationsActivity.this,
                        operation.getOperationDisplayModel().getId(),
                        operation.getOperationDisplayModel().getAccountId()));
            }
        }, new OperationsAdapter.LoadMoreListener() {
            @Override
            public void onLoadMoreClicked() {
                // Load more sends onQueryChanged for the same account again, the same call the
                // no-result button makes.
                searchService.onQueryChanged(accountId);
            }
        }, false);
        resultsRecyclerView.setAdapter(resultsAdapter);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        analyticsWrapper.newContent("Releve operations")
                .withScreen("Releve operations/releve/recherche simple operations")
                .send();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // The search field starts expanded and focused and may take the whole toolbar width.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setIconifiedByDefault(false);
        searchView.requestFocus();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        searchService.onSearchResult(accountId, query);
                        // Returning false lets the SearchView also run its default submit handling
                        // after the query is sent to the service.
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Typing is consumed without a search; only a submitted query reaches the
                        // service.
                        return true;
                    }
                });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.searchOperationNoResultButton)
    public void onClickSearchOperationMore() {
        searchService.onQueryChanged(accountId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The view is put in the holder before the filter request is sent, so the request never
        // goes out while the holder is still empty.
        presenter.setValue(this);

        // Child 2 is shown on each start until a result or no-result callback switches to child 1
        // or 0.
        viewFlipper.setDisplayedChild(2);
        searchService.onFilterChanged(accountId, aggregation);
    }

    @Override
    public void onStop() {
        // The holder is cleared before super.onStop, so the stopped activity is no longer the
        // registered view.
        presenter.setValue(null);
        super.onStop();
    }
}
