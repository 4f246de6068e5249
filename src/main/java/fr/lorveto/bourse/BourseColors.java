/*
 * Names Android resource ids by the bourse element they paint. Most are colours, and the last two
 * are drawables. Several statuses share a colour: executed, partially executed and the posted
 * movement status use bourse_status_done. Waiting for execution, waiting for cancellation and the
 * movement still being posted use bourse_status_pending. Fallen and cancelled each get their own
 * colour.
 */
package fr.lorveto.bourse;

/**
 * Colour resources of the bourse screens (distribution chart, order and movement statuses, rows,
 * selection), and the profit/loss arrows shown beside a variation.
 */
public final class BourseColors {
    /**
     * Six distribution colours, mapped one to one onto the resources bourse_distribution_1 to
     * bourse_distribution_6.
     */
    public static final int distributionColorFirst = R.color.bourse_distribution_1;
    public static final int distributionColorSecond = R.color.bourse_distribution_2;
    public static final int distributionColorThird = R.color.bourse_distribution_3;
    public static final int distributionColorFourth = R.color.bourse_distribution_4;
    public static final int distributionColorFifth = R.color.bourse_distribution_5;
    public static final int distributionColorSixth = R.color.bourse_distribution_6;
    /**
     * Separate backgrounds for even and odd rows.
     */
    public static final int evenRowColor = R.color.bourse_row_even;
    public static final int oddRowColor = R.color.bourse_row_odd;
    public static final int movementStatusComptabilise = R.color.bourse_status_done;
    public static final int movementStatusEnCoursComptabilisation = R.color.bourse_status_pending;
    public static final int statusExecuted = R.color.bourse_status_done;
    public static final int statusPartialExecuted = R.color.bourse_status_done;
    public static final int statusWaitingExecution = R.color.bourse_status_pending;
    public static final int statusWaitingCancel = R.color.bourse_status_pending;
    public static final int statusFallen = R.color.bourse_status_failed;
    public static final int statusCancel = R.color.bourse_status_cancelled;
    public static final int selectedItem = R.color.bourse_item_selected;
    public static final int unselectedItem = R.color.bourse_item_unselected;
    /**
     * These two hold drawable ids, not colour ids, even though they sit in this class.
     */
    public static final int profitIndicator = R.drawable.bourse_profit_indicator;
    public static final int lossIndicator = R.drawable.bourse_loss_indicator;

    /**
     * The constructor is private because the class only exposes constants.
     */
    private BourseColors() {}
}
