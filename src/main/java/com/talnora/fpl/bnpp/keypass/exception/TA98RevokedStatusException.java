/*
 * Checked subtype of TACommonException that adds no state. All four constructor arguments go
 * straight to the parent, which keeps them and builds the message from them. A distinct type lets
 * a catch block handle this case on its own.
 */
package com.talnora.fpl.bnpp.keypass.exception;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;

public class TA98RevokedStatusException extends TACommonException {

    //*********************************************************************************************
    // Constructors.
    //*********************************************************************************************

    /**
     * Class constructor.
     *
     */
    public TA98RevokedStatusException(final SdkCommonResponse sdkCommonResponse,
                                      final ArrayList<SdkDataRequest> dataRequest,
                                      final ArrayList<SdkRequest> dataRequestVariant,
                                      final String calledMethod) {

        // Any argument may be null, because the parent's getMessage checks the response and both
        // lists before using them.
        super(sdkCommonResponse, dataRequest, dataRequestVariant, calledMethod);

    }

}
