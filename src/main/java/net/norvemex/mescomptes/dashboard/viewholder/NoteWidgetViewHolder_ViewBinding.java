/*
 * Connects a NoteWidgetViewHolder to its inflated note layout. The constructor looks up the
 * flipper, card, images, texts and button into the holder's fields. It then attaches three click
 * listeners: the card calls onContainerNoteClick, the button calls onButtonNoteClick and the error
 * button calls retry. unbind clears those fields, detaches all three listeners, and throws if the
 * bindings were already cleared.
 */
package net.norvemex.mescomptes.dashboard.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class NoteWidgetViewHolder_ViewBinding implements Unbinder {
  public NoteWidgetViewHolder target;

  /**
   * The three click views are held here so unbind can reach them after the holder fields are
   * nulled. The retry view has no holder field at all.
   */
  public View containerView;

  public View buttonView;

  public View retryView;

  public NoteWidgetViewHolder_ViewBinding(final NoteWidgetViewHolder target, View source) {
    this.target = target;

    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    // Fetched once and reused: the view is cast to CardView for widgetNoteContainer and also given
    // the listener, so the field and the click target are the same view.
    containerView = Utils.findRequiredView(source, R.id.widget_note_container, "field 'widgetNoteContainer' and method 'onContainerNoteClick'");
    target.widgetNoteContainer = Utils.castView(containerView, R.id.widget_note_container, "field 'widgetNoteContainer'", CardView.class);
    containerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContainerNoteClick();
      }
    });
    target.topImageView = Utils.findRequiredViewAsType(source, R.id.widget_note_picture_top, "field 'topImageView'", ImageView.class);
    target.containerLinear = Utils.findRequiredViewAsType(source, R.id.containerLinear, "field 'containerLinear'", LinearLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.widget_note_title, "field 'titleTextView'", TextView.class);
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.widget_note_message, "field 'messageTextView'", TextView.class);
    // The button uses the same single-lookup pattern, serving as both the typed field and the
    // onButtonNoteClick target.
    buttonView = Utils.findRequiredView(source, R.id.widget_note_button, "field 'buttonButton' and method 'onButtonNoteClick'");
    target.buttonButton = Utils.castView(buttonView, R.id.widget_note_button, "field 'buttonButton'", Button.class);
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonNoteClick();
      }
    });
    // The retry view is looked up only for its listener and is not stored on the holder.
    retryView = Utils.findRequiredView(source, R.id.widgetErrorButton, "method 'retry'");
    retryView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    NoteWidgetViewHolder target = this.target;
    // Nulling target first makes any second unbind fail here rather than act on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewFlipper = null;
    target.widgetNoteContainer = null;
    target.topImageView = null;
    target.containerLinear = null;
    target.titleTextView = null;
    target.messageTextView = null;
    target.buttonButton = null;

    containerView.setOnClickListener(null);
    containerView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
