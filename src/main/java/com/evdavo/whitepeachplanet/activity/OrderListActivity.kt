/*
 * Hosts a swipeable set of order lists, one OrderChildFragment per order status, with a tab bar
 * kept in step with the ViewPager2. The role read from the launch intent decides which statuses
 * and tab titles exist. Pager position n, tab n and states[n] all refer to the same status. Each
 * fragment gets its status and role in its arguments. Selecting a page posts a sticky RefreshEvent
 * for that status, and EventBus is enabled so the activity also receives EventRefreshOrder.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.databinding.ActivityOrderListBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.fragment.OrderChildFragment
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.model.entity.EventAction
import com.evdavo.whitepeachplanet.model.entity.EventRefreshOrder
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.entity.getUserRoleEnum
import com.evdavo.whitepeachplanet.model.event.RefreshEvent
import evdavo.taobaibai.base.basemvvm.BaseActivity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewPagerLazyInitAdapter2

/**
 * 订单列表
 */
class OrderListActivity : BaseActivity<ActivityOrderListBinding>() {
    override fun getLayoutResId(): Int {
        return R.layout.i0
    }
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun initView() {
        binding?.apply {
            backImg.setDebouncedClickWithDefaults { finish() }
            val states: MutableList<Int>
            val tabs: Array<String>
            if (userRole.isCustomer()) {
                // Status -1 stands for all orders; states and tabs are paired by index, so a new
                // status needs a title at the same index.
                states = mutableListOf(-1, 0, 1, 2, 3, 4, 5) // 全部订单，待支付，待服务，服务中，待评价，完成，退款
                tabs = arrayOf("全部订单", "待支付", "待服务", "服务中", "待评价", "已完成", "已退款")
            } else {
                // Non-customers get five tabs without to-pay (0) and to-review (3); for example,
                // pager position 3 maps to status 4.
                states = mutableListOf(-1, 1, 2, 4, 5)       // 全部订单，待服务，服务中，完成，退款
                tabs = arrayOf("全部订单", "待服务", "服务中", "已完成", "已退款")
            }
            // The page count equals states.size, and the lambda builds the fragment for a given
            // position from states at that same position.
            val pagerAdapter = ViewPagerLazyInitAdapter2(states.size,
                supportFragmentManager,
                lifecycle, { position ->
                    // 用于创建fragment
                    return@ViewPagerLazyInitAdapter2 OrderChildFragment().apply {
                        val bundle = Bundle().apply {
                            putInt("status", states[position])
                            putString(USER_ROLE_EXTRA, this@OrderListActivity.userRole.data)
                        }
                        setArguments(bundle)
                    }
                })
            viewPager.adapter = pagerAdapter

            // 让适配器成为tablayout的适配器
            val commonNavigator = CommonNavigator(toContext())
            val allTitles = tabs.toList()
            commonNavigator.adapter = TabNavigatorAdapter(
                allTitles.toMutableList(), // 标题列表
                object : PositionCallback {
                    override fun onPositionSelected(position: Int) {
                        // A tab click jumps the pager without a smooth scroll and sets the
                        // indicator straight to the chosen position.
                        viewPager.setCurrentItem(position, false)
                        tabLayout.onPageScrolled(position, 0f, 0)
                    }
                }
            )
            tabLayout.navigator = commonNavigator

            // Every pager scroll event is forwarded to the tab indicator so its highlight follows
            // swipes.
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    tabLayout.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabLayout.onPageSelected(position)
                    // Records the page, then posts a sticky RefreshEvent with that page's status;
                    // because it is sticky, a subscriber that registers later still receives it.
                    selectedPosition = position
                    // 选定时 刷新当前订单
                    EventBus.getDefault().postSticky(RefreshEvent(states[position]))
                }
            })
        }
    }

    // 未传入角色时按顾客处理
    private val userRoleLazy = lazy {
        // This runs once, on the first read of userRole, which initView makes.
        getUserRoleEnum(intent.getStringExtra(USER_ROLE_EXTRA) ?: UserRoleEnum.Customer.data)
    }
    val userRole: UserRoleEnum get() = userRoleLazy.value

    var selectedPosition: Int = 0


    override fun hasTitleBar(): Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishService(event: EventRefreshOrder) {
        // Only cancel and delete results are handled.
        if (event.type == EventAction.CANCEL_SUCCESS || event.type == EventAction.DELETE_SUCCESS) {
            binding?.viewPager?.currentItem?.let {  }
        }
    }

    companion object{
        private const val USER_ROLE_EXTRA = "userRole"
        @JvmStatic
        fun launch(context: Context, userRole: String) {
            // The role is stored under the same key that userRoleLazy reads and that is passed on
            // to each fragment.
            val intent = Intent(context, OrderListActivity::class.java).putExtra(USER_ROLE_EXTRA, userRole)
            context.startActivity(intent)
        }
    }
}
