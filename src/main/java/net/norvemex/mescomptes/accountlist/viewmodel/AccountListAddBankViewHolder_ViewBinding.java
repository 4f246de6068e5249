/*
 * Routes the add-bank button's click to AccountListAddBankViewHolder.onClick and removes that
 * routing on unbind. The button is kept in a field so that unbind can clear its listener, after
 * which the button stops calling the holder.
 */
package net.norvemex.mescomptes.accountlist.viewmodel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AccountListAddBankViewHolder_ViewBinding implements Unbinder {
    public AccountListAddBankViewHolder target;

    public View addBankButton;

    public AccountListAddBankViewHolder_ViewBinding(final AccountListAddBankViewHolder holder, View source) {
        target = holder;

        View view;
        addBankButton = view = Utils.findRequiredView(source, R.id.addBankButton, "method 'onClick'");
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                holder.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        addBankButton.setOnClickListener(null);
        addBankButton = null;
    }
}
