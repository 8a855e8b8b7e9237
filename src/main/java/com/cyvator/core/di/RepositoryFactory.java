/*
 * Produces a Preferences object by passing an RsaKeystoreCipher to the stored AppModule's
 * provideKeyManager; the cipher is resolved from its provider on each get. Because the cipher is
 * an argument, it must be obtainable before the module is called.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.cyvator.appservices.RsaKeystoreCipher;
import com.cyvator.core.preferences.Preferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<Preferences> {

    private final AppModule appModule;

    private final Provider<RsaKeystoreCipher> rsaKeystoreCipherProvider;

    public RepositoryFactory(AppModule appModule, Provider<RsaKeystoreCipher> rsaKeystoreCipherProvider) {
        this.appModule = appModule;
        this.rsaKeystoreCipherProvider = rsaKeystoreCipherProvider;
    }

    public static RepositoryFactory create(AppModule appModule, Provider<RsaKeystoreCipher> rsaKeystoreCipherProvider) {
        return new RepositoryFactory(appModule, rsaKeystoreCipherProvider);
    }

    public static Preferences provideKeyManager(AppModule instance, RsaKeystoreCipher rsaKeystoreCipher) {
        // checkNotNull throws a NullPointerException with this message if provideKeyManager
        // returns null.
        return checkNotNull(instance.provideKeyManager(rsaKeystoreCipher), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Preferences get(){
        return provideKeyManager(appModule, rsaKeystoreCipherProvider.get());
    }
}
