/*
 * Exposes the prevoyance strings as static int ids named after their use, mixing camel-case fields
 * with three upper-case ones. The class only holds ids; a text is looked up when a caller passes
 * its id to the Android resources.
 */
package fr.lorveto.oneprev.oneprevsolution;

/**
 * String resource ids of the prevoyance screens under the names their code reads them by.
 */
public final class StringResourceIds {
    /**
     * Private constructor: the class is never instantiated.
     */
    private StringResourceIds() {}
    public static final int riskActivityItem = net.norvemex.mescomptes.R.string.oneprev_risk_activity_item;
    /**
     * Revenue titles and subtitles each come in three variants, plain, alternate and simplified,
     * so a screen picks one matching pair.
     */
    public static final int revenueSubtitle = net.norvemex.mescomptes.R.string.oneprev_revenue_subtitle;
    public static final int alternateRevenueSubtitle = net.norvemex.mescomptes.R.string.oneprev_alternate_revenue_subtitle;
    public static final int simplifiedRevenueSubtitle = net.norvemex.mescomptes.R.string.oneprev_simplified_revenue_subtitle;
    public static final int revenueTitle = net.norvemex.mescomptes.R.string.oneprev_revenue_title;
    public static final int alternateRevenueTitle = net.norvemex.mescomptes.R.string.oneprev_alternate_revenue_title;
    public static final int simplifiedRevenueTitle = net.norvemex.mescomptes.R.string.oneprev_simplified_revenue_title;
    public static final int other = net.norvemex.mescomptes.R.string.oneprev_activity_other;
    /**
     * Although these activity names join several professions, each points to a single resource:
     * the tradesman text here and the employee text below.
     */
    public static final int tradesmanOrCraftsmanOrParamedical = net.norvemex.mescomptes.R.string.oneprev_activity_tradesman;
    public static final int teacher = net.norvemex.mescomptes.R.string.oneprev_activity_teacher;
    public static final int employeeOrLiberalOrManager = net.norvemex.mescomptes.R.string.oneprev_activity_employee;
    public static final int BIRTH_DATE_ERROR = net.norvemex.mescomptes.R.string.oneprev_child_birth_date_error;
    public static final int EDIT_CHILD_TITLE = net.norvemex.mescomptes.R.string.oneprev_edit_child_title;
    public static final int ADD_CHILD_TITLE = net.norvemex.mescomptes.R.string.oneprev_add_child_title;
}
