/*
 * Binds the fragment's view flipper and pager from the inflated view. findRequiredViewAsType
 * throws when an id is absent or has the wrong type, and names the field in its message.
 */
package net.norvemex.mescomptes.accountlist;

import android.view.View;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import net.norvemex.mescomptes.R;

public class AccountsAndCardsFragment_ViewBinding implements Unbinder {
	public AccountsAndCardsFragment target;

	public AccountsAndCardsFragment_ViewBinding(AccountsAndCardsFragment target, View source) {
		this.target = target;

		target.viewFlipper = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
		target.viewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
	}

	@Override
	public void unbind() {
		AccountsAndCardsFragment target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewFlipper = null;
		target.viewPager = null;
	}
}
