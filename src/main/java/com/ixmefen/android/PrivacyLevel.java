package com.ixmefen.android;

/**
 * Whether data may include personal information.
 */
public enum PrivacyLevel {
    /**
     * The data may contain personal data.
     */
    MAY_CONTAIN_PERSONAL_DATA,

    /**
     * The data is anonymous only.
     */
    ANONYMOUS_DATA_ONLY;

    public boolean mayContainPersonalData() {
        return this == MAY_CONTAIN_PERSONAL_DATA;
    }
}
