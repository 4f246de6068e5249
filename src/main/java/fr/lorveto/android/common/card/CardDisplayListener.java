/*
 * Callback that receives one card display model value to show.
 */
package fr.lorveto.android.common.card;

import fr.lorveto.android.common.card.displaymodel.CommonCardDisplayModelValue;

public interface CardDisplayListener {
	void display(CommonCardDisplayModelValue displayModel);
}
