package com.talnora.fpl.bnpp.paylib.domain.model;

import android.os.Parcelable;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Paylib Transaction Model
 */
public abstract class Transaction implements Comparable<Transaction>, Parcelable {

    /**
     * SimpleDateFormat keeps mutable parse state, so each thread gets its own instance instead of
     * sharing one formatter.
     */
    public static ThreadLocal<SimpleDateFormat> DATE_FORMAT = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public synchronized SimpleDateFormat initialValue() {
            // Locale.UK fixes the English day and month names, so parsing does not depend on the
            // device locale.
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.UK);
        }
    };

    /**
     * Creates a transaction, as a P2P payment or as a card payment depending on the entity's type.
     *
     * @param profile entity to convert.
     * @return The transaction, or <code>null</code> if its date is missing or cannot be parsed.
     */
    public static Transaction fromEntity(CustomerProfile.ProfileDetails profile) {
        // Only the exact name "P2P" selects the P2P mapping; every other name, including null, is
        // treated as a card payment.
        if ("P2P".equals(profile.name())) {
            return fromP2pPayment(profile);
        }
        return fromCardPayment(profile);
    }

    /**
     * Converts a {@link CustomerProfile.ProfileDetails} card payment into a transaction.
     *
     * @param profile entity to convert.
     * @return The transaction, or <code>null</code> if it has no amount or its date cannot be parsed.
     */
    public static Transaction fromCardPayment(CustomerProfile.ProfileDetails profile) {
        if (profile.amount() == null) {
            return null;
        }
        try {
            // A null card number counts as length 0, so the substring below is skipped and
            // cardLast4 stays null.
            int cardLength = profile.address().cardNumber() != null ? profile.address().cardNumber().length() : 0;
            // Numbers of four characters or fewer are kept whole rather than cut.
            String cardLast4 = cardLength > 4 ? profile.address().cardNumber().substring(cardLength - 4)
                    : profile.address().cardNumber();
            String label = profile.title() != null && profile.title().length() > 4
                    ? profile.title().substring(profile.title().length() - 4)
                    : (profile.title() != null ? profile.title() : "");
            // Type codes follow getType: 1 for "HCE", 0 for any other card payment.
            int type = "HCE".equals(profile.name()) ? 1 : 0;
            double amount = parseAmount(profile);
            // A limit status wins when present; otherwise "00" is used when an identity number is
            // non-empty and "02" when it is empty.
            String status = profile.limit() != null ? profile.limit().status() : (profile.identity() != null && !"".equals(profile.identity().number()) ? "00" : "02");
            // The date comes from amount().label(), so a label in another format makes the whole
            // conversion return null.
            return new AutoValue_Transaction(type, profile.card() != null ? profile.card().number() : "", amount, profile.amount().currency(), DATE_FORMAT.get().parse(profile.amount().label()), status, cardLast4, label, null, null, null, null, null, null, null);
        } catch (ParseException e) {
            Timber.e("Cannot parse transaction date %s", profile.amount().label());
            return null;
        }
    }

    /**
     * Converts a {@link CustomerProfile.ProfileDetails} P2P payment into a transaction.
     *
     * @param profile entity to convert.
     * @return The transaction, or <code>null</code> if it has no amount or its date cannot be parsed.
     */
    public static Transaction fromP2pPayment(CustomerProfile.ProfileDetails profile) {
        if (profile.amount() == null) {
            return null;
        }
        // The country field is read here and then reformatted below; on a parse failure the raw
        // text is kept.
        String countryOfResidence = profile.contactInfo() != null && profile.contactInfo().country() != null ? profile.contactInfo().country() : "";
        String defaultCountry = "FR";
        try {
            PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
            Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(countryOfResidence,
                    defaultCountry);
            // Values starting with "0" or "+33" are formatted in national form, all others in
            // international form.
            countryOfResidence = countryOfResidence.startsWith("0") || countryOfResidence.startsWith("+33")
                    ? phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    : phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        } catch (NumberParseException e) {
            Timber.e(e, "Error parsing phone number");
        }

        // The phone parse failure above is only logged; only a date parse failure here discards
        // the transaction.
        try {
            String counterPartName = profile.contactInfo() != null ? profile.contactInfo().street() : null;
            double amount = parseAmount(profile);
            // Only the exact value "PAID" maps to status "00"; anything else maps to "02".
            String status = profile.contactInfo() != null && "PAID".equals(profile.contactInfo().phone()) ? "00" : "02";
            return new AutoValue_Transaction(2, profile.card() != null ? profile.card().number() : "", amount, profile.amount().currency(), DATE_FORMAT.get().parse(profile.amount().label()), status, counterPartName, counterPartName,
                    profile.contactInfo() != null ? profile.contactInfo().postalCode() : null, countryOfResidence,
                    profile.contactInfo() != null ? profile.contactInfo().town() : null,
                    profile.contactInfo() != null ? profile.contactInfo().street() : null,
                    profile.contactInfo() != null ? profile.contactInfo().phone() : null,
                    profile.contactInfo() != null ? profile.contactInfo().mobile() : null,
                    profile.contactInfo() != null ? profile.contactInfo().email() : null);
        } catch (ParseException e) {
            Timber.e("Cannot parse transaction date %s", profile.amount().label());
            return null;
        }
    }

    /**
     * Returns 0 when there is no amount; a null code means a scale of 0.
     */
    public static double parseAmount(CustomerProfile.ProfileDetails profile) {
        double amount = 0;
        if (profile.amount() != null) {
            if (profile.amount().code() != null) {
                // The code is the number of decimal places and must parse as a number, or
                // NumberFormatException is thrown.
                amount = Double.parseDouble(profile.amount().code());
            }
            // The sign is inverted and the value scaled down, e.g. value 1250 with code "2" gives
            // -12.5.
            amount = profile.amount().value() * -1.0 / Math.pow(10, amount);
        }
        return amount;
    }

    /**
     * Get the type of transaction.
     *
     * @return <code>0</code> for classical payment, <code>1</code> for HCE payment, <code>2</code> for P2P payment.
     */
    public abstract int getType();

    /**
     * Get the amount of the transaction.
     *
     * @return the amount of the transaction
     */
    public abstract double getAmount();

    /**
     * Get the currency for the transaction.
     *
     * @return the currency for the transaction
     */
    public abstract String getCurrency();

    /**
     * Get the date of the payment.
     *
     * @return the date of the payment
     */
    public abstract Date getDate();

    /**
     * Get the payment status code.
     *
     * @return the status code
     */
    public abstract String getStatusCode();

    /**
     * Last 4 digits of the card used.
     *
     * @return Last 4 digits of the card used.
     */
    public abstract String getCardLast4();

    /**
     * Get the description.
     *
     * @return the description
     */
    public abstract String getDescription();

    /**
     * Last 4 digits of the source card.
     *
     * @return Last 4 digits of the source card.
     */
    public abstract String getSourceCardLast4();

    /**
     * Get the counterpart name.
     *
     * @return the counterpart name.
     */
    public abstract String getCounterpartName();

    /**
     * Get the reference.
     *
     * @return the reference.
     */
    public abstract String getReference();

    /**
     * Get the message.
     *
     * @return the message
     */
    public abstract String getMessage();

    /**
     * Transaction's account number.
     *
     * @return Transaction's account number.
     */
    public abstract String getAccountNumber();

    /**
     * Recipient name.
     *
     * @return Recipient name.
     */
    public abstract String getRecipientName();

    /**
     * Phone number
     *
     * @return The formatted phone number.
     */
    public abstract String getPhoneNumber();

    /**
     * Counterpart phone number.
     *
     * @return Counterpart phone number.
     */
    public abstract String getCounterpartPhone();


    @Override
    public int compareTo(Transaction transaction) {
        // Negating the date comparison sorts newest first; both dates must be non-null.
        return getDate().compareTo(transaction.getDate()) * -1;
    }
}
