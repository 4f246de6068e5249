/*
 * Gives each layout of this module a constant holding the same id as the R.layout entry on its
 * right, so code that inflates through these names gets exactly the layout that entry names. The
 * constants share no state and are grouped by the screen that reads them, and nothing creates an
 * instance of the class.
 */
package fr.lorveto.android.common;

/**
 * Layout resource ids of this module under the names its code reads them by.
 */
public final class LayoutIds {
    // the savings hub's account row (HubSavingViewHolder)
    public static final int savingsAccountItem = R.layout.savings_account_item;
    // the account rename dialog (ModifyAccountNameViewController)
    public static final int modifyAccountNameDialog = R.layout.modify_account_name_dialog;
    // the foreign payment zone row (ForeignPaymentAdapter)
    public static final int cell_foreign_payment = R.layout.cell_foreign_payment;
    // the home screen widget (CommonWidget)
    public static final int widget_small = R.layout.widget_small;
    /**
     * The large, entry and error layouts of the home screen widget, alongside the small one above.
     */
    public static final int widget_large = R.layout.widget_large;
    public static final int widget_entry = R.layout.widget_entry;
    public static final int widget_error = R.layout.widget_error;
    /**
     * Layouts of the document screens; document and documentDateHeader drop the demat_ prefix
     * their files carry, so search by the R.layout name when renaming one.
     */
    public static final int dematAllByDate = R.layout.demat_all_by_date;
    public static final int dematRib = R.layout.demat_rib;
    public static final int dematSearchButton = R.layout.demat_search_button;
    public static final int dematSearchList = R.layout.demat_search_list;
    public static final int dematSearchResultHeader = R.layout.demat_search_result_header;
    public static final int document = R.layout.demat_document;
    public static final int documentDateHeader = R.layout.demat_document_date_header;
    public static final int demat_action_item = R.layout.demat_action_item;
    public static final int dialog_profile_name = R.layout.dialog_profile_name;
    public static final int balanceByBankItem = R.layout.balance_by_bank_item;
    public static final int savingsAggregatedFamilyItem = R.layout.savings_aggregated_family_item;
    /**
     * This field's name leaves out the life_insurance_ part of its layout file name.
     */
    public static final int advanceMovementItem = R.layout.life_insurance_advance_movement_item;
    public static final int activity_developer_log = R.layout.activity_developer_log;
    public static final int iconWithCount = R.layout.icon_with_count;
    public static final int contactLayout = R.layout.contact_layout;
    public static final int imagePair = R.layout.image_pair;
    public static final int lottieFlipper = R.layout.lottie_flipper;
    public static final int photoView = R.layout.photo_view;
    public static final int progressWeb = R.layout.progress_web;
    public static final int radioGroup = R.layout.radio_group;
    public static final int recyclerList = R.layout.recycler_list;
    public static final int relativeText = R.layout.relative_text;
    public static final int singleButton = R.layout.single_button;
    public static final int viewFlipper = R.layout.view_flipper;

    /**
     * Private, so the class only ever holds constants.
     */
    private LayoutIds() {
    }
}
