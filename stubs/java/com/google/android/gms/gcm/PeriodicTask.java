// Stand-in for Play services GCM (play-services-gcm), which the registry does not serve.
package com.google.android.gms.gcm;

/**
 * A task run again every period.
 */
public class PeriodicTask extends Task {

    private final long period;

    PeriodicTask(final Builder builder) {
        super(builder.serviceName, builder.tag, builder.requiredNetwork, builder.requiresCharging, builder.persisted,
                builder.updateCurrent);
        this.period = builder.period;
    }

    /** @return the period in seconds */
    public long getPeriod() {
        return period;
    }

    public static class Builder {

        private String serviceName;
        private String tag;
        private int requiredNetwork = NETWORK_STATE_CONNECTED;
        private boolean requiresCharging;
        private boolean persisted;
        private boolean updateCurrent;
        /**
         * Play services' builder also takes a flex window, by default a tenth of the period; this
         * stub has none.
         */
        private long period = -1L;

        public Builder setRequiredNetwork(final int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setRequiresCharging(final boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setPersisted(final boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setService(final Class<? extends GcmTaskService> service) {
            this.serviceName = service == null ? null : service.getName();
            return this;
        }

        /** @param period the period in seconds */
        public Builder setPeriod(final long period) {
            this.period = period;
            return this;
        }

        public Builder setTag(final String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUpdateCurrent(final boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public PeriodicTask build() {
            if (serviceName == null) {
                throw new IllegalArgumentException("Must provide the service that runs the task: call setService");
            }
            // Only null is checked in this stub; Play services also rejects a tag longer than 100
            // characters.
            if (tag == null) {
                throw new IllegalArgumentException("Must provide a tag: call setTag");
            }
            if (period <= 0L) {
                throw new IllegalArgumentException("Must provide a positive period: call setPeriod");
            }
            return new PeriodicTask(this);
        }
    }
}
