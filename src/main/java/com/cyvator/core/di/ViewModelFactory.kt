/*
 * Answers every ViewModelProvider request with the object from one Provider, ignoring the
 * requested modelClass and casting the result unchecked.
 */
package com.cyvator.core.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T>(private val modelProvider: Provider<T>) : ViewModelProvider.Factory {

   override fun <S : ViewModel> create(modelClass: Class<S>): S = modelProvider.get() as S
}
