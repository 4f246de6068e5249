/*
 * Builds five-column list rows for a snapshot list, styling each column from attributes in a
 * TypedArray supplied at construction. getViewImpl inflates the column row layout and hands it to
 * intializeUi. intializeUi reads gravity and text colour for each column, applies them to the five
 * CCITextViews, registers those views under keys 0 to 4 in a CCColumnOrRowListViewHolder and
 * stores the holder as the row's tag. Subclasses supply the remaining interface methods and can
 * fetch the holder from the tag to fill in values. setListItemHeight must be called before rows
 * are built for it to affect their minimum height.
 */
package com.brataza.cci.mobile.module.snapshot.data.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.core.widgets.adapters.OptimizedArrayAdapter;
import com.melretix.cci.mobile.module.md.R;

public abstract class CCColumnListViewArrayAdapter<T> extends OptimizedArrayAdapter<T> implements CCColumnOrRowListViewArrayAdapter<T> {
    public Context context;
    /**
     * Kept for the adapter's lifetime and read again for every row, so it must stay usable, not
     * recycled, while the list still builds rows.
     */
    public TypedArray ta;

    public int listTitleTextColor;
    public int listTitleValueColor;

    /**
     * Full list height in pixels; 0 means no minimum row height is applied.
     */
    public int height = 0;

    /**
     * Refilled from the TypedArray on every row initialization; column N here matches the
     * attribute and view id numbered N-1.
     */
    public int column1Gravity;
    public int column2Gravity;
    public int column3Gravity;
    public int column4Gravity;
    public int column5Gravity;

    /**
     * Read with getInt and a default of 0, and that value goes straight to setTextColor when the
     * attribute is missing.
     */
    public int column1TextColor;
    public int column2TextColor;
    public int column3TextColor;
    public int column4TextColor;
    public int column5TextColor;

    public CCColumnListViewArrayAdapter(Context context, TypedArray ta) {
        super(context, R.layout.cci_snapshot_snapshot_morning_star);
        this.context = context;
        this.ta = ta;
    }

    @Override
    public View getViewImpl(int position, T item, View convertView, ViewGroup container) {
        // A new row is inflated on every call and the passed convertView is not reused, so each
        // row gets fresh styling and a fresh holder.
        convertView = LayoutInflater.from(context).inflate(R.layout.cci_snapshot_widget_column_item, container, false);
        intializeUi(convertView);
        return convertView;
    }

    @Override
    public void intializeUi(View convertView) {
        CCColumnOrRowListViewHolder holder = new CCColumnOrRowListViewHolder();

        // A list height of 600 gives each row a minimum of 100, so about six rows fill the list;
        // rows built before setListItemHeight get no minimum.
        if(height > 0) {
            convertView.setMinimumHeight(height/6);
        }

        column1Gravity = ta.getInt(R.styleable.SnapshotExpandedListView_column0, Gravity.LEFT);
        column2Gravity = ta.getInt(R.styleable.SnapshotExpandedListView_column1, Gravity.CENTER);
        column3Gravity = ta.getInt(R.styleable.SnapshotExpandedListView_column2, Gravity.CENTER);
        column4Gravity = ta.getInt(R.styleable.SnapshotExpandedListView_column3, Gravity.RIGHT);
        column5Gravity = ta.getInt(R.styleable.SnapshotExpandedListView_column4, Gravity.LEFT);

        column1TextColor = ta.getInt(R.styleable.SnapshotExpandedListView_column0TextColor, 0);
        column2TextColor = ta.getInt(R.styleable.SnapshotExpandedListView_column1TextColor, 0);
        column3TextColor = ta.getInt(R.styleable.SnapshotExpandedListView_column2TextColor, 0);
        column4TextColor = ta.getInt(R.styleable.SnapshotExpandedListView_column3TextColor, 0);
        column5TextColor = ta.getInt(R.styleable.SnapshotExpandedListView_column4TextColor, 0);

        // Title colours are only stored in fields here, falling back to the black and defaultColor
        // resources; this method does not apply them to the row.
        listTitleTextColor = ta.getColor(R.styleable.SnapshotExpandedListView_listTitleTextColor, context.getResources().getColor(R.color.black));
        listTitleValueColor = ta.getColor(R.styleable.SnapshotExpandedListView_listTitleValueColor, context.getResources().getColor(R.color.defaultColor));

        CCITextView column1 = (CCITextView)convertView.findViewById(R.id.snapshot_widget_column0);
        CCITextView column2 = (CCITextView)convertView.findViewById(R.id.snapshot_widget_column1);
        CCITextView column3 = (CCITextView)convertView.findViewById(R.id.snapshot_widget_column2);
        CCITextView column4 = (CCITextView)convertView.findViewById(R.id.snapshot_widget_column3);
        CCITextView column5 = (CCITextView)convertView.findViewById(R.id.snapshot_widget_column4);

        // Holder keys 0 to 4 map to the column0 to column4 views, the same views styled below, so
        // code that reads the tag gets already styled views.
        holder.registerView(0, (CCITextView)convertView.findViewById(R.id.snapshot_widget_column0));
        holder.registerView(1, (CCITextView)convertView.findViewById(R.id.snapshot_widget_column1));
        holder.registerView(2, (CCITextView)convertView.findViewById(R.id.snapshot_widget_column2));
        holder.registerView(3, (CCITextView)convertView.findViewById(R.id.snapshot_widget_column3));
        holder.registerView(4, (CCITextView)convertView.findViewById(R.id.snapshot_widget_column4));

        column1.setGravity(column1Gravity);
        column2.setGravity(column2Gravity);
        column3.setGravity(column3Gravity);
        column4.setGravity(column4Gravity);
        column5.setGravity(column5Gravity);

        column1.setTextColor(column1TextColor);
        column2.setTextColor(column2TextColor);
        column3.setTextColor(column3TextColor);
        column4.setTextColor(column4TextColor);
        column5.setTextColor(column5TextColor);

        // The holder rides on the row as its tag so later binding can reach the columns by key
        // without findViewById.
        convertView.setTag(holder);
    }

    @Override
    public void setListItemHeight(int height) {
        this.height = height;
    }
}
