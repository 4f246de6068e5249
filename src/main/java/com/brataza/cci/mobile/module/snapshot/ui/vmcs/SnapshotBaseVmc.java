/*
 * Base class for snapshot screens. onCreate reads the CCSecurity from the arguments, chooses the
 * code used to look it up, and builds a security-info request that subclasses start and stop.
 * Replies go to overridable hooks. updateData copies a reply into the shared security object,
 * posts a sticky GraphSecurity at most once per armed postEventToGraph, and then broadcasts query
 * events carrying the security. A failed request re-arms the flag and posts a query-fail event.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.eventbus.CCIEventBus;
import com.melretix.cci.mobile.module.core.eventbus.events.CCIEvent;
import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.core.vmc.BaseVmc;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.service.model.ServiceParams;
import com.brataza.cci.mobile.module.snapshot.ui.widgets.graph.GraphSecurity;

import java.math.BigDecimal;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public abstract class SnapshotBaseVmc extends BaseVmc {

    /**
     * Shared security, read from the "SECURITY" argument and later changed by updateSecurity and
     * updateData. Events posted from here carry it or a copy of it.
     */
    public CCSecurity security;
    /**
     * Gate that allows one graph post. It is re-armed whenever the request is built or fails, and
     * cleared once the graph event has been posted.
     */
    public boolean postEventToGraph = true;
    public Task securityInfoTask;
    public boolean isLoadingIndicatorEnabled;

    @Override
    final public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        View currentView = onCreateViewImpl(inflater, container, savedInstanceState);
        return currentView;
    }

    abstract public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-blank ISIN wins. Otherwise an id notation that is not blank and not "0" is used
        // with the ID_NOTATION type. With neither, an empty ISIN is sent.
        security = (CCSecurity) getArguments().getSerializable("SECURITY");
        String securityCode = security.getIsin();
        ServiceParams.SecurityCodeType securityCodeType = ServiceParams.SecurityCodeType.ISIN;
        if (Utils.isValidValue(securityCode)) {
            securityCodeType = ServiceParams.SecurityCodeType.ISIN;
        } else if ((security.getIdNotation() != null) && (security.getIdNotation().trim()
                .length() > 0) && !security.getIdNotation().trim().equals("0")) {
            securityCode = security.getIdNotation();
            securityCodeType = ServiceParams.SecurityCodeType.ID_NOTATION;
        } else {
            securityCode = "";
            securityCodeType = ServiceParams.SecurityCodeType.ISIN;
        }
        initializeSecurityInfoTask(securityCode, securityCodeType);
    }

    /**
     * The task is only built here. It runs once startSecurityInfoTask is called.
     */
    public void initializeSecurityInfoTask(String securityCode, ServiceParams.SecurityCodeType securityCodeType) {
        securityInfoTask =
                ServiceFactory.getInstance().getSnapshotServiceProvider().getSecurityInfo(securityCode, securityCodeType,
                        new RequestCallback<SecurityInformation>() {
                            @Override
                            public void onDataChanged(SecurityInformation data) {
                                onSecurityInfoData(data);
                            }

                            @Override
                            public void onError(MarketDataServiceException e) {
                                onSecurityInfoError(e);
                                // Re-armed on failure so that the next successful update can post
                                // the graph again.
                                postEventToGraph = true;
                                CCIEventBus.post(new CCIEvent("module.snapshot.queryFail", null));
                            }
                        }, true);
        postEventToGraph = true;
    }

    public void onSecurityInfoData(SecurityInformation data) {
    }

    public void onSecurityInfoError(MarketDataServiceException e) {
    }

    public final void stopSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.stop();
        }
    }

    public final void startSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.start();
        }
    }

    /**
     * The id notation is stored both as the notation and as the instrument id, and the code type
     * becomes 3.
     */
    public void updateSecurity(String idNotation, String isin, String marketHomeCode) {
        security.setIdNotation(idNotation);
        security.setMarketHomeCode(marketHomeCode);
        security.setIdInstrument(idNotation);
        security.setSecurityCodeType(3);
    }

    /**
     * This must run with a non-null current price, perf value and perf sort percent, because each
     * is converted with toPlainString without a null check.
     */
    public void updateData(SecurityInformation securityInformationBean) {

        GraphSecurity graphSecurity = new GraphSecurity();
        long dateInMillis;
        String price;
        String perfSortPercent;
        String securityName;
        String stockExchangeName;
        String idNotation;
        String currency;
        String market;


        String underlyingIsin;
        int securityType;

        String idInstrument = securityInformationBean.getIdInstrument();

        security.setIdInstrument(idInstrument);
        // Code type 0 here, in contrast to the 3 set by updateSecurity.
        security.setSecurityCodeType(0);

        currency = securityInformationBean.getCurrency();
        security.setCurrency(currency);

        String marketHomeCode = securityInformationBean.getMarketCode();
        security.setMarketHomeCode(marketHomeCode);

        String homeCode = securityInformationBean.getHomeCode();
        String isin = securityInformationBean.getIsin();
        underlyingIsin = securityInformationBean.getIsinUnderLying();
        // ISIN and home code are overwritten only when the reply has them, and the id notation
        // only when it is non-blank, so earlier values survive gaps in the reply.
        if (isin != null) {
            security.setIsin(isin);
        }
        if (homeCode != null) {
            security.setHomeCode(homeCode);
        }

        BigDecimal currentPrice = securityInformationBean.getCurrentPrice();

        price = currentPrice.toPlainString();
        graphSecurity.setSecurityPrice(price);
        security.setQuote(price);

        idNotation = securityInformationBean.getIdNotation();

        if ((idNotation != null) && !idNotation.trim().isEmpty()) {
            security.setIdNotation(idNotation);
        }

        Date perfDateStr1 = securityInformationBean.getPerfDate();
        if (perfDateStr1 != null) {
            dateInMillis = perfDateStr1.getTime();
        } else {
            // A missing perf date becomes 0 millis for the graph.
            dateInMillis = 0;
        }


        // price is reused here: from this point it holds the perf value, which is what the graph
        // receives as its perf value.
        price = securityInformationBean.getPerfValue().toPlainString();
        perfSortPercent = securityInformationBean.getPerfSortPercent().toPlainString();
        securityName = securityInformationBean.getShortName();
        stockExchangeName = securityInformationBean.getMarketVenueName();
        market = securityInformationBean.getMarketCode();

        currency = securityInformationBean.getCurrency();

        security.setMarketcode(market);
        graphSecurity.setPerfDate(dateInMillis);
        graphSecurity.setPerfValue(price);
        graphSecurity.setPerfPercent(perfSortPercent);
        graphSecurity.setSecurityName(securityName);
        graphSecurity.setStockExchangeName(stockExchangeName);
        graphSecurity.setIdNotation(idNotation);
        graphSecurity.setSecurityType(security.getSecurityType());
        graphSecurity.setCurrency(currency);
        security.setCurrency(currency);


        // The security type must be a numeric string for this parse.
        securityType = Integer.parseInt(security.getSecurityType());

        if (securityType == CCSecTypeEnum.SECURITY_TYPE_CERTIFICATE.getIndex() ||
                securityType == CCSecTypeEnum.SECURITY_TYPE_WARRANT.getIndex() ||
                securityType == CCSecTypeEnum.SECURITY_TYPE_TURBO.getIndex()) {

            // A copy carries the underlying ISIN so the shared security keeps its own ISIN. "nc"
            // in any letter case counts as no underlying.
            if (underlyingIsin != null && !underlyingIsin.equalsIgnoreCase("nc")) {

                CCSecurity ccSecurity = new CCSecurity(this.security);
                ccSecurity.setIsin(underlyingIsin);


                Bundle bundle = new Bundle();
                bundle.putSerializable("SECURITY", ccSecurity);
                CCIEventBus.post(new CCIEvent("module.snapshot.isin_change_for_news", bundle), true);
            }
        }

        // The check uses the id notation from the reply, not the one on security. For example, the
        // first reply after the request is built posts the graph and clears the flag. A second
        // reply without a failure in between goes to the else branch and posts a query failure.
        if (graphSecurity.getIdNotation() != null && !graphSecurity.getIdNotation().trim().isEmpty()
                && postEventToGraph) {
            postEventToGraph = false;
            EventBus eventBus = CCIEventBus.getDefault();
            // The previous sticky GraphSecurity is removed first, so late subscribers only get the
            // newest one.
            eventBus.removeStickyEvent(GraphSecurity.class);
            eventBus.postSticky(graphSecurity);
            postEventToSnapshotWidgets();
        } else {

            CCIEventBus.post(new CCIEvent("module.snapshot.queryFail", null));
        }
    }

    /**
     * Posts three events in a row. They share one bundle that holds the security itself rather
     * than a copy.
     */
    public void postEventToSnapshotWidgets() {
        Bundle data = new Bundle();
        data.putSerializable("SECURITY", security);
        CCIEvent event = new CCIEvent("module.snapshot.queryStarted", data);
        CCIEventBus.post(event);

        event = new CCIEvent("module.snapshot.derniersSnapshot", data);
        CCIEventBus.post(event);

        event = new CCIEvent("module.snapshot.compositionSnapshot", data);
        CCIEventBus.post(event);
    }
}
