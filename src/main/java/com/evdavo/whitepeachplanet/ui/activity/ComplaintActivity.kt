/*
 * Shows nine fixed complaint reasons in a vertical list where at most one can be selected, then
 * forwards the chosen reason and its text to ComplaintContentActivity. The request id comes from
 * the launching intent's "requestId" extra, which start sets. When ComplaintContentActivity
 * returns RESULT_OK for CONTENT_REQUEST_CODE, this screen also reports RESULT_OK and closes.
 */
package com.evdavo.whitepeachplanet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.biz.R
import com.evdavo.biz.databinding.ActivityComplaintBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.model.entity.ComplaintBean
import com.evdavo.whitepeachplanet.model.entity.ComplaintRequest
import com.evdavo.whitepeachplanet.ui.adapter.ComplaintAdapter

import evdavo.taobaibai.base.basemvvm.BaseActivity
import evdavo.taobaibai.base.utils.ToastUtils

class ComplaintActivity : BaseActivity<ActivityComplaintBinding>() {

    var request: ComplaintRequest? = null
    override fun getLayoutBackground(): Int {
        return R.color.page_background
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_complaint
    }

    override fun initView() {
    }

    override fun initData() {
        // All entries start unchecked; the click handler below changes isChecked on these objects
        // directly and then asks the adapter to redraw.
        val complaintList = mutableListOf(
            ComplaintBean(
                name = "色情低俗",
                content = "作品中可能含有展示或隐晦表达淫秽色情、诱惑诱导性交友、渲染低级趣味的内容。",
                isChecked = false
            ),
            ComplaintBean(
                name = "违法犯罪",
                content = "作品中可能含有管制枪械、刀具、毒品，等违禁品或涉嫌诈骗、赌博、侵害野生动植物的相关内容。",
                isChecked = false
            ),
            ComplaintBean(
                name = "政治敏感",
                content = "作品中可能含有非权威媒体发布有关政治的争议，有关国防、外交政策等方面的重大分歧等相关内容。",
                isChecked = false
            ),
            ComplaintBean(
                name = "广告营销",
                content = "作品中可能含有虚假营销、夸张宣传、售卖假冒商品等有关售卖及违规广告的内容。",
                isChecked = false
            ),
            ComplaintBean(
                name = "不实信息",
                content = "作品中可能含有虚假信息，包括但不限于对社会新闻事件或专业领域知识的不实阐释、错误解读。",
                isChecked = false
            ),
            ComplaintBean(
                name = "危害人身安全",
                content = "作品中可能含有宣扬展示自杀/自残场景、教唆他人自杀或其他容易造成人身伤害危险行为。",
                isChecked = false
            ),
            ComplaintBean(
                name = "未成年相关",
                content = "作品中可能含有未成年抽烟、喝酒等不文明行为，侵害未成年身心健康以及未成年低俗相关内容。",
                isChecked = false
            ),
            ComplaintBean(
                name = "侵犯权益",
                content = "作品中有搬运抄袭，或侵犯肖像、隐私、名誉、商标、专利权。",
                isChecked = false
            ),
            ComplaintBean(
                name = "其他",
                content = "作品中可能含有血腥、恐怖、暴力等内容，或者其他未提及的违规类型。",
                isChecked = false
            )
        )
        titleBar?.setTitle(getString(R.string.complaint_title))
        getBinding()?.recyclerview?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val mComplaintAdapter = ComplaintAdapter(complaintList)
        getBinding()?.recyclerview?.adapter = mComplaintAdapter
        // Keeps single selection: with row 2 checked, tapping row 5 clears every row and checks 5;
        // tapping row 5 again unchecks it and leaves nothing selected.
        mComplaintAdapter.setOnItemClickListener { adapter, view, position ->
            // 如果当前是选中状态，则全部取消
            if (complaintList[position].isChecked) {
                complaintList[position].isChecked = false
            } else {
                complaintList.forEach {
                    it.isChecked = false
                }
                complaintList[position].isChecked = true
            }
            // The whole list is redrawn because one tap can change two rows, the old selection and
            // the new one.
            adapter.notifyDataSetChanged()
        }
        getBinding()?.tvNext?.setDebouncedClickWithDefaults {
            // Since the click handler leaves at most one entry checked, index 0 of this result is
            // taken as the selection below.
            val checkedItemList = mComplaintAdapter.data.filter {
                it.isChecked
            }
            // The id is read when the button is tapped; a missing or empty id blocks navigation
            // and shows the same prompt as having no reason selected.
            val requestId: String? = intent.getStringExtra("requestId")
            if (checkedItemList.isNotEmpty() && !TextUtils.isEmpty(requestId)) {
                val complaintRequest = ComplaintRequest().apply {
                    reason = checkedItemList[0].name
                    description = checkedItemList[0].content
                                    keyId = requestId
                            }
                // This local intent shadows the activity's own intent property for the rest of the
                // block; the screen is opened for a result so onActivityResult can close this one
                // afterwards.
                val intent = Intent(this, ComplaintContentActivity::class.java)
                    .putExtra("bean", complaintRequest)
                startActivityForResult(intent, CONTENT_REQUEST_CODE)
            } else {
                ToastUtils().showToast("请选择投诉原因")
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the result from ComplaintContentActivity.
         */
        val CONTENT_REQUEST_CODE = 3
        @JvmStatic
        fun start(context: Context,requestId:String) {
            val starter = Intent(context, ComplaintActivity::class.java)
                    .putExtra("requestId",requestId)
            context.startActivity(starter)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, such as the user backing out, keeps this screen open with its current
        // selection.
        if (resultCode == Activity.RESULT_OK && requestCode == CONTENT_REQUEST_CODE) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

}
