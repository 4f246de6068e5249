/*
 * Adapts a list of ceiling option display models to list rows, leaving inflation and holder
 * creation to subclasses. getView reuses a recycled row when one is given, keeps a ViewHolder in
 * the row's tag, and rebinds it to the model at each position. ViewHolder.bind sets the title,
 * ticks the check box for the selected value, and builds the row's content description, adding a
 * header subtitle for options that are not possible.
 */
package fr.lorveto.android.common.card.ceiling.update;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdatePossibilityDisplayModel;
import fr.lorveto.shared.android.StringResources;

import java.util.List;

public abstract class ViewModelListAdapter extends BaseAdapter {
  public final List<CardCeilingsUpdatePossibilityDisplayModel> items;

  public final int itemLayout;

  public ViewModelListAdapter(List<CardCeilingsUpdatePossibilityDisplayModel> items, int itemLayout) {
    this.items = items;
    this.itemLayout = itemLayout;
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int i) {
    return items.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public View getView(int position, View view, ViewGroup viewGroup) {
    View itemView = view;
    if (itemView == null) {
      itemView = inflateView(viewGroup);
    }

    // A recycled row keeps the holder it was first given, including that holder's selectedId and
    // formatter.
    ViewHolder holder = (ViewHolder) itemView.getTag();

    if (holder == null) {
      holder = createViewHolder(itemView, itemLayout);
      itemView.setTag(holder);
    }

    holder.bind(items.get(position));

    return itemView;
  }

  public abstract ViewHolder createViewHolder(View view, int itemLayout);

  public abstract View inflateView(ViewGroup parent);

  public static class ViewHolder {
    public final ItemFormatter formatter;
    public final TextView title;
    public final TextView subtitle;
    public final CheckedTextView checkBox;
    public final View root;
    public final int selectedId;

    public ViewHolder(ItemFormatter formatter, TextView title, TextView subtitle, CheckedTextView checkBox, View root, int selectedId) {
      this.formatter = formatter;
      this.title = title;
      this.subtitle = subtitle;
      this.checkBox = checkBox;
      this.root = root;
      this.selectedId = selectedId;
    }

    public void bind(CardCeilingsUpdatePossibilityDisplayModel model) {
      Context context = title.getContext();
      title.setText(model.getCeilingSentence());
      String format = formatter.formatItem(model, selectedId);
      // When getPossibility is false, the header shows as a visible subtitle and is appended to
      // the description through two_strings_format. Otherwise the subtitle is cleared and hidden,
      // because a recycled row may still show an earlier header.
      if (!model.getPossibility()) {
        String header = formatter.getHeader();
        subtitle.setText(header);
        subtitle.setVisibility(View.VISIBLE);
        format = context.getString(StringResources.two_strings_format, format, header);
      } else {
        subtitle.setText(null);
        subtitle.setVisibility(View.GONE);
      }
      // The box is checked only when the model's ceiling value equals selectedId; for example,
      // selectedId 3 and ceiling value 3 give a checked box.
      checkBox.setChecked(model.getCeilingValue() == selectedId);
      root.setContentDescription(format);
    }
  }
}
