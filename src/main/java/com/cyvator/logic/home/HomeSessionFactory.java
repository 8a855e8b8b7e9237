/*
 * Creates HomeProviderFilter instances from an AuthService, a ClassRepository and a set of
 * HomeViewModel2 objects. Each get() reads all three providers anew and passes the results through
 * newInstance() to the HomeProviderFilter constructor, so no filter is reused between calls.
 */
package com.cyvator.logic.home;

import dagger.internal.Factory;

import com.cyvator.core.home.HomeViewModel2;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;

import java.util.Set;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class HomeSessionFactory implements Factory<HomeProviderFilter> {

    private final javax.inject.Provider<AuthService> authServiceProvider;

    private final javax.inject.Provider<ClassRepository> classRepositoryProvider;

    // The whole set is fetched as one value per filter. This factory neither filters it nor checks
    // its size, so an empty set reaches HomeProviderFilter as is.
    private final javax.inject.Provider<Set<HomeViewModel2>> viewModelsProvider;

    public HomeSessionFactory(javax.inject.Provider<AuthService> authServiceProvider,
                              javax.inject.Provider<ClassRepository> classRepositoryProvider,
                              javax.inject.Provider<Set<HomeViewModel2>> viewModelsProvider) {
        this.authServiceProvider = authServiceProvider;
        this.classRepositoryProvider = classRepositoryProvider;
        this.viewModelsProvider = viewModelsProvider;
    }

    @Override
    public HomeProviderFilter get() {
        return newProviderFilter();
    }

    public HomeProviderFilter newProviderFilter() {
        return newInstance(authServiceProvider.get(), classRepositoryProvider.get(), viewModelsProvider.get());
    }

    public static HomeSessionFactory create(javax.inject.Provider<AuthService> authServiceProvider,
                                            javax.inject.Provider<ClassRepository> classRepositoryProvider,
                                            javax.inject.Provider<Set<HomeViewModel2>> viewModelsProvider) {
        return new HomeSessionFactory(authServiceProvider, classRepositoryProvider, viewModelsProvider);
    }

    // The argument order auth service, class repository, view models mirrors the
    // HomeProviderFilter constructor call below.
    public static HomeProviderFilter newInstance(AuthService authService,
                                                 ClassRepository classRepository,
                                                 Set<HomeViewModel2> viewModels) {
        return new HomeProviderFilter(authService, classRepository, viewModels);
    }
}
