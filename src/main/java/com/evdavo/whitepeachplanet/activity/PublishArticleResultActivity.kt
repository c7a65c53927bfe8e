/*
 * Shows the outcome of publishing an article by picking one of three preset UploadStateBean values
 * from an int state in the intent and binding its title, texts and icon. start writes the state
 * under stateExtraKey, and initView reads it back with STATE_SUCCESS as the default.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.bean.entity.UploadStateBean
import com.evdavo.whitepeachplanet.databinding.ActivityPublishResultArticleBinding

class PublishArticleResultActivity : BaseActivity<ActivityPublishResultArticleBinding>() {

    override fun initView() {
        // A missing extra counts as success; a value other than 0, 1 or 2 matches no branch and
        // leaves the layout's own content in place.
        when (intent.getIntExtra(stateExtraKey, STATE_SUCCESS)) {
            STATE_SUCCESS -> {
                binding?.let {
                    bindResult(it, UploadStateBean.publishSuccess)
                }
            }
            // The audit state is shown with the uploadSuccess preset.
            STATE_AUDIT -> {
                binding?.let {
                    bindResult(it, UploadStateBean.uploadSuccess)
                }
            }
            STATE_FAIL -> {
                binding?.let {
                    bindResult(it, UploadStateBean.uploadError)
                }
            }
        }
    }

    /**
     * Binds all four views from the bean, including the icon from imgRes.
     */
    private fun bindResult(binding: ActivityPublishResultArticleBinding, bean: UploadStateBean) {
        with(binding) {
            title.tvTitle.text = bean.title
            tvResultTitle.text = bean.text
            tvResultDesc.text = bean.subText
            ivIcon.setImageResource(bean.imgRes)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_publish_result_article
    }

    /** The layout's own title bar (title, back) stands in for the base one. */
    override fun hasTitleBar() = false

    override fun initData() {

    }

    companion object {
        /**
         * start writes and initView reads the state under this same key, so both must see one
         * value.
         */
        var stateExtraKey = "State"
        const val STATE_SUCCESS = 0
        const val STATE_AUDIT = 1
        const val STATE_FAIL = 2

        /**
         * 启动界面
         */
        @JvmStatic
        fun start(context: Context, state: Int) {
            Intent(context, PublishArticleResultActivity::class.java).also {
                it.putExtra(stateExtraKey, state)
                context.startActivity(it)
            }
        }
    }
}
