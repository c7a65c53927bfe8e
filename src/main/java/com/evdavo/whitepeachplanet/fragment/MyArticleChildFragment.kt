/*
 * Shows a paged article list on the user's own page. The fragment arguments choose the list type
 * and paid flag, and requestData turns them into one of the view model's load calls. Results come
 * back through two LiveData observers, and both go to showList. On page 1 showList replaces the
 * list, or shows a placeholder if it is empty; on later pages it appends. Refresh and load-more
 * change pageIndex before requesting again, and article action updates are applied to the adapter
 * in place.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.ArticleDetailActivity
import com.evdavo.whitepeachplanet.adapter.MultiArticleAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentFreshRecycleviewBinding
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.ArticleIntentBundle
import com.evdavo.whitepeachplanet.model.entity.ArticleResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel

import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment

// 我的页面的文章子列表
class MyArticleChildFragment : BaseViewModelFragment<FragmentFreshRecycleviewBinding,
        ArticleViewModel>() {
    var adapter: MultiArticleAdapter? = null
    /**
     * Page numbers start at 1. showList uses page 1 to decide between replacing the list and
     * appending to it.
     */
    var pageIndex = 1
    var paidFlag = 0  // 是否付费
    var listType: Int = 0
    /**
     * Assigned from outside this class. It fires only when a first-page result arrives, whether or
     * not that result is empty.
     */
    var successCallback: SuccessCallback? = null // 成功回调

    companion object {
        const val paidFlagKey = "paid_flag"
        const val typeKey = "type"

        /**
         * requestData recognises types 0, 1 and 2. paidFlag is only sent for type 0.
         */
        fun newInstance(type: Int, paidFlag: Int = 0): MyArticleChildFragment {
            val fragment = MyArticleChildFragment()
            val args = Bundle()
            args.putInt(typeKey, type)
            args.putInt(paidFlagKey, paidFlag)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initData(bundle: Bundle?) {
        // getInt returns 0 for a missing key, and the elvis covers null arguments, so both fields
        // default to 0.
        paidFlag = arguments?.getInt(paidFlagKey) ?: 0
        listType = arguments?.getInt(typeKey) ?: 0
    }

    override fun initView() {
        binding?.recyclerview?.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = MultiArticleAdapter(itemClickCallback = ::articleItemClick).apply { setShowCheckbox(false) }
        binding?.recyclerview?.adapter = adapter

        // This request is made before the observers below exist. LiveData hands its latest value
        // to a new observer, so an early result still reaches showList.
        requestData()

        // Both lists feed the same showList. Which one fires depends on the branch requestData
        // took.
        viewModel.myArticles.observe(viewLifecycleOwner) { list ->
            showList(list)
        }
        viewModel.myPayArticles.observe(viewLifecycleOwner) { list ->
            showList(list)
        }

        binding?.smart?.setOnLoadMoreListener {
            // The page is incremented before the request, so after page 1 a load-more asks for
            // current = 2.
            pageIndex++
            requestData()
        }
        binding?.smart?.setOnRefreshListener {
            pageIndex = 1
            requestData()
        }

        ArticleActionUpdateUtils.observeArticleAction(this) { model ->
            adapter?.let {
                ArticleActionUpdateUtils.applyArticleAction(it, model)
            }
        }
    }

    fun articleItemClick(model: ArticleResponse.Article, module: Int, isCover: Boolean) {
        ArticleDetailActivity.launch(
                requireContext(),
                ArticleIntentBundle(
                        articleId = model.id,
                        articleUserId = model.userId,
                        shortOrLongArticle = model.shortOrLongArticle,
                        position = module
                )
        )

    }

    fun requestData() {
        // Type 0 sends contentType 1 with paidFlag, and type 2 sends contentType 2 without it.
        // Type 1 passes only the page index. Any other listType sends nothing.
        when (listType) {
            0 -> {
                val params = hashMapOf<String, Any>(
                        "current" to pageIndex,
                        "size" to 10,
                        "userId" to LoginUtils.userId,
                        "contentType" to 1,
                        "paidFlag" to paidFlag
                )
                viewModel.loadMyArticles(BaseViewModel.mapToRequestBody(params))
            }
            1 -> {
                viewModel.loadMyPayArticles(pageIndex)
            }
            2 -> {
                val params = hashMapOf<String, Any>(
                        "current" to pageIndex,
                        "size" to 10,
                        "userId" to LoginUtils.userId,
                        "contentType" to 2
                )
                viewModel.loadMyArticles(BaseViewModel.mapToRequestBody(params))
            }
        }

    }

    fun showList(list: List<ArticleResponse.Article>) {
        // Both loading indicators are closed on every result, because either a refresh or a
        // load-more may have triggered it.
        binding?.smart?.finishRefresh()
        binding?.smart?.finishLoadMore()
        if (pageIndex == 1) {
            successCallback?.onSuccess()
            if (list.isEmpty()) {
                adapter?.setList(emptyList())
                // A new placeholder view is inflated on each empty first page.
                val emptyView = LayoutInflater.from(context).inflate(R.layout.F2, null)
                val img = emptyView.findViewById<ImageView>(R.id.r6)
                val text = emptyView.findViewById<TextView>(R.id.nl)
                img.setImageResource(evdavo.taobaibai.base.R.mipmap.d)
                text.text = "暂时还没有内容"
                adapter?.setEmptyView(emptyView)
            } else {
                adapter?.setList(list)
            }
        } else {
            // An empty later page appends nothing and leaves the existing rows in place.
            adapter!!.addData(list)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.f3
    }

}
