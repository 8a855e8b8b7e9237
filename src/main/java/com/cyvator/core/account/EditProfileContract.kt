package com.cyvator.core.account

import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface EditProfileContract {

    /**
     * profile is the last loaded or saved profile; pendingProfile holds edits being saved (kept
     * after a failed save). showFeature and isCanadian drive the premium and metric parts of the
     * form.
     */
    data class ViewState(
        val isLoading: Boolean = true,
        val errorMessage: String? = null,
        val profile: UserProfileEntity? = null,
        val pendingProfile: UserProfileEntity? = null,
        val isSaving: Boolean = false,
        val showFeature: Boolean = false,
        val isCanadian: Boolean = false
    )

    sealed class Event {
        object Reload : Event()
        data class SaveProfile(val profile: UserProfileEntity) : Event()
    }

    /** US shoe sizes offered by the form; a women's size is the men's size at the same index plus 1.5. */
    object ShoeSizes {
        fun maleSizes(): List<Double> = (8..30).map { it / 2.0 }

        fun femaleSizes(): List<Double> = maleSizes().map { it + 1.5 }.filter { it <= 13.0 }
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, Event>(ViewState(), schedulersProvider)
}
