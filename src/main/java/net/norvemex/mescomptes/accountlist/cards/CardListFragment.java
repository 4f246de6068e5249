/*
 * Base fragment for a card list screen. It shows a progress bar, then either a list of cards, an
 * empty-state layout or an error panel, as the presenter drives it through the CardListView
 * callbacks. Subclasses decide how cards load, how retry works and what a filter choice does.
 * Views are filled by a binding after onCreateView, and initializeView must run after that because
 * it uses them. When the presenter supplies filter choices, the fragment builds a single-choice
 * dialog, marks the filter as active and rebuilds the options menu so the filter action opens that
 * dialog.
 */
package net.norvemex.mescomptes.accountlist.cards;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.core.AppBaseFragment;
import app.ui.core.accounts.cards.CardItemBinder;
import app.ui.core.accounts.cards.CardItemDecoration;

import fr.lorveto.android.common.ErrorViewController;

import lib.banking.features.ui.list.items.ViewItem;
import lib.banking.features.ui.cards.CardListAdapter;
import lib.banking.features.ui.cards.CardListView;
import lib.banking.common.analytics.tracking.AnalyticsTracker;
import lib.banking.common.errors.ErrorInfo;

import java.util.List;

import net.norvemex.mescomptes.R;

import org.jetbrains.annotations.NotNull;

/**
 * Base fragment to display card list in the application 
 */
public abstract class CardListFragment extends AppBaseFragment implements CardListView {

  /**
   * Created in initializeView over containerLayout; its retry button calls onRetry.
   */
  public ErrorViewController errorViewController;

  public RecyclerView recyclerView;

  public LinearLayout noCardLayout;

  public ProgressBar loadingProgressBar;

  /**
   * Holds the error panel; showError shows it and showCards hides it.
   */
  public FrameLayout containerLayout;

  /**
   * When true, onCreateOptionsMenu swaps in the account list menu with a filter icon instead of
   * the parent menu.
   */
  public boolean filterActive = false;

  public CardListAdapter cardAdapter;

  /**
   * Built by showFilterDialog and shown from the filter menu action; it stays null until the
   * presenter has sent the filter choices.
   */
  public AlertDialog filterDialog;

  @Override
  public void resetFilter() {
    // Only the flag changes; the menu stays as it is until it is next rebuilt.
    filterActive = false;
  }

  @Override
  public void showNoCards() {
    noCardLayout.setVisibility(View.VISIBLE);
    // The loading bar is not touched here; the presenter hides it through hideLoading.
    recyclerView.setVisibility(View.GONE);
  }

  @Override
  public void onScreenShown() {
    // presenter, analyticsTracker and cardListHelper are inherited; the tracker may be null, in
    // which case screen tracking is skipped.
    loadCards();
    if (analyticsTracker != null) {
      analyticsTracker.trackScreen(AnalyticsTracker.Screen.CARD_LIST);
    }

    cardListHelper.notifyScreenShown(requireContext());
  }

  @Override
  public void showError(@NotNull ErrorInfo errorInfo) {
    // The presenter sees the error before the panel is shown, and the list and progress bar are
    // hidden so only the error panel remains.
    presenter.handleError(errorInfo);
    recyclerView.setVisibility(View.GONE);
    loadingProgressBar.setVisibility(View.GONE);
    errorViewController.showError(errorInfo);
    containerLayout.setVisibility(View.VISIBLE);
  }

  public void initializeView() {
    loadingProgressBar.setVisibility(View.VISIBLE);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // The third argument to CardItemBinder is false, and each row uses the cellview_card_list
    // layout.
    cardAdapter = new CardListAdapter(
        new CardItemBinder(getContext(), presenter, false),
        R.layout.cellview_card_list);
    recyclerView.setAdapter(cardAdapter);
    errorViewController = ErrorViewController.create(containerLayout);
    errorViewController.tryAgainButton.setOnClickListener(view -> onRetry());
    recyclerView.addItemDecoration(new CardItemDecoration());
  }

  @Override
  public void showCards(@NotNull List<? extends ViewItem> cards) {
    // Replaces the adapter contents as a whole and redraws all rows, then hides the empty and
    // error views that an earlier call may have shown.
    cardAdapter.clear();
    cardAdapter.addAll(cards);
    cardAdapter.notifyDataSetChanged();
    recyclerView.setVisibility(View.VISIBLE);
    containerLayout.setVisibility(View.GONE);
    noCardLayout.setVisibility(View.GONE);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    if (filterActive) {
      // Clearing drops items already added before inflating the filter menu, so the filter icon
      // appears on a single fresh set of items.
      menu.clear();
      inflater.inflate(R.menu.menu_account_list, menu);
      menu.findItem(R.id.action_filter).setIcon(R.drawable.ic_owner_couple);
    } else {
      super.onCreateOptionsMenu(menu, inflater);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Without this call the fragment's menu callbacks are not invoked.
    setHasOptionsMenu(true);
    return inflater.inflate(R.layout.fragment_card_list, container, false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_filter) {
      filterDialog.show();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Loads only when the fragment is visible to the user, such as the current pager page; a page
    // shown later loads through onScreenShown.
    if (getUserVisibleHint()) {
      if (analyticsTracker != null) {
        analyticsTracker.trackScreen(AnalyticsTracker.Screen.CARD_LIST);
      }
      loadCards();
    }
  }

  @Override
  public void hideLoading() {
    loadingProgressBar.setVisibility(View.GONE);
  }

  @Override
  public void showFilterDialog(@NotNull String[] labels, @NotNull List<String> filterCodes, int selectedItem) {
    // labels and filterCodes are parallel. For labels {"All", "Mine"} and codes {"ALL", "MINE"},
    // tapping the second row gives which = 1 and calls onFilterSelected("MINE"). selectedItem is
    // the row checked when the dialog opens.
    AlertDialog.Builder filterBuilder = new AlertDialog.Builder(requireContext());
    filterBuilder.setTitle(R.string.account_list_filter_title);
    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
      onFilterSelected(filterCodes.get(which));
      dialog.dismiss();
    };

    filterBuilder.setSingleChoiceItems(labels, selectedItem, onClickListener);
    this.filterDialog = filterBuilder.create();
    this.filterActive = true;
    // Invalidating the menu makes onCreateOptionsMenu run again, now with filterActive true.
    requireActivity().invalidateOptionsMenu();
  }

  /**
   * abstract method that is called when user select a filter
   * @param filterCode code for the selected filter
   */
  public abstract void onFilterSelected(String filterCode);

  /**
   * abstract method that is called when we want to reload the cards data
   */
  public abstract void loadCards();

  /**
   * abstract method that is called when we want to retry to fetch the cards data after an error occurs
   */
  public abstract void onRetry();
}
