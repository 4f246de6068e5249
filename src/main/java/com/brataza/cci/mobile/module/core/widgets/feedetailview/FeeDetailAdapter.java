/*
 * Feeds a fee table to an ExpandableListView. Each FeeDetailListModel in dataSet becomes a group
 * row, and when that group is expandable, its child list becomes child rows. getGroupView and
 * getChildView inflate a row layout only when no recycled view is passed in. They store a GroupVH
 * or ChildVH in the view's tag, so bindGroupData and bindChildData can refill the row without
 * repeating the lookups. Because views are recycled, the bind methods set each visibility in both
 * branches, so a row does not keep a previous row's state.
 */
package com.brataza.cci.mobile.module.core.widgets.feedetailview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melretix.cci.tx.ui.widgets.CCIStateSwitcherLayout;
import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class FeeDetailAdapter extends BaseExpandableListAdapter {

	/**
	 * View Holder pattern
	 *
	 */
	public static class ChildVH {
		/**
		 * Child row views, looked up once when the row layout is inflated and reused each time the
		 * row is rebound.
		 */
		public final CCITextView tvLabel;
		public final CCITextView tvValue;

		public ChildVH(View view) {
			tvLabel = (CCITextView) view
					.findViewById(R.id.cci_order_preview_fee_table_child_label);
			tvValue = (CCITextView) view
					.findViewById(R.id.cci_order_preview_fee_table_child_value);
		}
	}

	/**
	 * Group row views: container takes the highlight and expanded states, and groupValueContainer
	 * wraps the value and sub-value so both can be hidden together.
	 */
	public static class GroupVH {
		public final CCITextView tvLabel;
		public final CCITextView tvValue;
		public final CCITextView tvSubValue;
		public final CCIStateSwitcherLayout container;
		public final ImageView ivExpand;
		public final RelativeLayout groupValueContainer;

		public GroupVH(View view) {
			tvLabel = (CCITextView) view
					.findViewById(R.id.cci_order_preview_fee_table_group_label);
			tvValue = (CCITextView) view
					.findViewById(R.id.cci_order_preview_fee_table_group_value);
			tvSubValue = (CCITextView) view
					.findViewById(R.id.cci_order_preview_fee_table_group_sub_value);
			container = (CCIStateSwitcherLayout) view
					.findViewById(R.id.cci_order_preview_fee_table_container);
			ivExpand = (ImageView) view
					.findViewById(R.id.cci_order_preview_fee_table_group_indicator);
			groupValueContainer = (RelativeLayout) view
					.findViewById(R.id.cci_order_preview_fee_table_group_value_container);
		}
	}

	/**
	 * Group rows in display order, held by reference and not copied; getGroupCount reads its size
	 * on every call, so it must stay non-null.
	 */
	public List<FeeDetailListModel> dataSet;
	/**
	 * Placeholder for a null label or value, read from the string resource on the first group bind
	 * and reused after that.
	 */
	public String textNoContent = null;

	public FeeDetailAdapter(List<FeeDetailListModel> data) {
		this.dataSet = data;
	}

	/**
	 * Binds only when the group has a non-empty child list; childPosition indexes that list and
	 * stays within the size that getChildrenCount reports.
	 */
	private void bindChildData(int childPosition, View convertView, FeeDetailListModel mListModel) {
		if (mListModel != null) {
			List<FeeDetailListChildModel> mListChildModels = mListModel.getChildData();
			if (mListChildModels != null && !mListChildModels.isEmpty()) {
				FeeDetailListChildModel mListChildModel = mListChildModels.get(childPosition);
				String label = mListChildModel.getLabel();
				String value = mListChildModel.getValue();
				ChildVH childVH = (ChildVH) convertView.getTag();
				childVH.tvLabel.setText(label);
				childVH.tvValue.setText(value);
			}
		}
	}

	private void bindGroupData(View convertView, FeeDetailListModel mListModel, boolean isExpanded) {
		if (mListModel != null) {
			String label = mListModel.getLabel();
			String value = mListModel.getValue();
			String subValue = mListModel.getSubValue();
			boolean isExpandable = mListModel.isExpandable();
			boolean isHighLighted = mListModel.isHighLighted();

			if (textNoContent == null) {
				textNoContent = convertView.getContext().getString(R.string.cci_nc_value);
			}

			// A null label or value shows the placeholder, while an empty value is kept as empty
			// and hides the value view below.
			if (label == null) {
				label = textNoContent;
			}

			if (value == null) {
				value = textNoContent;
			}

			GroupVH groupVH = (GroupVH) convertView.getTag();

			// set label
			groupVH.tvLabel.setText(label);

			// set value
			boolean isValueEmpty = value.isEmpty();
			// Example: a model built with the one-argument constructor has value and subValue both
			// "", so the value view, the sub-value view and their shared container are all gone,
			// leaving only the label.
			if (isValueEmpty) {
				groupVH.tvValue.setVisibility(View.GONE);
			} else {
				groupVH.tvValue.setVisibility(View.VISIBLE);
				groupVH.tvValue.setText(value);
			}

			// set sub value
			boolean isSubValueEmpty = TextUtils.isEmpty(subValue);
			if (isSubValueEmpty) {
				groupVH.tvSubValue.setVisibility(View.GONE);
			} else {
				groupVH.tvSubValue.setVisibility(View.VISIBLE);
				groupVH.tvSubValue.setText(subValue);
			}

			// The container is hidden only when both texts are empty; a single non-empty text
			// keeps it visible.
			if (isSubValueEmpty && isValueEmpty) {
				groupVH.groupValueContainer.setVisibility(View.GONE);
			} else {
				groupVH.groupValueContainer.setVisibility(View.VISIBLE);
			}

			if (isHighLighted) {
				groupVH.container.setHighLight(true);
			} else {
				groupVH.container.setNormal(true);
			}

			// The indicator only mirrors the model flag; getChildrenCount also returns 0 for a
			// non-expandable group, so such a group never shows children.
			if (isExpandable) {
				groupVH.ivExpand.setVisibility(View.VISIBLE);
			} else {
				groupVH.ivExpand.setVisibility(View.GONE);
			}

			// isExpanded is the list view's own state for this group, passed through getGroupView.
			if (isExpanded) {
				groupVH.container.setExpanded(true);
			} else {
				groupVH.container.setCollpsed(true);
			}
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the group's whole child list rather than one entry; childPosition is not read.
		FeeDetailListModel mListModel = dataSet.get(groupPosition);
		if (mListModel != null) {
			return mListModel.getChildData();
		}
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Multiplies the two positions: group 2, child 3 gives 6, and any child of group 0 or
		// child 0 of any group gives 0.
		return groupPosition * childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
	        View convertView, ViewGroup parent) {
		FeeDetailListModel mListModel = dataSet.get(groupPosition);

		// Inflates only for a fresh row; passing false leaves attaching the row to the list view.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cci_order_fee_detail_list_child_item, parent, false);

			convertView.setTag(new ChildVH(convertView));
		}

		bindChildData(childPosition, convertView, mListModel);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Example: an expandable group with three children reports 3, while the same group marked
		// not expandable, or one with a null child list, reports 0.
		FeeDetailListModel mListModel = dataSet.get(groupPosition);
		if (mListModel != null && mListModel.isExpandable() && mListModel.getChildData() != null) {
			return mListModel.getChildData().size();
		}
		return 0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return dataSet.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return dataSet.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Group ids are just their positions, matching hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
	        ViewGroup parent) {
		FeeDetailListModel mListModel = dataSet.get(groupPosition);

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.cci_order_fee_detail_list_group_item, parent, false);

			convertView.setTag(new GroupVH(convertView));
		}

		bindGroupData(convertView, mListModel, isExpanded);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row reports itself as not selectable.
		return false;
	}

}
