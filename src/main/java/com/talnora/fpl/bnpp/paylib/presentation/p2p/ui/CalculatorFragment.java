/*
 * Runs a keypad calculator whose buttons only pass input to the injected CalculatorPresenter. The
 * presenter drives the display back through the CalculatorView callbacks showExpression,
 * clearInput and setButtonsEnabled. The fragment is created with a P2P mode string in its
 * arguments, and that string is reported to the presenter on every resume. When the presenter
 * calls showResult, the value is posted on the OperationBus as a TextItem and the fragment pops
 * itself off the back stack.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.model.TextItem;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.CalculatorView;

import javax.inject.Inject;

public class CalculatorFragment extends BasePresenterFragment<CalculatorView> implements CalculatorView {

    public static final String TAG = CalculatorFragment.class.getSimpleName();

    /**
     * Filled in by the component's inject call in onCreate and handed to the base class through
     * createPresenter, so the base class and the click handlers share this one instance.
     */
    @Inject
    public CalculatorPresenter presenter;

    /**
     * Receives the final amount that showResult posts, which is how the result leaves this screen.
     */
    @Inject
    public OperationBus calculatorUseCase;

    @BindView(R.id.paylib__calculator_total)
    public TextView totalTv;

    @BindView(R.id.paylib__calculator_end)
    public TextView endTv;

    /**
     * The mode is stored under the arg_p2p_mode key, which onResume reads back, so create the
     * fragment through this factory for the argument to be present.
     */
    public static CalculatorFragment newInstance(String p2pMode) {
        CalculatorFragment instance = new CalculatorFragment();
        Bundle args = new Bundle();
        args.putString("arg_p2p_mode", p2pMode);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens only when a component is held; otherwise presenter and
        // calculatorUseCase stay null.
        if (AppComponentHolder.getInstance().getComponent()!= null){
            AppComponentHolder.getInstance().getComponent().inject(this);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the flow is tracked again each time the screen comes back
        // to the foreground; a fragment built without arguments skips tracking.
        BaseBundle arguments = getArguments();
        if(arguments != null) {
            String flowType = arguments.getString("arg_p2p_mode");
            presenter.trackFlow(flowType);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findPaylibFragment().configureToolbar(getString(R.string.paylib__toolbar_title_calculator), false, 3);
        // The end button starts disabled and becomes clickable only when the presenter calls
        // setButtonsEnabled(true).
        setButtonsEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__fragment_calculator;
    }

    @Override
    public BasePresenter<CalculatorView> createPresenter() {
        return presenter;
    }

    /**
     * Puts the calculator error string into the total display.
     */
    @Override
    public void clearInput() {
        totalTv.setText(R.string.paylib__calculator_error);
    }

    @Override
    public void setButtonsEnabled(boolean isEnabled) {
        endTv.setEnabled(isEnabled);
    }

    @Override
    public void showExpression(String expressionShown) {
        totalTv.setText(expressionShown);
    }

    @Override
    public void showResult(String result) {

        // The result is posted first and the fragment then leaves the back stack, so the amount
        // travels only through the bus.
        calculatorUseCase.post(new TextItem(result));
        getFragmentManager().popBackStack();
    }

    @OnClick(R.id.paylib__calculator_decimalpoint)
    public void onClickDecimalPoint() {
        presenter.appendDecimalSeparator();
    }

    /**
     * One handler serves all ten digit buttons, and the digit sent is the button's own label text,
     * so each button's text must be exactly its digit.
     */
    @OnClick({R.id.paylib__calculator_8, R.id.paylib__calculator_2, R.id.paylib__calculator_0, R.id.paylib__calculator_7, R.id.paylib__calculator_6, R.id.paylib__calculator_9, R.id.paylib__calculator_3, R.id.paylib__calculator_1, R.id.paylib__calculator_5, R.id.paylib__calculator_4})
    public void onClickDigit(TextView textView) {
        presenter.appendDigit(textView.getText().toString());
    }

    @OnClick(R.id.paylib__calculator_add)
    public void onClickAdd() {
        presenter.appendOperator("+");
    }

    @OnClick(R.id.paylib__calculator_substract)
    public void onClickSubstract() {
        presenter.appendOperator("-");
    }

    @OnClick(R.id.paylib__calculator_multiply)
    public void onClickMultiply() {
        presenter.appendOperator("*");
    }

    @OnClick(R.id.paylib__calculator_divide)
    public void onClickDivide() {
        presenter.appendOperator("/");
    }

    /**
     * The equals key is routed to presenter.onOperatorClicked.
     */
    @OnClick(R.id.paylib__calculator_equals)
    public void onClickEquals() {
        presenter.onOperatorClicked();
    }

    /**
     * The end key, which is enabled through setButtonsEnabled, is routed to
     * presenter.onEqualsClicked.
     */
    @OnClick(R.id.paylib__calculator_end)
    public void onClickEnd() {
        presenter.onEqualsClicked();
    }

    /**
     * Clear removes only the last entry through deleteLast, while AC below resets everything.
     */
    @OnClick(R.id.paylib__calculator_clear)
    public void onClickClear() {
        presenter.deleteLast();
    }

    @OnClick(R.id.paylib__calculator_ac)
    public void onClickAc() {
        presenter.reset();
    }
}
