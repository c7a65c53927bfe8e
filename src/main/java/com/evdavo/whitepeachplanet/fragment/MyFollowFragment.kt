/*
 * Shows a paged list of users in one of two modes, chosen by the type argument: 0 lists the user's
 * follows and any other value lists fans. initData wires the adapter, the refresh and load-more
 * callbacks and the row follow button. initView observes follows, unFollowResult and
 * addFollowResult on the view model, then starts the first load. loadData moves the page counter
 * and asks the view model for that page. The row callback stores clickedPosition before calling
 * the view model, so the result observers know which row to update.
 */
package com.evdavo.whitepeachplanet.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.AstrologerActivity
import com.evdavo.whitepeachplanet.adapter.MyFollowAdapter
import com.evdavo.whitepeachplanet.databinding.FragmentMyFollowBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.bindGlobalState
import com.evdavo.whitepeachplanet.model.entity.FollowUserBean
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums
import com.evdavo.whitepeachplanet.model.event.RefreshMyFollow
import com.evdavo.whitepeachplanet.utils.ShieldManager
import com.evdavo.whitepeachplanet.utils.article.ArticleActionUpdateUtils
import com.evdavo.whitepeachplanet.viewmodel.UserViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import evdavo.taobaibai.net.utils.LogUtils
import org.greenrobot.eventbus.Subscribe

class MyFollowFragment :BaseViewModelFragment<FragmentMyFollowBinding,UserViewModel>(){
    companion object{

        /**
         * Stores the mode in the arguments bundle under "type", which initData reads back, so the
         * mode outlives fragment recreation.
         */
        fun newInstance( type:Int) = MyFollowFragment().apply {
            arguments = Bundle().apply {

                putInt("type",type)
            }
        }
    }

    //0:我的关注  1:我的粉丝
    var type: Int = 0

    /**
     * Id of the user whose follow button was last tapped.
     */
    var selectedUserId:String?=null

    /**
     * Row index of the last tapped follow button; both result observers change adapter.data at
     * this index, so it must be set before the view model call whose result they handle.
     */
    var clickedPosition: Int =0

    /**
     * Follow-mode total, first taken from the loaded Triple and then moved by one on each
     * successful unfollow or follow, so the title can be rewritten without reloading.
     */
    var  followCount:Int=0

    /**
     * Rows of the most recently delivered page whose flag is true; each delivered page replaces
     * the previous value rather than adding to it.
     */
    var flaggedUsers: List<FollowUserBean>?=null

    /**
     * Counts article action callbacks and is used only in the log line.
     */
    private var initViewCount:Int=0

    /**
     * recyclerview的适配器
     */
    var adapter: MyFollowAdapter = MyFollowAdapter(ArrayList())

    /**
     * Current page: 1 after a refresh, raised by one on each load-more.
     */
    var page = 1

    val shieldManager: ShieldManager by lazy { ShieldManager() }

    override fun getLayoutId(): Int = R.layout.u3

    override fun initData(bundle: Bundle?) {
        // Falls back to 0 (follow mode) when arguments are missing.
        type=arguments?.getInt("type")?:0

        //初始化状态页面
        binding?.stateLayout?.showContent()

        //禁用recyclerview嵌套滑动
        this.binding?.recyclerview?.isNestedScrollingEnabled = false

        //如果是我的关注，设置为互相关注模式
        adapter.setIsCurrentUser(type==0)

        // A followed row calls unfollow with the id parsed as a Long; any other row passes the id
        // to shieldManager with the USER type.
        adapter.setFollowClickCallback { userId, position, isFollowed ->
            //如果已经关注
            clickedPosition = position
            selectedUserId = userId
            //调用接口
            if (isFollowed) {
                viewModel.unfollow(userId.toLong())
            } else {
               shieldManager.shieldUser(viewModel, ShieldingTypeEnums.USER,userId)
            }
        }

        //设置适配器
        binding?.recyclerview?.adapter = this.adapter
        //取消recyclerview默认的刷新动画
        binding?.recyclerview?.itemAnimator = null

        //设置recyclerview item的点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            val followUserBean: FollowUserBean =adapter.data[position] as FollowUserBean
            //跳转到astrologer详情
            AstrologerActivity.start(requireContext(), followUserBean.userId)
        }


        //设置smartRefreshLayout
        this.binding?.smart?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
        //错误重试
        this.binding?.stateLayout?.onError { error ->
            bindGlobalState(error)
            findViewById<View>(R.id.mj).setDebouncedClickWithDefaults { }
        }

        //监听文章点赞、收藏、评论更新
        ArticleActionUpdateUtils.observeArticleAction(this) {
            LogUtils.log("MyFollowFragment.initView:$initViewCount ")
            initViewCount++
        }

    }

    override fun isEventBusEnabled(): Boolean = true

    @Subscribe
    fun refreshData(event: RefreshMyFollow) {
        // Runs the refresh listener, which reloads from page 1.
        this.binding?.smart?.autoRefresh()
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        //将lambda表达式转换为Observer接口实现类的实例
        viewModel.follows.observe(this) { followListTripe:Triple<Boolean,Int,List<FollowUserBean>> ->
            //关闭加载更多动画
            this.binding?.smart?.finishRefresh()
            //关闭刷新动画
            this.binding?.smart?.finishLoadMore()
            // In follow mode every returned user is marked followed, because the list holds the
            // user's own follows.
            if(type==0){
                followCount=followListTripe.second
                //标题添加关注数量
                this.binding?.tvNum?.text = "我的关注(${followListTripe.second})"
                for (followUserBean in followListTripe.third) {
                    followUserBean.isFollow=true
                }
            }else{
                this.binding?.tvNum?.text = "我的粉丝(${followListTripe.second})"
            }

            // first is true for a refresh: an empty result clears the rows and shows an empty view
            // with mode-specific text, and a non-empty result replaces the rows; otherwise the
            // page is appended.
            if(followListTripe.first){
                //如果是刷新
                if(followListTripe.third.isEmpty()){
                    adapter.data.clear()
                    //创建 EmptyListView
                    val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.F2, null)
                    val imageView = emptyView.findViewById<ImageView>(R.id.r6)
                    val textView = emptyView.findViewById<TextView>(R.id.nl)
                    imageView.setImageResource(evdavo.taobaibai.base.R.mipmap.e)

                    textView.text = if (type == 0) "暂时还没有关注\n快去关注感兴趣的小伙伴吧" else "暂时还没有粉丝\n快去发贴吸引粉丝吧"
                    // 设置空布局
                    adapter.setEmptyView(emptyView)

                    adapter.notifyDataSetChanged()

                }else{
                    adapter.setList(followListTripe.third)
                }
            }else{
                //如果是加载更多
                adapter.addData(followListTripe.third)
            }

             flaggedUsers = followListTripe.third.filter { it.flag }

        }

        viewModel.unFollowResult.observe(this){ b ->
            if (b) {
                Log.i(Constants.appName, "取消关注成功")
                if
                        (type ==0
                        ){
                    // In follow mode the row is shown as unfollowed; in fan mode its flag is
                    // cleared instead.
                    adapter.data[clickedPosition].isFollow=false

                }else{

                    adapter.data[clickedPosition].flag=false
                }
                adapter.notifyItemChanged(clickedPosition)

                //我的关注更新
                if(type==0){
                    // Example: a title of 我的关注(5) becomes 我的关注(4).
                    followCount = followCount - 1
                    binding?.tvNum?.text = "我的关注(${followCount})"
                }


            }
        }

        viewModel.addFollowResult.observe(this){ b ->
            if (b) {

                if(type==0){
                    followCount=followCount+1
                    binding?.tvNum?.text = "我的关注(${followCount})"
                }else{
                    // In fan mode the flag is set again; in both modes the row is then marked
                    // followed and redrawn.
                    adapter.data[clickedPosition].flag = true
                }

                adapter.data[clickedPosition].isFollow=true
                adapter.notifyItemChanged(clickedPosition)
            }

        }


        loadData(true)

    }

    /**
     * Example: after two load-mores page is 3, and a refresh sets it back to 1. The second
     * argument is true only in follow mode, telling the view model which list to load.
     */
    fun loadData(refresh: Boolean){
        //判断是否刷新
        if (refresh) {
            page = 1
        } else {
            page += 1
        }

        viewModel.loadFollows(page, type == 0)
    }

}
