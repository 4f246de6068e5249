/*
 * View contract that exposes a stream emitting once per close click.
 */
package com.talnora.fpl.bnpp.paylib.presentation.migration.presenter;

import com.talnora.fpl.bnpp.paylib.presentation.base.BaseView;

import rx.Observable;

public interface MigrationFailedView extends BaseView {

    Observable<Void> close();

}
