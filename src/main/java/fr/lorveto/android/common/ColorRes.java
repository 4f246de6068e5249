package fr.lorveto.android.common;

/**
 * Color resource ids of this module under the names its code reads them by.
 */
public final class ColorRes {
    // the SOS card chat's user message accent (UserMessageView)
    public static final int message_accent = R.color.message_accent;
    public static final int attendanceHigh = R.color.attendance_high;
    public static final int attendanceLow = R.color.attendance_low;
    public static final int attendanceMedium = R.color.attendance_medium;
    public static final int evenRowBackground = R.color.even_row_background;
    public static final int performance_negative = R.color.performance_negative;
    public static final int performance_neutral = R.color.performance_neutral;
    public static final int performance_positive = R.color.performance_positive;
    public static final int segment_bpf = R.color.segment_bpf;
    public static final int segment_part = R.color.segment_part;
    public static final int segment_pro = R.color.segment_pro;

    public static final int htmlTextDefaultColor = R.color.html_text_default_color;

    // the new PFM categories
    public static final int categoryColor = R.color.pfm_category_color;
    public static final int uncategorizedColor = R.color.pfm_uncategorized_color;
    // The transfer history rows' status colours (TransferHistoryPresenter).
    public static final int pendingStatusColor = R.color.transfer_status_pending;
    public static final int canceledStatusColor = R.color.transfer_status_canceled;
    public static final int rejectedStatusColor = R.color.transfer_status_rejected;
    public static final int defaultStatusColor = R.color.transfer_status_default;
    private ColorRes() {
    }
}
