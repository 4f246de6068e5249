/*
 * Removes tag pairs from text before display and styles the text they enclosed. setText passes all
 * text to parseTags, which records each enclosed range, by tag name, in the cleaned string. It
 * then applies the spans that createSpans gives for that tag. getTagRegex and getReplacementLength
 * must agree, since every position depends on both.
 */
package com.talnora.fpl.bnpp.paylib.presentation.enrolment.ui.component;

import android.content.Context;
import android.text.ParcelableSpan;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This is a TextView that will parse custom html-like sub-tags to create styled text.
 */
public class TaggedTextView extends TextView {


    public TaggedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public String getTagRegex() {
        return "<(.*)>([^<]*)<\\/\\1>";
    }

    /**
     * Counts the markup one match removes: the tag name twice plus the five bracket and slash
     * characters. Tag "b" gives 7, the length of "<b></b>".
     */
    public int getReplacementLength(String tag) {
        return tag.length() * 2 + "<></>".length();
    }

    public List<ParcelableSpan> createSpans(String match) {
        return new ArrayList<>();
    }

    public SpannableString parseTags(CharSequence text) {
        StringBuffer firstBuffer = new StringBuffer();

        Map<String, List<Pair<Integer, Integer>>> spans = new HashMap<>();

        Pattern tagPattern = Pattern.compile(getTagRegex());
        Matcher matcher = tagPattern.matcher(text);

        // number of markup characters removed so far, used to shift positions into the cleaned text
        int accumulator = 0;
        // Example: "a<b>xy</b>c" matches at 1 with tag "b". That gives range 1 to 3 and raises the
        // accumulator to 7, so the cleaned text is "axyc" with "xy" spanned.
        while (matcher.find()) {
            String tag = matcher.group(1);
            String clean = matcher.group(2);
            int start = matcher.start() - accumulator;
            int end = start + clean.length();
            // Quoting keeps $ and backslash in the inner text literal instead of letting them be
            // read as group references.
            matcher.appendReplacement(firstBuffer, Matcher.quoteReplacement(clean));
            accumulator += getReplacementLength(tag);
            List<Pair<Integer, Integer>> list = spans.get(tag);
            if (list == null) {
                list = new ArrayList<>();
                spans.put(tag, list);
            }
            list.add(new Pair<>(start, end));
        }
        matcher.appendTail(firstBuffer);

        SpannableString spannedString = new SpannableString(firstBuffer);

        for (String tag : spans.keySet()) {
            if (!createSpans(tag).isEmpty()) {
                for (Pair<Integer, Integer> pair : spans.get(tag)) {
                    // createSpans runs again for each range because one span object set twice
                    // would only move, not repeat.
                    for (ParcelableSpan span : createSpans(tag)) {
                        spannedString.setSpan(span, pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return spannedString;
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // The result is built from plain characters, so spans already on the incoming text are not
        // kept.
        text = parseTags(text);
        type = BufferType.SPANNABLE;  //Always spannable
        super.setText(text, type);
    }

}
