/*
 * RecyclerView adapter for a mixed list of month headers and message rows. Each item picks its
 * view type by calling back into the nested factory. That view type is a layout resource id, which
 * is inflated directly and then mapped to the matching holder. Items are only appended or cleared,
 * and each change sends the matching change notification. Message holders also get the click
 * listener for open and delete actions.
 */
package net.norvemex.mescomptes.contact.inbox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.lorveto.android.common.contact.inbox.ViewTypeMapper;
import fr.lorveto.android.common.contact.inbox.ViewTypeResolver;
import fr.lorveto.android.common.contact.viewmodel.InboxMessageViewModel;
import fr.lorveto.android.common.contact.viewmodel.InboxMonthViewModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.viewmodel.InboxMessageViewHolder;
import net.norvemex.mescomptes.contact.viewmodel.InboxMonthViewHolder;

/**
 * Adapter responsible to manage inbox
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.InboxItemViewHolder> {


    /**
     * Built through the overload that ignores its argument, so passing null is harmless.
     */
    public final InboxAdapterViewTypeFactory viewTypeFactory;
    public List<ViewTypeResolver> items;
    public InboxItemListener listener;

    public InboxAdapter(final InboxItemListener listener) {
        this.viewTypeFactory = new InboxAdapterViewTypeFactory(null);
        this.items = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Notifies from the old size onward: with 5 items and 3 added, positions 5 to 7 are reported
     * as inserted. Both the list and the notified count come from itemsToAdd, so a null argument
     * throws before anything is notified.
     */
    public void addItems(final List<ViewTypeResolver> itemsToAdd){
        int size = items.size();
        items.addAll(itemsToAdd);
        notifyItemRangeInserted(size, itemsToAdd.size());
    }

    /**
     * Uses a full data-set change rather than a range removal, so every visible row is rebound.
     */
    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public InboxItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type doubles as the layout id, so an unknown type fails here at inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final InboxItemViewHolder viewHolder = this.viewTypeFactory.createViewHolder(view, viewType);
        // Only message cells take the listener; header holders are created without one.
        if (viewType == R.layout.cell_inbox_message) {
            ((InboxMessageViewHolder) viewHolder).setListener(listener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InboxItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Double dispatch: each item calls the header or message method on the factory, and that
        // method returns its layout id.
        return items.get(position).resolveViewType(viewTypeFactory);
    }


    /**
     * Base holder; bind receives the item at the holder's position, cast to the holder's item
     * type.
     */
    public abstract static class InboxItemViewHolder<T extends ViewTypeResolver> extends RecyclerView.ViewHolder {
        public InboxItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(final T inbox);
    }

    /**
     * Return layout and view holder attached to this layout.
     */
    public static class InboxAdapterViewTypeFactory implements ViewTypeMapper {

        public InboxAdapterViewTypeFactory() {
        }

        public InboxAdapterViewTypeFactory(InboxAdapterAccess access) {
            this();
        }

        @Override
        public int getHeaderViewType(InboxMonthViewModel inboxMonthViewModel) {
            return R.layout.cell_inbox_month;
        }

        @Override
        public int getMessageViewType(InboxMessageViewModel inboxMessageViewModel) {
            return R.layout.cell_inbox_message;
        }

        /**
         * Any view type other than the message layout produces a month holder.
         */
        public InboxItemViewHolder createViewHolder(View view, final int viewType) {
            return viewType == R.layout.cell_inbox_message ?
                    InboxMessageViewHolder.create(view) : InboxMonthViewHolder.create(view);
        }
    }

    public interface InboxItemListener {
        void onItemOpen(String messageId);

        void onItemDelete(String messageId);
    }
}
