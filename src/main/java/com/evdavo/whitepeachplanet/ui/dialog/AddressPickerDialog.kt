/*
 * Shows a bottom-sheet picker for province, city and district built from a caller-supplied
 * Province list, and reports the chosen address text and area id. showWithData stores the title,
 * list, target id and callback, then calls show(). initData either builds a LocationLoader from
 * the list and passes itself as receiver, or, once a loader exists, only repositions the wheels.
 * onAddressReceived fills the wheel and then positions it. selectedAreaId and targetAreaId
 * together decide whether updateSelection repositions anything, and replacing the list clears the
 * loader and selectedAreaId so the next show reloads.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.app.Activity
import com.evdavo.biz.R
import com.evdavo.biz.databinding.DialogAddressPickerBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.Province
import com.evdavo.whitepeachplanet.utils.AddressUtils
import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser

/**
 * Receives the province list via onAddressReceived(), repositions the wheels on later shows, and on confirm
 * reports the picked area name and id.
 */
class AddressPickerDialog(activity: Activity) :
    BaseBottomDialog<DialogAddressPickerBinding>(activity), AddressReceiver {

    /**
     * The confirm handler maps wheel positions back to this list by index, so it has to be the
     * same list the current loader was built from; showWithData drops the loader whenever the list
     * changes.
     */
    var provinces: List<Province>? = null
    /**
     * Null means the wheel still needs data: initData checks it to choose between loading and
     * repositioning.
     */
    var addressLoader: AddressLoader? = null

    var title: String? = null
    /**
     * Area id the wheels should show on the next positioning; null falls back to
     * AddressUtils.DEFAULT_ID in updateSelection.
     */
    var targetAreaId: Int? = null
    /**
     * Area id the wheels were last positioned to or confirmed at; updateSelection does nothing
     * while it equals targetAreaId.
     */
    var selectedAreaId: Int? = null
    /**
     * Receives Pair(formatted address, area id), with id 0 when no area could be resolved from the
     * wheel positions.
     */
    var pickCallback: ((Pair<String, Int>) -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.t
    }

    /**
     * Wraps the parsed entities in an AddressProvider (mode 0) for the wheel, hides the loading
     * state, and only then positions the wheels, because setting default values needs the data in
     * place.
     */
    override fun onAddressReceived(data: List<out ProvinceEntity>) {
        mBinding.apply {
            pickerAddressWheel.hideLoading()
            pickerAddressWheel.setData(AddressProvider(data, 0))
            updateSelection()
        }
    }

    /**
     * 根据目标地区ID更新三级联动选择器的选中位置，支持回显
     */
    fun updateSelection() {
        // If both ids are equal, including both null on a first show without an area id, the
        // wheels keep their current position. Example: showing twice with 1101 repositions only
        // the first time.
        if (selectedAreaId == targetAreaId) return
        // The id is recorded before the lookup, so repeated calls for the same target do no work.
        selectedAreaId = targetAreaId

        // 步骤 1：将目标地区ID转换为地址字符串（调用 AddressUtils）
        val addressStr = AddressUtils.getAddressByAreaId(targetAreaId ?: AddressUtils.DEFAULT_ID)

        // 步骤 2：将地址字符串拆分为省、市、区三个字符串
        val (provinceArray, cityArray, districtArray) = AddressUtils.splitAddress(
            if (addressStr.isNullOrEmpty()) {
                // Used when no address string is found for the id.
                AddressUtils.getDefaultAddress()

            } else {
                addressStr
            }
        )

        // 步骤 3：设置三级联动控件的选中项进行回显
        mBinding.pickerAddressWheel.setDefaultValue(provinceArray, cityArray, districtArray)

    }

    /**
     * Provinces are compared with != (Kotlin equals), so a new list with equal contents keeps the
     * existing loader and the wheel's data.
     */
    fun showWithData(
        areaId: Int?,
        title: String,
        locationList: List<Province>,
        callBack: (Pair<String, Int>) -> Unit,
    ) {
        this.title = title
        if (provinces != locationList) {
            provinces = locationList
            addressLoader = null
            // Clearing this makes updateSelection apply the target again once the new data
            // arrives, even if the id has not changed.
            selectedAreaId = null
        }
        if (targetAreaId != areaId) {
            targetAreaId = areaId
        }
        pickCallback = callBack
        show()
    }

    override fun initData() {
        mBinding?.apply {
            // A null title leaves whatever text the title view already shows.
            title?.let {
                tvPickerTitle.text = it
            }
            // Only a show with non-null provinces and no loader yet (first show or new list) creates the loader; if provinces is null
            // it stays null and the next show tries again.
            if (addressLoader == null) {
                pickerAddressWheel.showLoading()
                provinces?.let {
                    addressLoader = LocationLoader(it)
                    addressLoader?.loadJson(
                        this@AddressPickerDialog, AddressJsonParser.Builder()
                            .provinceCodeField("id")
                            .provinceNameField("name")
                            .provinceChildField("city")
                            .cityCodeField("id")
                            .cityNameField("name")
                            .cityChildField("area")
                            .countyCodeField("id")
                            .countyNameField("name")
                            .build()
                    )
                }
            } else {
                // The data is already in the wheel from an earlier load, so only the selection
                // needs updating.
                updateSelection()
            }
        }
    }

    override fun initView() {
        // Reads the three wheel positions and resolves them by index with getOrNull. Example:
        // positions 2, 0, 3 give provinces[2].city[0].area[3]. An out-of-range level yields null
        // and an empty name in the formatted address. The address is cached and selectedAreaId set
        // only from a resolved area, and the callback gets id 0 otherwise.
        mBinding.tvPickerSure.setDebouncedClickWithDefaults(action = {
            val pIdx = mBinding.pickerAddressWheel.getFirstWheelView().currentPosition
            val cIdx = mBinding.pickerAddressWheel.getSecondWheelView().currentPosition
            val dIdx = mBinding.pickerAddressWheel.getThirdWheelView().currentPosition
            val province = provinces?.getOrNull(pIdx)
            val city = province?.city?.getOrNull(cIdx)
            val area = city?.area?.getOrNull(dIdx)
            val address = AddressUtils.formatAddress(
                province?.name.orEmpty(),
                city?.name.orEmpty(),
                area?.name.orEmpty()
            )
            area?.let { AddressUtils.cacheAddress(it.id, address) }

            // 更新记录的选中地区ID
            selectedAreaId = area?.id

            // 回调结果
            pickCallback?.let { it(Pair(address, area?.id ?: 0)) }

            // 关闭弹窗
            dismiss()

        })
    }
}
