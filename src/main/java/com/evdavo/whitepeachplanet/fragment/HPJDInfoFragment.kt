/*
 * Shows phase interpretations in a RecyclerView, using the phase array passed in the fragment
 * arguments. initView asks the view model for content, and every xpjdResponse emission rebuilds
 * the list and adapter through bindPhaseList. Item clicks go through onItemClick, which either
 * opens the article detail screen or sends a like or cancel-like request. The view model's like
 * results and ArticleActionUpdateUtils events then change the shared adapter's items. EventBus
 * XPJDEvents whose itemPosition matches this fragment's position argument reset position or scroll
 * the page to the top.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrolabeArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.XPJDInfoAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.FragmentRecycleviewBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsF
import com.evdavo.whitepeachplanet.ext.setVisible
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.HPJDPhase
import com.evdavo.whitepeachplanet.model.entity.LikeRequest
import com.evdavo.whitepeachplanet.model.entity.XPJDEvent
import com.evdavo.whitepeachplanet.model.entity.XPJDResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.AstrolabeViewModel
import org.greenrobot.eventbus.Subscribe

class HPJDInfoFragment : BaseViewModelFragment<FragmentRecycleviewBinding, AstrolabeViewModel>() {
    var pendingIndex: Int? = null
    var recyclerView: RecyclerView? = null

    var position: Int = 0


    var adapter: XPJDInfoAdapter? = null

    lateinit var layoutManager: LinearLayoutManager
    var label: String = ""

    /**
     * Read lazily from the arguments. Bundle.getInt gives 0 for a missing key, so the -1 fallback
     * only applies when the fragment has no arguments at all.
     */
    val initialPosition: Int by lazy { readPositionArg(this) }

    /**
     * Falls back to an empty array when there are no arguments or no "phase" entry, so the first
     * request still runs with an empty list.
     */
    val phases: Array<HPJDPhase> by lazy {
        readPhasesArg(this)
    }

    override fun initView() {

        // Hides the shared layout's tab bar and gives the list a 12dp top margin.
        binding?.tabLayout?.setVisible(false)
        (binding?.recyclerview?.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
            layoutParams.setMargins(0, 12f.dpToPixelsF(requireContext()).toInt(), 0, 0)
            // The params are assigned back so the changed margin is applied to the view.
            binding?.recyclerview?.layoutParams = layoutParams
        }

        // The first request. Results arrive through xpjdResponse, not as a return value.
        filterPhases(phases.toList())

        // Each emission replaces the whole list and adapter instead of updating the existing one.
        viewModel.xpjdResponse.observe(viewLifecycleOwner) { response ->
            bindPhaseList(
                this,
                response
            )
        }
        viewModel.commentUnlike.observe(viewLifecycleOwner) { model ->
            onUnlike(this, model)
        }


        viewModel.commentLike.observe(viewLifecycleOwner) { model ->
            onLike(this, model)
        }

    }

    fun filterPhases(filterSettingPhase: List<HPJDPhase>) {
        viewModel.getHePanContent(filterSettingPhase)
    }



    companion object {
        /**
         * onEventListener compares these with event.position. Any other value is passed to
         * handlePosition.
         */
        const val SCROLL_TO_TOP = -100
        const val RESET_POSITION = -200

        fun newInstance(list: List<HPJDPhase>?): Fragment {
            return HPJDInfoFragment().apply {
                arguments = Bundle().apply {
                    // A null list stores a null array, which readPhasesArg turns into an empty
                    // array.
                    putParcelableArray("phase", list?.toTypedArray())
                }
            }
        }

        private fun bindPhaseList(
            fragment: HPJDInfoFragment,

            response: XPJDResponse
        ) {
            val list = mutableListOf<XPJDInfoAdapter.XPJDInfoData>()
            val phases = response.phaseList
            if (phases != null) {
                // Each phase becomes one PHASE_DOUBLE item keyed by starCode2. With 3 phases,
                // index 0 gets first and index 2 gets end. With a single phase, both flags are set
                // on the same item.
                for ((index, content) in phases.withIndex()) {
                    val startCode = XPJDInfoAdapter.XPJDInfoData(
                        XPJDInfoAdapter.XPJDInfoStateEnum.PHASE_DOUBLE.value,
                        content.starCode2
                    )
                    if (index == 0) {
                        startCode.first = true
                    }
                    if (index == phases.size - 1) {
                        startCode.end = true
                    }
                    startCode.content = content
                    list.add(startCode)
                }
            }
            // A new layout manager and a new adapter are made on every call. fragment.adapter is
            // pointed at the newest one, so later like and action updates reach the list that is
            // on screen.
            fragment.layoutManager = LinearLayoutManager(fragment.requireContext())
            val phaseAdapter = XPJDInfoAdapter(list) { data, i, position ->
                onItemClick(fragment, data, i, position)
            }
            fragment.adapter = phaseAdapter

            fragment.binding?.recyclerview?.layoutManager = fragment.layoutManager
            fragment.binding?.recyclerview?.adapter = phaseAdapter

            // With no phases, the adapter shows an inflated empty layout with an image and text.
            if (list.isEmpty()) {
                // Placeholder shown when there is no interpretation
                phaseAdapter.setList(emptyList())
                val view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_empty, null)

                val params =
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                view.layoutParams = params
                val empty_iv = view.findViewById<ImageView>(R.id.empty_iv)
                val empty_tv = view.findViewById<TextView>(R.id.empty_tv)
                empty_iv.setImageResource(R.mipmap.ic_empty)
                empty_tv.text = "暂无解读"
                phaseAdapter.setEmptyView(view)
            }

            // Article action events are applied through fragment.adapter at the time they arrive,
            // not through the phaseAdapter captured here.
            ArticleActionUpdateUtils.observeArticleAction(
                fragment.viewLifecycleOwner
            ) { model ->
                updateActionState(fragment, model)
            }
        }

        /**
         * i identifies the click target inside an item, and position is the adapter position
         * passed on to the detail screen and to the like calls. Items without content are ignored.
         */
        private fun onItemClick(
            fragment: HPJDInfoFragment,
            data: XPJDInfoAdapter.XPJDInfoData,
            i: Int,
            position: Int
        ) {
            data.content?.let { content ->
                // 0, 1 and 2 open the article detail, 3 toggles the like
                when (i) {
                    0, 1, 2 -> {
                        content.contentDetails?.let {
                            // isCommentClick is true only for i == 2.
                            val intentBundle =
                                ArticleIntentBundle(
                                    articleId = it.id,
                                    articleUserId = it.userId,
                                    articleType = 2,
                                    position = position,
                                    title = it.title,
                                    isCommentClick = i == 2
                                )
                            // For i == 1, the detail screen gets the top comment's id as both
                            // parent and reply id, but only when a top comment exists.
                            if (i == 1) {
                                content.topComment?.let { comment ->
                                    intentBundle.parentCommentId = comment.id
                                    intentBundle.replyId = comment.id
                                }
                            }

                            AstrolabeArticleDetailActivity.start(
                                fragment.requireContext(),
                                intentBundle
                            )
                        }
                    }
                    3 -> {
                        // parseLong throws NumberFormatException if the stored user id is not a
                        // decimal number.
                        content.contentDetails?.let { data ->
                            val likeRequest = LikeRequest(
                                data.contentId,
                                0,
                                data.contentId,
                                java.lang.Long.parseLong(LoginUtils.getUserId()),
                                LoginUtils.getNickname(),
                                data.userId,
                                data.nickname.orEmpty(),
                                data.shortOrLongArticle,
                                "${data.contentByType.orEmpty()}",
                                null,
                                data.userId
                            )
                            // The request type is chosen from the current isLiked value. That
                            // value is not changed here; it only flips when the view model posts
                            // commentLike or commentUnlike.
                            if (data.isLiked) {
                                fragment.viewModel.cancelLike(
                                    likeRequest , data, position
                                )
                            } else {
                                fragment.viewModel.like( likeRequest, data, position, data.contentType)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

        /**
         * Applies an article action event to whichever adapter is current. Nothing happens after
         * onDestroyView has cleared it.
         */
        private fun updateActionState(
            fragment: HPJDInfoFragment,
            model: Pair<com.evdavo.whitepeachplanet.model.enums.ArticleActionEnums, ArticleResponse.Article>
        ) {
            fragment.adapter?.let { ArticleActionUpdateUtils.applyArticleAction(it, model) }

        }

        /**
         * model.first must be an ArticleResponse.Article, otherwise the cast throws
         * ClassCastException. isLiked is flipped and the count goes down by one, for example 5 to
         * 4. Then the whole adapter is redrawn, not just position.
         */
        private fun onUnlike(
            fragment: HPJDInfoFragment,
            model: Pair<Any?, Int>
        ) {
            val item = model.first
            val position = model.second
            Log.e("position", "position $position")

            val data = item as ArticleResponse.Article
            data.isLiked = !data.isLiked
            data.likeCount -= 1
            val likeCount = data.likeCount
            fragment.adapter?.notifyDataSetChanged()
        }

        /**
         * Mirrors onUnlike: isLiked is flipped and the count goes up by one, for example 5 to 6,
         * followed by a full adapter refresh.
         */
        private fun onLike(
            fragment: HPJDInfoFragment,
            model: Pair<Any?, Int>
        ) {
            val item = model.first
            val position = model.second
            Log.e("position", "position $position")


            val data = item as ArticleResponse.Article
            data.isLiked = !data.isLiked
            data.likeCount += 1
            val likeCount = data.likeCount
            fragment.adapter?.notifyDataSetChanged()

        }

        private fun readPositionArg(fragment: HPJDInfoFragment): Int {
            return fragment.arguments?.getInt("position") ?: -1
        }

        /**
         * API 33 and above use the typed getter. Older versions use the deprecated untyped one,
         * and the result is cast to Array<HPJDPhase> in both cases.
         */
        @Suppress("UNCHECKED_CAST")
        private fun readPhasesArg(fragment: HPJDInfoFragment): Array<HPJDPhase> {
            return fragment.arguments?.let {
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableArray("phase", HPJDPhase::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelableArray("phase") as? Array<*>
                } as Array<HPJDPhase>?
            } ?: emptyArray()
        }
    }

    fun scrollToTop() {
        // Scrolls the outer nested scroll view, not the RecyclerView itself.
        binding?.nestedScrollView?.scrollTo(0, 0)
    }


    /**
     * Removing the adapter after the view is destroyed means neither the RecyclerView nor this
     * fragment keeps the old adapter.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.recyclerview?.adapter = null
        adapter = null
    }


    /**
     * Opts this fragment into EventBus so that onEventListener receives XPJDEvent.
     */
    override fun isEventBusEnabled() = true

    @Subscribe
    fun onEventListener(event: XPJDEvent) {
        // Several instances can be subscribed at the same time. Only the one whose position
        // argument equals event.itemPosition reacts.
        if (initialPosition != event.itemPosition) return

            when (event.position) {
                // RESET_POSITION only sets the position field back to 0. It does not scroll.
                RESET_POSITION -> position = 0
                SCROLL_TO_TOP -> {
                    scrollToTop()
                }

                else -> {
                    handlePosition(event.position)
                }
            }


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_recycleview
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    fun handlePosition(position: Int) {

    }


}
