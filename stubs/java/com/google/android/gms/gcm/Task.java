// Stand-in for Play services GCM (play-services-gcm), which the registry does not serve.
package com.google.android.gms.gcm;

/**
 * A task scheduled with the GcmNetworkManager, run by the GcmTaskService it names.
 */
public abstract class Task {

    /** The task needs a connected network. */
    public static final int NETWORK_STATE_CONNECTED = 0;

    private final String serviceName;
    private final String tag;
    private final int requiredNetwork;
    private final boolean requiresCharging;
    private final boolean persisted;
    private final boolean updateCurrent;

    Task(final String serviceName, final String tag, final int requiredNetwork, final boolean requiresCharging,
            final boolean persisted, final boolean updateCurrent) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.requiredNetwork = requiredNetwork;
        this.requiresCharging = requiresCharging;
        this.persisted = persisted;
        this.updateCurrent = updateCurrent;
    }

    /** @return the class name of the GcmTaskService that runs the task */
    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }

    public boolean getRequiresCharging() {
        return requiresCharging;
    }

    public boolean isPersisted() {
        return persisted;
    }

    /** @return whether the task replaces a scheduled task of the same service and tag */
    public boolean isUpdateCurrent() {
        return updateCurrent;
    }
}
