/*
 * Describes a reply about payment eligibility: a reference, acceptance and eligibility flags, a
 * state string, a list of cards, the user and wallet details. Card, WalletInfo and User are nested
 * parcelable types, and each, like the outer type, gets its Gson adapter from the matching
 * $AutoValue_ class. Card also pulls visible digits out of masked numbers and defines an ordering
 * that puts expired cards first and then later MM/yyyy dates first. isAvailable reads the state
 * string.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class EligibilityResponse implements Parcelable {

    /**
     * Cards sort with Collections.sort or a sorted collection through compareTo; the ordering is
     * based on isExpired and getDateText only, not on any other field.
     */
    public static abstract class Card implements Parcelable, Comparable<Card> {


        public abstract String getId();

        public abstract String getValue();

        public abstract String getOwner();

        public abstract String getNumber();

        public abstract String getExpiry();

        public abstract Boolean isExpired();

        public abstract String getLabel();

        public abstract String getType();

        public abstract Boolean isDefault();

        public abstract String getHolderId();

        public abstract String getHolderName();

        public abstract String getCode();

        public abstract String getStatus();

        public abstract String getDateText();

        public abstract String getCardType();

        public abstract String getMaskedNumber();

        public abstract String getBrand();

        /**
         * Returns what follows the last '*': "****1234" gives "1234", while "1234****" (star at
         * the end), a number with no '*' and an empty or null number all give null.
         */
        public String getNumberSuffix() {
            String number = getNumber();
            if (!TextUtils.isEmpty(number)) {
                int lastIndex = number.lastIndexOf('*');
                if (lastIndex != -1 && lastIndex != number.length() - 1) {
                    return number.substring(lastIndex + 1);
                } else {
                    return null;
                }
            }
            return null;
        }

        /**
         * Same rule as getNumberSuffix, applied to getMaskedNumber instead of getNumber.
         */
        public String getDisplaySuffix() {
            String number = getMaskedNumber();
            if (!TextUtils.isEmpty(number)) {
                int lastIndex = number.lastIndexOf('*');
                if (lastIndex != -1 && lastIndex != number.length() - 1) {
                    return number.substring(lastIndex + 1);
                } else {
                    return null;
                }
            }
            return null;
        }

        /**
         * Put expired dates on top of the ordering
         * Then compare dates between them
         *
         * @param another Card to compare to
         * @return the ordering of the two cards, later dates first
         */
        @Override
        public int compareTo(Card another) {
            // Returns -1 when only this card is expired, and 0 when both cards are expired, so
            // two expired cards are treated as equal.
            if (isExpired()) {
                return another.isExpired() ? 0 : -1;
            } else {
                if (another.isExpired()) {
                    return 1;
                } else {
                    // Dates are parsed with the per-thread "MM/yyyy" format, so getDateText must
                    // look like "03/2024".
                    DateFormat dateFormat = Card.getDateFormat();
                    try {
                        Date anDate = dateFormat.parse(another.getDateText());
                        Date thisDate = dateFormat.parse(getDateText());
                        // The arguments are swapped to sort later dates first: with this card at
                        // "03/2024" and another at "11/2025", anDate is later, the result is
                        // positive and this card sorts after the other one.
                        return anDate.compareTo(thisDate);
                    } catch (ParseException e) {
                        // An unparsable date on either card makes the pair compare as equal, so
                        // such cards keep no defined position relative to each other.
                        return 0; // nothing to be done
                    }
                }
            }
        }

        public static TypeAdapter<Card> typeAdapter(final Gson gson) {
            return new $AutoValue_EligibilityResponse_Card.CardTypeAdapter(gson);
        }

        /**
         * ThreadLocal SimpleDateFormat
         */
        public static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
            @Override
            public synchronized SimpleDateFormat initialValue() {
                return new SimpleDateFormat("MM/yyyy", Locale.FRANCE);
            }
        };

        /**
         * SimpleDateFormat keeps state while parsing, so every thread gets its own instance from
         * the ThreadLocal instead of sharing one.
         */
        public static SimpleDateFormat getDateFormat() {
            return dateFormat.get();
        }

    }

    public static abstract class WalletInfo implements Parcelable {


        public abstract String getBankCode();

        public abstract String getBranchCode();

        public abstract String getHolder();

        public abstract String getLabel();

        public abstract String getNumber();

        public static TypeAdapter<WalletInfo> typeAdapter(final Gson gson) {
            return new $AutoValue_EligibilityResponse_WalletInfo.WalletInfoTypeAdapter(gson);
        }
    }

    public static abstract class User implements Parcelable {


        public abstract String getCity();

        public abstract String getAddress();

        public abstract String getPhone();

        public abstract String getLogin();

        public abstract String getEmail();

        public abstract int getLevel();

        public abstract String getTitle();

        public abstract boolean isLocked();

        public abstract boolean isVerified();

        public abstract String getCountry();

        public static TypeAdapter<User> typeAdapter(final Gson gson) {
            return new $AutoValue_EligibilityResponse_User.UserTypeAdapter(gson);
        }

    }

    public abstract String getReference();

    public abstract Boolean getAccepted();

    public abstract boolean isEligible();

    public abstract String getState();

    public abstract List<Card> getCards();

    public abstract User getUser();

    public abstract WalletInfo getWalletInfo();

    public abstract boolean isActive();

    public static TypeAdapter<EligibilityResponse> typeAdapter(final Gson gson) {
        return new $AutoValue_EligibilityResponse.EligibilityResponseTypeAdapter(gson);
    }

    /**
     * True only when the state is exactly the lowercase string "true"; "TRUE" or "yes" give false.
     */
    public boolean isAvailable() {
        return getState().equals("true");
    }
}
