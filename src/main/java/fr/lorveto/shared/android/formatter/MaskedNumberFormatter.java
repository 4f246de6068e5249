/*
 * Formats masked number strings by removing asterisks, keeping the last four characters and
 * inserting them into a string resource pattern. Subclasses choose only the pattern that
 * formatWithPattern uses, through getPatternResId.
 */
package fr.lorveto.shared.android.formatter;

import android.content.Context;

import fr.lorveto.shared.android.StringResources;

import org.jetbrains.annotations.NotNull;

public abstract class MaskedNumberFormatter {
    public final Context context;

    public MaskedNumberFormatter(Context context) {
        this.context = context;
    }

    public abstract int getPatternResId();

    public String formatWithPattern(@NotNull String value) {
        String pattern;
        pattern = context.getString(getPatternResId());
        // For "****12345678", stripMask gives "12345678" and lastFourDigits gives "5678", which is
        // the single argument String.format puts into the pattern.
        return String.format(pattern, lastFourDigits(stripMask(value)));
    }

    public String formatFull(@NotNull String value) {
        String pattern;
        pattern = context.getString(StringResources.fullPattern);
        return String.format(pattern, lastFourDigits(stripMask(value)));
    }

    public String formatShort(@NotNull String value) {
        String pattern;
        pattern = context.getString(StringResources.shortPattern);
        return String.format(pattern, lastFourDigits(stripMask(value)));
    }

    public final String stripMask(String value) {
        return value.replace("*", "");
    }

    public final String lastFourDigits(String value) {
        int length = value.length();
        // Values of four characters or fewer, including the empty string, are returned whole and
        // are not padded.
        if (length <= 4) {
            return value;
        }
        int digits = 4;
        return value.substring(length - digits);
    }

    /**
     * Unlike the other methods, the key is passed unmasked and untrimmed as the resource's format
     * argument.
     */
    public String formatMessage(@NotNull String key) {
        return context.getString(
             StringResources.messagePattern,
            key
        );
    }
}
