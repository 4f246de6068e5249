package com.alremex.bfi.wta.high.client;

import com.alremex.bfi.sea.protocol.common.SEAMetaContext;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkMetaContext;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The steps that every client call to the TA server shares: sending, checking the server's return
 * code and turning the outcome into the SDK's response.
 */
final class TaCalls {

    static final String SERVER_OK = "00";

    interface Exchange {
        void run() throws Exception;
    }

    private TaCalls() {
    }

    /**
     * Runs the exchange and sets the response's code: OK when it ends, the mapped server code
     * when the server refuses, ERROR_NETWORK when the server cannot be reached, else
     * ERROR_TECHNICAL.
     */
    static SdkCommonResponse run(SdkCommonResponse response, Exchange exchange) {
        try {
            exchange.run();
            response.setSdkReturnCodeAndLabel(ReturnCodeSDK.OK);
        } catch (WTAServerException e) {
            SdkCommonResponse serverCode = ServerCodeMap.get(e);
            response.setSdkReturnCode(serverCode.getSdkReturnCode());
            response.setSdkReturnLabel(serverCode.getSdkReturnLabel());
        } catch (IOException e) {
            response.setSdkReturnCode(CodeErrorHighLevel.ERROR_NETWORK.getValue());
            response.setSdkReturnLabel(CodeErrorHighLevel.ERROR_NETWORK.getTag());
        } catch (Exception e) {
            response.setSdkReturnCodeAndLabel(ReturnCodeSDK.ERROR_TECHNICAL);
        }
        return response;
    }

    /**
     * @return the body of the server's answer
     * @throws IOException when the server cannot be reached or answers with an HTTP error
     */
    static <T> T send(Call<T> call) throws IOException {
        Response<T> answer = call.execute();
        if (!answer.isSuccessful() || answer.body() == null) {
            throw new IOException("HTTP " + answer.code() + " for " + call.request().url());
        }
        return answer.body();
    }

    /**
     * @throws WTAServerException when the server's return code is not OK
     * @throws IllegalStateException when the answer holds no response or no return code
     */
    static <T extends CommonServerResponse> T check(T response, String method) throws WTAServerException {
        if (response == null || response.getReturnCode() == null) {
            throw new IllegalStateException("No response to " + method);
        }
        if (!SERVER_OK.equals(response.getReturnCode())) {
            throw new WTAServerException(response.getReturnCode(), method, response.getReturnLabel());
        }
        return response;
    }

    /**
     * @return the value of the first key/value request with that key, or null
     */
    static String value(List<? extends SdkRequest> requests, String key) {
        if (requests != null) {
            for (SdkRequest request : requests) {
                if (request instanceof SdkDataRequest && key.equals(request.getKey())) {
                    return ((SdkDataRequest) request).getValue();
                }
            }
        }
        return null;
    }

    static ArrayList<SdkMetaContext> metaContexts(List<SEAMetaContext> metaContexts) {
        ArrayList<SdkMetaContext> list = new ArrayList<>();
        if (metaContexts != null) {
            for (SEAMetaContext meta : metaContexts) {
                list.add(new SdkMetaContext(meta.getKey(), meta.getValue()));
            }
        }
        return list;
    }

    static ArrayList<SdkDataResponse> userData(List<SEAUserDataReturn> data) {
        ArrayList<SdkDataResponse> list = new ArrayList<>();
        if (data != null) {
            for (SEAUserDataReturn entry : data) {
                list.add(new SdkDataResponse(entry.getDataName(), entry.getData()));
            }
        }
        return list;
    }
}
