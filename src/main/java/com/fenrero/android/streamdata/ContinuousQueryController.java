package com.fenrero.android.streamdata;

import android.database.Cursor;

import com.fenrero.android.exception.ExceptionContainer;

/**
 * Is a representation of a continuous query within the client application. It is used to control the execution of the query, its state as well as an observer to
 * track changes from the server.
 */
public interface ContinuousQueryController {

    /**
     * Sync state between client and server as reported to
     * Callback.continuousQuerySyncStatusChanged.
     */
    public enum SyncStatus {
        STOPPED,
        IN_SYNC,
        OUT_OF_SYNC;
    }

    public interface Callback {

        /**
         * This method is invoked when the dataset has changed on the server.
         */
        void continuousQueryDataChanged(final ContinuousQueryController controller, final Cursor cursor);

        /**
         * This method is invoked when an exception is caught.
         */
        void continuousQueryExceptionCaught(ContinuousQueryController continuousQueryController, ExceptionContainer exception);

        /**
         * Invoked when the synchronization status changes between the client and the server.
         * @param syncStatus is one of:
         * <ul>
         * <li>IN_SYNC: the client is correctly synchronized with the server</li>
         * <li>OUT_OF_SYNC: the client is not synchronized with the server</li>
         * <li>STOPPED: the stream has been stopped</li>
         * </ul>
         */
        void continuousQuerySyncStatusChanged(final ContinuousQueryController controller, SyncStatus syncStatus);
    }

    /**
     * Adds the listener used to receive data updates.
     *
     * @param listener an object with the callback methods to receive data, exceptions and status updates.
     * @return True if something was added, false otherwise.
     */
    public boolean addListener(final Callback listener);

    /**
     * @return The query associated with this continuous query controller.
     */
    public Query getQuery();

    /**
     * @return the current status.
     */
    public SyncStatus getStatus();

    /**
     * Starts the query.
     */
    public void start();

    /**
     * Stops the query.
     */
    public void stop();

    /**
     * Removes the listener used to receive data updates.
     * @param listener an object with the callback methods to receive data, exceptions and status updates
     * @return True if something was removed, false otherwise.
     */
    public boolean removeListener(final Callback listener);
}
