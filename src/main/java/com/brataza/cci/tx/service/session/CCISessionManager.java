/*
 * Keeps one DefaultSessionManager behind a lazily created singleton and registers the transaction
 * session with it. startTxSession drops any existing TX_SESSION, builds a fresh Session carrying
 * one TxSessionServiceRule, attaches the caller's listener and adds it, and the completion
 * callback logs whether the session is active. notifyEndpointChanged and removeSession pass an
 * endpoint or session name straight on to the same manager.
 */
package com.brataza.cci.tx.service.session;

import com.melretix.core.session.servicesession.Session;
import com.melretix.core.session.servicesession.SessionManager;
import com.melretix.core.session.servicesession.SessionRule;
import com.melretix.core.session.servicesession.impl.DefaultSessionManager;
import com.brataza.cci.tx.service.logger.Logger;

import java.util.ArrayList;

import kotlin.Unit;

public class CCISessionManager {

    public static final String TAG = CCISessionManager.class.getSimpleName();

    public SessionManager sessionManager;

    //region SINGLETON

    private CCISessionManager() {
        sessionManager = new DefaultSessionManager();
    }

    public static class Loader {
        /**
         * Holder idiom: the JVM creates INSTANCE once, on the first use of Loader, which is
         * normally the first getInstance call.
         */
        public static final CCISessionManager INSTANCE = new CCISessionManager();
    }

    /**
     * Accessing CCISessionManager using singleton pattern
     *
     * @return CCISessionManager object
     */
    public static CCISessionManager getInstance() {
        return Loader.INSTANCE;
    }
    //endregion

    private Session initTxSession(String sessionName) {
        Logger.d(TAG,"initTxSession: setting session rule to " + sessionName);
        TxSessionServiceRule serviceRule =  new TxSessionServiceRule();
        ArrayList<SessionRule> sessionRuleList = new ArrayList();
        sessionRuleList.add(serviceRule);
        return new Session(sessionName,sessionRuleList);
    }

    public void notifyEndpointChanged(String serviceEndpoint) {
        Logger.d(TAG,"notifyEndpointChanged: notifying change to endpoint: " + serviceEndpoint);
        sessionManager.notifyServiceChanged(serviceEndpoint);
    }

    public void removeSession(String sessionName) {
        sessionManager.removeSession(sessionName);
    }

    public void startTxSession(Session.SessionStateListener sessionStateListener) {
        Logger.d(TAG,"startTxSession: starting session TX_SESSION");
        // Any earlier TX_SESSION is dropped before the fresh one is added, so a repeated call
        // starts again from a new Session.
        removeSession(SessionConstants.TX_SESSION);
        Session session = initTxSession(SessionConstants.TX_SESSION);
        session.addListener(sessionStateListener);
        // The callback is a Kotlin function type returning Unit, so the lambda must return
        // Unit.INSTANCE after logging.
        sessionManager.addSession(session, () -> {
            Logger.d(TAG,"CCISessionManager: session active : " + sessionManager.isSessionActive(SessionConstants.TX_SESSION) );
            return Unit.INSTANCE;
        });
    }
}
