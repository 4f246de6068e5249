/*
 * Picks string resources for a service phone number and its text. The BPF variant is chosen when
 * PaylibManager's current settings have payment type BPF. The particulier variant is chosen in
 * every other case, including when no settings exist yet. Every getter asks isBpfMode afresh, so a
 * change of settings takes effect on the next call.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;

public final class ServicePhoneResolver {

    public static int getCguServicePhoneNumberTextRes() {
        if (isBpfMode()) {
            return R.string.paylib__cgu_bpf_service_phone_number_txt;
        } else {
            return R.string.paylib__cgu_particulier_service_phone_number_txt;
        }
    }

    public static int getErrorServicePhoneNumberRes() {
        if (isBpfMode()) {
            return R.string.paylib__err_bpf_service_phone_number;
        } else {
            return R.string.paylib__err_particulier_service_phone_number;
        }
    }

    public static int getErrorServicePhoneNumberTextRes() {
        if (isBpfMode()) {
            return R.string.paylib__err_bpf_service_phone_number_txt;
        } else {
            return R.string.paylib__err_particulier_service_phone_number_txt;
        }
    }

    public static boolean isBpfMode() {
        PaylibSettings settings = PaylibManager.getInstance().getSettings();
        // Null settings count as not BPF, which makes the particulier resources the default.
        return (settings != null) && (settings.getPaymentType() == PaylibSettings.PaymentType.BPF);
    }
}
