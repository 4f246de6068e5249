/*
 * Receives capture results: partial and full success each hand over a Check, and failures pass one
 * of the codes 0–2.
 */
package com.jalrilor.sdk.interfaces;

import com.jalrilor.sdk.Check;

public interface CaptureCallback {
    int DOCUMENT_SCAN_ERROR = 0;
    int DOCUMENT_SCAN_ENGINE_ERROR = 1;
    int DOCUMENT_SCAN_ERROR_RECOGNIZE = 2;


    void OnCapturePartialDataSucess(Check f_Check);
    void OnCaptureFullDataSucess(Check f_Check);
    void OnCaptureError(int nErrorCode);
}
