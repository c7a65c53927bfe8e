/*
 * Shows one group's articles, optionally narrowed to a part, in a pull-to-refresh list that pages
 * through GroupViewModel. initViews sets up the adapter and the refresh and load-more listeners.
 * initView starts the first load and sends both article LiveData streams into showArticles, which
 * uses the shared page counter to choose between replacing and appending. EventBus events,
 * registered in onCreate, either insert a new article at the top or reload the list when the sort
 * order changes.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.FragmentGroupArticleListBinding
import com.evdavo.whitepeachplanet.model.entity.ArticleAddEvent
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.GroupSortRefreshEvent
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.GroupViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@StabilityInferred(parameters = 0)
class GroupArticleListFragment : BaseViewModelFragment<FragmentGroupArticleListBinding, GroupViewModel>() {
    /**
     * Falls back to an empty id when the fragment has no arguments. It is read lazily, so the
     * arguments must be set before first access, as newInstance does.
     */
    val teamId by lazy { arguments?.getString("teamId") ?: "" }
    val partId by lazy { arguments?.getString("partId") }
    /**
     * Yields 1 only when there is no arguments bundle at all, because Bundle.getInt returns 0 for
     * a missing key.
     */
    val initialSortType by lazy { arguments?.getInt("sortType") ?: 1 }
    lateinit var adapter : MultiArticleAdapter
    /**
     * The current sort, passed to every load. It is copied from initialSortType in onCreate and
     * replaced by onSortByChange.
     */
    var sortType : Int = 0
    /**
     * Receives the view model's error messages. newInstance sets it on the instance itself, not in
     * the arguments bundle.
     */
    var partCallback: ((String) -> Unit)? = null
    /**
     * Refresh and sort changes reset this counter to 1 and load-more increments it. showArticles
     * reads it to decide whether a result replaces or extends the list.
     */
    var page = 1
    override fun initView() {
        viewModel.refreshArticleList(page, teamId, partId, sortType)
        // Both streams end in showArticles. Which stream emitted does not matter, only the page
        // value at that moment.
        viewModel.articles.observe(viewLifecycleOwner){
            showArticles(it)
        }
        viewModel.moreArticles.observe(viewLifecycleOwner){
            showArticles(it)
        }

        // Null messages reach the callback as an empty string.
        viewModel.errorMessage.observeData {
            partCallback?.invoke(it.orEmpty())
        }

        // Article actions observed while the view lives are handed, together with this adapter, to
        // applyArticleAction.
        ArticleActionUpdateUtils.observeArticleAction(viewLifecycleOwner) { action ->
            ArticleActionUpdateUtils.applyArticleAction(adapter, action)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are received for the fragment's
        // whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
        sortType = initialSortType
    }

    /**
     * Stops both indicators whatever the outcome. For example, after a refresh page is 1, so a
     * non-empty list replaces the items; after two load-mores page is 3, so the list is appended.
     */
    fun showArticles(list: List<ArticleResponse.Article>){
        binding?.smart?.finishRefresh()
        binding?.smart?.finishLoadMore()
        if(page == 1){
            // An empty first page clears the old items and shows the empty view with its icon and
            // message. An empty later page appends nothing.
            if(list.isEmpty()){
                adapter.setList(emptyList())
                val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
                val emptyIcon = emptyView.findViewById<ImageView>(R.id.iv_empty_icon)
                val emptyText = emptyView.findViewById<TextView>(R.id.tv_empty_text)
                emptyIcon.setImageResource(R.mipmap.empty_main_page)
                emptyText.text = "暂时还没有文章哦~"
                adapter.setEmptyView(emptyView)
            }else{
                adapter.setList(list)
            }
        }else{
            adapter.addData(list)
        }
    }



    companion object {
        /**
         * Puts the ids and sort into the arguments, where the lazy properties read them.
         */
        fun newInstance(teamId: String, partId: String?, sortType : Int, partCallback: ((String) -> Unit)? = null): GroupArticleListFragment {
            val bundle = Bundle()
            bundle.putString("teamId", teamId)
            bundle.putString("partId", partId)
            bundle.putInt("sortType", sortType)


            val fragment = GroupArticleListFragment()
            fragment.arguments = bundle
            fragment.partCallback = partCallback
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutId2(): Int {
        return R.layout.fragment_group_article_list
    }

    override fun initViews() {

        binding?.recyclerview?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
        // Tapping an article opens its detail screen with its id, author, type, list position and
        // this group's team id.
        adapter = MultiArticleAdapter { article, location, isOwner ->
            ArticleDetailActivity.launch(
                requireContext(),
                ArticleIntentBundle(
                    articleId = article.id,
                    articleUserId = article.userId,
                    articleType = article.shortOrLongArticle,
                    position = location,
                    teamId = teamId,
                ),
            )
        }
        // Hide the group section on each item, since the list is already inside a group
        adapter.setItemLongClickListener { helper, item ->
            helper.itemView.findViewById<LinearLayout>(R.id.ll_group)?.let { ll ->
                ll.visibility = View.GONE
            }
        }
        binding?.recyclerview?.adapter = adapter

        binding?.smart?.setOnRefreshListener {
            // Page 1 makes showArticles replace the list with the result.
            page = 1
            viewModel.refreshArticleList(page, teamId, partId, sortType)
        }


        binding?.smart?.setOnLoadMoreListener {
            // Incremented before the request, so the next page is fetched and its result is
            // appended.
            page ++
            viewModel.loadMoreArticleList(page, teamId, partId, sortType)
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onArticleAdd(event: ArticleAddEvent) {
        adapter.addData(0, event.article)
        binding?.recyclerview?.smoothScrollToPosition(0)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSortByChange(groupSortRefreshEvent: GroupSortRefreshEvent) {
        // A repeated event with the same sort is ignored. A different sort restarts at page 1, so
        // the reloaded list replaces the current one; for example, with sort 1, an event carrying
        // 2 reloads page 1 sorted by 2.
        if(groupSortRefreshEvent.sortType != sortType){
            sortType = groupSortRefreshEvent.sortType
            page = 1
            viewModel.refreshArticleList(page, teamId, partId, sortType)
        }
    }
}
