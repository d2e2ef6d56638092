package com.talbelia.center.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by the screens of one activity: tells the menu list that it must be reloaded.
 */
class MenuSharedViewModel : ViewModel() {

    private val _menuListUpdate = MutableLiveData<Unit>()
    val menuListUpdate: LiveData<Unit> get() = _menuListUpdate

    fun dispatchMenuListUpdate() {
        _menuListUpdate.postValue(Unit)
    }
}
