/*
 * Holds composable lambdas that are each created once, on first access to
 * TabsComposableSingletons, and then reused. Two of them draw the same full-width rounded divider
 * from GYTheme width, radius and colour tokens. Ten have empty bodies and serve as tab content.
 * Four build sample tab lists from those empty bodies: SecondaryTabs with three and with two tabs,
 * then PrimaryTabs with three and with two tabs. Every body wraps its work in trace start and end
 * markers that run only while a trace is in progress.
 */
package fr.lorveto.designsystem.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.g1
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.x
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import fr.lorveto.designsystem.foundation.GYTheme

// Shared composable lambda instances used by the tabs components.
internal object TabsComposableSingletons {
	/**
	 * The key passed to composableLambdaInstance identifies this lambda's group in the
	 * composition, and the false argument is the tracked flag. The block receives the current
	 * Composer and the changed bitmask that its caller supplies. The trailing cast exposes the
	 * instance as a plain two-argument function.
	 */
	val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1537208533, false
	) { composer: Composer, changed: Int ->
		if (isTraceInProgress()) {
			// The start marker carries the same key as the instance, plus the changed mask. The
			// string is only a label for the trace section, and nothing is recorded when no trace
			// is running.
			traceEventStart(1537208533, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-1.<anonymous> (TabsComponent.kt:121)")
		}

		// Draws a divider whose height is GYTheme.borderWidthAlias.dividerWidth and which fills
		// the full width. The clip is applied before the background, so the divider colour is
		// trimmed by the rounded corners from dividerRadius.
		x.a(
			g1.n(g1.o(Modifier, Dp(GYTheme.borderWidthAlias.dividerWidth)), 0.0f, 1, null)
				.clip(RoundedCornerShape(Dp(GYTheme.borderRadiusAlias.dividerRadius)))
				.background(GYTheme.colorAliases.dividerColor),
			0.0f,
			0L,
			composer,
			0,
			6,
		)

		// This is the same check as at the start, so when tracing is off neither marker is
		// emitted.
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * The body matches lambda-1, but this is a separate instance under its own key, so each use
	 * keeps its own group.
	 */
	val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-737450859, false
	) { composer: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-737450859, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-2.<anonymous> (TabsComponent.kt:249)")
		}

		// The arguments match lambda-1 exactly, so a change to the divider styling must be made in
		// both places to keep the two dividers alike.
		x.a(
			g1.n(g1.o(Modifier, Dp(GYTheme.borderWidthAlias.dividerWidth)), 0.0f, 1, null)
				.clip(RoundedCornerShape(Dp(GYTheme.borderRadiusAlias.dividerRadius)))
				.background(GYTheme.colorAliases.dividerColor),
			0.0f,
			0L,
			composer,
			0,
			6,
		)

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * The body does nothing but emit the trace markers, so as tab content it produces no UI. The
	 * Composer parameter is unused, hence the underscore.
	 */
	val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		386705930, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(386705930, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-3.<anonymous> (TabsComponent.kt:346)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1671768459, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(1671768459, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-4.<anonymous> (TabsComponent.kt:350)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-1338136308, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-1338136308, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-5.<anonymous> (TabsComponent.kt:354)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * This builds a three-tab SecondaryTabs sample whose contents are lambda-3, lambda-4 and
	 * lambda-5.
	 */
	val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-102507858, false
	) { composer: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-102507858, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-6.<anonymous> (TabsComponent.kt:341)")
		}

		// The titles are fixed strings, and each tab's content is one of the empty lambdas above.
		// Properties such as lambda-3 are read only when this body runs, after the object has
		// finished initialising, so they are set by then. The {} is a no-op for the second
		// parameter, and the composer is forwarded with a fixed changed value of 432.
		TabsComponent.SecondaryTabs(
			listOf(
				TabComponentData(title = "Tab 1", content = `lambda-3`),
				TabComponentData(title = "Tab 2", content = `lambda-4`),
				TabComponentData(title = "Tab 3", content = `lambda-5`),
			),
			{},
			composer,
			432,
		)

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * lambda-7 and lambda-8 are the empty contents for the two-tab secondary sample in lambda-9.
	 */
	val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-1912106952, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-1912106952, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-7.<anonymous> (TabsComponent.kt:370)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-905184263, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-905184263, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-8.<anonymous> (TabsComponent.kt:374)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-9`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-2122671652, false
	) { composer: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-2122671652, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-9.<anonymous> (TabsComponent.kt:365)")
		}

		// This is the two-tab variant of lambda-6, with the same SecondaryTabs call, no-op
		// callback and changed value. The list has two entries instead of three, and each entry is
		// tied to its own content instance.
		TabsComponent.SecondaryTabs(
			listOf(
				TabComponentData(title = "Tab 1", content = `lambda-7`),
				TabComponentData(title = "Tab 2", content = `lambda-8`),
			),
			{},
			composer,
			432,
		)

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * lambda-10 to lambda-12 serve as the three empty contents for the PrimaryTabs sample in
	 * lambda-13.
	 */
	val `lambda-10`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1369361162, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(1369361162, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-10.<anonymous> (TabsComponent.kt:390)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-11`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		801388939, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(801388939, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-11.<anonymous> (TabsComponent.kt:394)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-12`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		233416716, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(233416716, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-12.<anonymous> (TabsComponent.kt:398)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-13`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		1333507906, false
	) { composer: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(1333507906, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-13.<anonymous> (TabsComponent.kt:385)")
		}

		// Only the called function differs from lambda-6. The titles, the no-op callback and the
		// changed value are the same, but the content instances are distinct.
		TabsComponent.PrimaryTabs(
			listOf(
				TabComponentData(title = "Tab 1", content = `lambda-10`),
				TabComponentData(title = "Tab 2", content = `lambda-11`),
				TabComponentData(title = "Tab 3", content = `lambda-12`),
			),
			{},
			composer,
			432,
		)

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	/**
	 * lambda-14 and lambda-15 are the empty contents for the two-tab PrimaryTabs sample in
	 * lambda-16.
	 */
	val `lambda-14`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-659689160, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-659689160, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-14.<anonymous> (TabsComponent.kt:414)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-15`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		850332665, false
	) { _: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(850332665, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-15.<anonymous> (TabsComponent.kt:418)")
		}

		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>

	val `lambda-16`: Function2<Composer, Int, Unit> = composableLambdaInstance(
		-221738128, false
	) { composer: Composer, changed: Int ->
		if (isTraceInProgress()) {
			traceEventStart(-221738128, changed, -1, "fr.lorveto.designsystem.components.tabs.ComposableSingletons\$TabsComponentKt.lambda-16.<anonymous> (TabsComponent.kt:409)")
		}

		// A new list of TabComponentData is built on every run of this body. The content lambdas
		// it points to are the shared single instances held by this object.
		TabsComponent.PrimaryTabs(
			listOf(
				TabComponentData(title = "Tab 1", content = `lambda-14`),
				TabComponentData(title = "Tab 2", content = `lambda-15`),
			),
			{},
			composer,
			432,
		)

		// This closes the trace section for lambda-16. As in every body here, the start and end
		// are guarded by the same isTraceInProgress check.
		if (isTraceInProgress()) {
			traceEventEnd()
		}
	} as Function2<Composer, Int, Unit>
}
