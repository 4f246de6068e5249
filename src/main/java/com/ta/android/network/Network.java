package com.ta.android.network;

import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.ta.TaService;

import java.util.List;

/**
 * The network side of the SDK: the TA server in use and the headers the application adds to its
 * requests.
 */
public class Network {

    private TaService taService;

    public void setTaService(TaService taService) {
        this.taService = taService;
    }

    public TaService getTaService() {
        return taService;
    }

    /**
     * Replaces the headers with the key/value entries of the list.
     */
    public void setHeaders(List<? extends SdkRequest> headerList) {
        synchronized (taService.headers) {
            taService.headers.clear();
            for (SdkRequest request : headerList) {
                if (request instanceof SdkDataRequest) {
                    taService.headers.put(request.getKey(), ((SdkDataRequest) request).getValue());
                }
            }
        }
    }

    public void removeHeaders() {
        synchronized (taService.headers) {
            taService.headers.clear();
        }
    }
}
