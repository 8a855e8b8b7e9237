/*
 * Rebuilds the account switch screen's single required argument from a navigation Bundle, failing
 * fast rather than producing an instance without a studio name.
 */
package com.cyvator.account

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountSwitchFragmentArgs(
  val studioName: String
 ) : NavArgs {

 companion object {
  @JvmStatic
  fun fromBundle(bundle: Bundle): AccountSwitchFragmentArgs
  {
  bundle.setClassLoader(AccountSwitchFragmentArgs::class.java.classLoader)
  // A missing key and a key holding null both throw IllegalArgumentException, so every returned
  // instance has a non-null name.
  val __studioName : String?
  if (bundle.containsKey("studio_name")) {
      __studioName = bundle.getString("studio_name")
      if (__studioName == null) {
        throw IllegalArgumentException("Argument \"studio_name\" is marked as non-null but was passed a null value.")
      }
   } else {
      throw IllegalArgumentException("Required argument \"studio_name\" is missing and does not have an android:defaultValue")
  }
  return AccountSwitchFragmentArgs(__studioName)
  }
 }
}
