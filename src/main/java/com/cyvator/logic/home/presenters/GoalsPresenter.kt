/*
 * Loads the user's attendance goals and milestones together for the goals card, and lets the view
 * change a goal. attachView(view) zips both requests on the io scheduler and emits LOADING, then
 * DATA or ERROR, through updateState, which also keeps the last state in a field. updateGoal,
 * reached through onEvent, builds its states by copying that field, so it has an effect only after
 * the first load has produced a state. Results reach the view both as state emissions and as
 * one-off ShowMessage or ShowError effects.
 */
package com.cyvator.logic.home.presenters

import com.cyvator.api.brand.Brand
import com.cyvator.core.ErrorParser
import com.cyvator.core.cache.toUserGoal
import com.cyvator.core.home.HomeContract
import com.cyvator.core.home.HomeView
import com.cyvator.core.home.HomeViewModel2
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.UserRepository
import com.cyvator.logic.home.MilestoneRepository
import io.reactivex.functions.Consumer
import timber.log.Timber

class GoalsPresenter(
        private val userService: UserRepository,
        private val schedulersProvider: SchedulersProvider,
        private val errorHandler: ErrorParser,
        private val milestoneProvider: MilestoneRepository,
        private val brand: Brand
) : HomeViewModel2() {
    override val layoutId: Int
        get() {
            return 4
        }

    /**
     * Last emitted state; goal updates copy from it.
     */
    private var state: HomeContract.HomeContent.GoalsState? = null

    /**
     * A null argument clears the field and emits nothing. This is what happens in updateGoal when
     * no state exists yet, since a safe-call copy on null gives null.
     */
    private fun updateState(state: HomeContract.HomeContent.GoalsState?) {
        this.state = state
        state?.apply {
            getState()?.onNext(state)
        }
    }

    override fun attachView(state: io.reactivex.subjects.Subject<HomeContract.HomeContent>) {
        bindToLifecycle(state)
    }

    override fun attachView(view: HomeView) {
        bindToLifecycle(view)
        view.bindDisposable(compositeDisposable)

        SingleZipHelper.zipSingles(
                userService.getAttendanceGoals(),
                milestoneProvider.loadMilestones(),
                schedulersProvider.io()
        )
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe(Consumer {
                    // The loading and error states leave milestones and selectedBrand at their
                    // constructor defaults, so an earlier loaded card is replaced rather than
                    // kept.
                    updateState(HomeContract.HomeContent.GoalsState(
                            goals = null,
                            loadState = LoadState.LOADING
                    ))
                })
                .subscribe(Consumer {
                    // it.first is the goals result and it.second the milestones, in the order
                    // passed to zipSingles; selectedBrand carries the brand's enum ordinal.
                    updateState(HomeContract.HomeContent.GoalsState(
                            goals = it.first,
                            milestones = it.second,
                            loadState = LoadState.DATA,
                            selectedBrand = brand.ordinal
                    ))
                }, Consumer {
                    updateState(HomeContract.HomeContent.GoalsState(
                            goals = null,
                            loadState = LoadState.ERROR
                    ))
                })
                .apply {
                    addDisposable(this)
                }
    }

    override fun onEvent(event: HomeContract.ViewEvent) {
        // Any other event is ignored.
        if (event is HomeContract.ViewEvent.GoalUpdateEvent) {
            updateGoal(event.type, event.goal)
        }
    }

    private fun updateGoal(type: String, goal: Int) {
        userService.updateGoal(type, goal)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe(Consumer {
                    // While the request runs only isLoading changes, so the goals already shown
                    // stay visible.
                    updateState(this.state?.copy(
                            isLoading = true
                    ))
                })
                .subscribe(
                        Consumer {
                            // The goal list becomes a one-element list holding the goal returned
                            // by updateGoal.
                            updateState(this.state?.copy(
                                    goals = listOf(it.toUserGoal()),
                                    isLoading = false
                            ))
                            this.view?.showEvent(HomeContract.ViewEffect.ShowMessage(
                            ))
                        },
                        Consumer {
                            // On failure the goals stay as they were, and the message text comes
                            // from errorHandler.
                            Timber.tag("Home Screen").e(it)
                            updateState(this.state?.copy(
                                    isLoading = false
                            ))
                            this.view?.showEvent(HomeContract.ViewEffect.ShowError(
                                    text = errorHandler.toMessage(it)
                            ))
                        }
                )
                .apply {
                    addDisposable(this)
                }
    }
}
