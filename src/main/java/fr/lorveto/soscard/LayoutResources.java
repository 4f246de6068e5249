/*
 * Lists the layout ids the SOS card assistant inflates, each copied from the generated R.layout
 * class into a named constant of a holder that cannot be instantiated. A layout file that is
 * renamed or removed stops this class from compiling until its line follows it.
 */
package fr.lorveto.soscard;

import fr.lorveto.soscard.R;

/**
 * Layout resource ids of the SOS card assistant's bubbles under the names its views read them by.
 */
public final class LayoutResources {
    /**
     * Several constants, such as this one, problemResolved, phoneKeyboardView and yesnochoice,
     * drop the sos_card_ prefix of their layout file. Search the resources by the right-hand name,
     * not by the constant's name.
     */
    public static final int blockedButtonView = R.layout.sos_card_blocked_button_view;
    public static final int card_list = R.layout.card_list;
    public static final int cardsosafficherdistributeurs = R.layout.cardsosafficherdistributeurs;
    public static final int cardsoscodepinconfirm = R.layout.cardsoscodepinconfirm;
    /**
     * The constant's spelling differs from the file name in case and underscores
     * (cardsoscode_essentielpin).
     */
    public static final int cardsoscodeEssentielpin = R.layout.cardsoscode_essentielpin;
    public static final int cardSosDidNotBuyItem = R.layout.card_sos_did_not_buy_item;
    public static final int sosEnterPhoneNumber = R.layout.sos_enter_phone_number;
    public static final int sosManageCeilings = R.layout.sos_manage_ceilings;
    public static final int problemResolved = R.layout.sos_card_problem_resolved;
    public static final int layout_window_no_pending_ops = R.layout.layout_window_no_pending_ops;
    public static final int cardSosStillNotWorking = R.layout.card_sos_still_not_working;
    public static final int cardSosTransferKeyOrActivateNotification = R.layout.card_sos_transfer_key_or_activate_notification;
    public static final int sosYesNo = R.layout.sos_yes_no;
    public static final int phoneKeyboardView = R.layout.sos_card_phone_keyboard_view;
    public static final int layout_window_choice = R.layout.layout_window_choice;
    public static final int yesnochoice = R.layout.sos_card_yesnochoice;
    // the country row, card row, choice button and card header the views inflate
    public static final int countryItem = R.layout.sos_card_country_item;
    public static final int card_item = R.layout.sos_card_card_item;
    public static final int view_choice_button = R.layout.sos_card_choice_button;
    public static final int view_card_info = R.layout.sos_card_card_info;

    /**
     * The private constructor stops instantiation. SOS_CARD below is still a static constant like
     * the others.
     */
    private LayoutResources() {
    }
    // The detected problem summary (databinding/SosCardBinding)
    public static final int SOS_CARD = R.layout.sos_card;
}
