package com.ixmefen.android.dependencies;

/**
 * API Versions
 */
public enum ApiVersion {
    /**
     * The first name is the configuration path and the second the data path, matching the
     * constructor order.
     */
    V0(0, "JUSZIPVD", "BIXGVFPR"),
    V1(1, "JUSZIPVD", "AHWFUEOQ"),
    V2(2, "JUTAJPVD", "AHWFUEOQ2"),
    V3(3, "v3", "v3"),
    V4(4, "v4", "v4");


    private final int version;
    private final String dataHttpRequestPath;
    private final String configurationHttpRequestPath;


    private ApiVersion(int version, String configurationPath, String dataPath) {
        this.version = version;
        // Each path is wrapped in slashes, e.g. "v4" becomes "/v4/".
        this.configurationHttpRequestPath = "/" + configurationPath + "/";
        this.dataHttpRequestPath = "/" + dataPath + "/";
    }


    /** @return the version number to use, depending on {@code reduced} */
    public int resolveVersion(boolean reduced) {
        switch (this) {
            case V0:
            case V1:
            case V2:
                // Versions 0 to 2 send the same numbers as V3: 2 when reduced, otherwise 3.
                return reduced ? 2 : 3;
            case V3:
                return reduced ? 2 : 3;
            case V4:
                // V4 sends 3 when reduced, otherwise 4.
                return reduced ? 3 : 4;
            default:
                throw new IllegalArgumentException("Unhandled version " + this);
        }
    }


    /** @return latest supported API version */
    public static ApiVersion latest() {
        return V4;
    }


    public String getConfigurationPath() {
        return configurationHttpRequestPath;
    }


    public String getDataPath() {
        return dataHttpRequestPath;
    }


    /** @return the version number */
    public int getVersion() {
        return version;
    }


    /** @return {@code true} if this version is V0 or at least V2 */
    public boolean isSupported() {
        // V1 is the only version this returns false for.
        return getVersion() == 0 || isAtLeast(V2);
    }


    /** @return {@code true} if this is a later or equal version than {@code other} */
    public boolean isAtLeast(ApiVersion other) {
        return getVersion() >= other.getVersion();
    }
}
