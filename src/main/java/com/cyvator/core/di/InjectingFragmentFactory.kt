/*
 * FragmentFactory that builds fragments through Dagger providers keyed by fragment class, falling
 * back to the default reflective construction for classes with no entry in the map.
 */
package com.cyvator.core.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Inject
import javax.inject.Provider

class InjectingFragmentFactory @Inject constructor(
    private val fragmentCreators: @JvmSuppressWildcards Map<Class<out Fragment>, Provider<Fragment>>
) : FragmentFactory() {
  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    val fragmentClass = loadFragmentClass(classLoader, className)
    // The name is resolved to a class first; an unmapped class makes createFragment return null,
    // which sends the request to super.instantiate.
    return createFragment(fragmentClass) ?: super.instantiate(classLoader, className)
  }

  private fun createFragment(fragmentClass: Class<out Fragment>): Fragment? {
    // Each get() may return a new fragment unless the binding behind the provider is scoped.
    return fragmentCreators[fragmentClass]?.let { provider ->
      provider.get()
    }
  }
}
