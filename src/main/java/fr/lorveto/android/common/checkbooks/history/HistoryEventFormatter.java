/*
 * Contract that renders a CheckbookShippingType as a String, also handed to the history presenter
 * by HistoryModule.
 */
package fr.lorveto.android.common.checkbooks.history;

import fr.lorveto.core.entity.checkbooks.history.CheckbookShippingType;

public interface HistoryEventFormatter {
    String format ( CheckbookShippingType checkbookShippingType );
}
