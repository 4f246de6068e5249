/*
 * Base checked exception for SDK call failures. It stores the SDK response, two lists of key/value
 * request entries and the name of the method that was called. The constructor passes no message to
 * Exception, so all the text comes from the getMessage override. That method joins the stored
 * parts on separate lines. The subclasses in this package only forward their arguments here.
 */
package com.talnora.fpl.bnpp.keypass.exception;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;

import java.util.ArrayList;

public class TACommonException extends Exception {

    /**
     * The entries here are printed one per line, as key : value.
     */
    private ArrayList<SdkDataRequest> dataRequest;

    /**
     * This list is printed after dataRequest in the same key : value format.
     */
    private ArrayList<SdkRequest> dataRequestVariant;

    /**
     * This name is always printed first; a null name shows as the text null.
     */
    private String calledMethod;

    private SdkCommonResponse sdkCommonResponse;

    /**
     * Class constructor.
     */
    public TACommonException(final SdkCommonResponse sdkCommonResponse,
                             final ArrayList<SdkDataRequest> dataRequest,
                             final ArrayList<SdkRequest> dataRequestVariant,
                             final String calledMethod) {
        this.calledMethod = calledMethod;
        this.dataRequest = dataRequest;
        this.dataRequestVariant = dataRequestVariant;
        this.sdkCommonResponse = sdkCommonResponse;
    }

    //*********************************************************************************************
    // Constants.
    //*********************************************************************************************

    private static final String LINE_BREAK = "\n";

    private static final String ITEM_SEPARATOR = " : ";

    /**
     * Builds the message fresh on each call. It prints the method name, then the return code and
     * label when a response exists, then every entry of both lists. For example, with method
     * enrol, return code 99, label KO, one dataRequest entry id/42 and a null variant list, the
     * result is enrol, 99, KO and id : 42, each followed by a line break.
     */
    @Override
    public String getMessage() {

        StringBuilder sb = new StringBuilder();

        sb.append(calledMethod);
        sb.append(LINE_BREAK);

        // The response block is skipped when the response is null, so only the method line and any
        // list entries remain.
        if (sdkCommonResponse != null) {
            sb.append(sdkCommonResponse.getSdkReturnCode());
            sb.append(LINE_BREAK);
            sb.append(sdkCommonResponse.getSdkReturnLabel());
            sb.append(LINE_BREAK);
        }

        if (dataRequest != null && !dataRequest.isEmpty()) {
            for (SdkDataRequest sdkDataRequest : dataRequest) {
                sb.append(sdkDataRequest.getKey());
                sb.append(ITEM_SEPARATOR);
                sb.append(sdkDataRequest.getValue());
                sb.append(LINE_BREAK);
            }
        }

        if (dataRequestVariant != null && !dataRequestVariant.isEmpty()) {
            for (SdkRequest sdkRequest : dataRequestVariant) {
                sb.append(sdkRequest.getKey());
                sb.append(ITEM_SEPARATOR);
                sb.append(sdkRequest.getValue());
                sb.append(LINE_BREAK);
            }
        }
        return sb.toString();
    }
}
