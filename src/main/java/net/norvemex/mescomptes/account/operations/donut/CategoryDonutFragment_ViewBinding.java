/*
 * Looks up CategoryDonutFragment's annotated views in the inflated layout, assigns them to its
 * fields, and wires the two period arrows to its click handlers; unbind undoes all of it. Every
 * view except tabletContainer is required, and the constructor throws if one is missing.
 * tabletContainer uses plain findViewById and stays null when the layout lacks it, which is why
 * the fragment null-checks it.
 */
package net.norvemex.mescomptes.account.operations.donut;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class CategoryDonutFragment_ViewBinding implements Unbinder {
  public CategoryDonutFragment target;

  /**
   * The arrow views are kept here so unbind can still detach their click listeners after the
   * fragment's fields have been set to null.
   */
  public View selectDateLeftView;

  public View selectDateRightView;

  public CategoryDonutFragment_ViewBinding(final CategoryDonutFragment target, View source) {
    this.target = target;

    target.errorRootLayout = Utils.findRequiredViewAsType(source, R.id.errorRootLayout, "field 'errorRootLayout'", ViewGroup.class);
    target.periodLayout = Utils.findRequiredViewAsType(source, R.id.periodLayout, "field 'periodLayout'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selectDateLeftImageView, "field 'selectDateLeftImageView' and method 'onSelectDateLeftImageView'");
    target.selectDateLeftImageView = Utils.castView(view, R.id.selectDateLeftImageView, "field 'selectDateLeftImageView'", ImageView.class);
    selectDateLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateLeftImageView();
      }
    });
    target.periodTextView = Utils.findRequiredViewAsType(source, R.id.periodTextView, "field 'periodTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectDateRightImageView, "field 'selectDateRightImageView' and method 'onSelectDateRightImageView'");
    target.selectDateRightImageView = Utils.castView(view, R.id.selectDateRightImageView, "field 'selectDateRightImageView'", ImageView.class);
    selectDateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectDateRightImageView();
      }
    });
    target.categoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoriesRecyclerView, "field 'categoriesRecyclerView'", RecyclerView.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    target.tabletContainer = source.findViewById(R.id.tabletContainer);
  }

  @Override
  public void unbind() {
    CategoryDonutFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorRootLayout = null;
    target.periodLayout = null;
    target.selectDateLeftImageView = null;
    target.periodTextView = null;
    target.selectDateRightImageView = null;
    target.categoriesRecyclerView = null;
    target.emptyTextView = null;
    target.tabletContainer = null;

    // The listeners are removed so the arrow views no longer call into the fragment after
    // unbinding.
    selectDateLeftView.setOnClickListener(null);
    selectDateLeftView = null;
    selectDateRightView.setOnClickListener(null);
    selectDateRightView = null;
  }
}
