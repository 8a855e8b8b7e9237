/*
 * Converts a Bundle into raw Parcel bytes and back. marshall recycles its Parcel before returning.
 * unmarshall returns a live Parcel, which the caller is left to recycle.
 */
package com.cyvator.core

import android.os.Bundle
import android.os.Parcel

object ParcelUtil {

  fun marshall(bundle: Bundle): ByteArray {
    return Parcel.obtain().use {
      it.writeBundle(bundle)
      it.marshall()
    }
  }

  fun unmarshall(bytes: ByteArray): Parcel {
    val parcel = Parcel.obtain()
    parcel.unmarshall(bytes, 0, bytes.size)
    parcel.setDataPosition(0) // This is extremely important!
    return parcel
  }

  /**
   * recycle runs in finally, so the Parcel goes back to the pool whether block returns or throws.
   */
  private fun <T> Parcel.use(block: (Parcel) -> T): T {
    try {
      return block(this)
    } catch (e: Throwable) {
      throw e
    } finally {
      recycle()
    }
  }
}
