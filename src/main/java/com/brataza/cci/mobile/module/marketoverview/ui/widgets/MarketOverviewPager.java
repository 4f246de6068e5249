/*
 * Builds a fragment whose inflated layout holds a ViewPager filled with fragments from a
 * MarketOverviewFactory, a circle indicator bound to that pager, and streaming-quote views.
 * WidgetFragmentAdapter takes its page count and each page's fragment straight from its factory.
 * The label, toggle and progress views are found in the inflated tree and handed to
 * StreamingQuoteUtility. Event-bus events reach onEvent but are ignored.
 */
package com.brataza.cci.mobile.module.marketoverview.ui.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.indicator.CCIPagerCircleIndicator;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.marketoverview.data.MarketOverviewFactoryImp;
import com.brataza.cci.mobile.module.utils.helper.StreamingQuoteUtility;

import org.greenrobot.eventbus.Subscribe;

import q0.m.a.r;

public class MarketOverviewPager extends BaseVmc {

    public static final String TAG = MarketOverviewPager.class.getSimpleName();

    public CCITextView txtQuoteValue;

    /**
     * {@inheritDoc}
     */
    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {
        //ignored
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the returned view is attached to the container
        // for this fragment.
        final ViewGroup view = (ViewGroup) inflater.inflate(R.layout.cci_market_overview_pager, container, false);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.marketoverview_view_pager);
        // Uses the child fragment manager, so the page fragments are nested under this fragment
        // rather than its activity.
        final WidgetFragmentAdapter mPagerAdapter = new WidgetFragmentAdapter(getChildFragmentManager());

        // Public field that stays null until onCreateView has run.
        txtQuoteValue = (CCITextView) view.findViewById(R.id.market_overview_quote_value);

        //set pager
        pager.setAdapter(mPagerAdapter);

        //attach pager with indicator
        ((CCIPagerCircleIndicator) view.findViewById(R.id.marketoverview_indicator)).setViewPager(pager);

        // Must run after inflation, since it looks up its views inside the inflated tree.
        initStreamingQuoteUI(view);

        return view;
    }

    private void initStreamingQuoteUI(@NonNull ViewGroup view) {
        Context context = getContext();
        View labelView = view.findViewById(R.id.market_overview_streaming_quote_label);
        CheckBox toggleButton = (CheckBox) view.findViewById(R.id.market_overview_streaming_quote_toggle_button);
        ProgressBar progressView = (ProgressBar) view.findViewById(R.id.market_overview_streaming_quote_progress_indicator);
        StreamingQuoteUtility.initStreamingQuoteUI(context, labelView, toggleButton, progressView);
    }

    /**
     * Supplies the pager's fragments from a {@link MarketOverviewFactory}.
     */
    public class WidgetFragmentAdapter extends r {

        /**
         * Each adapter creates its own factory, so the pages come from this one instance.
         */
        public final MarketOverviewFactory factory = new MarketOverviewFactoryImp();

        public WidgetFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Valid positions for getItem are therefore 0 to getSize() - 1.
            return factory.getSize();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return factory.getFragment(position);
        }
    }

    public static MarketOverviewPager newInstance(Bundle bundle) {
        MarketOverviewPager pager = new MarketOverviewPager();
        pager.setArguments(bundle);
        return pager;
    }

    /**
     * Implementations must return a non-null fragment for every index from 0 up to getSize() - 1.
     */
    public interface MarketOverviewFactory {
        @NonNull
        Fragment getFragment(int index);

        int getSize();
    }

}
