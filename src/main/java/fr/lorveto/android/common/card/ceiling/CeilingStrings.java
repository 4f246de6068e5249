package fr.lorveto.android.common.card.ceiling;

/**
 * Interface to handle all strings of card ceiling.
 */

public interface CeilingStrings {

	/**
	 * Interface to handle the title of card ceiling.
	 *
	 * @return the String corresponding to card ceiling title.
	 */
	String getTitle();

	/**
	 * Interface to handle the subtitle of card ceiling.
	 *
	 * @return the String corresponding to card ceiling subtitle.
	 */
	String getSubtitle();

	/**
	 * Interface to handle the message of card ceiling.
	 *
	 * @param ceilingType
	 *            the type of the ceiling
	 * @param date
	 *             the formatted ceiling date
	 * @return the String corresponding to card ceiling message.
	 */
	String formatMessage(int ceilingType, String date);

	/**
	 * Interface to handle the button label of card ceiling.
	 *
	 * @return the String corresponding to card ceiling button label.
	 */
	String getButtonLabel();

	/**
	 * Interface to handle the error message of card ceiling.
	 *
	 * @return the String corresponding to card ceiling error message.
	 */
	String getErrorMessage();
}
