/*
 * Shows the detail screen of one payment card and ties it to three presenters. onCreate reads the
 * card id from the fragment arguments, builds a CardComponent on top of the application component,
 * and takes from it a CardPresenter, a DetailsPresenter and a DiscoverPresenter plus three
 * provider objects. onStart hands this fragment to those providers and then asks the card
 * presenter to load the card and the details presenter to start; onStop hands them null. The view
 * methods implemented here fill the card, opposition, expiration and upgrade panels, and the
 * button handlers open the replacement and opposition screens or forward to the discover
 * presenter.
 */
package net.norvemex.mescomptes.accountlist.cards.specification;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import app.bank.client.AppBaseFragment;
import app.bank.client.accounts.cards.Scheduler;
import app.bank.client.accounts.cards.injection.CardComponent;
import app.bank.client.accounts.cards.specification.CardIdModule;
import app.bank.client.accounts.cards.specification.discover.DiscoverModule;
import app.bank.client.accounts.cards.specification.discover.DiscoverPresenter;
import app.bank.client.accounts.cards.specification.discover.DiscoverView;
import app.bank.client.accounts.cards.specification.upgrade.DetailsPresenter;
import app.bank.client.accounts.cards.specification.upgrade.UpgradeCardView;
import app.bank.client.accounts.cards.specification.upgrade.UpgradeModule;
import app.bank.client.accounts.offers.UpgradeCard;
import app.bank.client.di.AppComponent;
import app.bank.client.di.DaggerAppComponent;
import app.bank.client.di.holder.AppComponentHolder;
import app.bank.client.views.ViewHelper;

import lib.core.common.CommonModule;
import lib.core.data.repository.accounts.AccountRepository;
import lib.core.data.repository.cards.CardRepository;
import lib.core.domain.banking.Settings;
import lib.core.domain.banking.cards.ViewAttacher;
import lib.core.domain.banking.cards.model.CardInfo;
import lib.core.domain.banking.cards.specification.CardModule;
import lib.core.domain.banking.cards.specification.CardPresenter;
import lib.core.domain.banking.cards.specification.CardSpecificationView;
import lib.core.domain.banking.formatting.FormattingModule;
import lib.core.domain.banking.navigation.NavigationModule;
import lib.core.domain.banking.navigation.Navigator;
import lib.core.domain.banking.network.RequestFactory;
import lib.core.platform.android.FeatureFlags;
import lib.core.platform.android.analytics.AnalyticsTracker;
import lib.core.platform.android.config.AppConfig;
import lib.core.platform.android.device.DeviceHelper;
import lib.core.platform.android.documents.viewer.Messenger;
import lib.core.platform.android.resources.ResourceHelper;
import lib.core.platform.android.storage.local.Storage;
import lib.core.platform.format.TextFormatter;

import java.util.concurrent.Executor;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.account.card.opposition.CardOppositionActivity;
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.CardUpgradeStep1Activity;

import s0.b0.a.a.b.g.m.b.p;
import s0.r.a.a;

/**
 * Implements all three view interfaces, so this one fragment is the view for the card, upgrade and
 * discover presenters.
 */
public class CardSpecificationFragment extends AppBaseFragment implements CardSpecificationView, UpgradeCardView, DiscoverView
{
    // animation constants
    protected static final long CARD_UPGRADE_CARD_SHOWING_ANIMATION_DURATION = 300;

    // request codes
    protected static final int REQUEST_CARD_REPLACE = 1;

    // views
        public ViewGroup container;
        /**
         * These view fields are assigned by ButterKnife.bind in onViewCreated through
         * CardSpecificationFragment_ViewBinding, so they stay null until then and every view
         * method below depends on that bind having run.
         */
        public CardView cardInfoCardView;
        public CardView cardDetailCardView;
        public TextView cardNameTextView;
        public TextView cardNumberTextView;
        public TextView ownerNameTextView;
        /**
         * Hidden by bindCard when the card has no debit type.
         */
        public View debitTypeLayout;
        public TextView debitTypeTextView;
        public TextView linkedAccountNameTextView;
        public TextView expirationTextView;
        /**
         * Shown by showExpiration and hidden by showOpposition, so the expiration row and the
         * opposition date share the same card panel.
         */
        public LinearLayout expirationDateLayout;
        public LinearLayout oppositionExplanationLayout;
        public TextView opposedDateTextView;
        /**
         * Opens the opposition screen; showOpposition hides it.
         */
        public Button oppositionButton;
        /**
         * Upgrade offer panel, faded in from alpha 0 by showUpgradeCard.
         */
        public ViewGroup cardUpgradeCardView;
        public ImageView cardVisualImageView;

        /**
         * Filled by showUpgradeCard from the upgrade_card_header_title format and the offered card
         * name.
         */
        public TextView upgradeCardHeaderTextView;
        public ImageView upgradeCardImageView;
        public TextView upgradeCardDescriptionTextView;
        public TextView upgradeCardNewMembershipTextView;

    // loading views
        public View progressBar;
        /**
         * showContent swaps these two: the progress bar is removed from layout and the scroll
         * content is shown.
         */
        public View scrollView;

    // attributes
        public String cardId;

    // dependencies
        public CardPresenter presenter;
        /**
         * Assigned at the end of onCreate and used by showMessage.
         */
        public Messenger messenger;
        public DetailsPresenter detailsPresenter;
        public DiscoverPresenter discoverPresenter;
        /**
         * The three providers come from the component in onCreate; onStart passes this fragment to
         * each of them and onStop passes null.
         */
        public a<CardSpecificationView> viewProvider;
        public a<UpgradeCardView> upgradeViewProvider;
        public a<DiscoverView> presenterProvider;

    // lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedState)
    {
        // enable the options menu
        setHasOptionsMenu(true);
        // Inflates with attachToRoot false because the fragment framework adds the returned view
        // to parent itself.
        return inflater.inflate(R.layout.fragment_card_specification, parent, false);
    }

    /**
     * Runs after onCreateView has inflated the layout, so the bind can find every view id and set
     * the click listeners.
     */
    @Override
    public void onViewCreated(View view, Bundle savedState)
    {
        // initializing all our injected views
        ButterKnife.bind(this, view);
    }

    /**
     * Builds the dependency graph for this card and stores the presenters, providers and helpers;
     * it must finish before onStart, which uses the providers and presenters.
     */
    @Override
    public void onCreate(Bundle savedState)
    {
        super.onCreate(savedState);

        // The arguments must carry the card id under extra_card_id; the same id goes to
        // CardIdModule, to loadCard and to the replacement and opposition intents.
        Bundle args = getArguments();
        cardId = args.getString("extra_card_id");

        // build the card component on top of the application component
        CardComponent.Builder builder = new CardComponent.Builder(null);
        // The application component must already be held by AppComponentHolder; otherwise onCreate
        // throws NullPointerException.
        AppComponent appComponent = AppComponentHolder.component;
        if (appComponent == null)
        {
            throw new NullPointerException();
        }
        builder.appComponent = appComponent;
        // The card id module is the only module built from data; each other module below gets a
        // default instance only when the builder has none.
        builder.cardIdModule = new CardIdModule(cardId);
        if (builder.cardModule == null)
        {
            builder.cardModule = new CardModule();
        }
        if (builder.navigator == null)
        {
            builder.navigator = new Navigator();
        }
        if (builder.formattingModule == null)
        {
            builder.formattingModule = new FormattingModule();
        }
        if (builder.navigationModule == null)
        {
            builder.navigationModule = new NavigationModule();
        }
        if (builder.commonModule == null)
        {
            builder.commonModule = new CommonModule();
        }
        if (builder.viewHelper == null)
        {
            builder.viewHelper = new ViewHelper();
        }
        if (builder.viewAttacher == null)
        {
            builder.viewAttacher = new ViewAttacher();
        }
        if (builder.upgradeModule == null)
        {
            builder.upgradeModule = new UpgradeModule();
        }
        // A missing card id module or application component raises IllegalStateException with a
        // message naming the missing class.
        if (builder.cardIdModule == null)
        {
            throw new IllegalStateException(s0.f.a.a.a.b(CardIdModule.class, new StringBuilder(), " must be set"));
        }
        if (builder.discoverModule == null)
        {
            builder.discoverModule = new DiscoverModule();
        }
        if (builder.appComponent == null)
        {
            throw new IllegalStateException(s0.f.a.a.a.b(AppComponent.class, new StringBuilder(), " must be set"));
        }
        CardComponent component = new CardComponent(builder, null);

        // Six helpers from the application component are stored in fields this class does not
        // declare, so they belong to AppBaseFragment or one of its ancestors.
        DeviceHelper deviceHelper = ((DaggerAppComponent) component.appComponent).deviceHelper();
        p.a(deviceHelper, "Cannot return null from a non-@Nullable component method");
        this.deviceHelper = deviceHelper;
        AnalyticsTracker analyticsTracker = ((DaggerAppComponent) component.appComponent).analyticsTracker();
        p.a(analyticsTracker, "Cannot return null from a non-@Nullable component method");
        this.analyticsTracker = analyticsTracker;
        AppConfig appConfig = ((DaggerAppComponent) component.appComponent).appConfig();
        p.a(appConfig, "Cannot return null from a non-@Nullable component method");
        this.appConfig = appConfig;
        FeatureFlags featureFlags = ((DaggerAppComponent) component.appComponent).featureFlags();
        p.a(featureFlags, "Cannot return null from a non-@Nullable component method");
        this.featureFlags = featureFlags;
        Storage storage = ((DaggerAppComponent) component.appComponent).storage();
        p.a(storage, "Cannot return null from a non-@Nullable component method");
        this.storage = storage;
        RequestFactory requestFactory = ((DaggerAppComponent) component.appComponent).requestFactory();
        p.a(requestFactory, "Cannot return null from a non-@Nullable component method");
        this.requestFactory = requestFactory;

        // The card presenter is built by the card module from an executor, the card repository, a
        // view from cardViewProvider, a scheduler and the settings.
        CardModule cardModule = component.cardModule;
        Executor cardExecutor = ((DaggerAppComponent) component.appComponent).executor();
        p.a(cardExecutor, "Cannot return null from a non-@Nullable component method");
        CardRepository cardRepository = component.cardRepository();
        CardSpecificationView cardView = component.cardModule.provideView(component.cardViewProvider.get());
        p.a(cardView, "Cannot return null from a non-@Nullable @Provides method");
        Scheduler cardScheduler = component.scheduler();
        Settings cardSettings = ((DaggerAppComponent) component.appComponent).settings();
        p.a(cardSettings, "Cannot return null from a non-@Nullable component method");
        CardPresenter cardPresenter = cardModule.providePresenter(cardExecutor, cardRepository, cardView, cardScheduler, cardSettings);
        p.a(cardPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = cardPresenter;
        viewProvider = component.cardViewProvider.get();

        // The details presenter follows the same pattern through the upgrade module, adding an
        // account repository, a new ResourceHelper, a text formatter and the app resources.
        UpgradeModule upgradeModule = component.upgradeModule;
        Executor detailsExecutor = ((DaggerAppComponent) component.appComponent).executor();
        p.a(detailsExecutor, "Cannot return null from a non-@Nullable component method");
        UpgradeCardView upgradeCardView = component.upgradeModule.provideView(component.upgradeViewProvider.get());
        p.a(upgradeCardView, "Cannot return null from a non-@Nullable @Provides method");
        AccountRepository detailsRepository = component.accountRepository();
        Scheduler detailsScheduler = component.scheduler();
        ResourceHelper resourceHelper = new ResourceHelper();
        TextFormatter textFormatter = ((DaggerAppComponent) component.appComponent).textFormatter();
        p.a(textFormatter, "Cannot return null from a non-@Nullable component method");
        Resources resources = ((DaggerAppComponent) component.appComponent).resources();
        p.a(resources, "Cannot return null from a non-@Nullable component method");
        DetailsPresenter details = upgradeModule.providePresenter(detailsExecutor, upgradeCardView, detailsRepository, detailsScheduler, resourceHelper, textFormatter, resources);
        p.a(details, "Cannot return null from a non-@Nullable @Provides method");
        this.detailsPresenter = details;
        upgradeViewProvider = component.upgradeViewProvider.get();

        DiscoverModule discoverModule = component.discoverModule;
        Executor discoverExecutor = ((DaggerAppComponent) component.appComponent).executor();
        p.a(discoverExecutor, "Cannot return null from a non-@Nullable component method");
        // The discover view comes from upgradeModule.provideDiscoverView with the discover view
        // provider, while the presenter itself is built by the discover module.
        DiscoverView discoverView = component.upgradeModule.provideDiscoverView(component.discoverViewProvider.get());
        p.a(discoverView, "Cannot return null from a non-@Nullable @Provides method");
        AccountRepository discoverRepository = component.accountRepository();
        Settings discoverSettings = ((DaggerAppComponent) component.appComponent).settings();
        p.a(discoverSettings, "Cannot return null from a non-@Nullable component method");
        DiscoverPresenter discover = discoverModule.providePresenter(discoverExecutor, discoverView, discoverRepository, discoverSettings);
        p.a(discover, "Cannot return null from a non-@Nullable @Provides method");
        this.discoverPresenter = discover;
        presenterProvider = component.discoverViewProvider.get();

        // Kept for showMessage.
        Messenger messenger = ((DaggerAppComponent) component.appComponent).messenger();
        p.a(messenger, "Cannot return null from a non-@Nullable component method");
        this.messenger = messenger;
    }

    /**
     * The providers receive this fragment before the presenters start, so it has already been
     * handed to them by the time loadCard and start run.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        // attach this fragment as the card, upgrade and discover views
        viewProvider.a(this);
        upgradeViewProvider.a(this);
        presenterProvider.a(this);

        // start the presenters
        presenter.loadCard(cardId);
        // Only the card and details presenters are started here; the discover presenter is called
        // from the discover button.
        detailsPresenter.start();
    }

    /**
     * Passing null on every stop means a stopped fragment is not held by the providers; onStart
     * hands it over again when the screen returns.
     */
    @Override
    public void onStop()
    {
        super.onStop();

        // detach the card, upgrade and discover views
        viewProvider.a(null);
        upgradeViewProvider.a(null);
        presenterProvider.a(null);
    }

    @Override
    public void trackPageView()
    {
        // Reports this screen to analytics with a section name and a page path.
        trackPage("Releve operations", "Releve operations/cartes/detail carte/caracteristiques carte");
    }

    // CardSpecificationView

    @Override
    public void showContent()
    {
        // GONE removes the bar from layout as well as hiding it, so the scroll content takes its
        // space.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOpposition(CardInfo cardInfo)
    {
        // cardInfo.date is the opposition date here and the expiration date in showExpiration; the
        // expiration row is hidden and the opposition date, explanation and hidden button replace
        // it.
        bindCard(cardInfo);
        expirationDateLayout.setVisibility(View.GONE);
        opposedDateTextView.setText(cardInfo.date);
        opposedDateTextView.setVisibility(View.VISIBLE);
        oppositionExplanationLayout.setVisibility(View.VISIBLE);
        oppositionButton.setVisibility(View.GONE);
    }

    @Override
    public void showExpiration(CardInfo cardInfo)
    {
        // Unlike showOpposition, this leaves the opposition views and button as they are and only
        // fills and shows the expiration row.
        bindCard(cardInfo);
        expirationTextView.setText(cardInfo.date);
        expirationDateLayout.setVisibility(View.VISIBLE);
    }

    // UpgradeCardView

    @Override
    public void showUpgradeCard(UpgradeCard upgradeCard)
    {
        // String.format puts upgradeCard.card.name into the header format string taken from
        // resources.
        upgradeCardHeaderTextView.setText(String.format(getString(R.string.upgrade_card_header_title), upgradeCard.card.name));
        upgradeCardImageView.setImageResource(upgradeCard.imageRes);
        upgradeCardDescriptionTextView.setText(upgradeCard.description);
        upgradeCardNewMembershipTextView.setText(upgradeCard.card.membership);

        // Alpha is set to 0 before the panel is made visible so it does not appear fully opaque
        // before the fade to 1 over 300 ms begins.
        cardUpgradeCardView.setAlpha(0);
        cardUpgradeCardView.setVisibility(View.VISIBLE);
        cardUpgradeCardView.animate()
            .alpha(1)
            .setDuration(CARD_UPGRADE_CARD_SHOWING_ANIMATION_DURATION);
    }

    /**
     * Fills the fields shared by the opposed and expiring states and sets the activity title to
     * the card name; cardInfo.name must not be null, since it is lower-cased for the content
     * description.
     */
    public final void bindCard(CardInfo cardInfo)
    {
        cardNameTextView.setText(cardInfo.name);
        cardNameTextView.setContentDescription(cardInfo.name.toLowerCase());
        cardNumberTextView.setText(cardInfo.number);
        cardVisualImageView.setImageResource(cardInfo.imageRes);
        ownerNameTextView.setText(cardInfo.owner);
        ownerNameTextView.setContentDescription(cardInfo.ownerDescription);
        // A null or empty debit type hides the whole debit row; otherwise the row's text and its
        // spoken description are set.
        if (cardInfo.debitType == null || cardInfo.debitType.isEmpty())
        {
            debitTypeLayout.setVisibility(View.GONE);
        }
        else
        {
            debitTypeTextView.setText(cardInfo.debitType);
            debitTypeTextView.setContentDescription(cardInfo.debitTypeDescription);
        }
        linkedAccountNameTextView.setText(cardInfo.linkedAccountName);
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        requireActivity().setTitle(cardInfo.name);
    }

    // DiscoverView

    @Override
    public void showMessage(String messageId)
    {
        // Shows messageId inside container through the messenger, passing the
        // upgrade_card_no_pdf_reader string resource and null as the other two arguments.
        messenger.show(container, messageId, R.string.upgrade_card_no_pdf_reader, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful return from the replacement flow is handled, by calling super and then
        // onBackPressed on the activity; any other request code or result is ignored.
        if (requestCode == REQUEST_CARD_REPLACE && resultCode == Activity.RESULT_OK)
        {
            super.onActivityResult(requestCode, resultCode, data);
            getActivity().onBackPressed();
        }
    }

    // OnClick

    void onReplaceMyCardButtonClicked()
    {
        // Starts the first upgrade step for this card with REQUEST_CARD_REPLACE, so
        // onActivityResult can pick out its result.
        startActivityForResult(CardUpgradeStep1Activity.newIntent(getActivity(), cardId), REQUEST_CARD_REPLACE);
    }

    void onDiscoverCardButtonClicked()
    {
        // Forwards to the discover presenter, then logs a click with the label Decouvrir la carte.
        discoverPresenter.discover();
        trackClick("Decouvrir la carte");
    }

    void oppositionButtonOnClick()
    {
        // Opens the opposition screen for this card without waiting for a result.
        startActivity(CardOppositionActivity.newIntent(getContext(), cardId));
    }
}
