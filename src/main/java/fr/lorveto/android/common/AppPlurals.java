package fr.lorveto.android.common;

/**
 * Plurals resource ids of this module under the names its code reads them by.
 */
public final class AppPlurals {
    public static final int ATTACHMENTS_LIMIT_REACHED = R.plurals.attachments_limit_reached;
    public static final int documentCount = R.plurals.document_count;
    /** Header of the retail advisor list, by number of advisors. */
    public static final int retailAdvisorCount = R.plurals.retail_advisor_count;

    // the operation search's result count (AbstractSearchPresenter)
    public static final int searchResultsAggregation = R.plurals.search_results_aggregation;
    public static final int searchResultsPeriod = R.plurals.search_results_period;

    private AppPlurals() {
    }
}
