/*
 * Builds one Compose lambda wrapper per slot object when this object is first accessed and keeps
 * it in a field, so every reader shares that instance rather than making a new lambda on each
 * composition. Each wrapper pairs an integer group key with a slot object. The key matches the
 * number that slot passes to traceEventStart, as RingtoneLabelSlot, TopBarSlotOne and
 * TopBarSlotTwo show. Function2 fields take only a Composer and a changed mask. Function3 fields
 * take one leading argument first.
 */
package fr.lorveto.designsystemsample.screens

import androidx.compose.foundation.layout.w0
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import fr.lorveto.designsystem.components.bars.top.StatusBarData

/**
 * Shared composable lambda instances of the bars sample screen, each registered
 * under its own Compose group key.
 */
@Suppress("UNCHECKED_CAST")
internal object BarsSampleScreenSingletons {
    /**
     * The unchecked cast gives callers a plain Function2 they can invoke with a Composer and the
     * changed mask. The false argument passed to composableLambdaInstance marks the instance as
     * untracked.
     */
    val bottomBarSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-1809518432, false, BottomBarSlot) as Function2<Composer, Int, Unit>
    val buttonSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-67676737, false, ButtonSlot) as Function2<Composer, Int, Unit>
    val cardContentSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(1162327836, false, CardContentSlot) as Function2<Composer, Int, Unit>
    val dialogContentSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-1772169221, false, DialogContentSlot) as Function2<Composer, Int, Unit>
    /**
     * The StatusBarData passed first is handed on to FabSlot along with the Composer and mask. The
     * same shape is used by every top bar field below.
     */
    val fabSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(127496184, false, FabSlot) as Function3<StatusBarData, Composer, Int, Unit>
    /**
     * Slots of this shape take a LazyItemScope as their first argument. Each has its own key, so
     * each keeps a separate group.
     */
    val lazyGridItemSlot: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(459828558, false, LazyGridItemSlot) as Function3<LazyItemScope, Composer, Int, Unit>
    val lazyListFooterSlot: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(-1207260553, false, LazyListFooterSlot) as Function3<LazyItemScope, Composer, Int, Unit>
    val lazyListHeaderSlot: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(2038334742, false, LazyListHeaderSlot) as Function3<LazyItemScope, Composer, Int, Unit>
    val lazyListSampleSlot: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(988962741, false, LazyListSampleSlot) as Function3<LazyItemScope, Composer, Int, Unit>
    val listItemSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(1667946654, false, ListItemSlot) as Function2<Composer, Int, Unit>
    /**
     * The type declared here must keep the same parameter order as PaddedColumnSlot's invoke,
     * because the cast is unchecked.
     */
    val paddedColumnSlot: Function3<w0, Composer, Int, Unit> = composableLambdaInstance(1118020450, false, PaddedColumnSlot) as Function3<w0, Composer, Int, Unit>
    /**
     * Key 1813018376 equals the traceEventStart key inside RingtoneLabelSlot. Changing one without
     * the other makes trace events and the group key disagree.
     */
    val ringtoneLabelSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(1813018376, false, RingtoneLabelSlot) as Function2<Composer, Int, Unit>
    val sheetContentSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-439007424, false, SheetContentSlot) as Function2<Composer, Int, Unit>
    val textFieldSlot: Function2<Composer, Int, Unit> = composableLambdaInstance(-581287265, false, TextFieldSlot) as Function2<Composer, Int, Unit>
    val topBarActionsSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(1182563148, false, TopBarActionsSlot) as Function3<StatusBarData, Composer, Int, Unit>
    val topBarBackSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(-2078127402, false, TopBarBackSlot) as Function3<StatusBarData, Composer, Int, Unit>
    val topBarIconSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(135088895, false, TopBarIconSlot) as Function3<StatusBarData, Composer, Int, Unit>
    val topBarMenuSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(-1796868386, false, TopBarMenuSlot) as Function3<StatusBarData, Composer, Int, Unit>
    val topBarNavigationSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(-766124236, false, TopBarNavigationSlot) as Function3<StatusBarData, Composer, Int, Unit>
    /**
     * Its key, -1390402097, is the same value TopBarSlotOne reports when it starts a trace event.
     */
    val topBarSlotOne: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(-1390402097, false, TopBarSlotOne) as Function3<StatusBarData, Composer, Int, Unit>
    /**
     * Its key, 252774965, matches the trace key in TopBarSlotTwo. Keep the two equal when editing
     * either.
     */
    val topBarSlotTwo: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(252774965, false, TopBarSlotTwo) as Function3<StatusBarData, Composer, Int, Unit>
    val topBarTitleSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(1105516509, false, TopBarTitleSlot) as Function3<StatusBarData, Composer, Int, Unit>
    val topBarTrailingSlot: Function3<StatusBarData, Composer, Int, Unit> = composableLambdaInstance(-718532662, false, TopBarTrailingSlot) as Function3<StatusBarData, Composer, Int, Unit>
}
