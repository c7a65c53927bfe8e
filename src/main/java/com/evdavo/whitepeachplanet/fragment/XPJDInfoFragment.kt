/*
 * Shows the reading list for one chart entry, driven by the arguments that newInstance packs into
 * the fragment's Bundle. initView sends the content request through updateHeader, observes the
 * view model, rebuilds the list adapter on each emitted list and flips like state when like or
 * unlike results arrive. After binding, item tops are recorded into positionOffsets, keyed by item
 * id, which links the scroll position to the tab grid both ways: scrolling selects a tab, and a
 * tab click posts an XPJDEvent that the matching fragment turns into a smooth scroll.
 * onDestroyView drops the adapter and the recorded offsets.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.XPJDInfoAdapter
import com.evdavo.whitepeachplanet.adapter.XPJDTabAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentRecycleviewBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 星盘解读
 * **/
class XPJDInfoFragment : BaseViewModelFragment<FragmentRecycleviewBinding, AstrolabeViewModel>() {

    /**
     * Replaced by each bindAdapter call and cleared in onDestroyView; the like handlers and offset
     * recording reach it through safe calls, so they do nothing while it is null.
     */
    var infoAdapter: XPJDInfoAdapter? = null

    /**
     * Identifies this fragment in XPJDEvent traffic; -1 only when there are no arguments at all,
     * since getInt itself returns 0 for a missing key.
     */
    val position: Int by lazy {
        arguments?.getInt("position") ?: -1
    }
    val name: String by lazy {
        arguments?.getString("name").orEmpty()
    }
    val signName: String by lazy {
        arguments?.getString("signName").orEmpty()
    }
    val houseIndex: Int by lazy {
        arguments?.getInt("house") ?: 0
    }
    val score: Int by lazy {
        arguments?.getInt("score") ?: 0
    }
    /**
     * Falls back to an empty array when the serialized value is absent or not this array type;
     * only the first three entries reach the content request.
     */
    val phases: Array<AstrolabeResponse.Phase> by lazy {
        arguments?.getSerializable("phase")
                as? Array<AstrolabeResponse.Phase>
                ?: emptyArray()
    }
    /**
     * In this class only the CLEAR_POSITION event writes it, resetting it to 0.
     */
    var selectedIndex = 0

    val planets: Array<AstrolabeSettingResponse.Planet> by lazy {
        arguments?.getSerializable("features")
                as? Array<AstrolabeSettingResponse.Planet>
                ?: emptyArray()

    }
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * These three hold the last values passed to updateHeader; constellation and house are read
     * back when the request is built.
     */
    var sectionName: String = ""
    var constellation: String = ""
    var house: String = ""

    /**
     * Maps an item id (as Int) to that item's y offset inside the scroll content: the item's top
     * plus the RecyclerView's top. Example: an item at 240 in a list whose top is 400 is stored as
     * 640.
     */
    var positionOffsets = HashMap<Int, Int>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycleview
    }

    override fun initView() {

        // 提示区域外边距
        binding?.tipLayout?.layoutParams?.apply {
            // Margins apply only when the params support them: 16dp left, 12dp top, 16dp right, 0
            // bottom; assigning the params back makes the view pick up the change.
            if (this is ViewGroup.MarginLayoutParams) {
                val h = dpToPixelsF(16f, requireContext()).toInt()
                val y = dpToPixelsF(12f, requireContext()).toInt()
                val y2 = dpToPixelsF(16f, requireContext()).toInt()
                this.setMargins(h, y, y2, 0)

                binding?.tipLayout?.layoutParams = this
            }
        }

        binding?.constraint?.setBackgroundResource(R.color.page_background)

        // 以下 信息仅设置一次
        updateHeader(name, signName, houseIndex.toString(), phases.take(3).toList())

        // Each emitted list builds a fresh adapter through bindAdapter, so a later emission
        // replaces the whole list and its click handling.
        observeData(viewModel.xpjdInfoList) {
            bindAdapter(it!!)
        }

        // Both results carry the article as the first value of a Pair; the handlers cast it to
        // ArticleResponse.Article.
        viewModel.commentUnlike.observe(viewLifecycleOwner) {
            unlikeArticle(it)

        }
        viewModel.commentLike.observe(viewLifecycleOwner) {
            likeArticle(it)

        }
        // scrollY is measured in the NestedScrollView's content, the same space positionOffsets
        // uses, so the two compare directly.
        binding?.nestedScrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->

            onScrollChanged(scrollY)
        })

    }

    override fun initData(bundle: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerview?.layoutManager = layoutManager

        setupTabs()

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Clicks arrive as (item, action, type): actions 0, 1 and 2 open the article detail, 3 toggles
     * the like; items without content and any other action are ignored.
     */
    private fun bindAdapter(list: ArrayList<XPJDInfoAdapter.XPJDInfoData>) {
        infoAdapter = XPJDInfoAdapter(list) { item, action, type ->
            if (item.content != null) {
                when (action) {
                    // 点击列表内容区跳转详情页
                    0, 1, 2 -> {
                        // type is forwarded as the bundle's position; action 2 marks the open as a
                        // comment click.
                        item.content?.contentDetails?.let { details ->
                            val articleData = ArticleIntentBundle(
                                articleId = details.id,
                                articleUserId = details.userId,
                                articleType = 2,
                                position = type,
                                isCommentClick = action == 2,
                                title = details.title
                            )
                            // Action 1 is a reply to the top comment, so parentCommentId and
                            // replyId both take that comment's id.
                            if (action == 1) {
                                // 二级回复需要设置parentCommentId
                                item.content?.topComment?.let { topComment ->
                                    articleData.parentCommentId = topComment.id
                                    articleData.replyId = topComment.id
                                }
                            }
                            // 跳转
                            AstrolabeArticleDetailActivity.start(requireContext(), articleData)
                        }

                    }
                    // 点赞
                    3 -> {
                        item.content?.contentDetails?.let { details ->
                            val request = LikeRequest(
                                details.contentId,
                                0,
                                details.contentId,
                                LoginUtils.getUserId().toLong(),
                                LoginUtils.getNickname(),
                                details.userId,
                                details.nickname.orEmpty(),
                                details.shortOrLongArticle,
                                details.contentByType.orEmpty(),
                                null,
                                details.userId
                            )
                            // The current isLiked picks the call: a liked article goes to
                            // cancelLike, otherwise to like, which also receives the content type.
                            // Local state changes only when commentLike or commentUnlike emits.
                            if (details.isLiked) {
                                viewModel.cancelLike(
                                    request,
                                    details,
                                    type
                                )
                            } else {
                                viewModel.like(
                                    request,
                                    details,
                                    type,
                                    details.contentType
                                )
                            }
                        }

                    }
                }
            }
        }

        // An empty list gets a fixed image and text as its empty view; a non-empty list is shown
        // as given to the constructor.
        if (list.isEmpty()) {
            infoAdapter?.setList(emptyList())
            val emptyView = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty_view, null)
            emptyView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val emptyViewImage = emptyView.findViewById<ImageView>(R.id.iv_empty)
            val emptyText = emptyView.findViewById<TextView>(R.id.tv_empty)
            emptyViewImage.setImageResource(R.mipmap.ic_empty)
            emptyText.text = "暂无解读"

            infoAdapter?.setEmptyView(emptyView)
        }
        binding?.recyclerview?.adapter = infoAdapter
        // Article action updates are applied to whichever adapter is current when they arrive.
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { model ->
            infoAdapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, model) }
        }
        // Offsets are recorded after the adapter is attached, because they come from laid-out item
        // views.
        recordItemOffsetsDelayed()

    }


    private fun unlikeArticle(result: Pair<Any?, Int>) {
        val (data, action) = result
        val article = data as ArticleResponse.Article
        // Flips isLiked and lowers likeCount by one on the article object, then redraws every row
        // so the change shows.
        article.isLiked = !article.isLiked
        article.likeCount--
        article.likeCount
        infoAdapter?.notifyDataSetChanged()
    }

    private fun likeArticle(result: Pair<Any?, Int>) {
        val (data, action) = result
        val article = data as ArticleResponse.Article
        article.isLiked = !article.isLiked
        article.likeCount++
        article.likeCount
        infoAdapter?.notifyDataSetChanged()
    }

    private fun onScrollChanged(scrollY: Int) {

        // Takes the last entry, in map iteration order, whose offset the scroll has reached.
        // Example: entries 0→0 and 1→500 visited in that order give 1 at scrollY 600 and 0 at 200;
        // with no match the key is 0. The key, an item id, is used directly as a tab index.
        val key = positionOffsets.entries.lastOrNull { (_, offset) -> scrollY >= offset }?.key ?: 0
        selectTab(key)

    }

    /**
     * 延迟记录条目偏移量，等待列表完成布局
     */
    fun recordItemOffsetsDelayed() {
        binding?.run {
            // 300 ms gives the list time to lay out before item tops are read.
            nestedScrollView.postDelayed({
                recordItemOffsets(this)
            }, 300)
        }
    }

    /**
     * 记录每个条目的偏移量
     */
    private fun recordItemOffsets(binding: FragmentRecycleviewBinding) {
        val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
        // The index drives findViewByPosition while the map key comes from the item's id; items
        // without an id, or whose view is not laid out, get no entry and keep any earlier value.
        infoAdapter?.data?.forEachIndexed { index, item ->

            item.id?.toInt()?.let { position ->
                val view = layoutManager.findViewByPosition(index)
                view?.let { positionOffsets[position] = it.top + binding.recyclerview.top }
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupTabs() {
        // Four columns, matching the four tabs built below, so they share one row.
        binding?.tabLayout?.layoutManager = GridLayoutManager(
            context, 4, GridLayoutManager.VERTICAL, false
        )
        val tabList = arrayListOf<XPJDTabAdapter.XPJDTabData>()
        repeat(4) {
            val tabData = XPJDTabAdapter.XPJDTabData()

            // Inside repeat, this is the fragment, so each title is looked up in constellationMap
            // by the fragment's name argument, empty when there is no entry.
            tabData.title = AstrologyViewUtil.constellationMap()[this.name]?.name ?: ""

            tabList.add(tabData)
        }
        // The first tab starts selected.
        tabList.getOrNull(0)?.isSelect = true
        val tabAdapter = XPJDTabAdapter(tabList)
        tabAdapter.setOnItemClickListener { _, _, position ->
            onTabClick(tabList, tabAdapter, position)
        }
        binding?.tabLayout?.adapter = tabAdapter
    }

    private fun onTabClick(
        tabList: ArrayList<XPJDTabAdapter.XPJDTabData>,
        tabAdapter: XPJDTabAdapter,
        position: Int
    ) {
        // 通知滚动到对应位置并刷新选中状态
        EventBus.getDefault().post(XPJDEvent(this.position, position))
        // The event above carries this fragment's position and the tab index, which
        // onEventListener turns into a scroll; the selection here is updated at once.
        tabList.forEachIndexed { index, tabData ->
            tabData.isSelect = index == position
        }
        tabAdapter.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectTab(position: Int) {
        // Clears every tab, then selects position; an index outside the list leaves no tab
        // selected.
        val tabAdapter = binding?.tabLayout?.adapter as XPJDTabAdapter
        val tabList = tabAdapter.data
        tabList.forEach { it.isSelect = false }

        (tabList.getOrNull(position))?.isSelect = true
        binding?.tabLayout?.adapter?.notifyDataSetChanged()
    }

    fun scrollToOffset(position: Int) {
        // A key with no recorded offset scrolls to the top.
        val y = positionOffsets[position]
        binding?.nestedScrollView?.smoothScrollTo(0, y ?: 0)
    }

    fun scrollToTop() {
        // Jumps without animation and resets the selection to the first tab.
        binding?.nestedScrollView?.scrollTo(
            0, 0
        )
        selectTab(0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerview?.adapter = null
        infoAdapter = null
        // Clearing offsets keeps positions from a destroyed layout out of later scrolling.
        positionOffsets.clear()
    }

    companion object {
        /**
         * Negative values sent in XPJDEvent.position so they cannot collide with tab indices,
         * which start at 0.
         */
        const val SCROLL_TO_TOP = -100
        const val CLEAR_POSITION = -200

        fun newInstance(
            position: Int?,
            name: String?,
            signName: String?,
            house: Int?,
            score: Int?,
            phases: Array<AstrolabeResponse.Phase>?,
            planets: Array<AstrolabeSettingResponse.Planet>?,
        ): Fragment = XPJDInfoFragment().apply {
            // Null ints are stored as 0; null strings come back empty through orEmpty in the lazy
            // getters.
            arguments = Bundle().apply {
                putInt("position", position ?: 0)
                putString("name", name)
                putString("signName", signName)
                putInt("house", house ?: 0)
                putInt("score", score ?: 0)
                putSerializable("phase", phases)
                putSerializable("features", planets)
            }
        }
    }

    fun updateHeader(
        name: String,
        constellation: String,
        house: String,
        filterSettingPhase: List<AstrolabeResponse.Phase>
    ) {
        this.sectionName = name
        this.constellation = constellation
        this.house = house

        val requestPhases = filterSettingPhase.map { phase ->
            XPJDContentRequest.XPJDPhase(phase.phase, phase.name)
        }
        // The first argument is the fragment's name argument while the request uses the name
        // parameter; initView passes the same value to both. Each phase is reduced to its phase
        // and name.
        viewModel.getXPJDContent(
            this.name, score, this.constellation,
            XPJDContentRequest(name, this.constellation, this.house, requestPhases)
        )

    }

    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // Events reach every subscribed instance, so only the fragment whose position matches
        // acts; values other than the two sentinels are looked up in positionOffsets.
        if (this.position == event.itemPosition) {
            when (event.position) {
                CLEAR_POSITION -> {
                    this.selectedIndex = 0
                }

                SCROLL_TO_TOP -> {
                    scrollToTop()
                }

                else -> {
                    scrollToOffset(event.position)
                }
            }

        }
    }


}
