/*
 * Holds observable state for a purchase input form: each settable property notifies data binding
 * through its generated BR id on every assignment, even when the value is unchanged. Two derived
 * flags, isIdle and canSubmit, have no backing field and are computed from the other properties on
 * each read.
 */
package com.cyvator.purchase

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.cyclebar.BR

class PurchaseViewModel2() : BaseObservable() {
  @get:Bindable
  public var input: String = ""
    public set(value) {
      field = value
      notifyPropertyChanged(BR.input)
    }

  @get:Bindable
  public var message: String? = null
    public set(value) {
      field = value
      notifyPropertyChanged(BR.message)
    }

  @get:Bindable
  public var valid: Boolean = true
    public set(value) {
      field = value
      notifyPropertyChanged(BR.valid)
    }

  @get:Bindable
  public var loading: Boolean = false
    public set(value) {
      field = value
      notifyPropertyChanged(BR.loading)
    }

  public val isIdle: Boolean
    /**
     * True only when the input is invalid and nothing is loading; with the defaults valid = true
     * and loading = false it reads false.
     */
    @Bindable
    get() = !valid && !loading

  @get:Bindable
  public var applyEnabled: Boolean = false
    public set(value) {
      field = value
      notifyPropertyChanged(BR.applyEnabled)
    }

  @get:Bindable
  public var removeEnabled: Boolean = false
    public set(value) {
      field = value
      notifyPropertyChanged(BR.removeEnabled)
    }

  @get:Bindable
  public var applyVisible: Boolean = false
    public set(value) {
      field = value
      notifyPropertyChanged(BR.applyVisible)
    }

  @get:Bindable
  public var removeVisible: Boolean = false
    public set(value) {
      field = value
      notifyPropertyChanged(BR.removeVisible)
    }

  @get:Bindable
  public var cardVisible: Boolean = false
    public set(value) {
      field = value
      notifyPropertyChanged(BR.cardVisible)
    }

  public val canSubmit: Boolean
    /**
     * With removeEnabled = true and applyVisible = false it is false whatever else is set; with
     * removeEnabled = false and cardVisible = true it is true.
     */
    @Bindable
    get() = (!removeEnabled || applyVisible) && (removeVisible || cardVisible)
}
