/*
 * Header screen that loads the pro cards and shows them in a view pager inside a view flipper,
 * adding a private cards page when the model has private cards. onCreate injects the decorator and
 * the loader. onStart attaches this fragment to the decorator and may ask the loader to load,
 * while onStop detaches it so results run later find no view. Results come back as showAccounts,
 * which switches the flipper to child 1 and installs a CardsPagerAdapter, or as showError, which
 * hides the progress layout and shows the error controller.
 */
package net.norvemex.mescomptes.accountlist.cards.pro.header;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.accountlist.AccountFragmentType;
import net.norvemex.mescomptes.accountlist.cards.other.OtherCardListFragment;
import net.norvemex.mescomptes.accountlist.cards.pro.CardListProFragment;
import net.norvemex.mescomptes.accountlist.cards.pro.ProCardsView;
import net.norvemex.mescomptes.accountlist.displaymodel.CardListProDisplayModel;
import net.norvemex.mescomptes.home.BaseHomeFragment;
import net.norvemex.mescomptes.main.AppComponentHolder;

/**
 * Header fragment showing the pro cards and, when available, the private cards in a view pager.
 */
public class ProCardsHeaderFragment extends BaseHomeFragment
        implements ProCardsView {

    /**
     * Views bound by ButterKnife
     */
    @BindView(R.id.view_flipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.progressBarLayout)
    public View progressBarLayout;


    /**
     * Created in onViewCreated over the view flipper, and its try-again listener calls
     * presenter.load again.
     */
    public ErrorViewController errorController;

    /**
     * Decorator forwarding view calls through an executor
     */
    public com.elnovex.executordecorator.ValueHolder<ProCardsView> viewDecorator;

    /**
     * Presenter for loading
     */
    public CardsLoader presenter;

    /**
     * Set when the fragment was stopped, so that a restart does not reload
     */
    public boolean stopped;

    /**
     * Creates a new instance of this fragment
     *
     * @return a new pro cards header fragment
     */
    public static ProCardsHeaderFragment newInstance() {

        Bundle args = new Bundle();

        ProCardsHeaderFragment fragment = new ProCardsHeaderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // Passes the error to the base fragment's trackError before the views change.
        super.trackError(errorDisplayModel);
        progressBarLayout.setVisibility(View.GONE);
        errorController.showError(errorDisplayModel);
    }

    @Override
    public void showAccounts(CardListProDisplayModel displayModel) {
        // Marks the fragment initialized through the base class, then shows flipper child 1 and
        // replaces any previous adapter with one built from this model.
        setInitialized(true);
        viewFlipper.setDisplayedChild(1);
        viewPager.setAdapter(new CardsPagerAdapter(getChildFragmentManager(), getResources(), displayModel));
        setupViewPager(viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the decorator and presenter are set before any
        // later lifecycle callback uses them.
        ProCardsHeaderComponents.builder()
            .setMainComponent(AppComponentHolder.INSTANCE.getComponent())
            .build()
            .inject(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches this fragment as the decorator's delegate; before this, decorated calls still
        // run but find a null delegate and do nothing.
        viewDecorator.setValue(this);
        // Loads on the first start after a view is created. A restart after onStop keeps the pages
        // already shown, and loads again when none were shown because a result came while stopped.
        if (!stopped || viewPager.getAdapter() == null) {
            presenter.load();
        }
        stopped = false;
    }

    @Override
    public void onStop() {
        // Setting stopped here lets the next onStart skip a reload when the pager already has an
        // adapter.
        stopped = true;
        // After detaching, showAccounts or showError calls run by the decorator reach no view,
        // which is why onStart checks for a missing adapter.
        viewDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A new view starts with stopped cleared, so the first onStart after it loads, even if the
        // previous view had been stopped.
        stopped = false;

        // Rebuilt for each new view because it wraps the freshly bound flipper.
        errorController = ErrorViewController.create(viewFlipper);
        errorController.setTryAgainListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through the same presenter.load as onStart.
                presenter.load();
            }
        });
    }

    @Override
    public void hideLoading() {
        // Undoes what showError and showAccounts change: the progress layout becomes visible again
        // and the flipper leaves child 1 for child 0.
        progressBarLayout.setVisibility(View.VISIBLE);
        viewFlipper.setDisplayedChild(0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the fragment framework.
        return inflater.inflate(R.layout.fragment_account_cards, container, false);
    }

    /**
     * Pager adapter whose pages are fixed at construction: loadTabs fills tabs once from the
     * display model, and titles and fragments are both looked up by position in that list.
     */
    public static class CardsPagerAdapter extends FragmentPagerAdapter {

        public final Resources resources;
        public final CardListProDisplayModel displayModel;

        /**
         * Holds one or two entries, the pro tab first and then the private tab when the model has
         * private cards; for example, a model without private cards gives a count of 1.
         */
        public List<AccountFragmentType> tabs = new ArrayList<>();

        public CardsPagerAdapter(FragmentManager fm, Resources resources, CardListProDisplayModel displayModel) {
            super(fm);
            this.resources = resources;
            this.displayModel = displayModel;
            loadTabs();
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are string resources whose ids the display model supplies.
            AccountFragmentType fragmentType = tabs.get(position);
            switch (fragmentType) {
                case PRO_CARD_FRAGMENT:
                    return resources.getString(displayModel.getProCardLabel());
                case PRIVATE_CARD_FRAGMENT:
                    return resources.getString(displayModel.getPrivateCardLabel());
                default:
                    // Reached only if tabs holds a type other than the two that loadTabs adds.
                    return null;
            }
        }

        @Override
        public Fragment getItem(int position) {
            AccountFragmentType fragmentType = tabs.get(position);
            switch (fragmentType) {
                case PRO_CARD_FRAGMENT:
                    // Each call builds a new fragment; FragmentPagerAdapter calls getItem only
                    // when it has no fragment for that position yet.
                    return CardListProFragment.newInstance();
                case PRIVATE_CARD_FRAGMENT:
                    return OtherCardListFragment.newPrivateCardsFragment();
                default:
                    // Reached only if tabs holds a type other than the two that loadTabs adds.
                    return null;
            }
        }

        public final void loadTabs() {
            tabs.add(AccountFragmentType.PRO_CARD_FRAGMENT);

            if(displayModel.getHasPrivateCards()) {
                tabs.add(AccountFragmentType.PRIVATE_CARD_FRAGMENT);
            }

        }
    }
}
