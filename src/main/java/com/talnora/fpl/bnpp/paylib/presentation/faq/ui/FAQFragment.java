/*
 * Lists two FAQ entries and opens a web view fragment for whichever entry is tapped. The presenter
 * is injected in onCreate and handed to the base class through createPresenter. The view exposes a
 * click stream for each bound item and a matching Action1 handler. Each handler reads the current
 * settings, pushes a child web view fragment and reports the opened link to the presenter.
 */
package com.talnora.fpl.bnpp.paylib.presentation.faq.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.faq.presenter.FaqView;
import com.talnora.fpl.bnpp.paylib.presentation.home.custom.EnrolledItemView;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

/**
 * Paylib FAQ
 */
public class FAQFragment extends BasePresenterFragment<FaqView> implements FaqView {
    public static final String TAG = FAQFragment.class.getSimpleName();

    @BindView(R.id.faq_p2p) public EnrolledItemView faqP2P;
    @BindView(R.id.faq_paylib) public EnrolledItemView faqPaylib;

    public FaqPresenter presenter;

    public static FAQFragment newInstance() {
        return new FAQFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_faq;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs only when a component has been set up; otherwise presenter stays null and
        // createPresenter returns null.
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }
    }

    @Override
    public BasePresenter<FaqView> createPresenter() {
        // Returns the instance injected in onCreate, so the base class must ask for it after
        // onCreate has run.
        return presenter;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Sets this screen's title on the enclosing paylib fragment's toolbar.
        findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_faq), false, 1);
    }

    // region FaqView

    @Override
    public Observable<Void> faqPageClicks() {
        // RxView.clicks reads the bound field, so this must be called after view binding has
        // filled faqP2P.
        return RxView.clicks(faqP2P);
    }

    @Override
    public Observable<Void> faqLinkClicks() {
        return RxView.clicks(faqPaylib);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when the user comes back from a child web view.
        presenter.openFaqPage();
    }


    @Override
    public Action1<Void> showFaqPage() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Settings are read at click time; if there are none, the click does nothing: no
                // fragment is pushed and no link is reported.
                PaylibSettings settings = PaylibManager.getInstance().getSettings();
                if (settings != null) {
                    addChildFragment(FAQWebviewFragment.newInstance(settings.getAppVersion()), FAQWebviewFragment.TAG, true);
                    // The label tells the presenter which of the two links was opened.
                    presenter.openFaqLink("Lien faq transferts");
                    Timber.d("navigateToFAQP2P");
                }
            }
        };
    }

    @Override
    public Action1<Void> showFaqLink() {
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PaylibSettings settings = PaylibManager.getInstance().getSettings();
                if (settings != null) {
                    // Same flow as showFaqPage, but it passes a different settings value as the
                    // web view's URL argument and reports a different label.
                    addChildFragment(FAQWebviewFragment.newInstance(settings.getToken()), FAQWebviewFragment.TAG, true);
                    presenter.openFaqLink("Lien faq vente a distance");
                    Timber.d("navigateToFAQPaylib");
                }
            }
        };
    }
// endregion

}
