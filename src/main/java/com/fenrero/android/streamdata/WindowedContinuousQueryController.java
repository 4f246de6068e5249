package com.fenrero.android.streamdata;

import android.database.Cursor;

import com.fenrero.android.exception.ExceptionContainer;

/**
 * Controls a query that is split into windows by offset; callbacks carry the offset of the window
 * that raised the event.
 */
public interface WindowedContinuousQueryController {

    public interface Callback {
        
        void continuousQueryDataChanged(final WindowedContinuousQueryController controller, final int aOffset, final Cursor cursor);
        
        void continuousQueryExceptionCaught(final WindowedContinuousQueryController controller, final int aOffset, final ExceptionContainer exception);
        
        void continuousQuerySyncStatusChanged(final WindowedContinuousQueryController controller, final int aOffset, ContinuousQueryController.SyncStatus syncStatus);
        
    }
    
    /**
     * Adds the listener used to receive data updates.
     * 
     * @param listener an object with the callback methods to receive data, exceptions and status updates
     * @return True if something was added, false otherwise.
     */
    public boolean addListener(final Callback listener);
    
    /**
     * Controller for the bottom window; startBottom and stopBottom act on it.
     */
    public ContinuousQueryController bottom();
    
    /**
     * @return The query associated with this continuous query controller.
     */
    public Query getQuery();
    
    /**
     * Controller for the window at the given offset.
     */
    public ContinuousQueryController offset(final int anOffset);
    
    /**
     * Removes the listener used to receive data updates.
     * @param listener an object with the callback methods to receive data, exceptions and status updates
     * @return True if something was removed, false otherwise.
     */
    public boolean removeListener(final Callback listener);

    /**
     * Resets the windowed query.
     */
    public void reset();
    
    /**
     * Starts the query.
     */
    public void start();
    
    /**
     * Returns whether the bottom window was started.
     */
    public boolean startBottom();
    
    public boolean startTop();
    
    /**
     * Stops all the continuous queries.
     */
    public void stop();
    
    public boolean stopBottom();
    
    public boolean stopTop();
    
    /**
     * Controller for the top window; startTop and stopTop act on it.
     */
    public ContinuousQueryController top();

}
