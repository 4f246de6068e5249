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
    public static final int no = R.id.no;
    public static final int noButton = R.id.noButton;
    public static final int rejectButton = R.id.rejectButton;
    public static final int retryButton = R.id.retryButton;
    public static final int stillNotWorkingButton = R.id.stillNotWorkingButton;
    public static final int transferKeyOrActivateFirstButton = R.id.transferKeyOrActivateFirstButton;
    public static final int transferKeyOrActivateSecondButton = R.id.transferKeyOrActivateSecondButton;
    public static final int yes = R.id.yes;
    public static final int yesButton = R.id.yesButton;

    private IdResources() {
    }
}
