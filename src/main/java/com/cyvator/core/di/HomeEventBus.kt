/*
 * Qualifier that sets the binding it marks apart from others of its type.
 */
package com.cyvator.core.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeEventBus
