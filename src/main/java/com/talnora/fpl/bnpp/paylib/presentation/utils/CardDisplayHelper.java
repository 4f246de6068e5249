/*
 * Turns card data from an eligibility response into display text and into a description for
 * drawing a card image. The text helpers use a formatted suffix when one is present and fall back
 * to a raw number otherwise. createCardPersonalization splits a card code into a two-letter
 * product and a one-letter debit type. It maps the product to an image path and a font color, and
 * the debit type to two label strings. It then packs these, together with three fixed text
 * rectangles, into a CardPersonalization value.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

public final class CardDisplayHelper {

    /**
     * Return the formatted display suffix of the card, or its masked number when there is no suffix
     */
    public static String getCardDisplayName(Context context, EligibilityResponse.Card card) {
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to the masked
        // number.
        String suffix = card.getDisplaySuffix();
        if (!TextUtils.isEmpty(suffix)) {
            return context.getString(R.string.paylib__card_display_format, suffix);
        } else {
            return card.getMaskedNumber();
        }
    }


    /**
     * Return the card emboss name, or its masked number when there is no suffix
     */
    public static String getCardEmbossName(Context context, EligibilityResponse.Card card) {
        // Same rule as getCardDisplayName, differing only in the format resource applied to the
        // suffix.
        String suffix = card.getDisplaySuffix();
        if (!TextUtils.isEmpty(suffix)) {
            return context.getString(R.string.paylib__card_emboss_format, suffix);
        } else {
            return card.getMaskedNumber();
        }
    }

    /**
     * Return the formatted account number, or the raw number when there is no suffix
     */
    public static String getAccountNumberDisplay(Context context, EligibilityResponse.Card card) {
        // Uses the number suffix rather than the display suffix, and falls back to getNumber
        // rather than to the masked number.
        String suffix = card.getNumberSuffix();
        if (!TextUtils.isEmpty(suffix)) {
            return context.getString(R.string.paylib__account_number_format, suffix);
        } else {
            return card.getNumber();
        }
    }

    /**
     * Create a CardPersonalization object containing all the card resources, and details to render a card.
     *
     */
    public static CardPersonalization createCardPersonalization(Context context, String cardCode) {
        // Stays "" only until the product switch below, which assigns a path in every branch,
        // including default.
        String cardFileName = "";
        int fontColor;

        // Each getter returns a new Rect, so the value built here never shares a mutable Rect with
        // other callers.
        Rect panBounds = getPanBounds();
        Rect typeBounds = getTypeBounds();
        Rect expiryBounds = getExpiryDateBounds();

        // creating card domain model
        String cardTypeCreditDebit;
        String cardTypeImmediateDeferred;

        // the first two characters give the product, the third one the debit type
        String product = "";
        // Assigned in both branches below, so it is never null when the debit switch runs; a null
        // code also takes the default.
        String debitType;
        // A code shorter than 3 characters uses the default below. Example: "BG" uses the default,
        // while "BGD" gives product "BG" and debit type "D".
        if (cardCode != null && cardCode.length() >= 3) {
            // Characters after the third are ignored: "BGDX" gives the same result as "BGD".
            product = cardCode.substring(0, 2);
            debitType = cardCode.substring(2, 3);
        } else {
            debitType = "I";
        }

        // product stays "" for short or null codes, which reaches default: the unknown-card path
        // with white text. Example: "HCD" selects the HC path and color.
        switch (product) {
            case "BG":
                cardFileName = context.getString(R.string.paylib__card_path_BG);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_BG);
                break;
            case "BC":
                cardFileName = context.getString(R.string.paylib__card_path_BC);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_BC);
                break;
            case "BE":
                cardFileName = context.getString(R.string.paylib__card_path_BE);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_BE);
                break;
            case "BN":
                cardFileName = context.getString(R.string.paylib__card_path_BN);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_BN);
                break;
            case "BP":
                cardFileName = context.getString(R.string.paylib__card_path_BP);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_BP);
                break;
            case "HC":
                cardFileName = context.getString(R.string.paylib__card_path_HC);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HC);
                break;
            case "HE":
                cardFileName = context.getString(R.string.paylib__card_path_HE);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HE);
                break;
            case "HN":
                cardFileName = context.getString(R.string.paylib__card_path_HN);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HN);
                break;
            case "HO":
                cardFileName = context.getString(R.string.paylib__card_path_HO);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HO);
                break;
            case "HP":
                cardFileName = context.getString(R.string.paylib__card_path_HP);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HP);
                break;
            case "HQ":
                cardFileName = context.getString(R.string.paylib__card_path_HQ);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HQ);
                break;
            case "HI":
                cardFileName = context.getString(R.string.paylib__card_path_HI);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HI);
                break;
            case "BI":
                cardFileName = context.getString(R.string.paylib__card_path_BI);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_BI);
                break;
            case "HV":
                cardFileName = context.getString(R.string.paylib__card_path_HV);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HV);
                break;
            case "HR":
                cardFileName = context.getString(R.string.paylib__card_path_HR);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HR);
                break;
            case "HG":
                cardFileName = context.getString(R.string.paylib__card_path_HG);
                fontColor = ContextCompat.getColor(context, R.color.paylib__card_font_color_HG);
                break;
            default:
                cardFileName = context.getString(R.string.paylib__card_path_UNKNOWN);
                fontColor = ContextCompat.getColor(context, android.R.color.white);
        }
        // Example: "BGI" gives the immediate and debit labels, "BGD" the deferred and credit
        // labels, and "BGX" matches neither, which leaves both labels null.
        switch (debitType) {
            case "I":
                cardTypeImmediateDeferred = context.getString(R.string.paylib__card_type_immediate);
                cardTypeCreditDebit = context.getString(R.string.paylib__card_type_debit);
                break;
            case "D":
                cardTypeImmediateDeferred = context.getString(R.string.paylib__card_type_deferred);
                cardTypeCreditDebit = context.getString(R.string.paylib__card_type_credit);
                break;
            default:
                cardTypeImmediateDeferred = null;
                cardTypeCreditDebit = null;
        }

        // create rejects a null path, pan rect or expiry rect; all three are always set here,
        // while the two labels may be null.
        return CardPersonalization.create(cardFileName, fontColor, panBounds,
            expiryBounds, typeBounds, cardTypeCreditDebit, cardTypeImmediateDeferred);
    }

    // Default PAN rect
    public static Rect getPanBounds(){
        // Rect arguments are left, top, right, bottom, and the constructor stores them as given
        // without checking their order.
        return new Rect(20, 53, 10, 35);
    }

    // Default card type rect
    public static Rect getTypeBounds(){
        return new Rect(20, 65, 10, 26);
    }

    // Default expiry date rect
    public static Rect getExpiryDateBounds(){
        return new Rect(20, 74, 10, 15);
    }

    /**
     * A read-only description of how to draw a card; create always returns a
     * CardPersonalizationValue, whose constructor performs the null checks.
     */
    public static abstract class CardPersonalization {
        public static CardPersonalization create(String path,
                                                 int fontColor,
                                                 Rect panBounds,
                                                 Rect expiryDateBounds,
                                                 Rect typeBounds,
                                                 String cardTypeCreditDebit,
                                                 String cardTypeImmediateDeferred) {
            return new CardPersonalizationValue(path, fontColor, panBounds, expiryDateBounds, typeBounds, cardTypeCreditDebit, cardTypeImmediateDeferred);
        }

        /**
         * getTypeBounds and the two label getters may return null; for values built by create, the
         * path and the pan and expiry rects are non-null.
         */
        public abstract String getPath();

        public abstract int getFontColor();

        public abstract Rect getPanBounds();

        public abstract Rect getExpiryDateBounds();

        public abstract Rect getTypeBounds();

        public abstract String getCardTypeCreditDebit();

        public abstract String getCardTypeImmediateDeferred();
    }
}
