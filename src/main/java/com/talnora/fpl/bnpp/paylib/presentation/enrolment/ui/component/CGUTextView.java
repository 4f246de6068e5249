package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.ParcelableSpan;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.talnora.fpl.bnpp.paylib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a TextView that will parse custom html-like sub-tags to create styled text.
 */
public class CGUTextView extends TaggedTextView {

    public CGUTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CGUTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overrides base regex in order to catch only "nivX" tags
     * @return [String] Regex catching all "nivX" tags, X being a digit
     */
    @Override
    public String getTagRegex() {
        // Only a single digit is captured as the level, and the closing tag must repeat it, so
        // "<niv2>a</niv3>" is left as raw text. The body may not contain '<', so nested tags are
        // not matched.
        return "<niv(\\d)>([^<]*)<\\/niv\\1>";
    }

    /**
     * Overrides base method in order to return the number of characters removed when a tag is replaced by its
     * text: "<niv></niv>" (11 chars) + 2 times the length of the tag level.
     *
     * @param tag [String] The tag level captured by the regex
     * @return [int] Number of markup characters removed
     */
    @Override
    public int getReplacementLength(String tag) {
        // The level is one digit, so this is always 13: "<niv2>x</niv2>" is 14 characters and
        // leaves "x" behind.
        return tag.length() * 2 + "<niv></niv>".length();
    }

    /**
     * For each tag level, we associate some spans (text size, color and, for level 2, bold style).
     * @param tag [String] The tag to parse
     * @return [List of ParcelableSpan] Span to set to a subpart
     */
    @Override
    public List<ParcelableSpan> createSpans(String tag) {
        List<ParcelableSpan> spans = new ArrayList<>();
        Resources resources = getResources();
        // Only levels 2, 3 and 4 get spans. Any other digit yields an empty list, so its text is
        // shown unstyled but with the markup still removed.
        switch (tag) {
            case "2":
                spans.add(new StyleSpan(Typeface.BOLD));
                spans.add(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.paylib__cgu_level2_color, null)));
                spans.add(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.paylib__cgu_niv2)));
                break;
            case "3":
                spans.add(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.paylib__cgu_niv3)));
                spans.add(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.paylib__cgu_level2_color, null)));
                break;
            case "4":
                spans.add(new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.paylib__cgu_niv4)));
                spans.add(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.paylib__cgu_level2_color, null)));
                break;
        }
        return spans;
    }
}
