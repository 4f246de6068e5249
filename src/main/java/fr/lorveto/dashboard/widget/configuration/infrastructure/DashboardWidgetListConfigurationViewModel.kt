/*
 * Keeps the widget configuration screen in step with the stored widget selection. Each user action
 * launches a coroutine on the injected dispatcher. The coroutine reads the selected widgets from
 * the interactor, changes them and saves the whole list back. It then calls refreshState, which
 * publishes both lists through a StateFlow.
 */
package fr.lorveto.dashboard.widget.configuration.infrastructure

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import fr.lorveto.dashboard.widget.configuration.domain.WidgetConfigurationInteractor
import fr.lorveto.dashboard.widget.domain.BudgetAccountState
import fr.lorveto.dashboard.widget.infrastructure.DashboardWidget
import fr.lorveto.dashboard.widget.infrastructure.WidgetListState
import fr.lorveto.dashboard.widget.infrastructure.WidgetMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardWidgetListConfigurationViewModel(
  private val dispatcher: CoroutineDispatcher,
  private val configurationInteractor: WidgetConfigurationInteractor,
  private val widgetTypeNameMapper: WidgetMapper
) : ViewModel() {

  /**
   * Stays Loading until the first refreshState, which init launches, sets Success.
   */
  private val mutableState = MutableStateFlow<WidgetListState>(WidgetListState.Loading)
  val state: StateFlow<WidgetListState> = mutableState

  init {
    launchLoadDashboardWidget()
  }

  private fun refreshState() {
    val selectedList: List<DashboardWidget> = configurationInteractor.getSelectedWidgetData()
      .map { widgetTypeNameMapper.toWidgetModel(it) }

    val availableList = configurationInteractor.getAvailableWidgetData()
      .map { widgetTypeNameMapper.toWidgetModel(it) }

    // The section flags follow list emptiness: with no selected widgets, shouldShowEnabledSection
    // is false.
    mutableState.value = WidgetListState.Success(
      enabledWidgetList = selectedList,
      disabledWidgetList = availableList,
      shouldShowEnabledSection = selectedList.isNotEmpty(),
      shouldShowDisabledSection = availableList.isNotEmpty()
    )
  }

  /**
   * Moves one element in place. For example, [A, B, C] with from 0 and to 2 becomes [B, C, A].
   * Both indices must be within bounds or removeAt and add throw IndexOutOfBoundsException.
   */
  fun <T> moveItem(list: MutableList<T>, from: Int, to: Int) {
    if (from == to) return
    val fromItem : T = list.removeAt(from)  ?: return
    list.add(to, fromItem)
  }

  fun addWidget(widgetToAdd: DashboardWidget) {
    viewModelScope.launch(dispatcher) {
      val widgetList = configurationInteractor.getSelectedWidgetData()
      // plus appends the new widget at the end of the list. It does not check whether that widget
      // is already selected.
      widgetList.plus(widgetTypeNameMapper.toDomainWidget(widgetToAdd))
        .also { newlist ->
          configurationInteractor.saveSelectedWidgets(newlist)
        }
      refreshState()
    }
  }

  fun removeWidget(widgetToRemove: DashboardWidget) {
    viewModelScope.launch(dispatcher) {
      // minus drops only the first selected widget equal to the mapped domain widget. If none is
      // equal, the saved list is unchanged.
      configurationInteractor
        .getSelectedWidgetData()
        .minus(widgetTypeNameMapper.toDomainWidget(widgetToRemove))
        .also { newlist -> configurationInteractor.saveSelectedWidgets(newlist) }
      refreshState()
    }
  }

  /**
   * The positions index the selected list as read from the interactor, not the UI models.
   */
  fun changeWidgetOrder(fromPosition: Int, toPosition: Int) {
    viewModelScope.launch(dispatcher) {
      val widgetListMutable: MutableList<BudgetAccountState> = configurationInteractor.getSelectedWidgetData().toMutableList()
      moveItem(widgetListMutable, fromPosition, toPosition)

        configurationInteractor.saveSelectedWidgets(widgetListMutable)
        refreshState()
      }
  }

  fun launchLoadDashboardWidget() {
    viewModelScope.launch(dispatcher) {
      refreshState()
    }
  }
}
