package fr.lorveto.soscard;

import fr.lorveto.soscard.R;

/**
 * Drawable resource ids of the SOS card assistant's bubbles under the names its views read them by (the
 * bubble shapes of a run of messages, declared nowhere).
 */
public final class DrawableResources {
    public static final int bubbleBottom = R.drawable.sos_card_bubble_bottom;
    public static final int bubbleTop = R.drawable.sos_card_bubble_top;
    public static final int bubbleMiddle = R.drawable.sos_card_bubble_middle;

    private DrawableResources() {
    }
}
