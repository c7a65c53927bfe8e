/*
 * Rebuilds BaseViewModel instances from a Parcel through its Parcel constructor, and supplies
 * null-filled arrays of the requested size.
 */
package evdavo.taobaibai.base.basemvvm

import android.os.Parcel
import android.os.Parcelable

class BaseViewModelCreator : Parcelable.Creator<BaseViewModel> {
    override fun createFromParcel(parcel: Parcel): BaseViewModel {
        return BaseViewModel(parcel)
    }

    override fun newArray(size: Int): Array<BaseViewModel?> {
        return arrayOfNulls(size)
    }
}
