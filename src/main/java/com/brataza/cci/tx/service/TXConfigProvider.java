/*
 * Hands out one shared provider that holds the transaction module's three utility objects, each
 * built from its implementation class the first time it is asked for.
 */
package com.brataza.cci.tx.service;

import com.brataza.cci.tx.service.utilities.CCIUtility;
import com.brataza.cci.tx.service.utilities.MiaUtility;
import com.brataza.cci.tx.service.utilities.VisibleUtility;

/**
 * This Class is configuration provider for TX module
 */

public class TXConfigProvider {

    /**
     * Holder class: the JVM initializes it, and so builds INSTANCE, only when getInstance first
     * reads it, and that initialization runs once even with several threads.
     */
    public static class Loader{
        public static final TXConfigProvider INSTANCE = new TXConfigProvider();
    }

    public static TXConfigProvider getInstance(){
        return Loader.INSTANCE;
    }

    public CCIUtility cciUtility;
    public MiaUtility miaUtility;
    public VisibleUtility visibleUtility;

    public CCIUtility getCciUtility(){
        // A value put in the public field before the first call is returned as is; only null leads
        // to building the default implementation.
        if(cciUtility == null){
            cciUtility = new com.brataza.cci.tx.service.utilities.impl.CCIUtility();
        }
        return cciUtility;
    }

    public MiaUtility getMiaUtility(){
        if(miaUtility == null){
            miaUtility = new com.brataza.cci.tx.service.utilities.impl.MiaUtility();
        }
        return miaUtility;
    }

    public VisibleUtility getVisibleUtility(){
        if(visibleUtility == null){
            visibleUtility = new com.brataza.cci.tx.service.utilities.impl.VisibleUtility();
        }
        return visibleUtility;
    }
}
