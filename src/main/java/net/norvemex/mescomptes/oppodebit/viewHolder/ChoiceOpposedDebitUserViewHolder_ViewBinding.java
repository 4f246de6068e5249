package net.norvemex.mescomptes.oppodebit.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

/**
 * Classe de binding vers les vues (ButterKnife)
 */
public class ChoiceOpposedDebitUserViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() is detected.
     */
    public ChoiceOpposedDebitUserViewHolder target;

    public ChoiceOpposedDebitUserViewHolder_ViewBinding(ChoiceOpposedDebitUserViewHolder target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType looks up the view by id and casts it to the given class; the field-name string
        // is only used in the error raised when the view is missing or of the wrong type.
        target.userImageView = Utils.findRequiredViewAsType(source, R.id.opposedChoiceUserImageView, "field 'userImageView'", ImageView.class);
        target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.opposedChoiceUserTextView, "field 'userNameTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared so that its view fields can
        // still be nulled afterwards.
        ChoiceOpposedDebitUserViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field before the views means any later unbind() call hits the exception
        // above.
        this.target = null;

        target.userImageView = null;
        target.userNameTextView = null;
    }
}
