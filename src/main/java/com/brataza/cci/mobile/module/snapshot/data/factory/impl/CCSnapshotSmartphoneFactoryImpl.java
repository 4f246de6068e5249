/*
 * Builds the ordered list of widget fragments for one security's snapshot screen on a smartphone.
 * The list is built once, in the constructor. A switch on the security type's enum ordinal picks
 * the widget set. Config flags read at that moment choose between alternative widgets or add
 * optional ones. Each widget receives the security under the "SECURITY" key. Fragments that
 * implement CCIBlacklistInfo are dropped unless their hasUserRights() returns true. getFragment
 * and getSize then serve the filtered list by position, so insertion order is the order callers
 * receive.
 */
package com.brataza.cci.mobile.module.snapshot.data.factory.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.brataza.cci.mobile.module.newsv2.NewsListFragment;
import com.brataza.cci.mobile.module.snapshot.data.factory.CCSnaphotFactory;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotChartVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFeesVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFiguresVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFundDocumentVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotFundManagerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotIssuerDataTrackerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotIssuerDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotLabelsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotLastTransactionDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotNewsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotPerformanceVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotPriipsKidDocumentVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotRiskDataVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotScreenerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotSectorCountryProfileVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTechnicalAnalysisVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTopFlopVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTopVolumeVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.characteristics.SnapshotCharacteristicsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.instruments.SnapshotMainInstrumentsVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.intradaysynthesis.SnapshotIntradaySynthesisVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.SnapshotOrderBookV2Vmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.orderbook.SnapshotOrderbookBuySellFragment;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.SnapshotTechnicalAnalysisDetailVmc;

import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

/**
 * Implements method which must determine which widgets on snashot screen should be shown
 */
public class CCSnapshotSmartphoneFactoryImpl implements CCSnaphotFactory {

    /**
     * Holds the widgets that passed the rights filter, in the order the switch added them.
     * getFragment and getSize read only this list, so an index here is an index for getFragment.
     * It starts empty and is filled only at the end of the constructor. Any type whose ordinal has
     * no case leaves it empty, and then getSize returns 0.
     */
    public final List<Fragment> widgetFragments;

    /**
     * Constructor
     * @param type Security type
     * @param security security
     * @param securityInformation securityInformation
     */
    public CCSnapshotSmartphoneFactoryImpl(CCSecTypeEnum type, CCSecurity security, SecurityInformation securityInformation) {
        // Collects every widget for the type before rights filtering. Keeping it apart from
        // widgetFragments lets the filter loop decide per fragment without removing items while
        // iterating.
        List<Fragment> fragments = new ArrayList<>();
        widgetFragments = new ArrayList<>();
        // Reassigned to a new Bundle before each widget. No two fragments are handed the same
        // Bundle instance, so argument changes made by one widget cannot reach another.
        Bundle args;

        // the cases follow the ordinal positions of the security type
        switch (type.ordinal()) {
            // With the reorder flag on, this type gets 8 widgets before filtering: chart, intraday
            // synthesis, performance, order book, last transaction, news, sector/country profile
            // and figures. With it off, it gets 10: technical analysis and screener are added, and
            // performance moves after last transaction.
            case 1:
                // The flag is read only here, during construction. Changing it later does not
                // reorder a factory that already exists; a new factory must be created.
                if (Config.getInstance().isSnapPageReorder()) {
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotChartVmc.getInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotPerformanceVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(getSnapshotOrderBookVmc(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                    addNewsWigetToSnapshot(security, fragments);
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotSectorCountryProfileVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotFiguresVmc.newInstance(args));
                } else {
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotChartVmc.getInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(getSnapshotOrderBookVmc(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotPerformanceVmc.newInstance(args));
                    // Exactly one of the two technical analysis widgets is added. The detail
                    // version is used when the config flag is set, otherwise the plain version.
                    // Cases 8 and 9 repeat the same choice.
                    if (Config.getInstance().isTechnicalAnalysisDetailVisible()) {
                        args = new Bundle();
                        args.putSerializable("SECURITY", security);
                        fragments.add(SnapshotTechnicalAnalysisDetailVmc.newInstance(args));
                    } else {
                        args = new Bundle();
                        args.putSerializable("SECURITY", security);
                        fragments.add(SnapshotTechnicalAnalysisVmc.newInstance(args));
                    }
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotScreenerVmc.newInstance(args));
                    addNewsWigetToSnapshot(security, fragments);
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotSectorCountryProfileVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotFiguresVmc.newInstance(args));
                }
                break;

            // Six widgets, the last being characteristics. There is no news widget and no
            // config-dependent widget, so this list never varies.
            case 2:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(getSnapshotOrderBookVmc(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotCharacteristicsVmc.newInstance(args));
                break;
            // Gives 8 widgets, or 9 when the warrants document flag adds the PRIIPs KID widget at
            // the end through addPriipsKidDocWidget. Performance here comes before the order book,
            // unlike cases 2 and 10.
            case 3:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(getSnapshotOrderBookVmc(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotCharacteristicsVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                addNewsWigetToSnapshot(security, fragments);
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIssuerDataVmc.newInstance(args));
                // Appended last, so the KID document sits after issuer data whenever the warrants
                // document flag allows it.
                addPriipsKidDocWidget(security, fragments);
                break;

            // Ordinals 4 and 5 fall through to the same three widgets: chart, intraday synthesis
            // and performance.
            case 4:
            case 5:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                break;

            // The only case with no intraday synthesis and no order book. It lists 9 widgets:
            // chart, performance, characteristics, fees, fund manager, fund document, main
            // instruments, risk data and labels.
            case 6:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotCharacteristicsVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotFeesVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotFundManagerVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotFundDocumentVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotMainInstrumentsVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotRiskDataVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotLabelsVmc.newInstance(args));
                break;

            // The only case that reads securityInformation, so that argument must be non-null when
            // the ordinal is 7, or getIdSnapshotType throws a NullPointerException. Chart,
            // intraday and performance are always added; the rest depends on the snapshot type id.
            case 7:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                // The id is compared with CCSecTypeEnum getIndex() values, not with ordinals as
                // the switch is. A change to either numbering scheme affects this branch
                // separately from the case selection.
                int idSnapshotType = securityInformation.getIdSnapshotType();
                // The top, flop and news widgets are added only when the id equals the indice
                // index and differs from the future index. For any other id, this case ends with 3
                // widgets; when the branch runs, it ends with 6.
                if (CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex() != idSnapshotType
                        && idSnapshotType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()) {
                    // Both top/flop widgets are built from the same class. Only the "identifier"
                    // value, "indiceTop" or "indiceFlop", tells them apart, so each needs its own
                    // Bundle.
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    args.putSerializable("identifier", "indiceTop");
                    fragments.add(SnapshotTopFlopVmc.newInstance(args));
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    args.putSerializable("identifier", "indiceFlop");
                    fragments.add(SnapshotTopFlopVmc.newInstance(args));
                    // news are shown for the related security
                    CCSecurity relatedSecurity = new CCSecurity();
                    relatedSecurity.setIsin(securityInformation.getRelatedIsin());
                    addNewsWigetToSnapshot(relatedSecurity, fragments);
                }
                break;

            // Eight widgets: chart, intraday synthesis, top, flop, performance, news, top volume
            // and one of the technical analysis widgets. Unlike case 7, the top/flop pair and news
            // do not depend on securityInformation, and news uses the displayed security itself.
            case 8:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                // Same identifier values as in case 7. Here the pair sits between intraday
                // synthesis and performance.
                args.putSerializable("identifier", "indiceTop");
                fragments.add(SnapshotTopFlopVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                args.putSerializable("identifier", "indiceFlop");
                fragments.add(SnapshotTopFlopVmc.newInstance(args));

                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                addNewsWigetToSnapshot(security, fragments);
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotTopVolumeVmc.newInstance(args));
                if (Config.getInstance().isTechnicalAnalysisDetailVisible()) {
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotTechnicalAnalysisDetailVmc.newInstance(args));
                } else {
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotTechnicalAnalysisVmc.newInstance(args));
                }
                break;

            // The list varies from 7 to 9 widgets. Chart, intraday, order book, performance, news,
            // characteristics, last transaction and issuer data are fixed except that technical
            // analysis and the KID document are optional. For example, a non-null "hebelprodukt"
            // sub type with the certificate document flag on gives 9.
            case 9:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(getSnapshotOrderBookVmc(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                addNewsWigetToSnapshot(security, fragments);
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotCharacteristicsVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                // The null check must run first, because equalsIgnoreCase is called on this value.
                // A null sub type name simply skips technical analysis.
                String subSecurityTypeName = security.getSubSecurityTypeName();
                // The match ignores case, so "HEBELPRODUKT" also qualifies. Any other name,
                // including an empty one, skips both technical analysis widgets.
                if(subSecurityTypeName != null && subSecurityTypeName.equalsIgnoreCase("Hebelprodukt")) {
                    if (Config.getInstance().isTechnicalAnalysisDetailVisible()) {
                        args = new Bundle();
                        args.putSerializable("SECURITY", security);
                        fragments.add(SnapshotTechnicalAnalysisDetailVmc.newInstance(args));
                    } else {
                        args = new Bundle();
                        args.putSerializable("SECURITY", security);
                        fragments.add(SnapshotTechnicalAnalysisVmc.newInstance(args));
                    }
                }
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIssuerDataVmc.newInstance(args));
                // Here the KID document depends on the certificate document flag, not the warrants
                // flag that addPriipsKidDocWidget checks. That is why this case adds the widget
                // inline.
                if (Config.getInstance().isDocumentsForCertificatesVisible()) {
                    args = new Bundle();
                    args.putSerializable("SECURITY", security);
                    fragments.add(SnapshotPriipsKidDocumentVmc.newInstance(args));
                }
                break;

            // Eight fixed widgets with no config-dependent choice except the order book style. The
            // tracker issuer widget and fund document close the list.
            case 10:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(getSnapshotOrderBookVmc(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotCharacteristicsVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIssuerDataTrackerVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotFundDocumentVmc.newInstance(args));
                break;

            // Gives 8 widgets, or 9 with the warrants document flag. News comes before the order
            // book here, and the KID document is appended through addPriipsKidDocWidget as in case
            // 3.
            case 11:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotCharacteristicsVmc.newInstance(args));
                addNewsWigetToSnapshot(security, fragments);
                // Its Bundle comes from ServiceHelper.bundleOf with the same "SECURITY" key and
                // security, instead of being built through the local args variable.
                fragments.add(getSnapshotOrderBookVmc(ServiceHelper.bundleOf("SECURITY", security)));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotLastTransactionDataVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIssuerDataVmc.newInstance(args));
                addPriipsKidDocWidget(security, fragments);
                break;

            // Four widgets: chart, intraday synthesis, performance and news.
            case 12:
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotChartVmc.getInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotIntradaySynthesisVmc.newInstance(args));
                args = new Bundle();
                args.putSerializable("SECURITY", security);
                fragments.add(SnapshotPerformanceVmc.newInstance(args));
                addNewsWigetToSnapshot(security, fragments);
                break;

            // Ordinal 0 and any ordinal above 12 land here and add nothing. The factory then
            // reports size 0.
            default:
                break;
        }

        // Copies fragments into widgetFragments in order while applying the rights check. An empty
        // list skips the loop and leaves widgetFragments empty.
        if (fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                // Only widgets that implement CCIBlacklistInfo are checked. They are kept only
                // when hasUserRights() returns true. Every other fragment is kept unconditionally.
                // For example, if 8 widgets were built and one rights-aware widget reports false,
                // getSize returns 7 and later widgets shift up one position.
                if (fragment instanceof CCIBlacklistInfo) {
                    if (((CCIBlacklistInfo) fragment).hasUserRights()) {
                        widgetFragments.add(fragment);
                    }
                } else {
                    widgetFragments.add(fragment);
                }
            }
        }
    }

    /**
     * Create News fragment
     * @param security security
     * @param fragments fragments
     */
    private void addNewsWigetToSnapshot(CCSecurity security, List<Fragment> fragments) {
        // Adds exactly one news widget per call, chosen by the video news flag. Both choices get
        // the same Bundle from ServiceHelper.bundleOf. Case 7 passes a security that carries only
        // an ISIN, so this must not rely on other security fields.
        Bundle args = ServiceHelper.bundleOf("SECURITY", security);
        // When the flag is set, NewsListFragment replaces SnapshotNewsVmc. The two never both
        // appear for one call.
        if (Config.getInstance().isVideoNewsVisible()) {
            fragments.add(NewsListFragment.newInstance(args));
        } else {
            fragments.add(SnapshotNewsVmc.newInstance(args));
        }
    }

    /**
     * Add the PRIIPs KID document widget when documents for warrants are visible
     * @param security security
     * @param fragments fragments
     */
    private void addPriipsKidDocWidget(CCSecurity security, List<Fragment> fragments) {
        // Adds nothing when the flag is off. Callers must not assume the list grew by one. Cases 3
        // and 11 use this helper; case 9 checks the certificate flag itself instead.
        if (Config.getInstance().isDocumentsForWarrantsVisible()) {
            Bundle args = new Bundle();
            args.putSerializable("SECURITY", security);
            fragments.add(SnapshotPriipsKidDocumentVmc.newInstance(args));
        }
    }

    /**
     * Return the fragment for the order book lists
     * @param args args
     * @return fragment of order book
     */
    private Fragment getSnapshotOrderBookVmc(Bundle args) {
        // Calling equalsIgnoreCase on the literal means a null style returns false instead of
        // throwing. A null or unknown style falls back to the buy/sell fragment, and
        // "snapshot_order_book_v2" in any letter case selects version 2.
        if ("SNAPSHOT_ORDER_BOOK_V2".equalsIgnoreCase(Config.getInstance().getSnapshotOrderBookStyle())) {
            return SnapshotOrderBookV2Vmc.newInstance(args);
        }
        // default version
        return SnapshotOrderbookBuySellFragment.newInstance(args);
    }

    /**
     * Returns the filtered widget at the given position. A position outside 0 to getSize() - 1
     * makes List.get throw IndexOutOfBoundsException.
     */
    @Override
    public Fragment getFragment(int location) {
        return widgetFragments.get(location);
    }

    /**
     * Reports the count after rights filtering, not the number of widgets the switch built.
     */
    @Override
    public int getSize() {
        return widgetFragments.size();
    }

}
