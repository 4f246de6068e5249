/*
 * List adapter contract for column or row snapshot lists: reload items, attach a scroll listener,
 * set up a row view and take the list height.
 */
package com.brataza.cci.mobile.module.snapshot.data.utilities;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import java.util.List;

public interface CCColumnOrRowListViewArrayAdapter<T> extends ListAdapter {

	public void notifyDataSetChanged(List<T> items);

	public void enableScrollListener(AbsListView listView);

	public void intializeUi(View convertView);

	public void setListItemHeight(int height);
}
