/*
 * Runs the session upload for a SaveTokenCallback on its own thread; any exception is caught and
 * printed, so it does not escape run.
 */
package com.jalrilor.sdk;

public final class TokenRefreshTask implements Runnable
{
    /** The callback **/
    public final SaveTokenCallback callback;

    /**
     * Constructor
     * 
     */
    public TokenRefreshTask(SaveTokenCallback callback)
    {
        this.callback = callback;
    }
    
    @Override
    public final void run()
    {
    	try
    	{
            callback.session.upload(callback.callback);
    	}
    	catch (Exception e)
    	{
	    	e.printStackTrace();
    	}
    }
}
