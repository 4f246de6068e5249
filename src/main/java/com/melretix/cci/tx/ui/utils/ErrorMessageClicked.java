/*
 * Callback interface whose single method receives an error message severity.
 */
package com.melretix.cci.tx.ui.utils;

import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;

public interface ErrorMessageClicked {
    void onClick(ErrorMessageBM.Severity severity);
}
