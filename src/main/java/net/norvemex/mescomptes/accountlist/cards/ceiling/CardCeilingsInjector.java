package net.norvemex.mescomptes.accountlist.cards.ceiling;

/**
 * Class that handles injections for {@link CardCeilingsActivity}
 */
public interface CardCeilingsInjector {

	/**
	 * Fills all injected fields of the activity; it must be called before those fields are used.
	 */
	void inject(CardCeilingsActivity activity);

}
