/*
 * Binds the full-screen loader view of EnrolledPreHomeFragment on top of the base class bindings
 * and clears it on unbind.
 */
package net.norvemex.mescomptes.authentication.prehome.better.enrolled;

import android.view.View;
import android.view.ViewGroup;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.authentication.prehome.better.BasePreHomeFragment_ViewBinding;

import butterknife.internal.Utils;

public class EnrolledPreHomeFragment_ViewBinding extends BasePreHomeFragment_ViewBinding {

	public EnrolledPreHomeFragment enrolledFragment;

	public EnrolledPreHomeFragment_ViewBinding(final EnrolledPreHomeFragment fragment, final View source) {
		super(fragment, source);

		enrolledFragment = fragment;
		// The lookup is required, so the fragment's layout must contain layout_loader_full_screen.
		fragment.loaderFullScreen = Utils.findRequiredViewAsType(source, R.id.layout_loader_full_screen, "field 'loaderFullScreen'", ViewGroup.class);
	}

	@Override
	public void unbind() {
		final EnrolledPreHomeFragment fragment = enrolledFragment;
		// A second unbind throws because the fragment reference is cleared on the first one; this
		// class clears its own field before the base class clears the rest.
		if (fragment == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		enrolledFragment = null;
		fragment.loaderFullScreen = null;

		super.unbind();
	}
}
