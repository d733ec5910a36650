/*
 * Holds one enabled flag as ScreenLiveData; starts with no value and loads nothing.
 */
package ui.viewmodel

import button.craft.ideas.core.base.BaseViewModel
import livedata.ScreenLiveData

class ToggleViewModel : BaseViewModel() {
    val enabled = ScreenLiveData<Boolean>()

}
