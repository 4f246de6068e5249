package com.brataza.cci.mobile.module.core.utils.imageloader;

import java.io.InputStream;

/**
 * The interface responsible for communicating with the server to load the Chart Image
 */
public interface TxHTTPHelper {

    /**
     * Send http request
     * @param imageUrl
     * @return response stream
     */
    public InputStream sendRequestServer(final String imageUrl);

    /**
     * To close the instance when the required response obtained from server.
     */
    public void abortConnection();
}
