/*
 * Describes a transfer operation for the rest of the domain, builds one from a P2PTransfer with
 * its phone payee reformatted, and orders operations newest first.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

import android.os.Parcelable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;

import java.util.Date;

public abstract class OperationModel implements Comparable<OperationModel>, Parcelable {

    public abstract String getId();

    /**
     * Get an obfuscated iban
     */
    public abstract String getPayerValue();

    public abstract String getPayeeValue();

    public abstract String getPayeeLabel();

    public abstract double getAmount();

    public abstract String getCurrency();

    public abstract String getLabel();

    public abstract Date getCreationDate();

    public abstract String getState();

    public static OperationModel fromTransfer(final P2PTransfer transfer) {
        String payeeValue = transfer.payeeIdValue();
        // Only PHONE payees are reformatted; other payee types keep their raw value.
        if (transfer.payeeIdType().equals("PHONE")) {
            try {
                final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                final Phonenumber.PhoneNumber number = phoneUtil.parse(transfer.payeeIdValue(), "FR");
                // Numbers starting with "0" or "+33" get libphonenumber's national format and all
                // others the international format; parsing uses FR as the default region, so
                // "0612345678" is read as a French number.
                if ((payeeValue.startsWith("0")) || (payeeValue.startsWith("+33"))) {
                    payeeValue = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL);
                } else {
                    payeeValue = phoneUtil.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
                }
            } catch (final NumberParseException e) {
                // On a parse failure the error is logged and the raw payee value is kept.
                timber.log.Timber.e(e, "Error parsing phone number");
            }
        }
        // maskedPayerIban becomes payerValue, and the transfer amount is converted to double.
        return new AutoValue_OperationModel(
                transfer.id(),
                transfer.maskedPayerIban(),
                payeeValue,
                transfer.payeeLabel(),
                transfer.amount().doubleValue(),
                transfer.currency(),
                transfer.label(),
                transfer.creationDate(),
                transfer.state());
    }

    @Override
    public int compareTo(final OperationModel another) {
        // Negating the date comparison sorts later creation dates first, so an operation created
        // today comes before one created yesterday.
        return this.getCreationDate().compareTo(another.getCreationDate()) * -1;
    }
}
