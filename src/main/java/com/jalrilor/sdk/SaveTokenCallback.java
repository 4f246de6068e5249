/*
 * Handles the reply to a token request: on success it stores the new token in the session's
 * S2P-token header and starts the upload on a new thread through TokenRefreshTask; on failure it
 * sets a session error and passes null to the callback's onFileReady.
 */
package com.jalrilor.sdk;

import java.util.ArrayList;

public final class SaveTokenCallback extends ApiCallback
{
	/** The callback **/
	public final FileCallbackBase callback;
	
	/** The session **/
    public final ClientSession session;

    @Override
	public final void handleSuccess(BaseResponse2 object)
    {
        DepositsResponse response = (DepositsResponse) object;
        session.state.headers.remove("S2P-token");
        session.state.headers.put("S2P-token", response.result.token);
        new Thread(new TokenRefreshTask(this)).start();
        return;
    }
	
    public SaveTokenCallback(ClientSession session, FileCallbackBase callback)
    {
        super();
    	this.session = session;
        this.callback = callback;
    }

    @Override
	public final void handleFailure(ArrayList errors)
    {
    	session.state.error = new DecodedImage(7);
    	((UploadCallback) callback).onFileReady(null);
    }
}
