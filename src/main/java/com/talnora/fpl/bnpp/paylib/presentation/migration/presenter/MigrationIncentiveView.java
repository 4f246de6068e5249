/*
 * View contract for the incentive screen: a stream that emits once per activate button click.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface MigrationIncentiveView extends BaseView {

    Observable<Void> activateClicks();

}
