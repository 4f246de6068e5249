/*
 * Binds the fragment's four view fields by id and wires the contact-expert button to
 * contactExpertButton through a debouncing listener; unbind undoes all of it.
 */
package net.norvemex.mescomptes.recommendations.handled;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class HandledRecommendationsFragment_ViewBinding
		implements Unbinder {

	public HandledRecommendationsFragment target;
	public View contactExpertButtonView;

	public HandledRecommendationsFragment_ViewBinding(
			final HandledRecommendationsFragment target, View source) {

		this.target = target;

		// findRequiredViewAsType throws when the id is missing or the view has another type.
		target.viewFlipper = Utils.findRequiredViewAsType(
				source, R.id.viewFlipper, "field 'viewFlipper'",
				ViewFlipper.class
		);
		target.recommendationResume = Utils.findRequiredViewAsType(
				source, R.id.recommendationResume, "field 'recommendationResume'",
				TextView.class
		);
		target.handledRecommendationsErrorLayout = Utils.findRequiredViewAsType(
				source, R.id.handledRecommendationsErrorLayout,
				"field 'handledRecommendationsErrorLayout'", FrameLayout.class
		);
		target.recyclerView = Utils.findRequiredViewAsType(
				source, R.id.recyclerView, "field 'recyclerView'",
				RecyclerView.class
		);
		View view;
		view = Utils.findRequiredView(source, R.id.contactExpertButton, "method 'contactExpertButton'");
		contactExpertButtonView = view;
		// DebouncingOnClickListener drops clicks that arrive right after a previous one.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(
						View v) {
					target.contactExpertButton();
				}
			});
	}

	@Override
	public void unbind() {

		HandledRecommendationsFragment target = this.target;
		// A second unbind fails here, because target is set to null on the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;


		target.viewFlipper = null;
		target.recommendationResume = null;
		target.handledRecommendationsErrorLayout = null;
		target.recyclerView = null;


		// Removing the listener stops clicks from reaching a fragment whose view is gone.
		contactExpertButtonView.setOnClickListener(null);
		contactExpertButtonView = null;


	}
}
