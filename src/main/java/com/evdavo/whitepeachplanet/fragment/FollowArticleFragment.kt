/*
 * Shows a paged, load-more list of articles fetched through ArticleViewModel, filtered either by a
 * topic id or by team, partition and sort fields. initView sets up the list, sends the first
 * request and observes viewModel.topicArticles. Each list the view model emits goes through
 * onArticlesLoaded to setArticles, which replaces the rows on page 1 and appends them otherwise.
 * onLoadMore raises the shared page counter before asking again. Activity results, registered in
 * onAttach, insert, update or remove single adapter rows.
 */
package com.evdavo.whitepeachplanet.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.ActivityArticleFollowBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse.Article
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse
import com.evdavo.whitepeachplanet.model.entity.UserBean
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FollowArticleFragment : BaseViewModelFragment<ActivityArticleFollowBinding, ArticleViewModel>() {


    companion object{
        /**
         * The argument keys "sort_type" and "topicId" are read back in loadArticles, so both
         * places must use the same spelling.
         */
        @JvmStatic
        fun newInstance(sortType: Int, topicId: String): FollowArticleFragment {
            val fragment = FollowArticleFragment()
            val args = Bundle().apply {
                putInt("sort_type",sortType)
                putString("topicId",topicId)
            }
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Null until initView runs; later code dereferences it with !!, so those paths need initView
     * to have run first.
     */
    var adapter: MultiArticleAdapter? = null
    /**
     * Assigned in onAttach, which is before the fragment is created, so registering for results
     * there is allowed.
     */
    var launcher:ActivityResultLauncher<Intent>?= null
    var collection:CollectionResponse.Collection?=null
    /**
     * These three fields feed the request only when the topicId argument is empty; a null field is
     * simply left out of the request.
     */
    var teamId:String?=null
    var partitionId:String?=null
    var sortType:Int?=null

    private fun itemClick(article: Article, position: Int, increase: Boolean){
        openArticleDetail(article, position, increase)
    }

     /**
      * Called once for each page-1 response, including an empty one.
      */
     var successCallback: SuccessCallback? = null

    var users = arrayListOf<UserBean>()

    var articles = arrayListOf<Article>()

    /**
     * One-based page index, sent to the server as "current".
     */
    var page = 1


    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so loadArticles asks for the next page; after page 1 a
        // load-more sends current=2, and setArticles appends the result.
        page ++
        loadArticles()
    }

    private fun onArticlesLoaded(list: List<Article>) {
        setArticles(list)
    }

    // Handles results from the article editor / detail screens: new article, like change or deletion
    private fun onActivityResult(result: ActivityResult) {
        // The "article" extra is inserted at index 0, and the list scrolls to the top so the new
        // row is visible.
        if (result.resultCode == Activity.RESULT_OK){
            val article = result.data?.getSerializableExtra("article")
            adapter!!.addData(0, article as Article)
            binding?.recyclerview?.smoothScrollToPosition(0)
        }
        else if (result.resultCode == Constants.viewTypeFour) {
            // A missing "position" extra falls back to row 0. The like state and count are then
            // copied into that row, and only that row is redrawn.
            val position = result.data?.getIntExtra("position", 0)
            adapter!!.data[position!!].isLiked = result.data?.getBooleanExtra("isLiked", false)!!
            adapter!!.data[position].likeCount = result.data?.getIntExtra("likeCount",0)!!
            adapter!!.notifyItemChanged(position)
        }else if (result.resultCode == Constants.viewTypeFive) {
            Log.i("OneFragment", "DELETE")
            val position = result.data?.getIntExtra("position", 0)
            // Removes the adapter row at the returned position.
            adapter!!.removeAt(position!!)
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        launcher =registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ onActivityResult(it)}
    }



    override fun initView() {

        binding?.recyclerview?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MultiArticleAdapter { article, pos, inc -> itemClick(article, pos, inc) }
        binding?.recyclerview?.adapter = adapter
        binding?.smart2?.setOnLoadMoreListener { onLoadMore(it) }
        // Pull-to-refresh is off, so load-more is the only gesture that triggers paging.
        binding?.smart2?.setEnableRefresh(false)
        loadArticles()
        // The observer is tied to viewLifecycleOwner, so it stops receiving updates once the view
        // is destroyed.
        viewModel.topicArticles.observe(viewLifecycleOwner) {
            onArticlesLoaded(it as List<Article>)
        }
    }

    // Loads one page of articles, either for a topic or for the team/partition filter
    fun loadArticles() {
        // This local comes from the arguments, defaults to 0 and shadows the field; the topic
        // branch sends it, while the filter branch sends this.sortType.
        val sortType = arguments?.getInt("sort_type", 0) ?: 0
        val topicId = arguments?.getString("topicId")?:""
        // A missing topicId becomes "", which selects the team/partition filter branch.
        if (TextUtils.isEmpty(topicId)){
            val params = HashMap<String, Any>()
            params["current"] = page
            // Each page holds 10 articles in both branches.
            params["size"] = 10
            teamId?.let { params["teamId"] = it }
            partitionId?.let { params["partitionId"] = it }
            this.sortType?.let { params["sortType"] = it }
            viewModel.loadTopicArticles(BaseViewModel.mapToRequestBody(params))
        }else{
            val params = HashMap<String, Any>()
            params["current"] = page
            params["size"] = 10
            params["subjectTalkId"] = topicId
            params["sortType"] = sortType
            viewModel.loadTopicArticles(BaseViewModel.mapToRequestBody(params))
        }

    }


    fun setArticles(list: List<Article>) {
        Log.i("OneFragment", list.toString())
        // Stops the load-more indicator on every response, whether or not it brought rows.
        binding?.smart2?.finishLoadMore()
        if (page == 1) {
            successCallback?.onSuccess()
        }
        // An empty first page clears the rows and shows an empty view with a fixed image and text.
        if (page == 1 && list.isEmpty()) {
            adapter?.setList(emptyList())
            val empty =
                LayoutInflater.from(context).inflate(R.layout.F2, null)
            val emptyIv = empty.findViewById<ImageView>(R.id.r6)
            val emptyTv = empty.findViewById<TextView>(R.id.nl)
            emptyIv.setImageResource(R.mipmap.Cd)
            emptyTv.text = "暂时还没有文章哦~"
            adapter?.setEmptyView(empty)
        } else {
            // The articles field is replaced only on page 1; later pages go only into the adapter,
            // so the field holds just the first page.
            if (page == 1) {
                articles.clear()
                articles.addAll(list)
                adapter!!.setList(articles)
            } else {
                adapter!!.addData(list)
            }
        }
    }

    private fun openArticleDetail(article: Article, position: Int, increase: Boolean) {
        // Carries the article id, author id, article type and list position to the detail screen.
        val bundle = ArticleIntentBundle(
            article.id,
            article.userId,
            shortOrLongArticle = article.shortOrLongArticle,
            position = position
        )
        ArticleDetailActivity.launch(requireContext(), bundle)
    }

    /**
     * Left empty; setup is done in initView.
     */
    override fun initViews() {
    }

    override fun getLayoutId2(): Int {
        return R.layout.e;
    }

}
