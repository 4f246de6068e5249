/*
 * Translates the server return code carried by a WTAServerException into an SDK return code and
 * label. The class's static initializer fills a static table once, mapping each CodeErrorServer
 * value string to a ReturnCodeSDK. get looks up the exception's code and builds an
 * SdkCommonResponse from the result. Several server codes share one SDK code; for example, four of
 * them resolve to ERROR_SECURITY_TRC.
 */
package com.alremex.bfi.wta.protocol.codeError;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;

import java.util.HashMap;
import java.util.Map;

public class ServerCodeMap {


    /**
     * Written only in the static block below and only read by get. Keys are the getValue strings,
     * so if two CodeErrorServer constants returned equal strings, the later put would replace the
     * earlier mapping.
     */
    private static Map<String, ReturnCodeSDK> serverCodeMap = new HashMap<>();
    static {
        serverCodeMap.put(CodeErrorServer.OK.getValue(), ReturnCodeSDK.OK);

        serverCodeMap.put(CodeErrorServer.SEA_P_TAU_01.getValue(), ReturnCodeSDK.WARNING_ACTIVATION_FAILURE);
        serverCodeMap.put(CodeErrorServer.SEA_P_TAU_02.getValue(), ReturnCodeSDK.ERROR_ACTIVATION_FAILURE);

        serverCodeMap.put(CodeErrorServer.SEA_P_IEN_01.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
        serverCodeMap.put(CodeErrorServer.SEA_P_ICP_01.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
        serverCodeMap.put(CodeErrorServer.SEA_P_UDA_01.getValue(), ReturnCodeSDK.ERROR_INCORRECT_OTP);
        serverCodeMap.put(CodeErrorServer.SEA_P_UDA_02.getValue(), ReturnCodeSDK.WARN_ALREADY_ENROL);
        serverCodeMap.put(CodeErrorServer.SEA_P_UDA_03.getValue(), ReturnCodeSDK.ERROR_MAX_ENROL_REACHED);
        serverCodeMap.put(CodeErrorServer.SEA_P_UDA_04.getValue(), ReturnCodeSDK.ERROR_MAX_OTP_REACHED);
        serverCodeMap.put(CodeErrorServer.SEA_P_UDA_05.getValue(), ReturnCodeSDK.ERROR_EXPIRED_OTP);
        serverCodeMap.put(CodeErrorServer.SEA_P_CPI_01.getValue(), ReturnCodeSDK.ERROR_INVALID_PIN);
        serverCodeMap.put(CodeErrorServer.SEA_P_AUT_02.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
        serverCodeMap.put(CodeErrorServer.SEA_P_AUT_03.getValue(), ReturnCodeSDK.ERROR_INVALID_CONTEXT_DATA);
        serverCodeMap.put(CodeErrorServer.SEA_P_RPI_01.getValue(), ReturnCodeSDK.ERROR_INVALID_FORMAT_PIN);
        serverCodeMap.put(CodeErrorServer.SEA_P_GCL_01.getValue(), ReturnCodeSDK.ERROR_SECURITY_TRC);
        serverCodeMap.put(CodeErrorServer.SEA_P_FCP_01.getValue(), ReturnCodeSDK.ERROR_HISTORIC_PIN);

        serverCodeMap.put(CodeErrorServer.WARN_CHECKVERSION_RECOMMENDED.getValue(), ReturnCodeSDK.WARN_CHECKVERSION_RECOMMENDED);
        serverCodeMap.put(CodeErrorServer.ERROR_PIN_EXPIRED.getValue(), ReturnCodeSDK.ERROR_PIN_EXPIRED);
        serverCodeMap.put(CodeErrorServer.ERROR_TRS_NOT_AVAILABLE.getValue(), ReturnCodeSDK.ERROR_TRS_NOT_AVAILABLE);
        serverCodeMap.put(CodeErrorServer.ERROR_CHECKVERSION_FORCE.getValue(), ReturnCodeSDK.ERROR_CHECKVERSION_FORCE);
        serverCodeMap.put(CodeErrorServer.ERROR_SERVER_MAINTENANCE.getValue(), ReturnCodeSDK.ERROR_SERVER_MAINTENANCE);
        serverCodeMap.put(CodeErrorServer.ERROR_LOCKED_STATUS.getValue(), ReturnCodeSDK.ERROR_LOCKED_STATUS);
        serverCodeMap.put(CodeErrorServer.ERROR_TIMEOUT.getValue(), ReturnCodeSDK.ERROR_TIMEOUT);
        serverCodeMap.put(CodeErrorServer.ERROR_REVOKED_STATUS.getValue(), ReturnCodeSDK.ERROR_REVOKED_STATUS);
    }

    /**
     * Gives the SDK code and label of the server code; unknown codes fall back to the server's own
     * code and label, leaving the shared ERROR_TECHNICAL constant as it is.
     */
    public static SdkCommonResponse get(WTAServerException e){
        // A null exception throws NullPointerException here.
        ReturnCodeSDK returnCodeSDK = serverCodeMap.get(e.getReturnCode());
        // A miss happens for any code absent from the table, including a null return code. The
        // response then carries the exception's code and label unchanged; for example, an unmapped
        // code "X" with label "L" yields ("X", "L").
        if(returnCodeSDK == null){
            return new SdkCommonResponse(e.getReturnCode(), e.getLabelServer());
        }
        // On a hit, the exception's own label is dropped in favour of the SDK enum's code and
        // label.
        return new SdkCommonResponse(returnCodeSDK.getCode(), returnCodeSDK.getLabel());
    }

}
