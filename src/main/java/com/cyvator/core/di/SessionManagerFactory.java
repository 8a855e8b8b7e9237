/*
 * Builds an AppDataBindingComponent from BindingAdapters and GlideBindingAdapter by constructing
 * it directly, not through a module, so unlike the module-backed factories it has no null check.
 * Each get resolves both providers and returns a new component.
 */
package com.cyvator.core.di;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.GlideBindingAdapter;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<AppDataBindingComponent> {

    private final Provider<BindingAdapters> bindingAdaptersProvider;

    private final Provider<GlideBindingAdapter> glideBindingAdapterProvider;

    public SessionManagerFactory(Provider<BindingAdapters> bindingAdaptersProvider, Provider<GlideBindingAdapter> glideBindingAdapterProvider) {
        this.bindingAdaptersProvider = bindingAdaptersProvider;
        this.glideBindingAdapterProvider = glideBindingAdapterProvider;
    }

    public static SessionManagerFactory create(Provider<BindingAdapters> bindingAdaptersProvider, Provider<GlideBindingAdapter> glideBindingAdapterProvider) {
        return new SessionManagerFactory(bindingAdaptersProvider, glideBindingAdapterProvider);
    }

    public static AppDataBindingComponent provideAppDataBindingComponent(BindingAdapters bindingAdapters, GlideBindingAdapter glideBindingAdapter) {
        // Argument order must follow the AppDataBindingComponent constructor: the general adapters
        // first, then the Glide adapter.
        return new AppDataBindingComponent(bindingAdapters, glideBindingAdapter);
    }

    @Override
    public AppDataBindingComponent get(){
        // Both providers are queried on every call, so nothing is reused between components unless
        // the providers themselves return shared objects.
        return provideAppDataBindingComponent(
                bindingAdaptersProvider.get(),
                glideBindingAdapterProvider.get());
    }
}
