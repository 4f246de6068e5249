/*
 * Wires CalculatorFragment to its inflated layout. The constructor looks up each required view in
 * source and assigns the totalTv and endTv fields on the target. It gives every button a
 * debouncing click listener that forwards to the matching handler on the fragment. Each clicked
 * view is kept in a field so that unbind can later detach its listener. unbind clears the target's
 * view fields and all the listeners, and a second call throws.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talnora.fpl.bnpp.paylib.R;

public class CalculatorFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a repeated unbind call is detected.
   */
  public CalculatorFragment target;

  /**
   * The end view is both the endTv field and a click source; keeping it here lets unbind detach
   * its listener.
   */
  public View viewEnd;

  /**
   * One field per digit button, and all ten forward to the same onClickDigit handler.
   */
  public View viewDigit0;

  public View viewDigit1;

  public View viewDigit2;

  public View viewDigit3;

  public View viewDigit4;

  public View viewDigit5;

  public View viewDigit6;

  public View viewDigit7;

  public View viewDigit8;

  public View viewDigit9;

  /**
   * The AC, operator, decimal point, equals and clear views, each holding one listener for unbind
   * to remove.
   */
  public View viewAc;

  public View viewAdd;

  public View viewSubstract;

  public View viewMultiply;

  public View viewDivide;

  public View viewDecimalPoint;

  public View viewEquals;

  public View viewClear;

  /**
   * Must run on an inflated source, because every lookup is required and fails on an id the layout
   * lacks; the description string given to each lookup names the field or method in that failure.
   */
  public CalculatorFragment_ViewBinding(final CalculatorFragment target, View source) {
    this.target = target;

    View view;
    // The total display is only a field and gets no click listener.
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.paylib__calculator_total, "field 'totalTv'", TextView.class);
    // Looked up once as a plain View and then cast separately, because the same view serves the
    // endTv field and the onClickEnd handler.
    view = Utils.findRequiredView(source, R.id.paylib__calculator_end, "field 'endTv' and method 'onClickEnd'");
    target.endTv = Utils.castView(view, R.id.paylib__calculator_end, "field 'endTv'", TextView.class);
    viewEnd = view;
    // The debouncing listener keeps quick repeated taps from each reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEnd();
      }
    });
    // Digit listeners pass the clicked view to onClickDigit after castParam turns it into a
    // TextView, and the fragment reads the digit from that view's text.
    view = Utils.findRequiredView(source, R.id.paylib__calculator_0, "method 'onClickDigit'");
    viewDigit0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_1, "method 'onClickDigit'");
    viewDigit1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_2, "method 'onClickDigit'");
    viewDigit2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_3, "method 'onClickDigit'");
    viewDigit3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_4, "method 'onClickDigit'");
    viewDigit4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_5, "method 'onClickDigit'");
    viewDigit5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_6, "method 'onClickDigit'");
    viewDigit6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_7, "method 'onClickDigit'");
    viewDigit7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_8, "method 'onClickDigit'");
    viewDigit8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_9, "method 'onClickDigit'");
    viewDigit9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDigit(Utils.castParam(p0, "doClick", 0, "onClickDigit", 0, TextView.class));
      }
    });
    // AC goes to onClickAc, which resets the presenter.
    view = Utils.findRequiredView(source, R.id.paylib__calculator_ac, "method 'onClickAc'");
    viewAc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAc();
      }
    });
    // Each of the four operator buttons calls its own handler, and that handler passes its
    // operator symbol to the presenter.
    view = Utils.findRequiredView(source, R.id.paylib__calculator_add, "method 'onClickAdd'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_substract, "method 'onClickSubstract'");
    viewSubstract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubstract();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_multiply, "method 'onClickMultiply'");
    viewMultiply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMultiply();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_divide, "method 'onClickDivide'");
    viewDivide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDivide();
      }
    });
    // The decimal point forwards to onClickDecimalPoint with no argument.
    view = Utils.findRequiredView(source, R.id.paylib__calculator_decimalpoint, "method 'onClickDecimalPoint'");
    viewDecimalPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDecimalPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_equals, "method 'onClickEquals'");
    viewEquals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEquals();
      }
    });
    view = Utils.findRequiredView(source, R.id.paylib__calculator_clear, "method 'onClickClear'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
  }

  /**
   * Undoes the constructor. It reads the target, marks the binding as cleared, then nulls the
   * fragment's view fields and removes every listener so the views no longer hold the fragment.
   */
  @Override
  public void unbind() {
    CalculatorFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as unbound from this point on.
    this.target = null;

    // After this, totalTv and endTv on the fragment are null, so fragment methods that touch them
    // must not run until a new binding is made.
    target.totalTv = null;
    target.endTv = null;

    // Setting each listener to null drops the anonymous listener's reference to the target
    // fragment before the field itself is cleared.
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewDigit0.setOnClickListener(null);
    viewDigit0 = null;
    viewDigit1.setOnClickListener(null);
    viewDigit1 = null;
    viewDigit2.setOnClickListener(null);
    viewDigit2 = null;
    viewDigit3.setOnClickListener(null);
    viewDigit3 = null;
    viewDigit4.setOnClickListener(null);
    viewDigit4 = null;
    viewDigit5.setOnClickListener(null);
    viewDigit5 = null;
    viewDigit6.setOnClickListener(null);
    viewDigit6 = null;
    viewDigit7.setOnClickListener(null);
    viewDigit7 = null;
    viewDigit8.setOnClickListener(null);
    viewDigit8 = null;
    viewDigit9.setOnClickListener(null);
    viewDigit9 = null;
    viewAc.setOnClickListener(null);
    viewAc = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewSubstract.setOnClickListener(null);
    viewSubstract = null;
    viewMultiply.setOnClickListener(null);
    viewMultiply = null;
    viewDivide.setOnClickListener(null);
    viewDivide = null;
    viewDecimalPoint.setOnClickListener(null);
    viewDecimalPoint = null;
    viewEquals.setOnClickListener(null);
    viewEquals = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
  }
}
