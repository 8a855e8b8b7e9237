/*
 * Wraps the brand API for instructors, class and service-type schedules and favorites, and keeps a
 * local favorites table in step with the server. Reads turn API responses into lists or single
 * entities through small private Function objects, and brand flags taken from the app config drive
 * filtering. Favorite writes call the API first. Only after that call completes do they save or
 * delete the local entry and post to the result bus, so a failed request leaves the table
 * untouched. Service-type schedules fan out one request per type and join each result with the
 * location's studio details.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.BrandApi
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.canBuyMultipleMemberships
import com.cyvator.api.entities.AppConfig
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.ClassScheduleResponse
import com.cyvator.api.entities.booking2.InstructorDetail
import com.cyvator.api.entities.booking2.InstructorDetailResponse
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.api.entities.booking2.ServiceScheduleResponse
import com.cyvator.api.entities.booking2.ServiceType
import com.cyvator.api.entities.booking2.ServiceTypesResponse
import com.cyvator.core.cache.FavoriteEntity
import com.cyvator.core.switchmaps.PairFunction
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.cache.EntryDao
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import org.joda.time.LocalDate

class ClassRepository(
    private val api: BrandApi,
    private val buildInfo: AppConfig,
    private val favoritesDao: EntryDao,
    private val communicationBus: ResultBus,
    private val studiosService: StudioRepository
) {

    /**
     * A null instructor list becomes empty. An instructor is kept if showBio is set or the brand
     * is not CYCLE_BAR, so only CYCLE_BAR hides instructors without a bio.
     */
    fun getInstructors(locationId: String) : Single<List<InstructorsItem>>
    = api.getInstructors(locationId).map { res ->
        res.instructors.orEmpty().filter { it.showBio || isNotCycleBar } }

    fun getClassSchedule(locationId: String,
                         startDate: LocalDate = LocalDate(),
                         days: Int = 7) : Single<List<ScheduleEntry>> {
        // The range runs from startDate to startDate plus days, so the defaults give today through
        // seven days later.
        return api.getClassSchedule(locationId,
            startDate = startDate,
            endDate = startDate.plusDays(days))
            .map(ClassScheduleMapper)

    }

    /**
     * Unwraps the instructor from the response envelope.
     */
    fun getInstructor(id: String): Single<InstructorDetail> = api.getInstructor(id)
        .map(InstructorExtractor)


    /**
     * The brand comes from the app config, so every brand flag below is fixed for the build.
     */
    fun getBrand(): Brand = buildInfo.brand

    /** Whether the member's studios belong to more than one brand (the stats screen then offers a brand selector). */
    fun hasMultipleBrands(): Boolean = studiosService.authService.session?.locations.orEmpty().distinctBy { it.brandId }.size > 1

    // rules and logic for specific brands

    val isNotYogaSix get() = getBrand() != Brand.YOGA_SIX
    val isNotCycleBar get() = getBrand() != Brand.CYCLE_BAR
    val isRowHouse get() = getBrand() == Brand.ROW_HOUSE
    val isWellnessBrand get() = getBrand().canBuyMultipleMemberships()
    /**
     * This is a constant, so instructor detail is enabled for every brand.
     */
    val isInstructorDetailEnabled get() = true

    /**
     * A stored favorite entry with this id yields true, and an empty result yields false.
     */
    fun isInstructorFavorite(id: String): Single<Boolean> = favoritesDao
        .observeEntry(id)
        .map(FavoriteToTrueMapper) // map a db instance to true
        .toSingle(false) // if there's no such instance, it's false

    fun getFavorites() = favoritesDao.getAllNames()

    /**
     * The remove flag selects the API call. Either branch returns a Completable that does nothing
     * until subscribed.
     */
    fun setInstructorFavorite(instructorId: String, instructorName: String,
                              remove: Boolean): Completable =
        if (remove) {
            removeInstructorFromFavorites(instructorId)
        } else {
            addInstructorToFavorites(instructorId, instructorName)
        }
    /**
     * doOnComplete runs only on success, so the local entry is saved with type INSTRUCTOR only
     * after the server accepted it.
     */
    private fun addInstructorToFavorites(id: String, name: String) = api.addInstructorToFavorites(id).doOnComplete {
        favoritesDao.saveEntry(FavoriteEntity(id, name, "INSTRUCTOR"))
        communicationBus.postResult(StateUpdate.LogoutRequest)
    }

    private fun removeInstructorFromFavorites(id: String) = api.removeInstructorFromFavorites(id).doOnComplete {
        // TODO: handle possible no network conditions that can lead to table and cloud getting out of sync
        favoritesDao.deleteEntry(id)
        communicationBus.postResult(StateUpdate.LogoutRequest)
    }


    /**
     * Same flow as setInstructorFavorite, but entries are stored with type CLASS_CATEGORY.
     */
    fun setClassCategoryFavorite(
            classTypeId: String, classCategoryName: String, remove: Boolean
    ): Completable =
            if (remove) {
                removeClassCategoryFromFavorites(classTypeId)
            } else {
                addClassCategoryToFavorites(classTypeId, classCategoryName)
            }

    private fun addClassCategoryToFavorites(id: String, name: String) = api.addClassCategoryToFavorites(id).doOnComplete {
        favoritesDao.saveEntry(FavoriteEntity(id, name, "CLASS_CATEGORY"))
        communicationBus.postResult(StateUpdate.LogoutRequest)
    }

    private fun removeClassCategoryFromFavorites(id: String) = api.removeClassCategoryFromFavorites(id).doOnComplete {
        favoritesDao.deleteEntry(id)
        communicationBus.postResult(StateUpdate.LogoutRequest)
    }



    // Loads the schedule of every service type at the location, each joined with the studio details
    fun getServiceTypeSchedules(
        locationId: String, date: LocalDate,
        instructorId: String? = null
    ): Single<List<ServiceScheduleResponse>> {
        // Each service type triggers its own schedule request and a studio-details request, and
        // the two are zipped so the studio is set as the schedule's location. flatMapSingle merges
        // results as they finish, so list order need not match the order of service types. toList
        // emits once every request completes, and any single failure fails the whole Single. Each
        // service type needs a non-null id.
        return api.getServiceTypes(locationId)
            .map(ServiceTypesExtractor)
            .flattenAsObservable(ServiceTypeFlattener)
            .flatMapSingle<ServiceScheduleResponse> { serviceType ->
                return@flatMapSingle Single.zip(
                    api.getServiceSchedule(locationId, serviceType.id!!, date, instructorId),
                    studiosService.getStudioDetails(locationId),
                    PairFunction()
                ).map(ServiceTypeStudioJoiner)
            }
            .toList()
    }
    // Extractors
    private object InstructorExtractor : Function<InstructorDetailResponse, InstructorDetail> {
        override fun apply(res: InstructorDetailResponse) = res.instructor
    }

    private object ClassScheduleMapper : Function<ClassScheduleResponse, List<ScheduleEntry>> {
        /**
         * Every entry gets the response's first location. This needs the response to carry a
         * non-null locations list with at least one element.
         */
        override fun apply(res: ClassScheduleResponse): List<ScheduleEntry>
                // instead of processing the response deeply, we just inject first 'location'
                // TODO: potentially a better model
                = res.scheduleEntries.orEmpty().map { it.copy(location = res.locations!![0]) }
    }

    /**
     * It is only reached when an entry exists, so any entity maps to true.
     */
    private object FavoriteToTrueMapper : Function<FavoriteEntity, Boolean> {
        override fun apply(entity: FavoriteEntity) = true
    }

    //service type extractors
    private object ServiceTypesExtractor : Function<ServiceTypesResponse, List<ServiceType>> {
        /**
         * A null serviceTypes field becomes an empty list, which makes the schedule fan-out emit
         * an empty list.
         */
        override fun apply(res: ServiceTypesResponse): List<ServiceType> = res.serviceTypes.orEmpty()
    }

    /**
     * Hands the list back unchanged as an Iterable so flattenAsObservable emits one item per
     * service type.
     */
    private object ServiceTypeFlattener : io.reactivex.functions.Function<kotlin.collections.List<com.cyvator.api.entities.booking2.ServiceType>, kotlin.collections.Iterable<com.cyvator.api.entities.booking2.ServiceType>> {
        override fun apply(types: List<ServiceType>): Iterable<ServiceType> = types
    }

    /**
     * Copies the schedule with the zipped studio as its location.
     */
    private object ServiceTypeStudioJoiner : Function<Pair<ServiceScheduleResponse, Studio>, ServiceScheduleResponse> {
        override fun apply(pair: Pair<ServiceScheduleResponse, Studio>)
                = pair.first.copy(location = pair.second)
    }



}
