/*
 * Shows the loaded payment cards in a swipeable pager with a dot indicator and passes the user's
 * choices to a PaymentCardsPresenter that onCreate builds from the component's providers. onResume
 * first handles the NFC checks, then subscribes a CardListSource through the presenter. The
 * resulting list comes back through setCards, which installs a new adapter and reports the current
 * card. Each page change and each setCards call ends in presenter.onCardSelected, with a flag
 * saying whether the adapter marks the card unavailable. onPause dismisses open dialogs and calls
 * into the HCE payment object, and the presenter's typeCodeEntered flag decides whether the
 * c(null) call is made. Error and tap screens replace this fragment in the host content container.
 */
package com.talnora.fpl.bnpp.paylib.presentation.payment.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.presentation.custom.cards.CardViewPager;

import d.b.a.a.c.b;
import d.b.a.a.c.i.i;

import java.util.List;

import net.drarimex.hce.library.api.impl.HCEPaymentImpl$Exception;

import q0.b.a.l;
import q0.m.a.s;
import q0.z.x;

import rx.schedulers.Schedulers;

import sdk.paylib.mobile.library.core.data.cards.CardRepository;
import sdk.paylib.mobile.library.core.di.AppComponent;
import sdk.paylib.mobile.library.core.domain.ComponentHolder;
import sdk.paylib.mobile.library.core.domain.hce.CardListSource;
import sdk.paylib.mobile.library.core.domain.hce.HceAdapter;
import sdk.paylib.mobile.library.core.presentation.base.AnalyticsHandler;
import sdk.paylib.mobile.library.core.presentation.base.BasePresenter;
import sdk.paylib.mobile.library.core.presentation.base.BaseView;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.CardsMapper;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.CardsSubscriber;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.PaymentCardsPresenter;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.PaymentCardsView;
import sdk.paylib.mobile.library.core.presentation.payment.presenter.TypeCodeListener;
import sdk.paylib.mobile.library.core.presentation.payment.view.BasePaymentFragment;
import sdk.paylib.mobile.library.core.presentation.payment.view.NfcCloseClickListener;
import sdk.paylib.mobile.library.core.presentation.payment.view.NfcDialogCancelListener;
import sdk.paylib.mobile.library.core.presentation.payment.view.NfcSettingsClickListener;
import sdk.paylib.mobile.library.core.presentation.widget.cards.CardsPagerAdapter;
import sdk.paylib.mobile.library.core.tracking.ScreenTracker;

/**
 * This class displays the loaded cards in a {@link CardViewPager} so the user can pick the card to pay with.
 * <p>
 * - The {@link #labelTextView} displays a short label of the card.
 * <p>
 * - The {@link #pageIndicator} displays the position of the card in the pager.
 */
public class PaymentCardsFragment extends BasePaymentFragment implements TypeCodeListener, PaymentCardsView, ViewPager.j, CardsPagerAdapter.Listener {

    /**
     * Set once onResume has started the settings intent, and nothing shown resets it. Later
     * resumes of this instance therefore skip that step and go on to load the cards.
     */
    public transient boolean nfcSettingsOpened = false;
    /**
     * Holds the NFC alert built in onResume so onPause can dismiss it. The dialog from
     * showMpcError is not stored here.
     */
    public l errorDialog;
    /**
     * Checked in onPause, which dismisses its dialog when it is showing. If no type code was
     * entered yet, onPause also makes the same c(null) call as onCancel.
     */
    public KeyboardDialog keyboardDialog;
    /**
     * Created in onCreate and returned by getPresenter. The callbacks below dereference it, so
     * none of them may run before onCreate.
     */
    public PaymentCardsPresenter cardPresenter;
    public AnalyticsHandler analytics;
    /**
     * The four view fields below are filled by PaymentCardsFragment_ViewBinding and set back to
     * null by its unbind.
     */
    public TextView labelTextView;
    public TextView typeCodeLink;
    public CardViewPager cardsViewPager;
    public CirclePageIndicator pageIndicator;
    /**
     * Replaced on every setCards call and null before the first one. onPageSelected and the OK
     * handler in showMpcError therefore need the cards to have been set.
     */
    public CardsPagerAdapter cardsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_payment_cards;
    }

    @Override
    public BasePresenter<PaymentCardsView> getPresenter() {
        return cardPresenter;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);

        // Both indicator colors are resolved against the current context.
        pageIndicator.setFillColor(q0.h.b.a.a(getContext(), R.color.paylib__pager_indicator_fill));
        pageIndicator.setPageColor(q0.h.b.a.a(getContext(), R.color.paylib__pager_indicator_page));
        // A radius of 5 dp is converted to pixels; for example, a density of 3.0 gives 15 px.
        pageIndicator.setRadius(5 * getResources().getDisplayMetrics().density);
        pageIndicator.setStrokeWidth(0);
    }

    /**
     * Finishes the host activity.
     */
    public void closeActivity() {
        getActivity().finish();
    }

    /**
     * Show the {@link PaymentErrorFragment} for the given error code.
     */
    public void showPaymentError(int errorCode) {
        replaceFragment(PaymentErrorFragment.newInstance(errorCode), PaymentErrorFragment.TAG, false);
    }

    @Override
    public void onCancel() {
        PaymentCardsPresenter presenter = cardPresenter;
        // The payment call is skipped once a type code has been entered, and also when the adapter
        // holds no HCE payment.
        if (!presenter.typeCodeEntered) {
            b hcePayment = presenter.hceAdapter.hcePayment;
            if (hcePayment != null) {
                ((d.b.a.a.c.h.b) hcePayment).c((String) null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is fetched from the shared holder and cast, and its providers supply every
        // dependency used below.
        AppComponent component = (AppComponent) ComponentHolder.getInstance().component;

        HceAdapter hceAdapter = component.hceAdapterProvider.get();
        CardRepository cardRepository = component.cardRepositoryProvider.get();
        PaymentCardsPresenter presenter = new PaymentCardsPresenter(hceAdapter, cardRepository);
        // The tracker is assigned after construction, and onResume reads it, so this assignment
        // must stay ahead of the screen being shown.
        presenter.tracker = component.screenTrackerProvider.get();
        cardPresenter = presenter;

        analytics = component.analyticsHandlerProvider.get();
    }

    @Override
    public void onPageSelected(int position) {
        // Reads the pager's current item instead of the position argument. The two branches differ
        // only in the unavailable flag passed to the presenter.
        i card = cardsAdapter.getItem(cardsViewPager.getCurrentItem());
        if (cardsAdapter.isUnavailable(card)) {
            cardPresenter.onCardSelected(card, true);
        } else {
            cardPresenter.onCardSelected(card, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a dialog that is currently showing is dismissed.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        // getDialog() is checked for null before isShowing(). Closing the keyboard also makes the
        // same conditional c(null) call as onCancel.
        if (keyboardDialog != null && keyboardDialog.getDialog() != null && keyboardDialog.getDialog().isShowing()) {
            keyboardDialog.dismiss();
            PaymentCardsPresenter presenter = cardPresenter;
            if (!presenter.typeCodeEntered) {
                b hcePayment = presenter.hceAdapter.hcePayment;
                if (hcePayment != null) {
                    ((d.b.a.a.c.h.b) hcePayment).c((String) null);
                }
            }
        }
        // Runs on every pause, whatever the dialogs did. An HCEPaymentImpl$Exception thrown by
        // b(null, null) is swallowed, so the pause still reaches the x.b call.
        b payment = cardPresenter.hceAdapter.hcePayment;
        if (payment != null) {
            d.b.a.a.c.h.b paymentImpl = (d.b.a.a.c.h.b) payment;
            try {
                paymentImpl.b((String) null, (String) null);
            } catch (HCEPaymentImpl$Exception ignored) {
            }
        }
        // Paired with the x.a call made in onResume.
        x.b(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracked on each resume before any NFC check, so a resume that ends in the NFC alert
        // still counts as a page view.
        ScreenTracker.Event event = cardPresenter.tracker.screen("Paiement/paylib/sans contact/choix de la carte avant pose sur le terminal");
        event.pageView = true;
        event.paymentScreen = true;
        event.send();
        ((PaymentActivity) getActivity()).setupToolbar(getString(R.string.paylib__payment_contactless_title), true, 1);
        x.a(getActivity());
        // When x.f returns false, an alert is built with a settings button, a close button and a
        // cancel listener, each holding this fragment.
        if (!x.f(getActivity())) {
            // No alert is built for a missing or finishing activity.
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            // nfc is disabled
            l.a alert = new l.a(getActivity())
                    .b(R.string.paylib__err_nfc_not_activated_title)
                    .a(R.string.paylib__err_nfc_not_activated)
                    .b(R.string.paylib__common_parameters, new NfcSettingsClickListener(this))
                    .a(R.string.paylib__common_close, new NfcCloseClickListener(this));
            // The cancel listener is set on the builder's field directly rather than through a
            // chained call.
            alert.a.s = new NfcDialogCancelListener(this);

            // Kept in errorDialog so onPause can dismiss it.
            errorDialog = alert.a();
            errorDialog.show();

        } else {
            // When x.e returns false, the intent from x.c is started once and the method returns
            // without loading cards. The next resume sees nfcSettingsOpened as true and falls
            // through to loading.
            if (!x.e(getContext()) && !nfcSettingsOpened) {
                Intent android_settings = x.c(getContext());
                startActivity(android_settings);
                nfcSettingsOpened = true;
                return;
            }
            // load the cards of the HCE payment, failing when the device is not enrolled
            PaymentCardsPresenter presenter = cardPresenter;
            HceAdapter hceAdapter = presenter.hceAdapter;
            // With no HCE payment, the chain starts from an IllegalStateException instead of a
            // CardListSource. CardsMapper and CardsSubscriber both receive the presenter, and the
            // subscription is stored in presenter.subscriptions.
            presenter.subscriptions.add((hceAdapter.hcePayment == null
                    ? d1.c.a(new IllegalStateException("Not HCE enrolled"))
                    : d1.c.a(new CardListSource(hceAdapter)))
                    .c(new CardsMapper(presenter)).f().g().b(Schedulers.io()).a(d1.o.c.a.a())
                    .a(new CardsSubscriber(presenter)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From here on, page changes reach onPageSelected.
        cardsViewPager.addOnPageChangeListener(this);
    }

    @Override
    public void replaceFragment(Fragment fragment, String tag, boolean withBackStack) {
        s transaction = getFragmentManager().a();

        // The fade-in and fade-out animations are set before the replace.
        transaction.a(R.anim.paylib__fade_in, R.anim.paylib__fade_out);

        // The new fragment takes the place of whatever is in paylib__host_content, under the given
        // tag.
        transaction.a(R.id.paylib__host_content, fragment, tag);
        // The caller decides: showPaymentError passes false and showFirstTap passes true, so only
        // the tap screen is added to the back stack with its tag.
        if (withBackStack) {
            transaction.a(tag);
        }
        transaction.a();
    }

    public void showFirstTap(int error) {
        // The arguments ask for a running countdown with a hidden banner.
        Fragment fragment_= new PaymentFirstTapFragment();

        Bundle args = new Bundle();
        args.putBoolean(PaymentFirstTapFragment.EXTRA_WITH_TIMER, true);
        args.putBoolean(PaymentFirstTapFragment.EXTRA_SHOW_TIMER, false);
        fragment_.setArguments(args);

        // Added with a back stack entry, unlike the error screen.
        replaceFragment(fragment_, PaymentFirstTapFragment.TAG, true);
    }

    public void setCards(List<i> cardn) {
        // A new adapter is created on each call, with this fragment as its listener.
        cardsAdapter = new CardsPagerAdapter(cardn, this);
        cardsViewPager.setAdapter(cardsAdapter);
        pageIndicator.setViewPager(cardsViewPager);
        // The indicator is hidden for zero or one card.
        if (cardn.size() <= 1)
            pageIndicator.setVisibility(View.GONE);
        else
            pageIndicator.setVisibility(View.VISIBLE);

        // Math.max keeps the index at 0 or above.
        int currentPaylibCardIndex = Math.max(cardsViewPager.getCurrentItem(), 0);

        // The current card is reported only when its index falls inside the new list. For example,
        // a pager on item 2 with a new list of 2 cards gives 2 < 2, which is false, so nothing is
        // selected. An empty list selects nothing either.
        if (cardn.size() > 0 && currentPaylibCardIndex < cardn.size()) {
            i ptlCard = cardn.get(currentPaylibCardIndex);

            cardPresenter.onCardSelected(ptlCard, false);
        }
    }

    /**
     * Passes the type code entered in the {@link KeyboardDialog} to the HCE payment, then shows the tap screen.
     */
    @Override
    public void onTypeCodeEntered(final String typeCode) {
        PaymentCardsPresenter presenter = cardPresenter;
        // Does nothing while the presenter has no view attached.
        if (presenter.view != null) {
            // The type code goes through d.b.a.a.c.j.k.a before reaching enterVerifiableData.
            presenter.paymentProvider.a().enterVerifiableData(d.b.a.a.c.j.k.a(typeCode));
            // Records the validation mode on the tracker.
            presenter.tracker.validationMode = "manuel expert";
            // With this flag set, onCancel and onPause no longer make the c(null) call on the HCE
            // payment.
            presenter.typeCodeEntered = true;
            ((PaymentCardsFragment) presenter.view).showFirstTap(0);
        }
    }

    public void showMpcError(final int mpcError) {

        l.a alert = new l.a(getActivity());
        alert.b(R.string.paylib__err_payment_mpc_title);

        // Code 1 picks the no-MPC message, 2 the not-all-MPC message, and any other value the
        // remotely revoked message.
        int stringId = mpcError == 1 ? R.string.paylib__err_payment_no_mpc_msg : ((mpcError == 2) ? R.string.paylib__err_payment_no_all_mpc_msg : R.string.paylib__err_payment_mpc_remotely_revocked_msg);
        alert.a(stringId);

        alert.b(R.string.paylib__common_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Nothing happens when the presenter has no view. Code 1 moves to another card,
                // and any other code finishes the activity.
                BasePresenter presenter = cardPresenter;
                BaseView view = presenter.view;
                if (view != null) {
                    if (mpcError == 1) {
                        // move to the next card that is still usable, if any
                        PaymentCardsFragment fragment = (PaymentCardsFragment) view;
                        int count = fragment.cardsAdapter.getCount();
                        int position = fragment.cardsViewPager.getCurrentItem();
                        int unavailableCount = 0;
                        int nextIndex = -1;
                        // Walks forward from the card after the current one, wrapping with the
                        // modulo. It stops at a card the adapter does not mark unavailable, or
                        // once it has counted count unavailable cards. Example: with 3 cards,
                        // current 1, and cards 2 and 0 unavailable, indexes 2 and 0 raise the
                        // count to 2, then index 1 is usable, so nextIndex is 1, the current card.
                        // With all 3 unavailable, the count reaches 3 and nextIndex stays -1.
                        do {
                            position++;
                            int index = position % count;
                            i card = fragment.cardsAdapter.getItem(index);
                            if (fragment.cardsAdapter.isUnavailable(card)) {
                                unavailableCount++;
                            } else {
                                nextIndex = index;
                            }
                        } while (unavailableCount != count && nextIndex == -1);
                        // When no usable card is found, the pager stays where it is.
                        if (nextIndex != -1) {
                            fragment.cardsViewPager.setCurrentItem(nextIndex);
                        }
                        e1.a.a.d.a("change to next valid card", new Object[0]);
                        // Returns so that code 1 does not close the activity.
                        return;
                    }
                    ((PaymentCardsFragment) view).closeActivity();
                }
            }
        });
        // Not stored in errorDialog, so onPause does not dismiss it.
        l alertDialog = alert.a();
        alertDialog.show();
    }
}
