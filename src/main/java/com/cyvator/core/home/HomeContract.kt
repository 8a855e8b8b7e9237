package com.cyvator.core.home

import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.Challenge
import com.cyvator.api.entities.ServicePackage
import com.cyvator.api.entities.Studio
import com.cyvator.core.account.wrappers.MilestoneUnlockedDto
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.home.entities.PerformanceStatsDto
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.purchase.entities.Offer
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.video.entities.PlanDto
import kotlin.math.roundToInt
import org.joda.time.DateTime

/**
 * The home screen and the stats it shares with the performance screens: chart types and units,
 * the home sections (modules), and the list filters.
 */
interface HomeContract {

    /**
     * A stat the charts can show. Distance carries the unit it is shown in, and the monthly (pace)
     * chart the split it shows.
     */
    sealed class ChartType {
        object Power : ChartType()
        data class Distance(val unit: ChartUnit) : ChartType() {
            /** Converts the distance the API reports (miles) into the unit shown. */
            val converter: ChartUnit get() = unit
        }
        object Rowed : ChartType()
        object Calories : ChartType()
        object Attendance : ChartType()
        data class MonthlyChartType(val split: ChartSplit) : ChartType()
        object Rank : ChartType()
        object Rpm : ChartType()
        object Watts : ChartType()
        object AvgHeartRate : ChartType()
        object HeartRatePercent : ChartType()
        object IqPoints : ChartType()
        object MaxHeartRate : ChartType()
        object Duration2 : ChartType()

        /** Types that show an average and a maximum together. */
        sealed class Aggregate : ChartType() {
            object AvgMaxRpm : Aggregate()
            object AvgMaxWatts : Aggregate()
            object AvgMaxHeartRate : Aggregate()
            object AvgMaxHeartRatePercent : Aggregate()
        }

        /** A smaller value is the better one: a rank or a pace (time per split). */
        fun isInverted(): Boolean = this == Rank || this is MonthlyChartType
    }

    enum class ChartSplit {
        AVG_SPLIT,
        BEST_SPLIT
    }

    sealed class ChartUnit {
        abstract fun convert(value: Int): Int

        object ImperialUnit : ChartUnit() {
            override fun convert(value: Int): Int = value
        }

        object MetricUnit : ChartUnit() {
            override fun convert(value: Int): Int = (value * KM_PER_MILE).roundToInt()
        }

        companion object {
            const val KM_PER_MILE = 1.609344
        }
    }

    /** The kinds of class list a home section shows. */
    enum class HomeTab {
        FAVOURITE,
        SCHEDULED,
        CHECK_IN,
        CHECKED_IN,
        BOOKED_UPCOMING
    }

    enum class ListType {
        FAVOURITE,
        SCHEDULED
    }

    /** A section of the home screen, ordered by [position]. */
    abstract class HomeContent {
        abstract val state: LoadState

        /** Where the section stands on the screen: its module's layout id (see [ModuleLayouts]). */
        open val position: Int get() = when (this) {
            is PackageState -> 1
            is BrandStatsContent -> 2
            is HomeSection -> 3
            is GoalsState -> 4
            is HomePurchases, is OffersModule -> 5
            is RecommendationsContent -> 6
            is HomeStudioState -> 7
            is ChallengeState, is ErrorState -> 8
            else -> 9
        }

        /** A section the user may switch off or dismiss. */
        interface Optional {
            val isEnabled: Boolean
            val isDismissed: Boolean
        }

        /**
         * A class list section: the user's [bookings] (upcoming, check-in tabs), or [scheduled] and
         * [favourites] classes and sessions; [includedIds] are the favourite instructors and class
         * categories.
         */
        data class HomeSection(
            val type: HomeTab,
            override val state: LoadState = LoadState.LOADING,
            val bookings: List<ClassItemWrapper>? = null,
            val scheduled: List<SchedulableItem>? = null,
            val favourites: List<SchedulableItem>? = null,
            val includedIds: List<String> = emptyList(),
            val visible: Boolean = true
        ) : HomeContent() {
            val classesCount: Int get() = (bookings ?: scheduled ?: favourites)?.size ?: 0

            /** A class or session the home lists can show. */
            interface SchedulableItem {
                val bookingId: String? get() = null
                val startTime: DateTime get() = startDateTime()
                val sessionId: String get() = classId()
                fun startDateTime(): DateTime = startTime
                fun classId(): String = sessionId
            }
        }

        /**
         * The member's header: greeting ([name]), packages and credits, and lifetime classes
         * ([attendance]); [hasError] when the packages could not be loaded.
         */
        data class PackageState(
            val loadState: LoadState = LoadState.LOADING,
            val hasError: Boolean = false,
            val currentStudio: Studio? = null,
            val name: String? = null,
            val attendance: Int = 0,
            val hasActivePurchases: Boolean = false,
            val totalCredits: Int = 0,
            val showPackageListButton: Boolean = false
        ) : HomeContent() {
            override val state: LoadState get() = loadState
            val studio: Studio? get() = currentStudio
            val firstName: String? get() = name
            val isActiveMember: Boolean get() = hasActivePurchases
            val lifetimeRides: Int get() = attendance
            val isNoData: Boolean get() = hasError

            /** The header offers more credits when the package list may be shown. */
            fun hasBuyMore(): Boolean = showPackageListButton
            fun buyMoreIndex(): Int = position
        }

        /** The studio the user belongs to. */
        data class HomeStudioState(
            val loadState: LoadState = LoadState.LOADING,
            val studio: Studio? = null,
            val showStudioSection: Boolean = false,
            val isGoingToCoachingSection: Boolean = false
        ) : HomeContent() {
            override val state: LoadState get() = loadState

            /** A studio in grand opening shows its social links; the about card opens expanded. */
            fun isFeatured(): Boolean = isGoingToCoachingSection
            fun isExpanded(): Boolean = showStudioSection
        }

        /** Goals and milestones; [goal] is the goal shown on the card. */
        data class GoalsState(
            val loadState: LoadState = LoadState.LOADING,
            val goals: List<UserGoal>? = null,
            val milestones: List<Milestone>? = null,
            val selectedBrand: Int = 0,
            val showCreateActivity: Boolean = false,
            val hasGoals: Boolean = false,
            val isLoading: Boolean = false,
            val classesCount: Int = 0,
            val countdown: Boolean = false,
            val needsInvalidate: Boolean = false,
            val active: Boolean = false
        ) : HomeContent() {
            override val state: LoadState get() = loadState
            val goal: UserGoal? get() = goals?.lastOrNull()
            /** The most the goal can be set to: the goal picker's maximum. */
            val countPeriod: Int get() = goal?.targetMax ?: 0
        }

        /** The studio's active challenge. */
        data class ChallengeState(
            val loadState: LoadState = LoadState.DATA,
            val challenge: Challenge? = null,
            val classesCount: Int = 0
        ) : HomeContent() {
            override val state: LoadState get() = loadState
        }

        /** A section that failed, or the video plan to offer when the user needs a subscription. */
        data class ErrorState(
            val loadState: LoadState = LoadState.ERROR,
            val plan: PlanDto? = null
        ) : HomeContent() {
            override val state: LoadState get() = loadState
        }

        /** Packages recommended to a user who is not a member yet, near [location]. */
        data class RecommendationsContent(
            override val state: LoadState,
            val services: List<ServicePackage> = emptyList(),
            val location: String? = null
        ) : HomeContent()

        /** The brand's performance stats of the user. */
        data class BrandStatsContent(
            override val state: LoadState,
            val stats: PerformanceStatsDto? = null
        ) : HomeContent()

        /** What the user has bought. */
        data class HomePurchases(
            override val state: LoadState,
            val hasPurchasesOrCredit: Boolean = false,
            val hasUnlimitedMembership: Boolean = false
        ) : HomeContent()

        /** Packages the user can buy. */
        data class PackagesState(
            override val state: LoadState = LoadState.LOADING,
            val packages: List<ServicePackage>? = null
        ) : HomeContent() {
            val packageCount: Int get() = packages?.size ?: 0
        }

        /** The user's latest class stats. */
        data class PerformanceState(
            override val state: LoadState = LoadState.LOADING,
            val performanceStats: PerformanceStatsDto? = null,
            val classesCount: Int = 0
        ) : HomeContent()

        /** The studio's offers, and what the user has bought. */
        data class OffersModule(
            override val state: LoadState = LoadState.LOADING,
            val title: String? = null,
            val subtitle: String? = null,
            val offers: List<Offer> = emptyList(),
            val hasPurchasesOrCredit: Boolean = false,
            val hasUnlimitedMembership: Boolean = false
        ) : HomeContent()
    }

    /**
     * Which modules (by their layout ids) show, and in which order: 1 header and packages status,
     * 2 brand stats, 3 classes, 4 goals, 5 purchases, 6 recommendations, 7 studio, 8 challenge.
     * Without a brand (a studio that is coming soon) only the brand-independent modules show; the
     * studio module (its opening-soon card) is one of them and serves that home only.
     */
    object ModuleLayouts {
        fun memberProviders(brand: Brand? = null): List<Int> =
            if (brand == null) listOf(1, 5, 6, 7) else listOf(1, 2, 3, 4, 5, 8)

        fun guestProviders(brand: Brand? = null): List<Int> =
            if (brand == null) listOf(1, 6, 7) else listOf(1, 3, 6)
    }

    /** What a module asks the screen to show: a message, or an error (its own text, else the general one). */
    sealed class ViewEffect {
        data class ShowMessage(val text: String? = null) : ViewEffect()
        data class ShowError(val text: String?) : ViewEffect()
    }

    data class ViewState(
        val items: List<HomeContent> = emptyList(),
        val isGuest: Boolean = false,
        val isMember: Boolean = false,
        val isLoading: Boolean = false,
        val showError: Boolean = false,
        val title: String? = null,
        val currentStudioName: String? = null,
        val studio: Studio? = null,
        val isShared: Boolean = false,
        val isOwned: Boolean = false,
        val hasFilters: Boolean = false,
        val hasSession: Boolean = false,
        val isVideoPromoEnabled: Boolean = false,
        val isSubscribeVisible: Boolean = false,
        val isChallengeVisible: Boolean = false,
        val isStudioSwitchVisible: Boolean = false,
        val isXPassVisible: Boolean = false
    )

    sealed class ViewEvent {
        object Refresh : ViewEvent()
        object Retry : ViewEvent()
        object GoTabClicked : ViewEvent()
        object ProfileClicked : ViewEvent()
        object Settings : ViewEvent()
        object Help : ViewEvent()
        object Terms : ViewEvent()
        object SignInClicked : ViewEvent()
        object StudioSwitchClicked : ViewEvent()
        object StatsClicked : ViewEvent()
        object ErrorDisplayed : ViewEvent()
        object ErrorDismissed : ViewEvent()
        object FindStudioClicked : ViewEvent()
        object XPassCheckRequested : ViewEvent()
        object HealthCheckWaiverClicked : ViewEvent()
        object BarcodeClicked : ViewEvent()
        object ExportStarted : ViewEvent()
        object ExportFinished : ViewEvent()
        data class LoadProfile(val milestoneData: MilestoneUnlockedDto?) : ViewEvent()
        data class ModuleReloadClicked(val moduleId: Int) : ViewEvent()
        data class ModulePageChanged(val moduleId: Int, val position: Int, val itemId: String) : ViewEvent()
        data class PositionChanged(val position: Int) : ViewEvent()
        data class BuyMore(val index: Int) : ViewEvent()
        data class ClassCheckInClicked(val scheduleItem: ScheduleItem) : ViewEvent()
        data class InstructorClicked(val instructor: InstructorDto) : ViewEvent()
        data class PackageClicked(val item: ServicePackage) : ViewEvent()
        data class MilestoneReached(val milestone: Milestone) : ViewEvent()
        data class GoalChanged(val goalName: String, val oldValue: Int, val newValue: Int) : ViewEvent()
        data class GoalUpdateEvent(val type: String, val goal: Int) : ViewEvent()
        data class SessionClick(val session: SessionClassDto) : ViewEvent()
        data class CheckIn(val item: SessionClassDto) : ViewEvent()
        data class Book(val item: SessionClassDto) : ViewEvent()
        data class OfferClick(val offer: Offer) : ViewEvent()
        data class ShowPlan(val plan: PlanDto) : ViewEvent()
        data class ChallengeJoin(val challenge: Challenge) : ViewEvent()
        data class ClassAction(val item: ClassItemWrapper, val action: BookActionType) : ViewEvent()
        data class ShowBookingWrapper(val item: ClassItemWrapper) : ViewEvent()
    }

    /** Events the screen hands to every module. */
    sealed class ModuleEvent : ViewEvent() {
        data class CheckInClass(val scheduleItem: ScheduleItem) : ModuleEvent()
        data class CheckInPrivateClass(val item: SessionClassDto) : ModuleEvent()
        data class PageChanged(val moduleId: Int, val itemId: String) : ModuleEvent()
        data class ModulesLoaded(val modules: List<HomeContent>) : ModuleEvent()
    }

    abstract class ViewModel(
        schedulersProvider: SchedulersProvider
    ) : BaseViewModel<ViewState, ViewEvent>(ViewState(), schedulersProvider)
}
