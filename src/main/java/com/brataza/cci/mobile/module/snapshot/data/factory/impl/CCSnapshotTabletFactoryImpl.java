/*
 * Builds, once and only in the constructor, the ordered list of pages for a tablet snapshot of one
 * security, and then serves them by index. A switch on the security type picks the layout, and
 * every type except the default adds a chart fragment first. After the chart come content
 * fragments, each built from a Bundle that holds a list of widget models under
 * "SNAPSHOT_CONTENT_WIDGETS" and, in some groups, the security under "SECURITY". Config flags and
 * user-rights checks add, drop or swap widgets. The private helpers append to the same shared
 * list, so the order of calls sets the page order that getFragment and getSize expose.
 */
package com.brataza.cci.mobile.module.snapshot.data.factory.impl;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.service.blacklist.CCIBlacklistInfo;
import com.brataza.cci.mobile.module.snapshot.data.factory.CCSnaphotFactory;
import com.brataza.cci.mobile.module.snapshot.data.model.CCWidgetModel;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotChartVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotContentVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotScreenerVmc;
import com.brataza.cci.mobile.module.snapshot.ui.vmcs.SnapshotTechnicalAnalysisVmc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.melretix.service.helper.ServiceHelper;

/**
 * Implements CCSnaphotFactory by precomputing every fragment up front rather than creating them
 * lazily, so getFragment(i) is a plain list lookup and getSize is the count fixed at construction.
 * Config values and user rights are read only while the constructor runs, so a flag that changes
 * later does not alter a factory that already exists.
 */
public class CCSnapshotTabletFactoryImpl implements CCSnaphotFactory
{
    /**
     * Pages in display order; index 0 is the chart fragment for every handled type. The field is
     * final but the list itself is public and mutable, so outside code that adds or removes
     * entries changes what getFragment and getSize return. For an unhandled type the list stays
     * empty and getSize is 0.
     */
    public final List<Fragment> fragments;

    /**
     * Fills the fragment list from the security type. A null secTypeEnum throws
     * NullPointerException at the switch. secInfo is read only in the future case, so other types
     * never touch it. The float passed to each widget model is chosen so that the values in one
     * group add up to about 1.0: three widgets at 0.33 give 0.99, two at 0.5 give 1.0, and the
     * 0.35 plus 0.65 pair in the fourth stock section also gives 1.0.
     */
    public CCSnapshotTabletFactoryImpl(CCSecTypeEnum secTypeEnum, CCSecurity security, SecurityInformation secInfo)
    {
        fragments = new ArrayList<>();

        // These two objects are created only so that hasUserRights() can be asked of them. Their
        // results are checked just in the non-reordered stock layout and the index layout, where
        // they decide whether technical analysis and screener widgets appear.
        CCIBlacklistInfo technicalAnalysisVmc = new SnapshotTechnicalAnalysisVmc();
        CCIBlacklistInfo screenerVmc = new SnapshotScreenerVmc();

        switch (secTypeEnum) {
            case SECURITY_TYPE_STOCK:
                // The reordered stock layout delegates to helpers, so the call order below sets
                // the pages: chart, the two first-section groups, news, then the second section,
                // which makes five fragments in all. The other branch builds its groups inline and
                // ends with the fourth section instead.
                if (Config.getInstance().isSnapPageReorder()) {
                    fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                    addStockFirstSection(security);
                    // The false flag keeps the security out of the news bundle; the security still
                    // reaches the news widget inside its widget model.
                    addNewsWidgetToSnapshot(security, false);
                    addStockSecondSection(security);
                }
                else
                {
                    // Non-reordered stock layout: chart, intraday plus order book buy and sell,
                    // last transaction plus performance, an optional analysis/screener group,
                    // news, then the fourth section. With both rights granted this gives six
                    // fragments; with neither it gives five, because the empty group is skipped.
                    fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));

                    List<CCWidgetModel> snapshotContentWidgetsStock = new ArrayList<>();
                    snapshotContentWidgetsStock.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.33f, security, 3));
                    snapshotContentWidgetsStock.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
                    snapshotContentWidgetsStock.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
                    Bundle bundleStock = new Bundle();
                    bundleStock.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgetsStock);
                    bundleStock.putSerializable("SECURITY", security);
                    fragments.add(SnapshotContentVmc.newInstance(bundleStock));

                    List<CCWidgetModel> snapshotContentWidgetsStock2 = new ArrayList<>();
                    snapshotContentWidgetsStock2.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.5f, security, 26));
                    snapshotContentWidgetsStock2.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                    Bundle bundleStock2 = new Bundle();
                    bundleStock2.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgetsStock2);
                    bundleStock2.putSerializable("SECURITY", security);
                    fragments.add(SnapshotContentVmc.newInstance(bundleStock2));

                    List<CCWidgetModel> snapshotContentWidgets1 = new ArrayList<>();
                    // Technical analysis appears only with user rights. The detail flag then
                    // chooses between the detailed widget and the plain one, so at most one
                    // technical analysis widget is added.
                    if (technicalAnalysisVmc.hasUserRights()){
                        if (Config.getInstance().isTechnicalAnalysisDetailVisible()){
                            snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.technicalAnalysisDetailWidget, 0.5f, security, 32));
                        }else{
                            snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.technicalAnalysisWidget, 0.5f, security, 5));
                        }
                    }
                    if (screenerVmc.hasUserRights()) {
                        snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.screenerWidget, 0.5f, security, 11));
                    }
                    // The group is added only when at least one right was granted, so there is
                    // never a content page with no widgets.
                    if (!snapshotContentWidgets1.isEmpty()) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets1);
                        bundle1.putSerializable("SECURITY", security);
                        fragments.add(SnapshotContentVmc.newInstance(bundle1));
                    }
                    addNewsWidgetToSnapshot(security, false);
                    addStockFourthSection(security);
                }
                break;
            case SECURITY_TYPE_INDICE:
                // Index layout: chart, top and flop, intraday plus performance, news, then top
                // volume with optional technical analysis. The top/flop models use the constructor
                // that takes an extra "indiceTop" or "indiceFlop" string before the security.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets = new ArrayList<>();
                snapshotContentWidgets.add(new CCWidgetModel(CCWidgetModel.topFlopWidget, 0.5f,  "indiceTop", security, 1));
                snapshotContentWidgets.add(new CCWidgetModel(CCWidgetModel.topFlopWidget, 0.5f,  "indiceFlop", security, 2));
                // Unlike the stock groups, this bundle and the next one carry no "SECURITY" entry,
                // so the security reaches these pages only through the widget models.
                Bundle bundle = new Bundle();
                bundle.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets);
                fragments.add(SnapshotContentVmc.newInstance(bundle));

                List<CCWidgetModel> snapshotContentWidgets2 = new ArrayList<>();
                snapshotContentWidgets2.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.5f, security, 3));
                snapshotContentWidgets2.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets2);
                fragments.add(SnapshotContentVmc.newInstance(bundle2));

                addNewsWidgetToSnapshot(security, false);

                // The top volume widget is added unconditionally, so this group is never empty
                // and, unlike the stock analysis group, needs no isEmpty check.
                List<CCWidgetModel> snapshotContentWidgets3 = new ArrayList<>();
                snapshotContentWidgets3.add(new CCWidgetModel(CCWidgetModel.topVolumeWidget, 0.5f, security, 6));
                if (technicalAnalysisVmc.hasUserRights()){
                    if (Config.getInstance().isTechnicalAnalysisDetailVisible()){
                        snapshotContentWidgets3.add(new CCWidgetModel(CCWidgetModel.technicalAnalysisDetailWidget, 0.5f, security, 32));
                    }else{
                        snapshotContentWidgets3.add(new CCWidgetModel(CCWidgetModel.technicalAnalysisWidget, 0.5f, security, 5));
                    }
                }

                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets3);
                fragments.add(SnapshotContentVmc.newInstance(bundle3));
                break;
            case SECURITY_TYPE_BOND:
                // Bond layout: chart, intraday plus order book buy and sell, last transaction plus
                // performance, and a final group holding only the characteristics widget. It adds
                // no news page.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgetsBond = new ArrayList<>();
                snapshotContentWidgetsBond.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.33f,  security, 3));
                snapshotContentWidgetsBond.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
                snapshotContentWidgetsBond.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
                Bundle bundleSnapshotContentWidgetsBond = new Bundle();
                bundleSnapshotContentWidgetsBond.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgetsBond);
                bundleSnapshotContentWidgetsBond.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundleSnapshotContentWidgetsBond));

                List<CCWidgetModel> snapshotContentWidgetsBond2 = new ArrayList<>();
                snapshotContentWidgetsBond2.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.5f, security, 26));
                snapshotContentWidgetsBond2.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundleSnapshotContentWidgetsBond2 = new Bundle();
                bundleSnapshotContentWidgetsBond2.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgetsBond2);
                bundleSnapshotContentWidgetsBond2.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundleSnapshotContentWidgetsBond2));

                List<CCWidgetModel> snapshotContentWidgetsBond3 = new ArrayList<>();
                snapshotContentWidgetsBond3.add(new CCWidgetModel(CCWidgetModel.characteristicsWidget, 0.5f, security, 20));
                // The single characteristics widget keeps the 0.5 value, so this group's values
                // add up to 0.5 rather than about 1.0.
                Bundle bundleSnapshotContentWidgetsBond3 = new Bundle();
                bundleSnapshotContentWidgetsBond3.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgetsBond3);
                fragments.add(SnapshotContentVmc.newInstance(bundleSnapshotContentWidgetsBond3));
                break;
            case SECURITY_TYPE_WARRANT:
                // Warrant layout: chart, intraday plus order book, last transaction plus
                // performance, issuer or document widget plus characteristics, and news last. The
                // news bundle carries the security because true is passed.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets4 = new ArrayList<>();
                snapshotContentWidgets4.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.33f, security, 3));
                snapshotContentWidgets4.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
                snapshotContentWidgets4.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
                Bundle bundle4 = new Bundle();
                bundle4.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets4);
                bundle4.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle4));

                List<CCWidgetModel> snapshotContentWidgets5 = new ArrayList<>();
                snapshotContentWidgets5.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.5f, security, 26));
                snapshotContentWidgets5.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle5 = new Bundle();
                bundle5.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets5);
                fragments.add(SnapshotContentVmc.newInstance(bundle5));

                List<CCWidgetModel> snapshotContentWidgets6 = new ArrayList<>();
                // The issuer data widget is the default. When isDocumentsForWarrantsVisible() is
                // true it is replaced by the combined PRIIPs KID and issuer widget, which keeps
                // the same slot and the same arguments.
                String widgetWarrantC = CCWidgetModel.issuerDataWidget;
                if(Config.getInstance().isDocumentsForWarrantsVisible()){
                    widgetWarrantC = CCWidgetModel.priipsKidAndIssuerWidget;
                }
                snapshotContentWidgets6.add(new CCWidgetModel(widgetWarrantC, 0.5f, security, 24));
                snapshotContentWidgets6.add(new CCWidgetModel(CCWidgetModel.characteristicsWidget, 0.5f, security, 20));
                Bundle bundle6 = new Bundle();
                bundle6.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets6);
                fragments.add(SnapshotContentVmc.newInstance(bundle6));

                addNewsWidgetToSnapshot(security, true);
                break;
            case SECURITY_TYPE_CURRENCY:
                // Currency, commodity, future and rate all begin with the same chart plus intraday
                // and performance pair. Currency and commodity stop there, giving two fragments.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets7 = new ArrayList<>();
                snapshotContentWidgets7.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.5f, security, 3));
                snapshotContentWidgets7.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle7 = new Bundle();
                bundle7.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets7);
                bundle7.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle7));
                break;
            case SECURITY_TYPE_COMMODITY:
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets8 = new ArrayList<>();
                snapshotContentWidgets8.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.5f, security, 3));
                snapshotContentWidgets8.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle8 = new Bundle();
                bundle8.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets8);
                bundle8.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle8));
                break;
            case SECURITY_TYPE_FUND:
                // Fund layout: chart plus four content groups (performance and characteristics,
                // manager documents and fees, main instruments and risk, labels alone), with no
                // news and no "SECURITY" in any bundle.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets9 = new ArrayList<>();
                snapshotContentWidgets9.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                snapshotContentWidgets9.add(new CCWidgetModel(CCWidgetModel.characteristicsWidget, 0.5f, security, 20));
                Bundle bundle9 = new Bundle();
                bundle9.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets9);
                fragments.add(SnapshotContentVmc.newInstance(bundle9));

                List<CCWidgetModel> snapshotContentWidgets10 = new ArrayList<>();
                snapshotContentWidgets10.add(new CCWidgetModel(CCWidgetModel.fundManagerDocuments, 0.5f, security, 28));
                snapshotContentWidgets10.add(new CCWidgetModel(CCWidgetModel.feesWidget, 0.5f, security, 13));
                Bundle bundle10 = new Bundle();
                bundle10.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets10);
                fragments.add(SnapshotContentVmc.newInstance(bundle10));

                List<CCWidgetModel> snapshotContentWidgets11 = new ArrayList<>();
                snapshotContentWidgets11.add(new CCWidgetModel(CCWidgetModel.mainInstrumentsWidget, 0.5f, security, 17));
                snapshotContentWidgets11.add(new CCWidgetModel(CCWidgetModel.riskdata, 0.5f, security, 21));
                Bundle bundle11 = new Bundle();
                bundle11.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets11);
                fragments.add(SnapshotContentVmc.newInstance(bundle11));

                List<CCWidgetModel> snapshotContentWidgets12 = new ArrayList<>();
                snapshotContentWidgets12.add(new CCWidgetModel(CCWidgetModel.lablesWidget, 0.5f, security, 29));
                Bundle bundle12 = new Bundle();
                bundle12.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets12);
                fragments.add(SnapshotContentVmc.newInstance(bundle12));
                break;
            case SECURITY_TYPE_FUTURE:
                // Future layout: chart plus intraday and performance, then an optional top/flop
                // and news pair that depends on the snapshot type reported in secInfo.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets13 = new ArrayList<>();
                snapshotContentWidgets13.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.5f, security, 3));
                snapshotContentWidgets13.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle13 = new Bundle();
                bundle13.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets13);
                bundle13.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle13));

                // secInfo must be non-null here, or getIdSnapshotType throws NullPointerException.
                int indiceSnapshotType = secInfo.getIdSnapshotType();
                // The extra pages are added only when the snapshot type id equals the index of
                // SECURITY_TYPE_INDICE. Any other id, including the future index itself, leaves
                // the layout at two fragments.
                if(CCSecTypeEnum.SECURITY_TYPE_FUTURE.getIndex() !=  indiceSnapshotType &&  indiceSnapshotType == CCSecTypeEnum.SECURITY_TYPE_INDICE.getIndex()){
                    List<CCWidgetModel> snapshotContentWidgets14 = new ArrayList<>();
                    snapshotContentWidgets14.add(new CCWidgetModel(CCWidgetModel.topFlopWidget, 0.5f,  "indiceTop", security, 1));
                    snapshotContentWidgets14.add(new CCWidgetModel(CCWidgetModel.topFlopWidget, 0.5f,  "indiceFlop", security, 2));
                    Bundle bundle14 = new Bundle();
                    bundle14.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets14);
                    fragments.add(SnapshotContentVmc.newInstance(bundle14));

                    // News for this case is built from a new CCSecurity that holds only the
                    // related ISIN from secInfo, not from the future itself. Since false is
                    // passed, the bundle carries no security, and this bare object reaches the
                    // page only through the news widget model.
                    CCSecurity securityNews = new CCSecurity();
                    securityNews.setIsin(secInfo.getRelatedIsin());
                    addNewsWidgetToSnapshot(securityNews, false);
                }

                break;
            case SECURITY_TYPE_CERTIFICATE:
                // Certificate layout: chart, intraday plus order book, an optional technical
                // analysis widget with last transaction and performance, news, then
                // characteristics with the issuer or document widget. The intraday/order-book
                // bundle here carries no security.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets15 = new ArrayList<>();
                snapshotContentWidgets15.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.33f, security, 3));
                snapshotContentWidgets15.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
                snapshotContentWidgets15.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
                Bundle bundle15 = new Bundle();
                bundle15.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable)  snapshotContentWidgets15);
                fragments.add(SnapshotContentVmc.newInstance(bundle15));

                List<CCWidgetModel> snapshotContentWidgets16 = new ArrayList<>();
                // Technical analysis is gated here by the sub-type name and not by
                // hasUserRights(). A null name skips the widget. The name is lowercased with the
                // German locale before it is compared with "hebelprodukt", so any casing matches.
                // When it matches, the group holds three 0.5 widgets instead of two.
                String subSecurityType = security.getSubSecurityTypeName();
                if(subSecurityType != null && subSecurityType.toLowerCase(Locale.GERMANY).equals("hebelprodukt")){
                    if (Config.getInstance().isTechnicalAnalysisDetailVisible()){
                        snapshotContentWidgets16.add(new CCWidgetModel(CCWidgetModel.technicalAnalysisDetailWidget, 0.5f, security, 32));
                    }else{
                        snapshotContentWidgets16.add(new CCWidgetModel(CCWidgetModel.technicalAnalysisWidget, 0.5f, security, 5));
                    }
                }
                snapshotContentWidgets16.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.5f, security, 26));
                snapshotContentWidgets16.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle16 = new Bundle();
                bundle16.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets16);
                fragments.add(SnapshotContentVmc.newInstance(bundle16));

                addNewsWidgetToSnapshot(security,false);

                List<CCWidgetModel> snapshotContentWidgets17 = new ArrayList<>();
                // Same swap as for warrants, but driven by isDocumentsForCertificatesVisible(). In
                // this group characteristics comes first and the issuer/document widget second,
                // which is the reverse of the warrant order.
                String widgetCertificateC = CCWidgetModel.issuerDataWidget;
                if(Config.getInstance().isDocumentsForCertificatesVisible()){
                    widgetCertificateC = CCWidgetModel.priipsKidAndIssuerWidget;
                }
                snapshotContentWidgets17.add(new CCWidgetModel(CCWidgetModel.characteristicsWidget, 0.5f, security, 20));
                snapshotContentWidgets17.add(new CCWidgetModel(widgetCertificateC, 0.5f, security, 24));
                Bundle bundle17 = new Bundle();
                bundle17.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets17);
                bundle17.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle17));
                break;
            case SECURITY_TYPE_TURBO:
                // Turbo layout: chart plus three content groups, each with the security in its
                // bundle and no news page. The last group always uses issuerDocumentsWidget and
                // reads no config flag for the choice.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets18 = new ArrayList<>();
                snapshotContentWidgets18.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.33f, security, 3));
                snapshotContentWidgets18.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
                snapshotContentWidgets18.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
                Bundle bundle18 = new Bundle();
                bundle18.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets18);
                bundle18.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle18));

                List<CCWidgetModel> snapshotContentWidgets19 = new ArrayList<>();
                snapshotContentWidgets19.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.5f, security, 26));
                snapshotContentWidgets19.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle19 = new Bundle();
                bundle19.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets19);
                bundle19.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle19));

                List<CCWidgetModel> snapshotContentWidgets20 = new ArrayList<>();
                snapshotContentWidgets20.add(new CCWidgetModel(CCWidgetModel.characteristicsWidget, 0.5f, security, 20));
                snapshotContentWidgets20.add(new CCWidgetModel(CCWidgetModel.issuerDocumentsWidget, 0.5f, security, 24));
                Bundle bundle20 = new Bundle();
                bundle20.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets20);
                bundle20.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle20));
                break;
            case SECURITY_TYPE_TRACKER:

                // Tracker layout: chart, intraday plus order book, last transaction plus
                // performance, the issuer or document group, then news with the security in its
                // bundle.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets21 = new ArrayList<>();
                snapshotContentWidgets21.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.33f, security, 3));
                snapshotContentWidgets21.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
                snapshotContentWidgets21.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
                Bundle bundle21 = new Bundle();
                bundle21.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets21);
                bundle21.putSerializable("SECURITY", security);
                fragments.add(SnapshotContentVmc.newInstance(bundle21));

                List<CCWidgetModel> snapshotContentWidgets22 = new ArrayList<>();
                snapshotContentWidgets22.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.5f, security, 26));
                snapshotContentWidgets22.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle22 = new Bundle();
                bundle22.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets22);
                fragments.add(SnapshotContentVmc.newInstance(bundle22));

                List<CCWidgetModel> snapshotContentWidgets23 = new ArrayList<>();
                // Trackers use the warrant documents flag, isDocumentsForWarrantsVisible(), to
                // choose between the issuer data widget and the PRIIPs KID widget.
                String widgetTrackerName = CCWidgetModel.issuerDataWidget;
                if(Config.getInstance().isDocumentsForWarrantsVisible()){
                    widgetTrackerName = CCWidgetModel.priipsKidAndIssuerWidget;
                }
                snapshotContentWidgets23.add(new CCWidgetModel(widgetTrackerName, 0.5f, security, 24));
                Bundle bundle23 = new Bundle();
                bundle23.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets23);
                // The fragment is created from the bundle before the characteristics model is
                // appended to the list that bundle refers to. It is added to the page list only
                // after that append.
                SnapshotContentVmc snapshotContentVmc = SnapshotContentVmc.newInstance(bundle23);
                snapshotContentWidgets23.add(new CCWidgetModel(CCWidgetModel.characteristicsWidget, 0.5f, security, 20));

                fragments.add(snapshotContentVmc);
                addNewsWidgetToSnapshot(security, true);
                break;
            case SECURITY_TYPE_RATE:
                // Rate layout: chart, intraday plus performance with no security in the bundle,
                // then news with the security in its bundle.
                fragments.add(SnapshotChartVmc.getInstance(ServiceHelper.of("SECURITY", security)));
                List<CCWidgetModel> snapshotContentWidgets24 = new ArrayList<>();
                snapshotContentWidgets24.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.5f, security, 3));
                snapshotContentWidgets24.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
                Bundle bundle24 = new Bundle();
                bundle24.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets24);
                fragments.add(SnapshotContentVmc.newInstance(bundle24));

                addNewsWidgetToSnapshot(security, true);
                break;
            // Any other type leaves the list empty, so getSize returns 0 and every getFragment
            // call throws.
            default:
                break;
        }
    }


    /**
     * First section of the reordered stock layout, with two content pages. The first pairs
     * intraday and performance at 0.5 each. The second puts order book buy, order book sell and
     * last transaction in one row at 0.33 each, where the non-reordered layout pairs the order
     * book with intraday instead. Both bundles carry the security.
     */
    private void addStockFirstSection(CCSecurity security) {
        List<CCWidgetModel> snapshotContentWidgets1 = new ArrayList<>();
        snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.intradaySynthesisWidget, 0.5f, security, 3));
        snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.performanceWidget, 0.5f, security, 9));
        Bundle bundle = new Bundle();
        bundle.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets1);
        bundle.putSerializable("SECURITY", security);
        fragments.add(SnapshotContentVmc.newInstance(bundle));

        List<CCWidgetModel> snapshotContentWidgets2 = new ArrayList<>();
        snapshotContentWidgets2.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 23, "BUY"));
        snapshotContentWidgets2.add(new CCWidgetModel(CCWidgetModel.orderbookdata, 0.33f, security, 275, "SELL"));
        snapshotContentWidgets2.add(new CCWidgetModel(CCWidgetModel.lastTransactionData, 0.33f, security, 26));
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets2);
        bundle2.putSerializable("SECURITY", security);
        fragments.add(SnapshotContentVmc.newInstance(bundle2));

    }

    /**
     * Second reordered stock section: sector/country profile and figures at equal 0.5 shares, with
     * no security in the bundle.
     */
    private void addStockSecondSection(CCSecurity security) {
        List<CCWidgetModel> snapshotContentWidgets3 = new ArrayList<>();
        snapshotContentWidgets3.add(new CCWidgetModel(CCWidgetModel.sectorCountryProfileWidget, 0.5f, security, 25));
        snapshotContentWidgets3.add(new CCWidgetModel(CCWidgetModel.figuresWidget, 0.5f, security, 99));
        Bundle bundle3 = new Bundle();
        bundle3.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets3);
        fragments.add(SnapshotContentVmc.newInstance(bundle3));
    }

    /**
     * Holds the same two widgets as the second section but with unequal shares of 0.35 and 0.65,
     * and it is used only by the non-reordered stock layout.
     */
    private void addStockFourthSection(CCSecurity security) {
        List<CCWidgetModel> snapshotContentWidgets5 = new ArrayList<>();
        snapshotContentWidgets5.add(new CCWidgetModel(CCWidgetModel.sectorCountryProfileWidget, 0.35f, security, 25));
        snapshotContentWidgets5.add(new CCWidgetModel(CCWidgetModel.figuresWidget, 0.65f, security, 99));
        Bundle bundle5 = new Bundle();
        bundle5.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets5);
        fragments.add(SnapshotContentVmc.newInstance(bundle5));
    }

    /**
     * Appends one full-width (1.0) news page. isVideoNewsVisible() picks the newer news widget
     * over the plain one, and both use the same arguments. Because the page is appended, callers
     * control where news lands by when they call this method.
     */
    private void addNewsWidgetToSnapshot(CCSecurity security, boolean addDataToBundle) {
        List<CCWidgetModel> snapshotContentWidgets1 = new ArrayList<>();
        if (Config.getInstance().isVideoNewsVisible()) {
            snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.newsV2Widget, 1.0f, security, 7));
        } else {
            snapshotContentWidgets1.add(new CCWidgetModel(CCWidgetModel.newsWidget, 1.0f, security, 7));
        }
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("SNAPSHOT_CONTENT_WIDGETS", (Serializable) snapshotContentWidgets1);
        // Only callers that pass true put the security into the bundle itself: warrant, tracker
        // and rate do, while stock, index, future and certificate pass false.
        if(addDataToBundle) {
            bundle1.putSerializable("SECURITY", security);
        }
        SnapshotContentVmc snapshotContentVmc = SnapshotContentVmc.newInstance(bundle1);
        fragments.add(snapshotContentVmc);
    }

    @Override
    public Fragment getFragment(int i) {
        return fragments.get(i);
    }

    @Override
    public int getSize() {
        return fragments.size();
    }
}
