/*
 * Gathers the SOS card assistant's view ids into one holder that cannot be instantiated, and each
 * constant copies a value from the generated R.id class. A layout id that is renamed or removed
 * stops this class from compiling until the matching line follows it.
 */
package fr.lorveto.soscard;

import fr.lorveto.soscard.R;

/**
 * View ids of the SOS card assistant's bubbles under the names its views read them by.
 */
public final class IdResources {
    public static final int acceptButton = R.id.acceptButton;
    public static final int blockedButton = R.id.blockedButton;
    public static final int bouton_continuer = R.id.bouton_continuer;
    public static final int bubbleTextView = R.id.bubbleTextView;
    public static final int cancelButton = R.id.cancelButton;
    public static final int cardsContainer = R.id.cardsContainer;
    public static final int closeButton = R.id.closeButton;
    public static final int confirmButton = R.id.confirmButton;
    public static final int container = R.id.container;
    public static final int didNotBuyItemFirstButton = R.id.didNotBuyItemFirstButton;
    public static final int didNotBuyItemSecondButton = R.id.didNotBuyItemSecondButton;
    public static final int distributeursButton = R.id.distributeursButton;
    public static final int manageCeilingsButton = R.id.manageCeilingsButton;
    /**
     * no and noButton, like yes and yesButton, read two different ids. A view whose layout uses
     * one of them is not found through the other.
     */
    public static final int no = R.id.no;
    public static final int noButton = R.id.noButton;
    public static final int rejectButton = R.id.rejectButton;
    public static final int retryButton = R.id.retryButton;
    public static final int stillNotWorkingButton = R.id.stillNotWorkingButton;
    public static final int transferKeyOrActivateFirstButton = R.id.transferKeyOrActivateFirstButton;
    public static final int transferKeyOrActivateSecondButton = R.id.transferKeyOrActivateSecondButton;
    public static final int yes = R.id.yes;
    public static final int yesButton = R.id.yesButton;
    // the views of those rows
    public static final int countryName = R.id.countryName;
    public static final int countryRadio = R.id.countryRadio;
    /**
     * cardVisual, cardName and cardNumber are ids distinct from card_icon, card_name and
     * card_number below. All of them are plain ints, so swapping one set for the other still
     * compiles but finds no view.
     */
    public static final int cardVisual = R.id.cardVisual;
    public static final int cardName = R.id.cardName;
    public static final int cardNumber = R.id.cardNumber;
    public static final int selectCardButton = R.id.selectCardButton;
    public static final int choice_separator = R.id.choice_separator;
    public static final int choice_button = R.id.choice_button;
    public static final int card_icon = R.id.card_icon;
    public static final int card_name = R.id.card_name;
    public static final int card_number = R.id.card_number;

    /**
     * The private constructor stops instantiation. The constants after it are ordinary static
     * fields, and their position after the constructor changes nothing.
     */
    private IdResources() {
    }
    // The detected problem summary's lines (databinding/SosCardBinding, layout sos_card)
    public static final int TITLE_VIEW = R.id.titleView;
    public static final int VALUE_VIEW = R.id.valueView;
    public static final int LABEL_VIEW = R.id.labelView;
    public static final int DATE_VIEW = R.id.dateView;
    public static final int STATUS_VIEW = R.id.statusView;
}
