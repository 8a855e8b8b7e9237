/*
 * Adapts a lambda into a bottom navigation item-selected listener; the lambda's boolean decides
 * whether the tapped item becomes selected.
 */
package com.cyvator

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

class MenuItemSelectedAdapter(private val callback: (MenuItem) -> Boolean) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(p0: MenuItem): Boolean {
        return callback(p0)
    }
}
