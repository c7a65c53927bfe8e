/*
 * Lists teams matching a search query passed in the fragment arguments, ten per page, and lets the
 * user open a team, ask to join it, or leave it. initViews reads the query and builds the adapter
 * with its click handlers. initView requests the first page and observes teamList and
 * teamMembershipState from the view model. pageIndex decides whether a response replaces or
 * extends the list, and selectPos marks the row whose join state the membership observer and
 * FreshGroupEvent update.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.GroupActivity
import com.evdavo.whitepeachplanet.adapter.SearchGroupAdapter
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.SearchGroupFragmentBinding
import com.evdavo.whitepeachplanet.dialog.ApproveDialogFragment
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.FreshGroupEvent
import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.entity.SearchTeamBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.DividerItemDecoration
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.viewmodel.SearchDynamicAllViewMode
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe

class SearchGroupFragment : BaseViewModelFragment<SearchGroupFragmentBinding, SearchDynamicAllViewMode>(){

    private var searchContext:String? =null
    var successCallback:SuccessCallback? = null
    private var adapter:SearchGroupAdapter? = null
    /**
     * Index of the last tapped row, set by both click handlers; later membership results are
     * applied to this row.
     */
    var selectPos:Int = 0
    /**
     * One-based page number sent as "current"; while it is 1 a response replaces the list, and at
     * higher values it appends.
     */
    var pageIndex :Int = 1

    companion object {
        const val searchContextKey: String = "searchContext"
        /**
         * 1、静态的创建该fragment实例的方法
         * 2、通过key-value 传递发送给Fragment
         */
        fun newInstance(searchContext: String): SearchGroupFragment {
            val fragment = SearchGroupFragment()
            val bundle = Bundle()
            bundle.putString(searchContextKey, searchContext)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initViews() {
        val bundle = this.arguments
        searchContext = bundle?.getString(searchContextKey)
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding?.rcvView?.layoutManager =  layoutManager
        // Button handler: a team not yet joined opens the join dialog with its id, while a joined
        // team shows an action sheet whose confirm dialog calls exitTeam with the logged-in user's
        // id.
        adapter = SearchGroupAdapter(ArrayList()) { position ->
            selectPos = position
            val bean = adapter?.data?.get(position)
            if (bean != null) {
                val join = bean.isJoin
                val teamId = adapter?.data?.get(position)?.id.toString()
                if (!join) {
                    ApproveDialogFragment.newInstance(teamId).show(this.getChildFragmentManager(), "")
                } else {
                    DialogUtils.instance.showStringActionSheet(requireContext(), arrayOf("退出小组")) {
                        DialogUtils.instance.createCommonDialog(requireContext(), content = "是否确认退出小组", okText = "确认退出") {
                            viewModel.exitTeam(teamId, LoginUtils.getUserId().toLong())
                        }
                    }.show()
                }
            }
        }
        // A tap on the whole row opens the team page instead; the lambda's adapter parameter
        // shadows the field.
        adapter!!.setOnItemClickListener{ adapter, _, position ->
            selectPos = position
            GroupActivity.start(requireContext(), (adapter.data[position] as SearchTeamBean).id)
        }
        binding?.rcvView?.adapter = adapter
        binding?.rcvView?.addItemDecoration(DividerItemDecoration(requireContext(), 0.5f, 298F, "#EDEEF2", true))
    }

    /**
     * Builds a page request; for example, getParams(2, "cat") asks for the second page of ten
     * teams matching "cat".
     */
    fun getParams(current:Int,searchCriteria:String): RequestBody {
        val params: MutableMap<String, Any> = HashMap()
        params["current"] = current
        params["size"] = 10
        params["searchCriteria"] = searchCriteria
        return BaseViewModel.mapToRequestBody(params)
    }

    override fun initView() {

        // The first request uses page 1 and falls back to an empty query when no argument was
        // given.
        val body: RequestBody = getParams(pageIndex, searchContext ?: "")
        viewModel.searchTeams(body)

        viewModel.teamList.observe(this) {

            Log.i(Constants.appName, "team = $it")
            // Each response stops the load-more footer, whichever page it answers.
            binding?.smart2?.finishLoadMore()

            it?.additional?.let { keyWords -> adapter?.keywords = keyWords }
            // On the first page, the callback fires, and an empty result shows the empty view and
            // turns load-more off so no further pages are requested.
            if (pageIndex == 1) {
                if (successCallback != null) {successCallback!!.onSuccess()}
                if (it?.records.isNullOrEmpty()){
                    adapter?.setList(ArrayList())
                    val emptyView: View = LayoutInflater.from(context).inflate(R.layout.layout_empty, null)
                    val emptyIv: ImageView = emptyView.findViewById(R.id.iv_empty)
                    val emptyTv: TextView = emptyView.findViewById(R.id.tv_empty)
                    emptyIv.setImageResource(R.mipmap.ic_empty_group)
                    emptyTv.text = "暂时还没有小组哦~"
                    adapter?.setEmptyView(emptyView)
                    binding?.smart2?.setEnableLoadMore(false)
                }else{
                    adapter?.setList(it?.records!!.toMutableList())
                }
            } else {
                // Later pages are appended; null records add nothing.
                it?.records?.let { records -> adapter?.addData(records.toMutableList()) }
            }

        }

        viewModel.teamMembershipState.observe(this){

            // Only a value of exactly 0 marks the team as not joined; null or any other number,
            // such as 1, marks it joined.
            adapter?.data?.get(selectPos)?.isJoin = it == null || it != 0
            adapter?.notifyItemChanged(selectPos)
        }

        // 加载下一页
        binding?.smart2?.setOnLoadMoreListener {
            // The counter rises before the request, so the first load-more sends current = 2.
            pageIndex++
            val nextBody: RequestBody = getParams(pageIndex, searchContext ?: "")
            viewModel.searchTeams(nextBody)
        }
        // Pull-to-refresh is off, so the list grows only through load-more.
        binding?.smart2?.setEnableRefresh(false)

    }

    override fun isEventBusEnabled() = true

    @Subscribe
    fun onMessageEvent(event: FreshGroupEvent) {
        // 切换当前选中小组的加入状态
        adapter?.data?.get(selectPos)?.isJoin = !adapter?.data?.get(selectPos)?.isJoin!!
        adapter?.notifyItemChanged(selectPos)
    }

    override fun getLayoutId(): Int = R.layout.search_group_fragment

}
