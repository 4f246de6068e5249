/*
 * Adapts a fixed array to the wheel text adapter: the count is the array length, and the text at
 * an index comes from that element.
 */
package com.melretix.cci.tx.ui.widgets.wheel.adapters;

import android.content.Context;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    public T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getItemText(int index) {
        // An index outside 0 to length-1, such as -1 or items.length, returns null instead of
        // throwing.
        if (index >= 0 && index < this.items.length) {
            T object = this.items[index];
            // CharSequence elements are passed through as they are; any other type uses its
            // toString.
            return object instanceof CharSequence ? (CharSequence)object : object.toString();
        } else {
            return null;
        }
    }

    @Override
    public int getItemsCount() {
        return this.items.length;
    }
}
