/*
 * Shows the cards of one account, with links to card offers, and passes the account's operations
 * to an options-menu helper. onCreate injects the fields from an account-scoped component and
 * requires an account ID argument. onViewCreated binds the views, builds the adapter and error
 * controller, and registers the fragment in viewDecorator, so the presenter can answer through the
 * CardListView2 callbacks. Those callbacks switch visibility among the list, the empty layout, the
 * progress bar and the error container. The load request is sent only while the page is visible
 * and no cards are loaded yet.
 */
package net.norvemex.mescomptes.account.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.account.card.CardMessageListener;
import fr.lorveto.android.common.account.operation.OperationEntry;
import fr.lorveto.android.common.card.CardListView2;
import fr.lorveto.android.common.card.CardViewHolderAdapter;
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.error.ErrorDisplayModel;
import fr.lorveto.shared.session.SessionStore;

import java.util.List;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.AccountActivity;
import net.norvemex.mescomptes.account.AccountComponent2;
import net.norvemex.mescomptes.account.AccountMenuHelper;
import net.norvemex.mescomptes.accountlist.cards.CardDetailNavigator;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.WebViewActivity;

import org.jetbrains.annotations.NotNull;

public class AccountCardsFragment extends PasswordVerifyingActivity implements CardListView2, AccountActivity.OperationsListener {

  /**
   * Key under which newInstance stores the account ID and onCreate reads it back.
   */
  private static final String ARG_ACCOUNT_ID = "arg_account_id";

  public String accountId;

  public CardViewHolderAdapter cardListAdapter;

  /**
   * Holder through which presenter callbacks reach this view; set to this in onViewCreated and to
   * null in onDestroyView, so it does not keep referring to destroyed views.
   */
  public com.elnovex.executordecorator.ValueHolder<CardListView2> viewDecorator;

  @BindView(R.id.cardListRecyclerView) public RecyclerView recyclerView;
  @BindView(R.id.noCardLayout) public LinearLayout noCardLayout;
  @BindView(R.id.loadingProgressBar) public ProgressBar loadingProgressBar;

  @BindView(R.id.containerLayout) public ViewGroup containerLayout;
  /**
   * Created in setupRecyclerView on top of containerLayout, so it stays null until the views are
   * bound.
   */
  public ErrorViewController errorViewController;
  @BindView(R.id.discoverOtherOffersTextView) public TextView discoverOtherOffersTextView;
  @BindView(R.id.discoverOffersButton) public Button discoverOffersButton;

  @BindView(R.id.originElectronMybsCardsLayout) public ConstraintLayout originElectronMybsCardsLayout;
  @BindView(R.id.originElectronMybsCardsLearnMore) public TextView originElectronMybsCardsLearnMore;

  public CardMessageListener cardsPresenter;

  public AccountMenuHelper optionsMenuHandler;

  /**
   * Set by showCardItems; trackScreenIfVisible checks it so cards are not requested again on each
   * visibility change, and onDestroyView resets it so a recreated view loads again.
   */
  public boolean cardsLoaded = false;

  public SessionStore session;

  @Override public void onCreate(Bundle bundle) {
    // Injection runs before super.onCreate, so the injected fields are already set while the
    // superclass creates itself.
    AppComponentHolder.getComponent()
        .getScopeManager()
        .get(AccountComponent2.class)
        .createCardComponent()
        .inject(this);
    super.onCreate(bundle);

    setHasOptionsMenu(true);

    // The arguments bundle must exist, and newInstance is what supplies it; a missing ID stops
    // creation with an exception.
    accountId = getArguments().getString(ARG_ACCOUNT_ID);
    if (accountId == null) {
      throw new RuntimeException("This fragment needs an account ID");
    }
  }

  @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_card_list, viewGroup, false);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Must come first: setupRecyclerView and every later step use the bound view fields.
    ButterKnife.bind(this, view);

    setupRecyclerView();
    // Registered only after the adapter exists, so a callback arriving through the holder finds
    // the list ready.
    viewDecorator.setValue(this);

    clearErrorAndHideContainer();

    showLoading();

    // Starts the first load if the page is already visible; otherwise setUserVisibleHint starts it
    // later.
    trackScreenIfVisible();

    bindOfferClickListeners();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // Each change of the hint re-runs the check; a change to hidden does nothing because
    // getUserVisibleHint is false.
    trackScreenIfVisible();
  }

  public final void trackScreenIfVisible() {
    // The null checks skip everything when the hint arrives before injection has set analytics and
    // cardsPresenter.
    if (analytics != null && cardsPresenter != null && getUserVisibleHint()) {
      if (!cardsLoaded) {
        // The account ID is the message; the presenter answers through showCardItems,
        // showEmptyState, hideProgress or onError.
        cardsPresenter.showMessage(accountId);
      }
      // Sent on every visible call, even when the cards are already loaded.
      analytics.newContent("Releve operations").withScreen("Releve operations/cartes").send();
    }
  }

  @Override public void onCardsReloaded() {
  }

  @Override public void onDestroyView() {
    cardsLoaded = false;
    viewDecorator.setValue(null);
    super.onDestroyView();
  }

  /**
   * Replaces all adapter items rather than appending; the progress bar is left to hideProgress.
   */
  @Override public void showCardItems(@NotNull List<? extends CardDisplayModel> list) {
    cardsLoaded = true;
    cardListAdapter.clearItems(); cardListAdapter.addItems(list);
    cardListAdapter.notifyDataSetChanged();

    discoverOtherOffersTextView.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.VISIBLE);
    containerLayout.setVisibility(View.GONE);
    noCardLayout.setVisibility(View.GONE);
  }

  /**
   * Only toggles the empty layout and offer text; recyclerView keeps its last state, such as GONE
   * after showLoading.
   */
  @Override public void showEmptyState() {
    discoverOtherOffersTextView.setVisibility(View.GONE);
    noCardLayout.setVisibility(View.VISIBLE);
  }

  @Override public void hideProgress() {
    loadingProgressBar.setVisibility(View.GONE);
  }

  /**
   * Hides every content view, then lets errorViewController fill the container; its retry listener
   * calls retryCardsLoad.
   */
  @Override public void onError(ErrorDisplayModel errorDisplayModel) {
    super.trackError(errorDisplayModel);

    loadingProgressBar.setVisibility(View.GONE);
    recyclerView.setVisibility(View.GONE);
    noCardLayout.setVisibility(View.GONE);
    discoverOtherOffersTextView.setVisibility(View.GONE);

    errorViewController.showError(errorDisplayModel);
    containerLayout.setVisibility(View.VISIBLE);
  }

  @Override public void showCardsChanged() {
    // Not needed here.
  }

  @Override public void showOwnerSelector(@NotNull String[] ownerDisplayTokens, @NotNull List<String> sortedOwnerKeys, int currentlySelectedIndex) {
  }

  @Override public void hideOwnerSelector() {
  }

  /**
   * getActivity() is null when the fragment is detached; otherwise invalidateOptionsMenu makes
   * onCreateOptionsMenu run again, so the helper rebuilds the menu with the new operations.
   */
  @Override public void onOperationsLoaded(List<OperationEntry> operationEntries) {
    optionsMenuHandler.setOperations(operationEntries);
    if (getActivity() != null) {
      getActivity().invalidateOptionsMenu();
    }
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    optionsMenuHandler.populateMenu(menu, getContext());
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // The helper gets the first chance at the item; only items it does not handle reach the
    // superclass.
    if (optionsMenuHandler.onMenuItemSelected(item, getActivity())) {
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override public void showLearnMore(boolean isOriginElectronMybsCards, ServiceEndpoint serviceEndpoint) {
    if (isOriginElectronMybsCards) {
      originElectronMybsCardsLayout.setVisibility(View.VISIBLE);
      // The listener captures serviceEndpoint, so a later call replaces it with the newer
      // endpoint.
      View.OnClickListener onClickListener = view -> openCardsLearnMore(serviceEndpoint, view);
      originElectronMybsCardsLearnMore.setOnClickListener(onClickListener);
    } else {
      originElectronMybsCardsLayout.setVisibility(View.GONE);
    }
  }

  public final void clearErrorAndHideContainer() {
    errorViewController.hideErrorLayout();
    containerLayout.setVisibility(View.GONE);
  }

  public final void bindOfferClickListeners() {
    // The text and the button share one listener and open the same offers page.
    View.OnClickListener onClickListener = view -> openCardsWebsite(view);
    discoverOtherOffersTextView.setOnClickListener(onClickListener);
    discoverOffersButton.setOnClickListener(onClickListener);
  }

  private void openCardsWebsite(View unused) {
    String url;
    // The session's biometric flag chooses which of the two offer pages opens through ACTION_VIEW.
    if (session.isBiometricEnabled()) {
      url = "https://pro.bank.example/offers/cards";
    } else {
      url = "https://retail.bank.example/offers/cards";
    }
    Intent cardsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    startActivity(cardsIntent);
  }

  private void openCardsLearnMore(ServiceEndpoint serviceEndpoint, View unused) {
    analytics.addParam("Banniere.emplacement", "Mescartes");
    trackButton("Banniere - mes cartes", null, "Bouton");
    startActivity(WebViewActivity.createIntent(getActivity(), serviceEndpoint));
  }

  public final void setupRecyclerView() {
    // Besides the list, this creates the error controller and shows the progress bar;
    // containerLayout must already be bound.
    errorViewController = ErrorViewController.create(containerLayout);
    errorViewController.setTryAgainListener(view -> retryCardsLoad(view));

    loadingProgressBar.setVisibility(View.VISIBLE);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    // A new adapter is built each time the view is created, so items from a previous view are not
    // carried over.
    cardListAdapter = new CardViewHolderAdapter(new CardDetailNavigator(getContext()), R.layout.cellview_card_list);
    recyclerView.setAdapter(cardListAdapter);
  }

  /**
   * Repeats the first-load sequence (clear error, show progress, ask the presenter) without
   * checking cardsLoaded.
   */
  private void retryCardsLoad(View unused) {
    clearErrorAndHideContainer();
    showLoading();
    cardsPresenter.showMessage(accountId);
  }

  /**
   * Leaves noCardLayout and containerLayout as they are; both callers hide the container first
   * through clearErrorAndHideContainer.
   */
  public void showLoading() {
    recyclerView.setVisibility(View.GONE);
    discoverOtherOffersTextView.setVisibility(View.GONE);
    loadingProgressBar.setVisibility(View.VISIBLE);
  }

  /**
   * Puts the account ID into the arguments that onCreate requires.
   */
  public static AccountCardsFragment newInstance(String accountId) {
    AccountCardsFragment accountCardsFragment = new AccountCardsFragment();
    Bundle args = new Bundle();
    args.putString(ARG_ACCOUNT_ID, accountId);
    accountCardsFragment.setArguments(args);
    return accountCardsFragment;
  }
}
