/*
 * Builds intelligent-order detail requests and passes them to the accounts facade on a new
 * background thread, so results reach the caller only through the supplied ResponseCallback. One
 * instance, created lazily through the nested holder class, fetches the facade once in its
 * constructor and reuses it for every request. Both public entry points end in
 * sendIntelligentOrderRequest, which returns as soon as the thread is started.
 */
package com.brataza.cci.mobile.module.intelligentorder.helper;

import com.brataza.cci.mobile.module.transaction.request.intelligentorder.businessmodel.IntelligentOrderDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel.IntelligentOrderDetailsResponseBM;
import com.brataza.cci.tx.service.callback.ResponseCallback;
import com.brataza.cci.tx.service.facade.accountsv2.AccountsFacade;
import com.brataza.cci.tx.service.factory.impl.AccountsServiceFactory;

public class ProtectionDetailsRequestHandler {

    public static final String TAG = ProtectionDetailsRequestHandler.class.getName();
    /**
     * Fetched once from the service factory when the singleton is built; every request thread
     * calls through this same facade instance.
     */
    public AccountsFacade accountsFacade;

    private ProtectionDetailsRequestHandler() {
        accountsFacade = AccountsServiceFactory.getInstance().getFacade();
    }

    /**
     * The first call here initialises Loader, and the JVM runs that initialisation only once, so
     * every caller gets the same instance without explicit locking.
     */
    public static ProtectionDetailsRequestHandler getInstance() {
        return ProtectionDetailsRequestHandler.Loader.FACTORY_SINGLETON;
    }

    public static class Loader {
        public static final ProtectionDetailsRequestHandler FACTORY_SINGLETON = new ProtectionDetailsRequestHandler();
    }

    public void requestProtectionDetails(String securityCode, String securityAccountNumber, String alternateSecurityCode, ResponseCallback <IntelligentOrderDetailsResponseBM> responseCallback) {
        IntelligentOrderDetailsRequestBM intelligentOrderDetailsRequestBM = new IntelligentOrderDetailsRequestBM();
        // The three identifiers are copied into the request as given, with no null or empty checks
        // at this level.
        intelligentOrderDetailsRequestBM.setSecurtiyCode(securityCode);
        intelligentOrderDetailsRequestBM.setAlternateSecurityCode(alternateSecurityCode);
        intelligentOrderDetailsRequestBM.setSecurityAccountNumber(securityAccountNumber);
        sendIntelligentOrderRequest(responseCallback, intelligentOrderDetailsRequestBM);
    }

    /**
     * Takes a request the caller has already filled in and sends it unchanged through the same
     * threaded path.
     */
    public void requestProtectionDetails(IntelligentOrderDetailsRequestBM intelligentOrderDetailsRequestBM, ResponseCallback <IntelligentOrderDetailsResponseBM> responseCallback) {
        sendIntelligentOrderRequest(responseCallback, intelligentOrderDetailsRequestBM);
    }

    /**
     * Each call starts its own thread rather than using a pool. The caller returns before the
     * facade is even invoked, and an exception thrown inside run() never reaches the caller.
     */
    private void sendIntelligentOrderRequest(ResponseCallback <IntelligentOrderDetailsResponseBM> responseCallback, final IntelligentOrderDetailsRequestBM intelligentOrderDetailsRequestBM) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                accountsFacade.getIntelligentOrderDetails(intelligentOrderDetailsRequestBM, responseCallback);
            }
        });

        thread.start();
    }
}
