/*
 * Builds the certificates screen: a horizontal strip of tab buttons above a container, with one
 * child certificate overview shown in that container at a time. onCreateView picks three or five
 * tab labels from the selected OE and shows tab 0 at once. Each tap then runs the same steps:
 * doFragmentTransaction swaps the child, tagFragment reports the tap to analytics, and the tapped
 * and previous tab views have their states changed. getItem builds each child with the overview
 * type and header column ids for its position. Access depends on whether the blacklist holds the
 * key from getBlacklistKey.
 */
package com.brataza.cci.mobile.module.certificate.ui.vmcs.universal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melretix.cci.tx.ui.widgets.CCIHorizontalSelectionScrollView;
import com.melretix.cbmd.widget.StateAwareLinearLayout;
import com.melretix.cci.mobile.module.core.CCConfig;
import com.melretix.cci.mobile.module.core.InstrumentHeaderAdapter;
import com.melretix.cci.mobile.module.core.configuration.Config;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.core.widgets.CCIInstrumentPagingScrollView;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.core.analytics.Analytics;
import com.melretix.core.analytics.AnalyticsRegistry;
import com.melretix.service.blacklist.CCIBlacklistInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class Certificates extends BaseVmc implements CCIBlacklistInfo {

    /**
     * The tab position is added to this prefix to form each child's tag, so the child for position
     * 2 is tagged "CERTIFICATES_INTERNAL2".
     */
    public static final String FRAGMENT_TAG = "CERTIFICATES_INTERNAL";

    /**
     * view ids for the overview which shows two columns.
     */
    public final int[] VIEW_IDS_TWO_COLS = new int[]{
            R.id.certificate_head_libelle_header,
            R.id.certificate_head_volume_header
    };

    /**
     * view ids for the overview which shows four columns.
     */
    public final int[] VIEW_IDS_FOUR_COLS = new int[]{
            R.id.certificate_head_libelle_header,
            R.id.certificate_head_price_header,
            R.id.certificate_head_perfday_header,
            R.id.certificate_head_volume_header
    };
    /**
     * The tab view shown as selected, starting with the adapter's default view. Every tap replaces
     * it, so the next tap can set it back to state 2.
     */
    public StateAwareLinearLayout prevView;
    /**
     * Set only in onCreateView; tagFragment uses it when a tab is tapped.
     */
    public Analytics analytics;

    /**
     * Check for blacklist information.
     */
    @Override
    public boolean hasUserRights() {
        // Returns false when the blacklist contains the "certificates" key, and true otherwise.
        return !ConfigProvider.getInstance().getBlacklistUtility().getCCIBlacklist().getBlackListInformation()
                .contains(getBlacklistKey());
    }

    @Override
    @Subscribe
    public void onEvent(CCIEvent event) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get analytics
        analytics = AnalyticsRegistry.INSTANCE.getAnalytics();

        View view = inflater.inflate(R.layout.instrument_navigation_view, container, false);
        // The scroller is cast to the paging view class but held as its selection scroll view
        // supertype, which provides the paging and adapter calls used here.
        final CCIHorizontalSelectionScrollView scrollView = (CCIInstrumentPagingScrollView) view.findViewById(R.id.instrument_navigation_button_scroller);
        // Tablets show four tab buttons per page, and other devices two.
        if (CCConfig.isTablet()) {
            scrollView.setItemsPerPage(4);
        } else {
            scrollView.setItemsPerPage(2);
        }
        ArrayList<String> buttonLabels = new ArrayList<>();
        Resources resources = getResources();
        // BNL gets five labels and other OEs three. Their order must match the position cases in
        // getItem, because a tap's position picks the overview type.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            buttonLabels.add(resources.getString(R.string.cci_Italian_Stock));
            buttonLabels.add(resources.getString(R.string.cci_Foreign_Stock));
            buttonLabels.add(resources.getString(R.string.cci_bnl_Index));
            buttonLabels.add(resources.getString(R.string.cci_cert_commodity));
            buttonLabels.add(resources.getString(R.string.cci_cert_bnl_bnp));
        } else {
            buttonLabels.add(resources.getString(R.string.cci_BONUS));
            buttonLabels.add(resources.getString(R.string.cci_INDEXATION));
            buttonLabels.add(resources.getString(R.string.cci_BNP));
        }

        // The first label is passed with the list, and the adapter's default view becomes prevView
        // before any tap.
        final InstrumentHeaderAdapter adapter = new InstrumentHeaderAdapter(view.getContext(), buttonLabels, buttonLabels.get(0));
        scrollView.setAdapter(adapter);
        prevView = adapter.getDefaultView();
        // Shows tab 0 straight away so the container has a child before the first tap.
        doFragmentTransaction(0);
        // The order on a tap is: swap the child, log the tap, set the tapped view and its name
        // text to state 1, and then set the previous view and its text to state 2.
        scrollView.setOnItemClickListener((parent, clicked, position) -> {
            doFragmentTransaction(position);
            tagFragment(position);
            StateAwareLinearLayout clickedView = (StateAwareLinearLayout) clicked;
            clickedView.changeState(1);
            CCITextView mView = clickedView.findViewById(R.id.instrument_header_name);
            mView.changeState(1);
            // Tapping the selected tab again skips the reset, so it stays in state 1.
            if (prevView != null && prevView != clickedView) {
                prevView.changeState(2);
                mView = prevView.findViewById(R.id.instrument_header_name);
                mView.changeState(2);
            }
            prevView = clickedView;
        });
        return view;
    }

    /**
     * Reuses a child already registered under the tab's tag and otherwise creates one, then shows
     * it in the shared container in place of the current child.
     */
    private void doFragmentTransaction(int position) {
        Fragment fragment;
        String tag = FRAGMENT_TAG + position;
        FragmentManager fragmentManager = getChildFragmentManager();
        // Only a fragment still registered under this tag is found, such as the current tab when
        // it is tapped again. Otherwise getItem builds a new one.
        if ((fragment = fragmentManager.findFragmentByTag(tag)) == null) {
            fragment = getItem(position);
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes the child currently in R.id.instrument_vmcs_view and adds this one under
        // the position's tag.
        fragmentTransaction.replace(R.id.instrument_vmcs_view, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * Create required fragment.
     *
     * @param position current position
     * @return created fragment
     */
    private Fragment getItem(int position) {
        int overviewType;
        int[] viewIdsForOverview;
        // For BNL, positions 1 to 4 map to types 10105 to 10108 with two columns. Position 0 and
        // any other value use 10104, with four columns only on tablets. For example, position 3
        // gives 10107 and VIEW_IDS_TWO_COLS.
        if (Config.getInstance().getSelectedOE() == OE.BNL) {
            switch (position) {
                case 1:
                    overviewType = 10105;
                    viewIdsForOverview = VIEW_IDS_TWO_COLS;
                    break;
                case 2:
                    overviewType = 10106;
                    viewIdsForOverview = VIEW_IDS_TWO_COLS;
                    break;
                case 3:
                    overviewType = 10107;
                    viewIdsForOverview = VIEW_IDS_TWO_COLS;
                    break;
                case 4:
                    overviewType = 10108;
                    viewIdsForOverview = VIEW_IDS_TWO_COLS;
                    break;
                case 0:
                default:
                    overviewType = 10104;
                    viewIdsForOverview = CCConfig.isTablet() ? VIEW_IDS_FOUR_COLS : VIEW_IDS_TWO_COLS;
                    break;
            }
        } else {
            // For other OEs, 1 gives 10102, 2 gives 10103, and anything else gives 10101. After
            // the switch, every position uses four columns.
            switch (position) {
                case 1:
                    overviewType = 10102;
                    break;
                case 2:
                    overviewType = 10103;
                    break;
                case 0:
                default:
                    overviewType = 10101;
                    break;
            }
            viewIdsForOverview = VIEW_IDS_FOUR_COLS;
        }

        Fragment fragment = new CertificateVmc();
        Bundle args = new Bundle();
        // The new child reads its overview type and header view ids from these two argument keys.
        args.putInt("CERTIFICATE_OVERVIEW_TYPE", overviewType);
        args.putIntArray("CERTIFICATE_OVERVIEW_VIEW_IDS", viewIdsForOverview);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Tag fragment
     *
     * @param position current position
     */
    private void tagFragment(int position) {
        String element;
        // A Hashtable rejects null values, but getElementNameByPosition never returns null because
        // its result starts with a default.
        Map<String, String> fieldMap = new Hashtable<>();
        fieldMap.put("VMC_NAME", "CertificatesOverview");
        element = getElementNameByPosition(position);
        fieldMap.put("ELEMENT_NAME", element);
        fieldMap.put("ACTION_NAME", "TabTap");
        // Each tap is sent as a "tag" action with the screen name, the element name and "TabTap".
        analytics.trackAction("tag", fieldMap);
    }

    /**
     * Name of the element
     *
     * @param position current position
     * @return name of the element
     */
    private String getElementNameByPosition(int position) {
        // Positions other than 1 and 2 keep this default. For example, BNL position 4 reports
        // "BonusCertificatesOverview".
        String element = "BonusCertificatesOverview";
        switch (position) {
            case 1:
                element = "ProtectionCertificatesOverview";
                break;
            case 2:
                element = "BNPCertificatesOverview";
                break;
        }
        return element;
    }

    @Override
    public String getBlacklistKey() {
        // hasUserRights looks for this key in the blacklist.
        return "certificates";
    }

}
