/*
 * Connects the activity's annotated fields and handlers to the views of its inflated layout. The
 * constructor looks each view up in source, casts it to the field's type, and attaches listeners
 * that forward editor actions, text changes and clicks to the activity's methods. unbind reverses
 * this, and may be called only once: it nulls the fields, detaches the listeners and drops the
 * stored views.
 */
package net.norvemex.mescomptes.recommendations.addSupport;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.norvemex.mescomptes.R;

public class AddSupportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, which marks the binding as cleared.
   */
  public AddSupportActivity target;

  /**
   * The search field, its watcher and the two buttons are kept so that unbind can detach exactly
   * the listeners attached here.
   */
  public View searchEditTextView;

  public TextWatcher searchEditTextWatcher;

  public View searchButtonView;

  public View addButtonView;

  public AddSupportActivity_ViewBinding(final AddSupportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. The description string names the field in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportErrorMessage, "field 'errorTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommendationAddSupportSearchEditText, "field 'searchEditText', method 'enterKeyBoardGoSearch', and method 'afterReinvestEditTextChange'");
    target.searchEditText = Utils.castView(view, R.id.recommendationAddSupportSearchEditText, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the view and key event are dropped. The returned
        // boolean tells the field whether the action was consumed.
        return target.enterKeyBoardGoSearch(p1);
      }
    });
    // Only onTextChanged forwards to the activity, so afterReinvestEditTextChange runs during each
    // change, with the new text already in the field. The other two callbacks do nothing.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterReinvestEditTextChange();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    target.resultLinearLayout = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportResultLinearLayout, "field 'resultLinearLayout'", LinearLayout.class);
    target.resultsHeaderTextView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportResultsHeaderTextView, "field 'resultsHeaderTextView'", TextView.class);
    target.resultsGridLinearLayout = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportResultsGridLinearLayout, "field 'resultsGridLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recommendationAddSupportSearchButton, "field 'searchButton' and method 'onClickSearch'");
    target.searchButton = Utils.castView(view, R.id.recommendationAddSupportSearchButton, "field 'searchButton'", Button.class);
    searchButtonView = view;
    // The debouncing listener drops a second click that arrives before its reset runs on the main
    // thread, so a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.recommendationAddSupportAddSResultButton, "field 'addButton' and method 'onClickAddResult'");
    target.addButton = Utils.castView(view, R.id.recommendationAddSupportAddSResultButton, "field 'addButton'", Button.class);
    addButtonView = view;
    // The same debouncing keeps a double tap from running setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddResult();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportProgressBar, "field 'progressBar'", ProgressBar.class);
    // errorFrameLayout, viewFlipper and scrollView get no listeners; the activity only drives them
    // directly.
    target.errorFrameLayout = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportError, "field 'errorFrameLayout'", FrameLayout.class);
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportViewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.recommendationAddSupportScrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AddSupportActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity hits null.
    target.toolbar = null;
    target.errorTextView = null;
    target.searchEditText = null;
    target.resultLinearLayout = null;
    target.resultsHeaderTextView = null;
    target.resultsGridLinearLayout = null;
    target.searchButton = null;
    target.addButton = null;
    target.progressBar = null;
    target.errorFrameLayout = null;
    target.viewFlipper = null;
    target.scrollView = null;

    ((TextView) searchEditTextView).setOnEditorActionListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
    // The watcher is dropped only after removal above, because removal needs the same instance
    // that was added.
    searchEditTextWatcher = null;
    searchEditTextView = null;
    // Click listeners are detached so the buttons no longer call into the activity.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
