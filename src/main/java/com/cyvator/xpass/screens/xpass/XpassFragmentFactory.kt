/*
 * Creates any BaseFragment subclass through the injecting factory from its class loader and name.
 */
package com.cyvator.xpass.screens.xpass

import androidx.fragment.app.Fragment
import com.cyvator.core.di.InjectingFragmentFactory
import com.cyvator.xpass.base.BaseFragment

fun <T : BaseFragment> InjectingFragmentFactory.createXpassFragment(fragmentType: Class<T>): Fragment =
    instantiate(fragmentType.classLoader!!, fragmentType.name)
