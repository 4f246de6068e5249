/*
 * Runs the onboarding screen as a ViewPager of GreenOnboardingPage entries, built from the page
 * types the onboarding manager reports after the last one seen. onCreate fills dependencies, fixes
 * orientation, binds views, then builds the adapter and wires the indicator, whose page events
 * come back to this activity. Scroll callbacks shift page icons for a parallax effect, and
 * selection callbacks send tracking and toggle the exit button. The exit button and the discover
 * button both mark onboarding seen and finish.
 */
package net.norvemex.mescomptes.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.main.core.di.AppComponent;
import app.main.core.di.holder.ComponentHolder;
import app.main.core.onboarding.OnboardingInteractor;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import core.common.feature.base.BaseActivity;
import core.common.feature.base.onboarding.BeneficiariesPage;
import core.common.feature.base.onboarding.FingerprintPage;
import core.common.feature.base.onboarding.OnboardingManager;
import core.common.feature.base.onboarding.OnboardingPageProvider;
import core.common.feature.base.onboarding.OnboardingPageType;
import core.common.feature.base.onboarding.WelcomePage;
import core.common.platform.android.analytics.AnalyticsTracker;
import core.common.platform.android.device.DeviceHelper;
import core.common.util.collections.CollectionsCompat;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;

import q0.z.n;

import z0.p.l;

public class OnboardingActivity extends BaseActivity implements GreenOnboardingPage.DiscoverListener, ViewPager.OnPageChangeListener {

    public ViewPager onboardingViewPager;

    public CirclePageIndicator onboardingVPI;

    public DeviceHelper orientationHelper;

    public ViewGroup bottomBarView;

    public View onboardingExitButton;

    public AnalyticsTracker tracker;

    public OnboardingInteractor onboardingStore;

    /**
     * Holds the pages in display order; its array index matches the pager position used by every
     * page callback.
     */
    public OnboardingPagerAdapter pagerAdapter;

    public OnboardingManager exitHandler;

    public static Intent newIntent(Context context) {
        return new Intent(context, OnboardingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Dependencies are taken from the application component
        AppComponent component = (AppComponent) ComponentHolder.component;
        activityHelper = component.activityHelper();
        sessionManager = component.sessionManagerProvider.get();
        analyticsTracker = component.analyticsTrackerProvider.get();
        navigator = component.navigator();
        errorHandler = component.errorHandler();
        orientationHelper = component.deviceHelperProvider.get();
        tracker = component.analyticsTrackerProvider.get();

        onboardingStore = new OnboardingInteractor(component.onboardingManager());
        exitHandler = component.onboardingManager();

        super.onCreate(savedInstanceState);

        if (orientationHelper.prefersLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_onboarding);
        // Must follow setContentView: the generated binding looks the views up in the content
        // layout and throws if a required one is missing.
        ButterKnife.bind(this);

        pagerAdapter = buildPages();
        onboardingViewPager.setAdapter(pagerAdapter);
        // The indicator takes its pages from the pager's adapter, so the adapter is set first;
        // page events reach this activity through the indicator's listener.
        onboardingVPI.setViewPager(onboardingViewPager);
        onboardingVPI.setOnPageChangeListener(this);

        // The pager does not report a selection for its initial page, so the first page is tracked
        // here; this needs at least one page.
        tracker.category("Onboarding")
                .page(pagerAdapter.pages[0].trackingName)
                .send();

        onboardingVPI.setPageColor(q0.h.b.a.a(this, R.color.splashscreen_progressbar_background));
        onboardingVPI.setFillColor(q0.h.b.a.a(this, R.color.splashscreen_progressbar_progress));
        onboardingVPI.setStrokeWidth(0.0f);

        final float density = getResources().getDisplayMetrics().density;
        // Radius of 5 dp in pixels, for example 15 px at density 3.0.
        onboardingVPI.setRadius(5 * density);
        onboardingVPI.setCentered(true);

        // With a single page there is nothing to page between, so the dots are hidden.
        if (pagerAdapter.pages.length < 2) {
            onboardingVPI.setVisibility(View.GONE);
        }
    }

    public OnboardingPagerAdapter buildPages() {
        final OnboardingManager manager = onboardingStore.manager;
        // -1 is returned when no page has been recorded as seen yet.
        final int lastSeen = manager.preferences.getInt("LAST_ONBOARDING_SEEN", -1);
        final Iterable<OnboardingPageType> pages = ((OnboardingPageProvider) manager.pageProvider).getPagesAfter(lastSeen);
        // The capacity is only a sizing hint; the list grows as pages are added.
        final List<GreenOnboardingPage> onboardingPages = new ArrayList<>(CollectionsCompat.collectionSizeOrDefault(pages, 10));

        for(OnboardingPageType page : pages) {
            GreenOnboardingPage onboardingPage;

            if(page instanceof WelcomePage) { // Bienvenue sur la nouvelle version Mes comptes
                onboardingPage = new GreenOnboardingPage(this,
                        R.drawable.ic_onboarding_1,
                        R.string.onboarding_1_title,
                        R.string.onboarding_1_desc, "Onboarding/bienvenue sur la nouvelle version mes comptes");
            } else if(page instanceof BeneficiariesPage) { // Ajoutez vos bénéficiaires depuis votre mobile
                onboardingPage = new GreenOnboardingPage(this,
                        R.drawable.ic_onboarding_2,
                        R.string.onboarding_2_title,
                        R.string.onboarding_2_desc, "Onboarding/ajoutez vos beneficiaires depuis votre mobile");
            } else if(page instanceof FingerprintPage) { // Connectez-vous à l’application avec votre empreinte digitale
                onboardingPage = new GreenOnboardingPage(this,
                        R.drawable.ic_onboarding_4,
                        R.string.onboarding_4_title,
                        R.string.onboarding_4_desc, "Onboarding/connectez-vous à l’application avec votre empreinte digitale");
            } else {
                // Each page type the provider returns needs a branch above, or building the screen
                // fails here.
                throw new IllegalStateException();
            }

            onboardingPages.add(onboardingPage);
        }

        // bindView reads this flag, so it has to be set before the adapter creates any page view.
        l.last(onboardingPages).showDiscoverButton = true; // last

        return new OnboardingPagerAdapter(onboardingPages.toArray(new GreenOnboardingPage[onboardingPages.size()]));
    }

    public void closeOnClick() {
        exitHandler.markOnboardingSeen();
        finish();
    }

    @Override
    public void onDiscoverClick() {
        // Same exit path as closeOnClick, reached from a page's discover button.
        exitHandler.markOnboardingSeen();
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The current icon moves at half the scroll speed; (-offset) / 2 uses integer division, so
        // 301 px gives -150.
        pagerAdapter.pages[position].onboardingIconImageView.setTranslationX(-positionOffsetPixels / 2); // Translate the current icon
        // Skips the last page, which has no successor, and the settled state where positionOffset
        // is 0.
        if(position < pagerAdapter.pages.length - 1 && positionOffset != 0) {
            // The next icon starts half a page width in and reaches 0 as the scroll finishes:
            // width 1080 and offset 540 give 270, offset 1080 gives 0.
            pagerAdapter.pages[position + 1].onboardingIconImageView.setTranslationX((onboardingViewPager.getWidth() - positionOffsetPixels) / 2); // Translate the next icon near edge
        }
    }

    @Override
    public void onPageSelected(int position) {
        tracker.category("Onboarding")
                .page(pagerAdapter.pages[position].trackingName)
                    .send();
        n.a(bottomBarView, null);
        // On the last page the exit button is hidden; INVISIBLE keeps its layout space, so the
        // bottom bar does not shift.
        if(position == pagerAdapter.pages.length - 1) {
            onboardingExitButton.setVisibility(View.INVISIBLE);
        } else {
            onboardingExitButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    /**
     * Uses each page's View as the key object returned by instantiateItem, so isViewFromObject is
     * a plain identity check.
     */
    public static class OnboardingPagerAdapter extends q0.c0.a.a {

        public final GreenOnboardingPage[] pages;

        public OnboardingPagerAdapter(GreenOnboardingPage... pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = s0.f.a.a.a.a(container, R.layout.include_onboarding_page, container, false);
            // Rebinds the page's view fields to this newly created view, which is what
            // onPageScrolled then translates.
            pages[position].bindView(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is removed; the page keeps its field references until its next
            // bindView.
            container.removeView((View) object);
        }
    }
}
