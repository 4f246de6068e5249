/*
 * Each constant copies an id from the app's R under a name without the cashback_ prefix, so
 * callers depend on this class rather than on R's field names. Only ids are held here: the text is
 * resolved at the call site, where any format arguments are supplied.
 */
package fr.lorveto.cashback;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the cashback screens under the names their code reads them by.
 */
public final class AppStrings {
    /**
     * The private constructor stops the class from being created; it is only read through its
     * static fields.
     */
    private AppStrings() {}
    /**
     * For each use kind, single or multi, there are three rewards texts: both bounds, only the
     * maximum, or only the minimum. The caller picks one depending on which bounds the reward has.
     */
    public static final int best_rewards_amount = R.string.cashback_best_rewards_amount;
    public static final int best_rewards_single_use_min_and_max = R.string.cashback_best_rewards_single_use_min_and_max;
    public static final int best_rewards_single_use_max = R.string.cashback_best_rewards_single_use_max;
    public static final int best_rewards_single_use_min = R.string.cashback_best_rewards_single_use_min;
    public static final int best_rewards_multi_use_min_and_max = R.string.cashback_best_rewards_multi_use_min_and_max;
    public static final int best_rewards_multi_use_max = R.string.cashback_best_rewards_multi_use_max;
    public static final int best_rewards_multi_use_min = R.string.cashback_best_rewards_multi_use_min;
    /**
     * The first rate and the later rates have separate texts for single and multi use.
     */
    public static final int best_rewards_first_rate_single_use = R.string.cashback_best_rewards_first_rate_single_use;
    public static final int best_rewards_first_rate_multi_use = R.string.cashback_best_rewards_first_rate_multi_use;
    public static final int best_rewards_rate_single_use = R.string.cashback_best_rewards_rate_single_use;
    public static final int best_rewards_rate_multi_use = R.string.cashback_best_rewards_rate_multi_use;
    /**
     * The period has three texts: the full period, only a start, or only an end.
     */
    public static final int best_rewards_period = R.string.cashback_best_rewards_period;
    public static final int best_rewards_period_start = R.string.cashback_best_rewards_period_start;
    public static final int best_rewards_period_end = R.string.cashback_best_rewards_period_end;
    public static final int cashback_error_message = R.string.cashback_cashback_error_message;
    public static final int all_universes_all_brands = R.string.cashback_all_universes_all_brands;
    public static final int universes_all_categories = R.string.cashback_universes_all_categories;
    public static final int details_transaction_date = R.string.cashback_details_transaction_date;
    /**
     * The empty messages, page titles and descriptions each come as a pending, validated and paid
     * trio, in the same order as the status colours in AppColors.
     */
    public static final int details_pending_empty_message = R.string.cashback_details_pending_empty_message;
    public static final int details_validated_empty_message = R.string.cashback_details_validated_empty_message;
    public static final int details_paid_empty_message = R.string.cashback_details_paid_empty_message;
    public static final int details_page_status_pending = R.string.cashback_details_page_status_pending;
    public static final int details_page_status_validated = R.string.cashback_details_page_status_validated;
    public static final int details_page_status_paid = R.string.cashback_details_page_status_paid;
    public static final int details_pending_description = R.string.cashback_details_pending_description;
    public static final int details_validated_description = R.string.cashback_details_validated_description;
    public static final int details_paid_description = R.string.cashback_details_paid_description;
    /**
     * Popin texts exist only for validated and paid; no pending popin id is defined.
     */
    public static final int details_validated_popin = R.string.cashback_details_validated_popin;
    public static final int details_paid_popin = R.string.cashback_details_paid_popin;
    /** Any resource of the app: its package name is the one the brand logo drawables are looked up in. */
    public static final int package_anchor = R.string.cashback_error_message;
    /**
     * This name is camelCase, unlike the snake_case names above, so callers must use it exactly as
     * written.
     */
    public static final int totalPendingCashbackAmount = R.string.cashback_total_pending_cashback_amount;
}
