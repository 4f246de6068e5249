/*
 * Checked subtype of TACommonException that adds no state. It passes the response, both request
 * lists and the called method name to the parent, whose getMessage builds the text. Catching this
 * type lets code tell this case apart from the other subtypes.
 */
package com.talnora.fpl.bnpp.keypass.exception;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;

public class TA91NetworkException extends TACommonException {


    //*********************************************************************************************
    // Constructors.
    //*********************************************************************************************

    public TA91NetworkException(final SdkCommonResponse sdkCommonResponse,
                                final ArrayList<SdkDataRequest> dataRequest,
                                final ArrayList<SdkRequest> dataRequestVariant,
                                final String calledMethod) {
        super(sdkCommonResponse, dataRequest, dataRequestVariant, calledMethod);
    }

}
