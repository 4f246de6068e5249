// Stand-in for Play services GCM (play-services-gcm), which the registry does not serve.
package com.google.android.gms.gcm;

/**
 * What a GcmTaskService is given when one of its tasks runs.
 */
public class TaskParams {

    private final String tag;

    public TaskParams(final String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
