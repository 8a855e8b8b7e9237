/*
 * Carries the accounts screen's mode, account list and optional email between screens by writing
 * them to an Android Parcel and rebuilding them in the same order.
 */
package com.cyvator.xpass.models.params

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.screens.accounts.AccountsMode

/**
 * Parameter model for accounts screen
 *
 * @param state the screen mode
 * @param accounts the list of accounts
 * @param email an optional email
 */
data class XpassAccountsParamsModel(
    val state: AccountsMode,
    val accounts: List<XpassAccountModel> = XpassAccountModel.generate(10),
    val email: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: the mode name, the account count, that many
     * accounts, then the email; a null mode string makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        state = AccountsMode.valueOf(parcel.readString()!!),
        accounts = arrayListOf<XpassAccountModel>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(
                    XpassAccountModel.CREATOR.createFromParcel(parcel)
                )
            }
        },
        email = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state.name)
        // The count goes first so the reader knows how many accounts follow; an empty list writes
        // 0 and reads back as an empty list.
        parcel.writeInt(accounts.size)
        accounts.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XpassAccountsParamsModel> {
        override fun createFromParcel(parcel: Parcel): XpassAccountsParamsModel {
            return XpassAccountsParamsModel(parcel)
        }

        override fun newArray(size: Int): Array<XpassAccountsParamsModel?> {
            return arrayOfNulls(size)
        }
    }
}
