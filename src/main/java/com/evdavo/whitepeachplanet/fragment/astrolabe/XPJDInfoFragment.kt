/*
 * Shows interpretation articles for one chart entry in a RecyclerView inside a NestedScrollView,
 * with a four-column tab row that follows and drives the scroll position. Arguments from
 * newInstance are read lazily, loadContent asks the view model for content, and each list it
 * publishes to xpjdInfoList rebuilds the adapter in bindArticleList. After each rebuild, item
 * offsets are measured into positionOffsets, which the scroll listener, tab clicks and XPJDEvent
 * handling all look up. Item taps open the detail screen or toggle a like, and like results return
 * through commentLike and commentUnlike.
 */
package com.evdavo.whitepeachplanet.fragment.astrolabe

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
import com.evdavo.whitepeachplanet.adapter.XPJDInfoAdapter.XPJDInfoData
import com.evdavo.whitepeachplanet.adapter.XPJDTabAdapter
import com.evdavo.whitepeachplanet.adapter.XPJDTabAdapter.XPJDTabData
import com.evdavo.whitepeachplanet.databinding.FragmentRecycleviewBinding
import com.evdavo.whitepeachplanet.ext.dpToPx
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDContentRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import org.greenrobot.eventbus.Subscribe

class XPJDInfoFragment : BaseViewModelFragment<FragmentRecycleviewBinding, AstrolabeViewModel>() {

    companion object {
        /**
         * Null ints are stored as 0 and null strings are stored as null; the lazy properties below
         * turn missing strings into "" and a missing array into an empty one.
         */
        fun newInstance(positionValue: Int?, nameValue: String?, signNameValue: String?, houseValue: Int?, scoreValue: Int?, phaseValue: Array<AstrolabeResponse.Phase?>?, featuresValue: Array<AstrolabeSettingResponse.Planet>?): Fragment {
            val fragment = XPJDInfoFragment()
            val bundle = Bundle()
            bundle.putInt("position", positionValue ?: 0)
            bundle.putString("name", nameValue)
            bundle.putString("signName", signNameValue)
            bundle.putInt("house", houseValue ?: 0)
            bundle.putInt("score", scoreValue ?: 0)
            bundle.putSerializable("phase", phaseValue)
            bundle.putSerializable("features", featuresValue)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Values of XPJDEvent.position that onEventListener treats as commands rather than as keys
         * into positionOffsets.
         */
        const val POSITION_SCROLL_TOP = -100
        const val POSITION_RESET = -200

    }

    override fun getLayoutId(): Int {
        return R.layout.B3
    }

    /**
     * Returns true because onEventListener subscribes to XPJDEvent.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initView() {
        val layoutParams = binding?.tipLayout?.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            val context = requireContext()
            val margin = 16f.dpToPx(context)
            val top = 12f.dpToPx(context)

            layoutParams.setMargins(margin, top, 16f.dpToPx(context), 0)
            binding?.tipLayout?.layoutParams = layoutParams
        }

        binding?.constraint?.setBackgroundResource(R.color.y0)

        // Only the first three phases go into the request; with fewer than three, all are sent.
        // The house number is sent as text, so 5 becomes "5".
        loadContent(bundleName, bundleSignName, bundleHouse.toString(), bundlePhases.take(3))

        // Each published list replaces the adapter, so the view is rebuilt from scratch on every
        // result.
        viewModel.xpjdInfoList.observeLiveData(this::bindArticleList)

        viewModel.commentUnlike.observe(viewLifecycleOwner, this::onArticleUnliked)

        viewModel.commentLike.observe(viewLifecycleOwner, this::onArticleLiked)

        binding?.nestedScrollView?.setOnScrollChangeListener(View.OnScrollChangeListener(this::onNestedScrollChanged))
    }

    override fun initData(savedInstanceState: Bundle?) {
        layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerview?.layoutManager = layoutManager

        setupTabs()
    }

    /**
     * Offsets are pixel positions measured from the destroyed view, so they are cleared here and
     * measured again after the next list arrives.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerview?.adapter = null
        adapter = null
        positionOffsets.clear()
    }

    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // Events are posted to every subscribed instance, so only the fragment whose position
        // argument matches the event's itemPosition reacts.
        if (position == event.itemPosition) {
            when (event.position) {
                // A reset only clears selectedPosition; it does not scroll or change the
                // highlighted tab.
                POSITION_RESET -> {
                    selectedPosition = 0
                }

                POSITION_SCROLL_TOP -> {
                    resetScroll()
                }

                else -> {
                    // Any other value is used as a key into positionOffsets; an unknown key
                    // scrolls to the top.
                    scrollToPosition(event.position)
                }
            }
        }
    }

    /**
     * These three hold the last values passed to loadContent.
     */
    var name: String = ""
    var constellation: String = ""
    var house: String = ""
    /**
     * Falls back to -1 only when there are no arguments; newInstance always stores at least 0.
     */
    val position by lazy { arguments?.getInt("position") ?: -1 }
    val bundleName by lazy { arguments?.getString("name") ?: "" }
    val bundleSignName by lazy { arguments?.getString("signName") ?: "" }
    val bundleHouse by lazy { arguments?.getInt("house") ?: 0 }
    val bundleScore by lazy { arguments?.getInt("score") ?: 0 }
    val bundlePhases by lazy {
        // Yields an empty array if the arguments are missing or the stored value is not an array.
        arguments?.getSerializable("phase") as? Array<AstrolabeResponse.Phase> ?: emptyArray<AstrolabeResponse.Phase>()
    }
    val bundleFeatures by lazy {
        arguments?.getSerializable("features") as? Array<AstrolabeSettingResponse.Planet> ?: emptyArray<AstrolabeSettingResponse.Planet>()
    }

    var selectedPosition = 0
    /**
     * Maps an item's id to its vertical offset in the scroll view, in pixels, as filled by
     * recordItemOffsets.
     */
    var positionOffsets = hashMapOf<Int, Int>()
    var adapter: XPJDInfoAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager

    private fun bindArticleList(articleList: ArrayList<XPJDInfoData>) {
        adapter = XPJDInfoAdapter(articleList) { data, handleType, itemPosition ->
            handleItemAction(data, handleType, itemPosition)
        }
        // For an empty result, the adapter shows an inflated placeholder with an image and a "no
        // interpretation yet" message instead of rows.
        if (articleList.isEmpty()) {
            adapter?.setList(emptyList())

            val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.I2, null)
            emptyView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val ivEmpty = emptyView.findViewById<ImageView>(R.id.V6)
            val tvEmpty = emptyView.findViewById<TextView>(R.id.om)

            ivEmpty.setImageResource(R.mipmap.C0)
            tvEmpty.text = "暂无解读"

            adapter?.setEmptyView(emptyView)
        }
        binding?.recyclerview?.adapter = adapter

        // Registered on the view lifecycle, so updates to an article made elsewhere are applied to
        // whichever adapter is current.
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { item -> refreshArticleItem(item) }

        // Offsets cannot be read until the new rows have been laid out, hence the delayed
        // measurement.
        recordOffsetsDelayed()
    }

    private fun handleItemAction(data: XPJDInfoData, handleType: Int, itemPosition: Int) {
        when (handleType) {
            // Types 0, 1 and 2 open the article detail screen; 2 marks it as opened from the
            // comment button. Nothing happens when the content or its details are null.
            0, 1, 2 -> {
                data.content?.let { contentData ->
                    contentData.contentDetails?.let { content ->
                        val intentBundle = ArticleIntentBundle(
                            articleId = content.id,
                            articleUserId = content.userId,
                            articleType = 2,
                            position = itemPosition,
                            isCommentClick = handleType == 2,
                            title = content.title
                        )

                        // Type 1 also passes the top comment's id as both parent comment and reply
                        // target, so the detail screen is opened at that comment.
                        if (handleType == 1) {
                            data.content?.topComment?.let {
                                intentBundle.parentCommentId = it.id
                                intentBundle.replyId = it.id
                            }
                        }

                        AstrolabeArticleDetailActivity.start(requireContext(), intentBundle)
                    }
                }
            }

            // Type 3 toggles the like: an already liked article sends a cancel, otherwise a like.
            // Any other type is ignored.
            3 -> {
                data.content?.contentDetails?.let { model ->
                    val likeRequest = LikeRequest(
                        scContentId = model.contentId,
                        type = 0,
                        keyId = model.contentId,
                        userId = LoginUtils.userId.toLong(),
                        nickname = LoginUtils.nickname,
                        likeUserId = model.userId,
                        likeNickname = model.nickname ?: "",
                        likeType = model.shortOrLongArticle,
                        likeContent = model.contentByType ?: "",
                        scContentReplyId = null,
                        authorUserId = model.userId
                    )

                    // The article and its position go to the view model with the request and come
                    // back in the result pair handled by onArticleLiked or onArticleUnliked.
                    if (model.isLiked) {
                        viewModel.cancelLike(likeRequest, model, itemPosition)
                    } else {
                        viewModel.like(likeRequest, model, itemPosition, model.contentType)
                    }
                }
            }
        }
    }

    private fun refreshArticleItem(model: Pair<ArticleActionEnums, ArticleResponse.Article>) {
        adapter?.let {
            ArticleActionUpdateUtils.applyArticleAction(it, model)
        }
    }

    /**
     * The pair carries the article and its list position. Flipping isLiked and decrementing
     * likeCount changes the shared model in place, so a liked article with 5 likes shows as not
     * liked with 4.
     */
    private fun onArticleUnliked(result: Pair<Any?, Any?>) {
        val likeModel = result.first as ArticleResponse.Article
        val itemPosition = result.second as Int
        likeModel.isLiked = !likeModel.isLiked
        likeModel.likeCount--
        likeModel.likeCount
        adapter?.notifyDataSetChanged()
    }

    /**
     * Mirror of onArticleUnliked: an article with 5 likes becomes liked with 6, and the whole list
     * is redrawn.
     */
    private fun onArticleLiked(result: Pair<Any?, Any?>) {
        val likeModel = result.first as ArticleResponse.Article
        val itemPosition = result.second as Int

        likeModel.isLiked = !likeModel.isLiked
        likeModel.likeCount++
        likeModel.likeCount
        adapter?.notifyDataSetChanged()
    }

    /**
     * Picks the last entry, in the map's iteration order, whose offset scrollY has reached and
     * uses its key as the tab index; if none is reached, tab 0 is selected.
     */
    private fun onNestedScrollChanged(nestedScrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // 检查新的滚动位置
        val select = positionOffsets.entries
            .lastOrNull { offset -> scrollY >= offset.value }
            ?.key ?: 0

        selectTab(select)
    }

    /**
     * The 300 ms delay lets the RecyclerView lay out the new rows before their positions are read.
     */
    fun recordOffsetsDelayed() {
        binding?.let { view ->
            view.nestedScrollView.postDelayed({ recordItemOffsets(view, this) }, 300)
        }
    }

    private fun recordItemOffsets(binding: FragmentRecycleviewBinding, fragment: XPJDInfoFragment) {
        // Only rows that currently have a view are measured; items with a null id are skipped.
        val layoutManager = binding.recyclerview.layoutManager as LinearLayoutManager
        val data = adapter?.data ?: return

        /**
         * - top：子项视图顶部相对于RecyclerView容器顶部的距离
         * - 负值：子项顶部已经滚动出可视区域（上方）
         * - 正值：子项顶部还在可视区域内
         */
        data.forEachIndexed { index, data ->
            val key = data.id?.toInt() ?: return@forEachIndexed

            // The row's top within the RecyclerView plus the RecyclerView's top in its parent
            // gives the scroll distance to that row, e.g. 350 + 200 = 550 px.
            layoutManager.findViewByPosition(index)?.let { v ->
                positionOffsets[key] = v.top + binding.recyclerview.top
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectTab(select: Int) {
        // All tabs are cleared first; an index outside the tab list leaves no tab selected.
        val tab = binding?.tabLayout?.adapter as XPJDTabAdapter
        val data = tab.data

        data.forEach { it.isSelect = false }
        data.getOrNull(select)?.isSelect = true
        binding?.tabLayout?.adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupTabs() {
        binding?.tabLayout?.run {
            // Four columns in a vertical grid lay the four tabs out as a single row.
            layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.VERTICAL, false)

            val list = ArrayList<XPJDTabData>(4)
            for (i in 0 until 4) {
                val data = XPJDTabData()
                // Each tab's title is the label of the cached entry keyed by this fragment's name
                // argument.
                data.title = AstrologyViewUtil.getCacheData()[bundleName]?.label.toString()
                list.add(data)
            }
            // The first tab starts selected to match the unscrolled list.
            list.getOrNull(0)?.isSelect = true

            val tabAdapter = XPJDTabAdapter(list)

            // A tap scrolls to the offset stored under the tapped tab's index and highlights only
            // that tab.
            tabAdapter.setOnItemClickListener { adapter, view, position ->
                this@XPJDInfoFragment.scrollToPosition(position)

                list.forEachIndexed { index, data -> data.isSelect = index == position }

                tabAdapter.notifyDataSetChanged()
            }

            this.adapter = tabAdapter
        }
    }

    private fun scrollToPosition(position: Int) {
        // A missing key gives 0, which scrolls to the top.
        val scrollDistance = positionOffsets[position] ?: 0
        binding?.nestedScrollView?.smoothScrollTo(0, scrollDistance)
    }

    /**
     * Jumps without animation and selects the first tab to match.
     */
    private fun resetScroll() {
        binding?.nestedScrollView?.scrollTo(0, 0)
        selectTab(0)
    }

    fun loadContent(name: String, constellation: String, house: String, filterSettingPhase: List<AstrolabeResponse.Phase>) {
        this.name = name
        this.constellation = constellation
        this.house = house

        // The view model call also uses the name and score from the arguments, not only the values
        // passed in here; each phase is reduced to its phase and name for the request.
        viewModel.getXPJDContent(bundleName, bundleScore, constellation, XPJDContentRequest(
            name, constellation, house, filterSettingPhase.map { XPJDContentRequest.XPJDPhase(it.phase, it.name) }))
    }
}
