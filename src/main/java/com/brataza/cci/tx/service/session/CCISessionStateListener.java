/*
 * Bridges session state changes to the CCI utility: leaving the uninitialised state starts the
 * utility session, and turning inactive stops it.
 */
package com.brataza.cci.tx.service.session;

import com.melretix.cci.mobile.module.transaction.ConfigProvider;
import com.melretix.core.session.servicesession.Session;
import com.brataza.cci.tx.service.logger.Logger;

public class CCISessionStateListener implements Session.SessionStateListener  {

    public static final String TAG = CCISessionStateListener.class.getSimpleName();


    @Override
    public void onSessionStateChange(String sessionName, Session.SessionState oldSessionState, Session.SessionState newSessionState) {
        Logger.d(TAG,"onSessionStateChanged: " + sessionName +  " " + oldSessionState +  " " + newSessionState );
        // The branches are exclusive: a change out of UNINITIALISED starts the session even if the
        // new state is INACTIVE, and stopSession is then not called.
        if(Session.SessionState.UNINITIALISED == oldSessionState) {
            ConfigProvider.getInstance().getCciUtility().startSession();
        }
        else if (Session.SessionState.INACTIVE == newSessionState) {
            ConfigProvider.getInstance().getCciUtility().stopSession();
        }
    }
}
