/*
 * Supplies the four Xpass pages to the ViewPager2 and creates each one through the injecting
 * factory, so each page gets its dependencies from there.
 */
package com.cyvator.xpass.screens.xpass

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvator.core.di.InjectingFragmentFactory
import com.cyvator.xpass.screens.home2.HomeFragment2
import com.cyvator.xpass.screens.factories.DiscoverFragment
import com.cyvator.xpass.screens.plans2.SettingsFragment
import com.cyvator.xpass.screens.search.XpassSearchFragment

class XpassPagerAdapter(fragment: Fragment,
                        private val daggerFragmentFactory: InjectingFragmentFactory
)
    : FragmentStateAdapter(fragment) {

    /**
     * Must stay in step with the tab titles in setupTabs and with the guest check on index 3.
     */
    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> {
            daggerFragmentFactory.createXpassFragment(HomeFragment2::class.java)
        }
        1 -> {
            daggerFragmentFactory.createXpassFragment(XpassSearchFragment::class.java)
        }
        2 -> {
            daggerFragmentFactory.createXpassFragment(DiscoverFragment::class.java)
        }
        else -> {
            // Every position other than 0 to 2 lands here, so index 3 is the settings page.
            daggerFragmentFactory.createXpassFragment(SettingsFragment::class.java)
        }
    }
}
