/*
 * Shows one topic's detail page. The key from the launching Intent goes to the view model, and its
 * topicDetail result fills the header text, builds three article-list fragments for a ViewPager2
 * and wires the follow, publish and sort controls. The pager and the tab strip are kept in step
 * both ways: tab clicks move the pager, and pager callbacks are forwarded to the tab strip. Follow
 * state arrives through isFollowed and followResult and is shown as button text, which
 * toggleFollow later reads back to choose between follow and unfollow. sortType is shared state
 * that every fragment reload reads.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.core.util.Consumer
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.TopicTabNavigatorAdapter
import com.evdavo.whitepeachplanet.bean.enums.ArticleTypeEnum
import com.evdavo.whitepeachplanet.bean.enums.PublishArticleTypeEnum
import com.evdavo.whitepeachplanet.databinding.TopicDetailActivityLayoutBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.fragment.ArticleChildFragment
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.model.entity.ErrorState
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.TopicDetailViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ViewPager2Adapter

@SuppressLint("SetTextI18n")
class TopicDetailActivity : BaseViewModelActivity<TopicDetailActivityLayoutBinding, TopicDetailViewModel>() {

    companion object {

        /**
         * start stores the topic key under this key, and readTopicKey reads it back.
         */
        const val EXTRA_TOPIC_KEY = "topic_key"

        @JvmStatic
        fun start(context: Context, topicKey: String) {
            context.startActivity(
                Intent(context, TopicDetailActivity::class.java)
                    .putExtra(EXTRA_TOPIC_KEY, topicKey)
            )
        }
    }
    /**
     * The list is filled only when topicDetail emits, and it is rebuilt with list types 0, 1 and 2
     * each time. Until then, refresh and sort changes loop over an empty list and reload nothing.
     */
    val fragments: ArrayList<ArticleChildFragment> = arrayListOf()

    //1:左侧选项 2:右侧选项
    private var sortType: Int = 1
    /**
     * The key is read from the Intent on first access, which is the request in initData. If the
     * extra is absent, the key is an empty string.
     */
    @get:JvmName("topicKeyValue")
    private val topicKey: String by lazy { readTopicKey() }

    override fun getLayoutResId(): Int = R.layout.topic_detail_activity_layout

    override fun initData() {
        // This starts the detail load. Its result is observed in bindListeners, which initView
        // calls.
        currentViewModel.getByIdOrName(topicKey)

        // isFollowed and followResult both drive the same button update. The !! throws if either
        // emits null.
        observeLiveData(currentViewModel.isFollowed) { isFollowed ->
            updateFollowButtons(isFollowed!!)
        }
        observeLiveData(currentViewModel.followResult) { newFollowState ->
            updateFollowButtons(newFollowState!!)
        }
        observeLiveData(currentViewModel.errorMessage) { message ->
            showError(message!!)
        }
    }

    override fun initView() {
        // Only pull-to-refresh is used here, and it is handled in bindListeners.
        binding?.smart?.setEnableLoadMore(false)
        // A limit of 2 on each side covers all three pages, so every fragment is created while
        // page 0 is shown.
        binding?.viewPager?.offscreenPageLimit = 2
        val commonNavigator = CommonNavigator(this)
        // The three titles map in order to positions 0 to 2, the same indices used for the
        // fragments' list types.
        commonNavigator.adapter =
            TopicTabNavigatorAdapter(17f, arrayListOf("最新发布", "最新回复", "最高人气"), object :
                PositionCallback {
                override fun onPositionSelected(position: Int) {
                    // The pager jumps without animation. Calling onPageScrolled with offset 0
                    // snaps the indicator straight to the tab.
                    binding?.viewPager?.setCurrentItem(position, false)
                    binding?.tabLayout?.onPageScrolled(position, 0f, 0)
                }
            })
        binding?.tabLayout?.navigator = commonNavigator
        binding?.viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding?.tabLayout?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding?.tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding?.tabLayout?.onPageSelected(position)
            }
        })

        // Header visibility switches with a dead band. With totalScrollRange 300, dy up to 60
        // shows fullLayout, and dy of 240 or more shows headGroup. Between 60 and 240 the previous
        // state is kept, which avoids flicker.
        binding?.appBarLayout?.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val dy: Int = Math.abs(verticalOffset)
            val totalScrollRange = appBarLayout?.totalScrollRange
            // The !! throws if the listener receives a null layout.
            if (dy <= totalScrollRange!! * 0.2) {
                binding?.headGroup?.visibility = View.INVISIBLE
                binding?.fullLayout?.visibility = View.VISIBLE
            } else if (dy >= totalScrollRange * 0.8) {
                binding?.headGroup?.visibility = View.VISIBLE
                binding?.fullLayout?.visibility = View.INVISIBLE
            }
        }

        bindListeners()
    }

    /**
     * 根据话题 id 切换关注状态：
     * - 当前显示「已关注」时，调取取消关注接口
     * - 当前显示「+关注」时，调取关注接口
     */
    fun toggleFollow(button: Button, topicId: String) {
        // The choice depends on the text set by updateFollowButtons, so any other text does
        // nothing. The last argument is true to follow and false to unfollow.
        when (button.text) {
            "已关注" -> currentViewModel.followTopic(topicId, LoginUtils.getUserId().toLong(), false)
            "+关注" -> currentViewModel.followTopic(topicId, LoginUtils.getUserId().toLong(),true)
        }
    }

    fun getSortType(): Int {
        return sortType
    }

    fun setSortType(sortType: Int) {
        this.sortType = sortType
    }


    fun getTopicKey(): String {

        return topicKey
    }

    /**
     * Only the article type and the topic title vary between calls. The other publish arguments
     * are fixed.
     */
    fun startPublish(type: ArticleTypeEnum, topicTitle: String?) {
        startActivity(PublishDynamicActivity.createIntent(
            this,
            type.type,
            PublishArticleTypeEnum.NORMAL_TEXT.type,
            null,
            null,
            null,
            true,
            0,
            topicTitle
        ))
    }

    override fun hasTitleBar(): Boolean = false

    @SuppressLint("SetTextI18n")
    fun bindListeners() {
        binding?.backImg?.setDebouncedClickWithDefaults {
            finish()
        }
        // The value "left" selects sort 1 and any other value selects 2. Then every fragment
        // reloads with the new sort.
        binding?.switchLayout?.itemClickListener = Consumer {
            setSortType(if (it == "left") 1 else 2)
            for (fragment in fragments) {
                fragment.requestData(getSortType(), true)
            }
        }
        // Refresh returns to the first tab and reloads all fragments. It then ends the refresh
        // indicator at once, without waiting for the loads.
        binding?.smart?.setOnRefreshListener {
            binding?.viewPager?.currentItem = 0
            for (fragment in fragments) {
                fragment.requestData(getSortType(), true)
            }
            binding?.smart?.finishRefresh()
        }
        observeLiveData(currentViewModel.topicDetail) { item ->
            currentViewModel.isFollowTopic(item.id, LoginUtils.getUserId().toLong())
            if (binding == null) return@observeLiveData
            binding?.describeTv?.text = item.name
            binding?.articleNumTv?.text = "文章 ${item.contentCount}"
            binding?.scanNumTv?.text = "浏览 ${item.browseCount}"
            binding?.titleDescribeTv?.text = "#${item.name}"

            // Clearing first keeps repeated detail emissions from stacking duplicate fragments. A
            // fresh adapter then replaces the old one.
            fragments.clear()
            fragments.add(
                ArticleChildFragment.newInstance(
                    0,
                    item.id,
                    null,
                )
            )
            fragments.add(
                ArticleChildFragment.newInstance(
                    1,
                    item.id,
                    null,
                )
            )
            fragments.add(
                ArticleChildFragment.newInstance(
                    2,
                    item.id,
                    null,
                )
            )
            binding?.viewPager?.adapter = ViewPager2Adapter(fragments, this)
            //关注按钮 - 点击切换关注/取消关注
            binding?.followBtn?.setDebouncedClickWithDefaults {
                // Both follow buttons share one toggle path. That works because
                // updateFollowButtons always gives them the same text.
                toggleFollow(it as Button, item.id)
            }
            //标题栏关注按钮 - 点击切换关注/取消关注
            binding?.titleFollowBtn?.setDebouncedClickWithDefaults {
                toggleFollow(it as Button, item.id)
            }
            //发布按钮
            binding?.ivPublishAdd?.setDebouncedClickWithDefaults {
                // Users who are not astrologers publish a short article directly. Astrologers get
                // the mask, which offers the long-article and dynamic options.
                if (!LoginUtils.isAstrologer()) {
                    startPublish(ArticleTypeEnum.APP_SHORT_ARTICLE, item.name)
                } else {
                    it.visibility = View.GONE
                    binding?.clMask?.visibility = View.VISIBLE
                }
            }
            binding?.clMask?.setDebouncedClickWithDefaults {
                it.visibility = View.GONE
                binding?.ivPublishAdd?.visibility = View.VISIBLE
            }
            binding?.ivPublishArticle?.setDebouncedClickWithDefaults {
                startPublish(ArticleTypeEnum.APP_LONG_ARTICLE, item.name)
                // Clicking the mask hides it and shows the add button again, closing the chooser
                // after publish starts.
                binding?.clMask?.callOnClick()
            }
            binding?.ivPublishDynamic?.setDebouncedClickWithDefaults {
                startPublish(ArticleTypeEnum.APP_SHORT_ARTICLE, item.name)
                binding?.clMask?.callOnClick()
            }
        }
    }

    /** 从 Intent 读取话题 key，未传入时返回空字符串。 */
    private fun readTopicKey(): String {
        // A missing extra becomes an empty key, which is still sent to getByIdOrName.
        return intent.getStringExtra(EXTRA_TOPIC_KEY) ?: ""
    }

    /** 根据关注状态同步关注按钮和标题栏关注按钮文案。 */
    fun updateFollowButtons(isFollowed: Boolean) {
        if (isFollowed) {
            binding?.followBtn?.text = "已关注"
            binding?.titleFollowBtn?.text = "已关注"
        } else {
            binding?.followBtn?.text = "+关注"
            binding?.titleFollowBtn?.text = "+关注"
        }
    }

    /** 展示页面状态错误信息。 */
    fun showError(message: String) {
        // The error state's back action closes the activity instead of retrying.
        binding?.stateLayout?.showError(
            ErrorState(
                R.mipmap.ic_state_error,
                message,
                leftBackBlock = { finish() }
            )
        )
    }
}
