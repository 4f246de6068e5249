package com.fenrero.android.streamdata;

import com.fenrero.android.streamdata.v2.StreamDataManager;

/**
 * Gives the application access to the StreamData framework.
 */
public final class StreamDataSingleton {

    /**
     * Gets the StreamData instance.
     *
     * @return the streamData instance
     */
	public static StreamData getInstance() {
        // Every call delegates to StreamDataManager.getInstance(), so the returned object is
        // whatever that method hands out.
        return StreamDataManager.getInstance();
    }


}
