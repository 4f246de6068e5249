/*
 * Wheel items as text: subclasses give the count and each item's text, getItem puts that text into
 * a TextView, and data set observers are held in a list.
 */
package com.melretix.cci.tx.ui.widgets.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter whose items are texts: each item is shown in a TextView with the text of getItemText.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected final Context context;

    private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index below 0, or at getItemsCount() or beyond, yields null instead of a view.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A convertView that is a TextView is reused; anything else, including null, is replaced
        // by a new TextView.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        CharSequence text = getItemText(index);
        // A null text is set as empty, so a reused view never keeps the previous item's text.
        textView.setText(text != null ? text : "");
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        return convertView != null ? convertView : new TextView(context);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
