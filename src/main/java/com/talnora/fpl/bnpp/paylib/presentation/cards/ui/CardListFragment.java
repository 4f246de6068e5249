/*
 * Shows the user's cards in a RecyclerView and serves as the view of CardListPresenter, which
 * feeds it through Action1 callbacks and reads user events from the observables it returns. Clicks
 * inside the list reach the presenter through observables built over the adapter. The card picker,
 * rename and favorite dialogs are opened with this fragment as their target and report back
 * through listener methods that push into PublishSubjects. Injection in onCreate must come before
 * the adapter is built, since the adapter takes the presenter, and setupView then attaches that
 * adapter. Card updates are handed to the FragmentListener held by PaylibManager rather than
 * handled here.
 */
package com.talnora.fpl.bnpp.paylib.presentation.cards.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.CardViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.cards.model.WalletUpdate;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.cards.presenter.CardListView;
import com.talnora.fpl.bnpp.paylib.presentation.custom.CardPickerAdapter;
import com.talnora.fpl.bnpp.paylib.presentation.custom.CardPickerDialog;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * card list fragment needed to display list of Card
 */
public class CardListFragment extends BasePresenterFragment<CardListView>
        implements CardListView, CardPickerAdapter.CardSelectListener, RenameCardDialog.RenameCardListener, ChooseFavoriteCardDialog.ChooseFavoriteCardListener {
    /** tag of this fragment */
    public static final String TAG = CardListFragment.class.getSimpleName();

    /* binded views*/
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__card_list)
    public RecyclerView cardList;

    /**
     * Built in onCreate with the injected presenter. Besides showing cards, it is the source of
     * the refresh, rename, removal and favorite observables and of the loading observer.
     */
    public CardListAdapter adapter;

    /* observability and observations*/
    public PublishSubject<EligibilityResponse.Card> cardSelectedSubject = PublishSubject.create();
    /**
     * Like cardSelectedSubject above, a PublishSubject delivers an event only to subscribers
     * present when onNext runs, so a callback that arrives before the presenter subscribes is
     * lost.
     */
    public PublishSubject<Pair<EligibilityResponse.Card, String>> renameSubject = PublishSubject.create();
    /**
     * Carries the card from the favorite dialog together with the integer mode it returned; that
     * dialog's getSelectedMode yields only 2 or throws.
     */
    public PublishSubject<Pair<EligibilityResponse.Card, Integer>> favoriteChangeSubject = PublishSubject.create();

    /* presenter */
    @Inject
    public CardListPresenter presenter;

    /**
     * creates a new card list fragment
     * @return cardListFragment
     */
    public static CardListFragment newInstance() {
        return new CardListFragment();
    }

    @Override
    public void setupView(final View view, final Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        // The list stays hidden until getListAction delivers the first cards.
        final LinearLayoutManager manager = new LinearLayoutManager(this.getContext());
        cardList.setVisibility(View.GONE);
        // This is the adapter created in onCreate, which the fragment lifecycle runs before the
        // view is set up.
        cardList.setAdapter(adapter);
        cardList.setLayoutManager(manager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_card_list;
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // dependency injection
        if (AppComponentHolder.getInstance().getComponent() != null) {
            // Skipped when no component is held. The presenter must be injected before the next
            // line passes it to the adapter.
            AppComponentHolder.getInstance().getComponent().inject(this);
        }

        adapter = new CardListAdapter(this.getActivity(), presenter);
    }

    @Override
    public BasePresenter<CardListView> createPresenter() {
        // Returns the injected field, so it is only set once onCreate has run injection.
        return presenter;
    }

    @Override
    public Action1<List<CardViewModel>> getListAction() {
        return new Action1<List<CardViewModel>>() {
            @Override
            public void call(final List<CardViewModel> cards) {
                // Each delivery shows the list and replaces the adapter content with the given
                // cards.
                cardList.setVisibility(View.VISIBLE);
                adapter.setCards(cards);
            }
        };
    }

    @Override
    public Action1<List<EligibilityResponse.Card>> getRefreshAction() {
        return new Action1<List<EligibilityResponse.Card>>() {
            @Override
            public void call(final List<EligibilityResponse.Card> cards) {
                // A refresh result opens a card picker with the selection title. The picked card
                // returns through onCardSelected because this fragment is the dialog's target.
                final CardPickerDialog dialog = CardPickerDialog.newInstance(cards, R.string.paylib__card_selection_title);
                dialog.setTargetFragment(CardListFragment.this, 0);
                showDialog(dialog, CardPickerDialog.TAG);
            }
        };
    }

    @Override
    public Action1<EligibilityResponse.Card> getRenameAction() {
        return new Action1<EligibilityResponse.Card>() {
            @Override
            public void call(final EligibilityResponse.Card card) {
                // The rename dialog returns the new name through emitCardRenamed on this target
                // fragment.
                final RenameCardDialog dialog = RenameCardDialog.newInstance(card);
                dialog.setTargetFragment(CardListFragment.this, 0);
                showDialog(dialog, RenameCardDialog.TAG);
            }
        };
    }

    @Override
    public void showCard(final CardViewModel card, final int mode) {
        // The mode goes to the dialog unchanged: 1 offers the choice and any other value shows a
        // plain message. The result comes back through onFavoriteChosen.
        final ChooseFavoriteCardDialog dialog = ChooseFavoriteCardDialog.newInstance(card, mode);
        dialog.setTargetFragment(CardListFragment.this, 0);
        showDialog(dialog, ChooseFavoriteCardDialog.TAG);
    }

    @Override
    public void showError(final String message) {
        // The message is formatted into the error content string; the title is fixed.
        final PopupModel model = PopupModel.builder()
                .setTitle(getString(R.string.paylib__card_err_title))
                .setContent(getString(R.string.paylib__card_err_content, message))
                .build();
        showPopup(model);
    }

    /**
     * Retries nothing itself. It pops the back stack of the parent fragment's child manager, so
     * this fragment must be hosted inside a parent fragment.
     */
    @Override
    public void showRetry() {
        // pop the back stack of the parent's child fragments
        getParentFragment().getChildFragmentManager().popBackStack();
    }

    @Override
    public void showCardUpdated(final int transactionId, final WalletUpdate walletUpdate) {
        // delegate the update to the registered fragment listener
        final FragmentListener fragmentListener = PaylibManager.getInstance().getFragmentListener();

        // With no registered listener, the update is dropped without feedback.
        if (fragmentListener != null) {
            final Bundle data = new Bundle();
            // The transaction id travels as a string; for example, 42 becomes "42".
            data.putString("transactionId", String.valueOf(transactionId));
            data.putParcelable("PAYLIB_CARD_UPDATE", walletUpdate);

            // Hands the bundle to the host under navigation code 110. The receiver must read the
            // two keys set above.
            fragmentListener.onNavigate(110, data);
        }
    }

    @Override
    public Action1<Boolean> getLoadingAction() {
        // The adapter supplies the observer, so the presenter's Boolean loading values are applied
        // by the adapter.
        return this.adapter.createEnabledObserver();
    }

    @Override
    public Observable<EligibilityResponse.Card> observeCardSelections() {
        // The subject itself is returned, so every subscriber sees the selections pushed by
        // onCardSelected.
        return cardSelectedSubject;
    }

    @Override
    public Observable<Void> observeRefresh() {
        // Each call makes a separate observable built over the adapter through AddCardOnSubscribe.
        return Observable.create(new AddCardOnSubscribe(this.adapter));
    }

    @Override
    public Observable<EligibilityResponse.Card> observeRenameClicks() {
        // Rename, removal and favorite clicks share CardEventOnSubscribe over the adapter and are
        // told apart by the integers 1, 2 and 3 passed in these three methods.
        return Observable.create(new CardEventOnSubscribe(this.adapter, 1));
    }

    @Override
    public Observable<Pair<EligibilityResponse.Card, String>> observeNameChanges() {
        return renameSubject;
    }

    @Override
    public Observable<EligibilityResponse.Card> observeRemovals() {
        return Observable.create(new CardEventOnSubscribe(this.adapter, 2));
    }

    @Override
    public Observable<EligibilityResponse.Card> observeFavoriteClicks() {
        return Observable.create(new CardEventOnSubscribe(this.adapter, 3));
    }

    @Override
    public Observable<Pair<EligibilityResponse.Card, Integer>> observeFlagChanges() {
        return favoriteChangeSubject;
    }

    @Override
    public void onCardSelected(final EligibilityResponse.Card card) {
        // Forwards the selection into cardSelectedSubject, which the presenter reads through
        // observeCardSelections.
        cardSelectedSubject.onNext(card);
    }

    @Override
    public void emitCardRenamed(final EligibilityResponse.Card card, final String newName) {
        // Pairs the card with its new name for subscribers of observeNameChanges.
        renameSubject.onNext(Pair.create(card, newName));
    }

    @Override
    public void onFavoriteChosen(final CardViewModel model, final int mode) {
        // Unwraps the card entity from the view model, so subscribers of observeFlagChanges get
        // the card and the chosen mode, for example (card, 2).
        favoriteChangeSubject.onNext(Pair.create(model.getPaylibCard(), mode));
    }

}
