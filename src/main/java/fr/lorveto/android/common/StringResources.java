package fr.lorveto.android.common;

/**
 * String resource ids of this module under the names its code reads them by.
 */
public final class StringResources {
    public static final int developer_log_title = R.string.developer_log_title;
    public static final int logcat_read_error = R.string.logcat_read_error;
    public static final int discoverFeatureFlipTitle = R.string.discoverFeatureFlipTitle;
    public static final int navigationIconDescription = R.string.navigationIconDescription;
    public static final int pdfPageNumber = R.string.pdfPageNumber;
    public static final int accountEventNotification = R.string.accountEventNotification;
    public static final int depositNotification = R.string.depositNotification;

    private StringResources() {
    }
}
