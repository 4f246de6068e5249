/*
 * Shows one life-insurance contract as a tabbed screen. The contract id arrives in the launching
 * intent and the user's profile segment is read from the session. Both feed a pager adapter that
 * builds six tab fragments. The toolbar menu and the regular-payments tab each switch to a
 * client-profile variant when the user is BPF and the client feature is on. onCreate must run
 * before the options menu is built, since the menu reads the userType that onCreate sets.
 */
package net.norvemex.mescomptes.lifeinsurance;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import fr.lorveto.android.common.DrawableTints;
import fr.lorveto.shared.android.helper.ProfileResolver;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

import javax.inject.Inject;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.hubsavings.lifeinsurance.characteristic.CharacteristicContractInfoActivity;
import net.norvemex.mescomptes.lifeinsurance.advance.LifeInsuranceAdvanceFragment;
import net.norvemex.mescomptes.lifeinsurance.financialservices.LifeInsuranceFinancialServicesFragment;
import net.norvemex.mescomptes.lifeinsurance.movement.LifeInsuranceMovementFragment;
import net.norvemex.mescomptes.lifeinsurance.partialredemption.LifeInsurancePartialRedemptionFragment;
import net.norvemex.mescomptes.lifeinsurance.payments.regular.RegularPaymentsFragment;
import net.norvemex.mescomptes.lifeinsurance.synthesis.LifeInsuranceSynthesisFragment;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.webview.WebViewActivity;
import net.norvemex.mescomptes.webview.regularpayments.RegularPaymentsFragment2;

public class LifeInsuranceActivity extends GreenActivity {

    /**
     * Extra key shared by intentFor and onCreate; both must use it for the contract id to arrive.
     */
    private static final String ARG_CONTRACT_ID = "LIFE_INSURANCE_CONTRACT_ID";

    @BindView(R.id.containerLayout)
    public View containerLayout;

    @BindView(R.id.tabs)
    public TabLayout tabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Inject
    public SessionStore session;

    @Inject
    public ProfileResolver helper;

    /**
     * Set once in onCreate from the intent, then passed to every tab fragment and to the
     * characteristics screen.
     */
    public String contractId;
    /**
     * Profile segment taken from the session, or PART when the session throws; it drives both the
     * menu choice and the regular-payments tab choice.
     */
    public ProfileType userType;

    /**
     * Builds the intent shape onCreate accepts; launching without the contract id extra makes
     * onCreate throw IllegalArgumentException.
     */
    public static Intent intentFor(Context context, String contractId) {
        Intent intent = new Intent(context, LifeInsuranceActivity.class);
        intent.putExtra(ARG_CONTRACT_ID, contractId);
        return intent;
    }

    public final void setupToolbar() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Injection runs first so that session and helper are set before this method and
        // onCreateOptionsMenu read them.
        AppComponentHolder.INSTANCE.getComponent().injectLifeInsurance(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabbed);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setupToolbar();

        contractId = getIntent().getStringExtra(ARG_CONTRACT_ID);
        if (contractId == null) {
            throw new IllegalArgumentException("This activity needs a Life Insurance Contract ID");
        }

        // A SessionException does not stop the screen: userType falls back to PART, so the screen
        // still opens with a default segment.
        try {
            userType = session.getProfile().getSegment();
        } catch (SessionStore.SessionException e) {
            userType = ProfileType.PART;
        }
        // The client flag is read once here, so the regular-payments tab choice stays fixed for as
        // long as this adapter lives.
        LifeInsurancePagerAdapter adapter = new LifeInsurancePagerAdapter(getSupportFragmentManager(),
                getResources(),
                contractId,
                userType,
                deviceManager.isClientFeatureEnabled());
        viewPager.setAdapter(adapter);
        // Tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // All three checks must pass for the client menu; otherwise the standard items go into an
        // overflow submenu.
        if (userType.isBpf() && deviceManager.isClientFeatureEnabled() && helper.isClientProfileEnabled()) {
            getMenuInflater().inflate(R.menu.menu_life_insurance_with_client, menu);
            // Index 1 is the second item of the inflated client menu, so reordering that menu
            // resource would put the client-profile icon on a different item.
            MenuItem clientProfileItem = menu.getItem(1);
            clientProfileItem.setIcon(DrawableTints.loadThemedDrawable(LifeInsuranceActivity.this, R.drawable.ic_profil_client));
        } else {
            // The submenu has no title and shows only its icon; the title set below gives it
            // accessibility text.
            final SubMenu submenu = menu.addSubMenu(null);
            submenu.setIcon(R.drawable.ic_more_vertical_24px);
            submenu.getItem().setShowAsAction(2);
            submenu.getItem().setTitle(R.string.accessibility_more_options_menu);
            getMenuInflater().inflate(R.menu.menu_life_insurance, submenu);

            // Each inflated icon is retinted with the theme color, one item at a time.
            for (int i = 0; i < submenu.size(); i++) {
                final MenuItem item = submenu.getItem(i);
                item.setIcon(DrawableTints.tintWithThemeColor(this, item.getIcon()));
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_contract_characteristics:
                startActivity(CharacteristicContractInfoActivity.newIntent(this, contractId));
                return true;
            case R.id.action_client_profile:
                String contentName = "Parametres";
                String screenName = "Parametres - Profil financier";
                // Tracks the button press, opens the client profile in a web view, then sends the
                // analytics for the settings page.
                trackButtonEvent("Mon profil financier", null, "Bouton");
                startActivity(WebViewActivity.createIntent(this, ServiceEndpoint.CLIENT_PROFILE_BPF));
                analyticsWrapper.newContent(contentName).withScreen(screenName).send();
                return true;
            // The toolbar up arrow simply closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }

        // Any other item is handled by the base class.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each tab's fragment is picked by its title resource rather than its position, so the order
     * of titleResIds alone sets the tab order.
     */
    public static class LifeInsurancePagerAdapter extends FragmentPagerAdapter {

        public final String contractId;
        public final ProfileType userType;
        public final Resources resources;
        public final boolean withClient;

        /**
         * Six tabs in display order. getCount and getPageTitle both read this array, so adding a
         * tab means adding its id here and a case in getItem.
         */
        public final int[] titleResIds = {
                R.string.title_life_insurance_synthesis,
                R.string.title_life_insurance_movement,
                R.string.title_regular_payments,
                R.string.title_life_insurance_partial_redemption,
                R.string.title_life_insurance_advances,
                R.string.title_life_insurance_financial_services,
        };

        public LifeInsurancePagerAdapter(FragmentManager fragmentManager, Resources resources, String contractId, ProfileType userType, boolean withClient) {
            super(fragmentManager);
            this.resources = resources;
            this.contractId = contractId;
            this.userType = userType;
            this.withClient = withClient;
        }

        @Override
        public Fragment getItem(int position) {
            // Example: position 2 maps to title_regular_payments, which returns
            // RegularPaymentsFragment2 only when userType is BPF and withClient is true, and
            // RegularPaymentsFragment otherwise.
            switch (titleResIds[position]) {
                case R.string.title_life_insurance_synthesis:
                    return LifeInsuranceSynthesisFragment.newInstanceNotUpdated(contractId);
                case R.string.title_life_insurance_movement:
                    return LifeInsuranceMovementFragment.newInstance(contractId);
                case R.string.title_life_insurance_partial_redemption:
                    return LifeInsurancePartialRedemptionFragment.newInstance(contractId);
                case R.string.title_regular_payments:
                    if (userType.isBpf() && withClient) {
                        return RegularPaymentsFragment2.create(contractId);
                    } else {
                        return RegularPaymentsFragment.newInstance(contractId);
                    }
                case R.string.title_life_insurance_advances:
                    return LifeInsuranceAdvanceFragment.newInstance(contractId);
                case R.string.title_life_insurance_financial_services:
                    return LifeInsuranceFinancialServicesFragment.newInstance(contractId);
                // Reached only for a title id without a case; each of the six ids in titleResIds
                // has one.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return titleResIds.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position indexes titleResIds directly, so it must be below getCount.
            return resources.getString(titleResIds[position]);
        }
    }
}
