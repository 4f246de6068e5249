/*
 * Adapts a list of strings so that each row shows one string in a single label. Each row is
 * inflated from the layout id given to the constructor. A ViewHolder stored in the view's tag
 * keeps the label reference, so a recycled row skips the findViewById lookup.
 */
package com.brataza.cci.mobile.module.ordermask.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.melretix.cci.tx.ui.widgets.CCITextView;

import fr.lorveto.android.common.cci.R;

import java.util.List;

public class OrderControlInfoAdapter extends ArrayAdapter<String> {

  public final List<String> infoList;
  public final int resourceId;

  public OrderControlInfoAdapter(Context context, int resId, List<String> infoList) {
    super(context, resId, infoList);
    this.infoList = infoList;
    this.resourceId = resId;
  }

  @Override
  public int getCount() {
    return infoList.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view;
    ViewHolder holder;

    if (convertView == null) {
      view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
      holder = new ViewHolder(view);
      view.setTag(holder);
    } else {
      view = convertView;
      holder = (ViewHolder) view.getTag();
    }

    String infoText = infoList.get(position);
    holder.tvInfoLabel.setText(infoText);
    return view;
  }

  public static class ViewHolder {
    public final CCITextView tvInfoLabel;
    public ViewHolder(View view) {
      tvInfoLabel = view.findViewById(R.id.cci_op_order_control_info_label);
    }
  }
}
