/*
 * Shows the two portfolio warning dialogs, one for a fallen value and one for a non-liquid value.
 * Each reads its title, message and OK label from string resources and passes them, with the
 * caller's click listener, to ErrorDialogCompositor.showDialog, so the caller supplies the
 * reaction to the dialog's button.
 */
package com.brataza.cci.mobile.module.accountsv2.helper;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;

import com.melretix.cci.tx.ui.utils.ErrorDialogCompositor;

import fr.lorveto.android.common.cci.R;

public class PortfolioErrorDialogHelper {

    /**
     * Same call as the non-liquid warning below; only the title and message resources differ.
     */
    public static void showFallenValueWarningDialog(Context context, DialogInterface.OnClickListener clickListener) {

        final Resources resources = context.getResources();
        ErrorDialogCompositor.showDialog(context, resources.getString(R.string.cci_acc_portfolio_alert_fallen_value_title), resources.getString(R.string.cci_acc_portfolio_alert_msg_fallen_value),
                resources.getString(R.string.cci_acc_portfolio_alert_msg_ok), null, clickListener, null);
    }

    public static void showNonLiquidValueWarningDialog(Context context, DialogInterface.OnClickListener clickListener) {

        final Resources resources = context.getResources();
        ErrorDialogCompositor.showDialog(context, resources.getString(R.string.cci_acc_portfolio_alert_non_liquid_value_title), resources.getString(R.string.cci_acc_portfolio_alert_msg_non_liquid_value),
                resources.getString(R.string.cci_acc_portfolio_alert_msg_ok), null, clickListener, null);
    }
}
