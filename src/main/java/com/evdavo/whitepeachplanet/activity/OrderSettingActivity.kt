/*
 * Lets the user set a price for each delivery type of each goods category, turn order taking on or
 * off, and submit these together with the schedule settings. initView wires the click handlers and
 * asks the view model for the goods tree and the other settings. initData observes both LiveData
 * values, filling the shared adapter's groups and the switch. Price edits go through dialogs and
 * change the adapter's beans in place, so the complete button reads edited prices straight from
 * adapter.groups. The schedule screen is started for result with request code 99, and its returned
 * bean replaces otherSetting, which the submit then reads.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.OrderSettingFirstTypeAdapter
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import com.evdavo.whitepeachplanet.databinding.OrderSettingActivityLayoutBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.OrderOtherSettingBean
import com.evdavo.whitepeachplanet.model.entity.OrderSetting
import com.evdavo.whitepeachplanet.model.entity.OrderSettingGoodsBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.OrderSettingViewModel
import androidx.core.util.Consumer

class OrderSettingActivity :
    BaseViewModelActivity<OrderSettingActivityLayoutBinding, OrderSettingViewModel>() {

    /**
     * One instance is kept for the activity's life; its groups list is where the edited prices are
     * held until submit.
     */
    private val adapter = OrderSettingFirstTypeAdapter(null)

    override fun getLayoutResId(): Int {
        return R.layout.order_setting_activity_layout
    }

    /** The layout's own title bar (title, back, 完成) stands in for the base one. */
    override fun hasTitleBar() = false

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Each emission clears and refills groups, so any unsaved price edits are discarded, and
        // it!! throws if the view model posts null.
        observeLiveData(viewModel.goodsList) {
            binding?.goodsRv?.apply {
                layoutManager = LinearLayoutManager(this@OrderSettingActivity, LinearLayoutManager.VERTICAL, false)
                // RecyclerView's own adapter property would shadow the activity's field here
                val adapter = this@OrderSettingActivity.adapter
                adapter.groups.clear()
                adapter.groups.addAll(it!!)
                adapter.notifyDataSetChanged()
                // The listener receives (group index, child index, deliver type index), which
                // showPriceEditor uses to find the tapped price bean.
                adapter.listener = Consumer { triple: Triple<Int, Int, Int> ->
                    showPriceEditor(triple)
                }
                this.adapter = adapter
            }
        }
        // Only isAcceptOrder == 1 checks the switch; any other value or a null setting unchecks
        // it.
        observeLiveData(viewModel.otherSetting) { setting ->
            binding?.receiveSwitch?.isChecked = setting?.isAcceptOrder == 1
        }
    }

    override fun initView() {
        binding?.backImg?.setDebouncedClickWithDefaults { finish() }
        binding?.scheduleSettingsLayout?.setDebouncedClickWithDefaults {
            val intent = Intent(this, ScheduleSettingActivity::class.java)
            // Passes the current otherSetting, which is null until the request returns; the edited
            // bean comes back in onActivityResult under "setting_result".
            intent.putExtra("setting", viewModel.otherSetting.value)
            startActivityForResult(intent, 99)
        }
        binding?.completeBtn?.setDebouncedClickWithDefaults {
            // 校验并构建商品信息列表
            val goodsInfoList = ArrayList<OrderSetting.GoodsInfo>()
            // Children with at least one priced deliver type are added first, then their group
            // with null deliver types, and only if a child qualified; a group A with priced child
            // B and unpriced child C yields [B, A].
            for (typeListBean in adapter.groups) {
                var flag = false
                typeListBean.childType?.forEach {
                    val goodsInfo = buildGoodsInfo(it)
                    if (goodsInfo != null) {
                        goodsInfoList.add(goodsInfo)
                        flag = true
                    }
                }
                if (flag) {
                    goodsInfoList.add(
                        OrderSetting.GoodsInfo(
                            typeListBean.typeId, typeListBean.typeName, typeListBean.level,
                            typeListBean.parentId, null, typeListBean.goodsType
                        )
                    )
                }
            }
            // Nothing is submitted while otherSetting is null or while validateSettings rejects
            // it.
            val setting = viewModel.otherSetting.value
            if (setting != null && validateSettings(setting)) {
                viewModel.updateSetting(
                    OrderSetting(
                        LoginUtils.userId.toLong(),
                        goodsInfoList,
                        setting.timePeriods,
                        setting.restDays,
                        setting.textOrderNumber,
                        setting.duration,
                        setting.interval,
                        if (binding?.receiveSwitch?.isChecked == true) 1 else 0,
                        setting.settingsId
                    )
                )
            }
        }
        // Results of both requests arrive through the observers registered in initData.
        viewModel.getOrderSetting(0, LoginUtils.userId.toLong())
        viewModel.getOrderOtherSetting(LoginUtils.userId.toLong())
    }

    /**
     * Checks run in order duration, interval, textOrderNumber, timePeriods; only the first failing
     * field shows a toast, and the method then returns false.
     */
    private fun validateSettings(setting: OrderOtherSettingBean): Boolean {
        when {
            setting.duration == 0 -> showToastWithDefaults("请选择单次咨询时长")
            setting.interval == 0 -> showToastWithDefaults("请选择间隔时长")
            setting.textOrderNumber == 0 -> showToastWithDefaults("请选择每日文本订单上限")
            setting.timePeriods.isEmpty() -> showToastWithDefaults("请选择时间区域")
            else -> return true
        }
        return false
    }

    /**
     * Keeps only deliver types whose price is non-empty and passes the price string as is; returns
     * null when none remain, so that child is left out of the submit.
     */
    private fun buildGoodsInfo(secondLevelBean: OrderSettingGoodsBean.SecondLevelBean): OrderSetting.GoodsInfo? {
        val deliverTypeList = ArrayList<OrderSetting.DeliverType>()
        secondLevelBean.deliverTypeInfo?.forEach {
            if (!TextUtils.isEmpty(it.price)) {
                deliverTypeList.add(OrderSetting.DeliverType(it.typeId, it.typeName, it.price!!))
            }
        }
        return if (deliverTypeList.size > 0) {
            OrderSetting.GoodsInfo(
                secondLevelBean.typeId, secondLevelBean.typeName, secondLevelBean.level,
                secondLevelBean.parentId, deliverTypeList, secondLevelBean.goodsType
            )
        } else null
    }

    /**
     * The three indexes select group, child and deliver type; get throws if any index is out of
     * range. A number input dialog is shown first, then a dialog asking whether to sync the price.
     */
    private fun showPriceEditor(triple: Triple<Int, Int, Int>) {
        val deliverTypeBean = adapter.groups[triple.first].childType?.get(triple.second)
        val threeDeliver = deliverTypeBean?.deliverTypeInfo?.get(triple.third)

        DialogUtils.getInstance().showNumberInputDialog(this,
            threeDeliver?.price,
            { price ->
                DialogUtils.getInstance().showSyncPriceDialog(this, adapter.groups[triple.first].typeName, threeDeliver?.typeName.toString(), { isSync ->

                    if (isSync) {
                        // When syncing, every deliver type in the same group whose trimmed typeId
                        // matches the tapped one gets the price, across all children; a price of
                        // -1 clears it to null.
                        adapter.groups[triple.first].childType?.forEach {
                            it.deliverTypeInfo?.forEach {
                                if (it.typeId!!.trim() == threeDeliver?.typeId?.trim()) {
                                    if (price == -1) it.price = null else it.price = price.toString()
                                }
                            }
                        }
                    } else {
                        // Without sync only the tapped deliver type changes, again with -1
                        // clearing the price.
                        if (price == -1)threeDeliver?.price = null else threeDeliver?.price = price.toString()
                    }
                    // The whole group item is refreshed because a sync can touch several children.
                    adapter.notifyItemChanged(triple.first)
                })
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 99 with RESULT_OK counts; a missing or non-matching extra leaves
        // otherSetting unchanged. Assigning value re-runs the initData observer, which resets the
        // switch from the returned bean's isAcceptOrder.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            (data?.getSerializableExtra("setting_result") as? OrderOtherSettingBean)?.let {
                viewModel.otherSetting.value = it
            }
        }
    }
}
