/*
 * Scope annotation: a component carrying it keeps one instance per scoped binding.
 */
package com.cyvator.core.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
