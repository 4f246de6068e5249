/*
 * Binds the terms activity's views and listeners. The constructor looks up each required view in
 * source, assigns it to the activity's field, and wires click and checked-change listeners that
 * call the matching activity handler. The four views that get listeners are also kept in this
 * object's fields, so unbind can detach those listeners. unbind clears every bound field on the
 * activity and may run only once per binding.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.lorveto.android.common.ui.view.BaseWebView;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.ui.view.LoadingButton;

public class AggregationCguActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null target marks the binding as already
   * cleared.
   */
  public AggregationCguActivity target;

  /**
   * Kept only so that unbind can remove the listener from this view.
   */
  public View validateButtonView;

  public View downloadPdfLinkView;

  public View scrollButtonView;

  public View switchView;

  public AggregationCguActivity_ViewBinding(final AggregationCguActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from source or the view has another type;
    // the description string names the field in that error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a plain view, so the same reference is cast into the field and also gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.aggregCguValidateButton, "field 'validateButton' and method 'onValidateCgu'");
    target.validateButton = Utils.castView(view, R.id.aggregCguValidateButton, "field 'validateButton'", LoadingButton.class);
    validateButtonView = view;
    // The debouncing listener filters out repeated clicks before calling onValidateCgu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateCgu();
      }
    });
    view = Utils.findRequiredView(source, R.id.aggregCguDownloadPdfLink, "field 'aggregCguDownloadPdfLink' and method 'onDownloadPdfClicked'");
    target.aggregCguDownloadPdfLink = Utils.castView(view, R.id.aggregCguDownloadPdfLink, "field 'aggregCguDownloadPdfLink'", TextView.class);
    downloadPdfLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadPdfClicked();
      }
    });
    target.aggregCguSwitchContainer = Utils.findRequiredViewAsType(source, R.id.aggregCguSwitchContainer, "field 'aggregCguSwitchContainer'", LinearLayout.class);
    target.validateContainer = Utils.findRequiredViewAsType(source, R.id.validateContainer, "field 'validateContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.aggregScrollButton, "field 'aggregScrollButton' and method 'onAggregScrollClick'");
    target.aggregScrollButton = Utils.castView(view, R.id.aggregScrollButton, "field 'aggregScrollButton'", FloatingActionButton.class);
    scrollButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAggregScrollClick();
      }
    });
    target.aggregCguSwitchText = Utils.findRequiredViewAsType(source, R.id.aggregCguSwitchText, "field 'aggregCguSwitchText'", TextView.class);
    target.aggregCguInformation = Utils.findRequiredViewAsType(source, R.id.aggregCguInformation, "field 'aggregCguInformation'", TextView.class);
    target.baseWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'baseWebView'", BaseWebView.class);
    // The switch is not stored on the activity; only its checked-change listener is bound, and it
    // passes the new checked state to onAggregSwitchChanged.
    view = Utils.findRequiredView(source, R.id.aggregCguSwitch, "method 'onAggregSwitchChanged'");
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAggregSwitchChanged(p1);
      }
    });
  }

  @Override
  public void unbind() {
    AggregationCguActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no bound views afterwards.
    target.container = null;
    target.toolbar = null;
    target.validateButton = null;
    target.aggregCguDownloadPdfLink = null;
    target.aggregCguSwitchContainer = null;
    target.validateContainer = null;
    target.scrollView = null;
    target.aggregScrollButton = null;
    target.aggregCguSwitchText = null;
    target.aggregCguInformation = null;
    target.baseWebView = null;

    // Removing the listeners stops a click on a view that is still alive from calling into the
    // unbound activity.
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
    downloadPdfLinkView.setOnClickListener(null);
    downloadPdfLinkView = null;
    scrollButtonView.setOnClickListener(null);
    scrollButtonView = null;
    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
