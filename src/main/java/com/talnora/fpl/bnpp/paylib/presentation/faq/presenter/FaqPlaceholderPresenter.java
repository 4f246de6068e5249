package com.talnora.fpl.bnpp.paylib.presentation.faq.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

/**
 * Faq Link Placeholder presenter
 *
 */
public class FaqPlaceholderPresenter extends BasePresenter<BaseView> {
}
