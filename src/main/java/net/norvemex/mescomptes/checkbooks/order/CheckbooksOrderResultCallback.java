package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.android.common.checkbooks.CheckbooksOrderInitParameters;

/**
 * Receives the parameters used to set up the order form.
 */
public interface CheckbooksOrderResultCallback {
    void onResult(CheckbooksOrderInitParameters result);
}
