/*
 * Supplies MilestoneRepository instances for dependency injection. The factory holds one provider
 * per dependency. Each get() asks every provider for its instance and builds a new repository, so
 * nothing is cached here. create() is a static way to build the factory, and newInstance() builds
 * a repository directly from dependencies already at hand.
 */
package com.cyvator.logic.home;

import dagger.internal.Factory;

import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;

@SuppressWarnings({
        "unchecked",
        "deprecation",
        "WeakerAccess"
})
public final class MilestoneRepositoryFactory implements Factory<MilestoneRepository> {

    private final javax.inject.Provider<ClassRepository> classRepositoryProvider;

    private final javax.inject.Provider<AuthService> authServiceProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    // Providers are stored without validation. A null provider only fails when get() dereferences
    // it.
    public MilestoneRepositoryFactory(javax.inject.Provider<ClassRepository> classRepositoryProvider,
                        javax.inject.Provider<AuthService> authServiceProvider,
                        javax.inject.Provider<UserRepository> userRepositoryProvider) {
        this.classRepositoryProvider = classRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public MilestoneRepository get() {
        return newMilestoneRepository();
    }

    public MilestoneRepository newMilestoneRepository() {
        // Each call queries all three providers again, so whether repositories share their
        // dependencies depends on the providers passed in.
        return newInstance(classRepositoryProvider.get(), authServiceProvider.get(), userRepositoryProvider.get());
    }

    public static MilestoneRepositoryFactory create(javax.inject.Provider<ClassRepository> classRepositoryProvider,
                                      javax.inject.Provider<AuthService> authServiceProvider,
                                      javax.inject.Provider<UserRepository> userRepositoryProvider) {
        return new MilestoneRepositoryFactory(classRepositoryProvider, authServiceProvider, userRepositoryProvider);
    }

    // Argument order must match the MilestoneRepository constructor: class repository, auth
    // service, then user repository.
    public static MilestoneRepository newInstance(ClassRepository classRepository,
                                                  AuthService authService,
                                                  UserRepository userRepository) {
        return new MilestoneRepository(classRepository, authService, userRepository);
    }
}
