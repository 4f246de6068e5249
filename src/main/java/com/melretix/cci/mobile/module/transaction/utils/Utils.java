/*
 * Static helpers for transaction settings. They build a Gson exclusion strategy from field names.
 * They apply a fixed set of display, format and blacklist defaults for an OE through the
 * CCIUtility and VisibleUtility taken from ConfigProvider. They also check that a security carries
 * a usable identifier.
 */
package com.melretix.cci.mobile.module.transaction.utils;

import com.melretix.cci.mobile.module.core.CCConfig;
import com.brataza.cci.tx.service.enums.OE;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.service.factory.ServiceFactory;

import java.util.List;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class Utils {

    /**
     * Creates and returns an exclusion strategy for Gson Fields which we want to ignore.
     *
     * @param pFieldNames the fields name
     * @return the exclusion strategy object
     */
    public static ExclusionStrategy getExclusionForFields(final List<String> pFieldNames) {

        // Matches only on the field's own name, whatever class declares it. A list holding "id"
        // therefore skips every field called id. A null list throws NullPointerException once Gson
        // checks the first field.
        return new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {

                if (pFieldNames.contains(fieldAttributes.getName())) {
                    return true;
                }
                return false;
            }

            // No whole class is ever excluded; only named fields are.
            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        };
    }

    /**
     * Pushes settings into the shared utilities, so a later call for another OE overwrites them.
     * Both branches call the same setters except setVideoNewsURL, which only the BNL/BDDF branch
     * calls. A null oe throws NullPointerException at the switch.
     */
    public static void initDefaultOeSettings(OE oe) {

        final CCIUtility cciUtility = ConfigProvider.getInstance().getCciUtility();
        final VisibleUtility visibleUtility = ConfigProvider.getInstance().getVisibleUtility();

        switch (oe) {
            // BNL and BDDF share one configuration. It enables video teaser, secondary top/flops,
            // certificate and warrant documents, streaming quotes and initial indices sort. It
            // disables tradeable search and paged watchlist, and it loads a longer visitor
            // blacklist than the default branch.
            case BNL:
            case BDDF:
                //default OE Settings
                cciUtility.setQuotesDecimalSeparator(',');
                // The thousands separator is a space here and '.' in the default branch; both use
                // ',' as the decimal separator.
                cciUtility.setQuotesThousandSeparator(' ');
                cciUtility.enableOpenCloseStatusInSnapshotMarketSelector(false);

                visibleUtility.setVideoTeaserVisible(true);
                visibleUtility.setSecondaryTopFlopsVisibility(true);
                cciUtility.setSuspendedStatusEmbedded(true);
                visibleUtility.setRealTimeOrDelayedQuotationVisible(false);
                visibleUtility.setDocumentsForCertificatesVisible(true);
                visibleUtility.setDocumentsForWarrantsVisible(true);
                cciUtility.setVideoNewsURL("https://int-dev-news.example/CatFront/feed/fr/website");
                // This branch uses V1 on every device; only the default branch depends on tablet
                // versus phone.
                cciUtility.setSanpshotOrderBookStyle("SNAPSHOT_ORDER_BOOK_V1");
                visibleUtility.setWatchlistPerformanceLabelVisible(true);
                visibleUtility.setSnapshotTechnicalAnalysisDetailVisible(false);
                cciUtility.setTradeableSearchEnabled(false);
                cciUtility.setStreamingQuoteEnabled(true);
                visibleUtility.setPagedWatchlistVisible(false);
                //init OE Blacklist Info
                ServiceFactory.getBlacklistUtility().initCustomerBlacklist(new String[]{
                        "futuresecuritysource",
                        "cci.FundsOverview.convertible",
                        "cci.FundsOverview.commodities",
                        "realtime.isDisabled"
                });
                //init visitor blacklist
                ServiceFactory.getBlacklistUtility().initVisitorBlacklist(new String[]{
                        "trackers",
                        "leverageproducts",
                        "futuresecuritysource",
                        "interestratesource",
                        "bondsoverview",
                        "currencyoverview",
                        "commodityoverview",
                        "devicewatchlist",
                        "cci.FundsOverview.convertible",
                        "cci.FundsOverview.commodities",
                        "certificates",
                        "realtime.isDisabled",
                        "alertcenter"
                });

                cciUtility.setInitialSortForIndicesOverviewEnabled(true);
                break;

            // Every OE other than BNL and BDDF gets this configuration.
            default:
                //default OE Settings
                cciUtility.setQuotesDecimalSeparator(',');
                cciUtility.setQuotesThousandSeparator('.');
                cciUtility.enableOpenCloseStatusInSnapshotMarketSelector(true);

                visibleUtility.setVideoTeaserVisible(false);
                visibleUtility.setSecondaryTopFlopsVisibility(false);
                cciUtility.setSuspendedStatusEmbedded(false);
                visibleUtility.setRealTimeOrDelayedQuotationVisible(true);
                visibleUtility.setDocumentsForCertificatesVisible(false);
                visibleUtility.setDocumentsForWarrantsVisible(false);
                // Phones get order book style V2 and tablets get V1.
                if (!CCConfig.isTablet()) {
                    cciUtility.setSanpshotOrderBookStyle("SNAPSHOT_ORDER_BOOK_V2");
                } else {
                    cciUtility.setSanpshotOrderBookStyle("SNAPSHOT_ORDER_BOOK_V1");
                }
                visibleUtility.setWatchlistPerformanceLabelVisible(false);
                visibleUtility.setSnapshotTechnicalAnalysisDetailVisible(true);
                cciUtility.setTradeableSearchEnabled(true);
                cciUtility.setStreamingQuoteEnabled(false);
                visibleUtility.setPagedWatchlistVisible(true);


                //init customer blacklist
                ServiceFactory.getBlacklistUtility().initCustomerBlacklist(new String[]{
                        "cci.CertificateOverview.capital",
                        "realtime.isDisabled"
                });


                //init visitor blacklist
                ServiceFactory.getBlacklistUtility().initVisitorBlacklist(new String[]{
                        "fundsecuritysource",
                        "trackers",
                        "bondsoverview",
                        "cci.CertificateOverview.capital",
                        "realtime.isDisabled",
                        "alertcenter"
                });
                cciUtility.setInitialSortForIndicesOverviewEnabled(false);
                break;
        }
    }

    /**
     * True when the security exists and isValidValue accepts either its ISIN or its notation id. A
     * null ISIN with a valid notation id still passes.
     */
    public static boolean isValidSecurity(CCSecurity ccSecurity) {
        return ccSecurity != null
                && (com.melretix.cci.mobile.module.core.service.utils.Utils.isValidValue(ccSecurity.getIsin())
                || com.melretix.cci.mobile.module.core.service.utils.Utils.isValidValue(ccSecurity.getIdNotation()));
    }
}
