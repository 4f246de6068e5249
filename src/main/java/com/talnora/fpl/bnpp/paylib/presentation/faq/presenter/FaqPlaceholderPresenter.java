package com.talnora.fpl.bnpp.paylib.presentation.faq.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

/**
 * Faq Link Placeholder presenter
 *
 */
public class FaqPlaceholderPresenter extends BasePresenter<Object> {
}
