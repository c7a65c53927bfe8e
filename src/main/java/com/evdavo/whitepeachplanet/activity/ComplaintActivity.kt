/*
 * Lets the user pick exactly one complaint reason from Constants.complaintTypes and copies it into
 * the ComplaintRequest passed in as "bean". It then sends that request on to
 * ComplaintContentActivity for a result. complaintItems and the adapter's list are separate
 * ArrayLists over the same bean objects, so toggling isChecked through complaintItems changes what
 * the adapter draws. When the next screen returns RESULT_OK, this screen passes RESULT_OK back and
 * finishes.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.ComplaintAdapter
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMainComplaintBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.`fun`.Constants
import java.io.Serializable

class ComplaintActivity : BaseActivity<ActivityMainComplaintBinding>() {

    companion object {
        private val REQUEST_CODE = 3

        fun getRequestCode(): Int {
            return REQUEST_CODE
        }
    }

    /**
     * Holds the currently checked bean, or null when no row is checked; tvNext uses it to decide
     * between going on and showing a toast.
     */
    var selectedBean: Constants.ComplaintBean? = null

    var complaintRequest: ComplaintRequest? = null

    override fun getLayoutResId(): Int {
        return R.layout.R
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {
        binding?.title?.tvTitle?.text = "举报"

        val bean = intent.getSerializableExtra("bean")
        // Null when the extra is missing or is not a ComplaintRequest.
        complaintRequest = bean as? ComplaintRequest

        // 设置布局管理器
        binding?.recyclerview?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        val complaintTypes = Constants.complaintTypes
        // The beans live in Constants, so a check left from an earlier visit would otherwise still
        // show.
        complaintTypes.forEach { it.isChecked = false } // 初始状态全为未选中
        complaintItems = ArrayList(Constants.complaintTypes.toList())


        // 获取数据源
        val adapter = ComplaintAdapter(ArrayList(Constants.complaintTypes.toList()))
        binding?.recyclerview?.adapter = adapter

        // 设置项点击事件
        adapter.setOnItemClickListener { _, _, position ->
            // 切换选中状态
            if (complaintItems[position].isChecked) {
                // 如果已经选中，则取消选中
                complaintItems[position].isChecked = false
                selectedBean = null
            } else {
                // 取消所有其他项的选中状态
                complaintItems.forEach { it.isChecked = false }
                // 选中当前项
                complaintItems[position].isChecked = true
                selectedBean = complaintItems[position]
            }

            // A full redraw, since up to two rows change state in one tap.
            adapter.notifyDataSetChanged()
        }

        binding?.tvNext?.setDebouncedClickWithDefaults {
            if (selectedBean != null) {
                complaintRequest?.apply {
                    // The reason takes the chosen bean's name and the description takes its
                    // content.
                    reason = selectedBean!!.name
                    description = selectedBean!!.content
                }

                val intent = Intent(this@ComplaintActivity, ComplaintContentActivity::class.java)
                intent.putExtra("bean", complaintRequest as Serializable)
                // Request code 3, the value onActivityResult checks for.
                startActivityForResult(intent, REQUEST_CODE)


            } else {
                showToastWithDefaults("请选择投诉原因")
            }
        }
        // 4. 设置返回按钮点击事件
        binding?.title?.llBack?.setDebouncedClickWithDefaults {
            finish() // 关闭当前页面
        }
    }

    override fun initView() {
    }


    var complaintItems: ArrayList<Constants.ComplaintBean> = ArrayList()


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this request closes the screen. Any other result leaves the user
        // here to choose again.
        if (resultCode == RESULT_OK && requestCode == Companion.REQUEST_CODE) {
            setResult(RESULT_OK, Intent())
            finish()
        }

    }
}
