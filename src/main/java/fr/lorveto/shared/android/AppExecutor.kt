/*
 * Marker interface that extends Executor without adding any members.
 */
package fr.lorveto.shared.android

import java.util.concurrent.Executor

interface AppExecutor : Executor
