/*
 * Binds a list of ServerInfoVm rows into a RecyclerView, inflating the same item layout for every
 * row and styling category header rows apart from value rows. The adapter keeps the caller's list
 * object itself, and updateList clears and refills that same object before having the RecyclerView
 * rebind every row. Each holder saves the layout's starting background and label typeface when it
 * is created, so a recycled holder that last showed a header can be returned to plain styling.
 */
package com.brataza.cci.mobile.module.serverinfo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melretix.cci.mobile.module.core.service.common.utils.CCITextView;
import com.melretix.cci.mobile.module.md.R;
import com.brataza.cci.mobile.module.serverinfo.model.ServerInfoVm;

import java.util.List;

public class ServerInfoRecyclerViewAdapter extends RecyclerView.Adapter<ServerInfoRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference from the constructor, so changes made by updateList are also seen by
     * whoever passed the list in.
     */
    public List<ServerInfoVm> serverInfoVmList;
    public Context context;

    public ServerInfoRecyclerViewAdapter(Context context, List<ServerInfoVm> serverInfoVmList) {
        this.context = context;
        this.serverInfoVmList = serverInfoVmList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CCITextView txtLabel;
        public CCITextView txtValue;
        public RelativeLayout layoutItemFull;
        /**
         * Captured at creation, before any bind has changed them, so onBindViewHolder can restore
         * them on rows that are not headers.
         */
        private final Drawable defaultBackground;
        private final Typeface defaultLabelTypeface;

        public ViewHolder(View itemView) {
            super(itemView);
            txtLabel = itemView.findViewById(R.id.txt_key);
            txtValue = itemView.findViewById(R.id.txt_value);
            layoutItemFull = itemView.findViewById(R.id.layoutitemfull);
            defaultBackground = layoutItemFull.getBackground();
            defaultLabelTypeface = txtLabel.getTypeface();
        }
    }

    @Override
    public int getItemCount() {
        return serverInfoVmList.size();
    }

    /**
     * newList must be a different object from the adapter's list, because the same object would be
     * emptied by clear before addAll copies from it.
     */
    public void updateList(List<ServerInfoVm> newList) {
        serverInfoVmList.clear();
        serverInfoVmList.addAll(newList);
        notifyDataSetChanged();
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Rows are only looked up when the list has entries, and RecyclerView asks only for
        // positions below getItemCount.
        if (serverInfoVmList != null && serverInfoVmList.size() > 0) {

            final ServerInfoVm serverInfoVm = serverInfoVmList.get(position);

            // Only header rows get the shaded background and bold label; other rows get the
            // layout's original background and label typeface back.
            if (serverInfoVm.isCategory()) {
                holder.layoutItemFull.setBackground(context.getResources().getDrawable(R.color.list_header_text_shadow_color));
                holder.txtLabel.setTypeface(null, Typeface.BOLD);
            } else {
                holder.layoutItemFull.setBackground(holder.defaultBackground);
                holder.txtLabel.setTypeface(holder.defaultLabelTypeface);
            }
            holder.txtLabel.setText(serverInfoVm.getLabel());
            holder.txtValue.setText(serverInfoVm.getValue());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.server_info_detail_item, parent, false);
        return new ViewHolder(view);
    }

}
