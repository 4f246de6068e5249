/*
 * Callback for reporting either a text message or an API error described by init parameters.
 */
package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters;

public interface CheckbooksOrderErrorHandler {
    void showMessage(String message);

    void showApiError(CheckbooksOrderInitParameters parameters);
}
