/*
 * Formats account numbers with the masked-number behaviour of its parent, supplying the
 * account_number_masked string resource as the pattern.
 */
package net.norvemex.mescomptes.formatter;

import android.content.Context;

import fr.lorveto.shared.android.formatter.MaskedNumberFormatter;
import net.norvemex.mescomptes.R;

public class AccountNumberFormatter extends MaskedNumberFormatter {

    public AccountNumberFormatter(Context context) {
        super(context);
    }

    @Override public int getPatternResId() {
        return R.string.account_number_masked;
    }
}
