package com.ixmefen.android;

/**
 * The mode in which a session runs.
 */
public enum RunMode {
    LIVE,
    DRY_RUN;

    /**
     * Returns true if this is a dry run.
     *
     * @return true if dry run; false otherwise.
     */
    public boolean isDryRun() {
        // Every value other than DRY_RUN, which here means LIVE, returns false.
        return this == DRY_RUN;
    }
}
