/*
 * Shows the user's contacts in a list with a letter side bar and handles unfollowing a contact
 * from that list. Contacts come from the view model's contactsLiveData. onContactsLoaded splits
 * them into best friends, contacts whose nickname starts with a Chinese character or a letter, and
 * all others. It then rebuilds the flat contacts list and the side bar letters in that same order,
 * so a tapped letter can be matched to a list position. An unfollow starts in the adapter callback
 * and finishes in onUnfollowResult, which reads the user id stored by sendGreetingMessage.
 */
package com.evdavo.whitepeachplanet.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.adapter.SlideAdapterBooks
import com.evdavo.whitepeachplanet.base.BaseViewModelLoadingFragment
import com.evdavo.whitepeachplanet.bean.entity.GlobalStateBean
import com.evdavo.whitepeachplanet.database.UserDatabase
import com.evdavo.whitepeachplanet.databinding.FragmentAddresBookBinding
import com.evdavo.whitepeachplanet.`fun`.Constants
import com.evdavo.whitepeachplanet.`fun`.startsWithChinese
import com.evdavo.whitepeachplanet.`fun`.startsWithLetter
import com.evdavo.whitepeachplanet.model.entity.ContactsList
import com.evdavo.whitepeachplanet.model.entity.DeleteCare
import com.evdavo.whitepeachplanet.model.entity.MessageFragmentRefreshEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.view.SlideBar
import com.evdavo.whitepeachplanet.viewmodel.AddressBookViewMode
import com.evdavo.whitepeachplanet.viewmodel.ChatViewModel
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.scwang.smart.refresh.layout.api.RefreshLayout
import net.sourceforge.pinyin4j.PinyinHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddressBookFragment:
    BaseViewModelLoadingFragment<FragmentAddresBookBinding, AddressBookViewMode>() {
    /**
     * 通讯录适配器
     */
    private val adapter by lazy { createAdapter() } // 创建适配器实例

    /**
     * Runs only once, on first access of the lazy adapter. Each click on an item passes the user
     * id and hx username to sendGreetingMessage.
     */
    private fun createAdapter(): SlideAdapterBooks {
        val adapter =
            SlideAdapterBooks { selectedUserId, hxUsername ->
                sendGreetingMessage(selectedUserId, hxUsername)
            }
        adapter.setEmptyView(createEmptyView())
        return adapter
    }

    private var selectedUserId: String? = null // 当前被选中用户ID
    /**
     * Stores the id in the field first, because onUnfollowResult reads it when the view model's
     * unfollow result arrives later. It then asks the view model to unfollow and sends a cmd
     * message built by ChatViewModel to the hx user.
     */
    private fun sendGreetingMessage(
        selectedUserId: String,
        hxUsername: String,
    ) {
        this.selectedUserId = selectedUserId

        viewModel.unAddFollow(selectedUserId, hxUsername)

        val cmdMsg = ChatViewModel.createCancelFollowMsg(hxUsername)

        // Both callbacks are empty, so the send result is not acted on here.
        cmdMsg.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
            }

            override fun onError(code: Int, error: String) {
            }

        })
        // 发送cmd消息
        EMClient.getInstance().chatManager().sendMessage(cmdMsg)
    }

    private var isLoaded = false

    var contacts = ArrayList<ContactsList>() // 联系人列表
    private var bestFriends = mutableListOf<ContactsList>() // 密友列表
    /**
     * Registered in onCreate and unregistered in onDestroy, so refresh events keep arriving while
     * the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    private fun loadContacts() {
        viewModel.getContactsList(
            LoginUtils.getUserId().toLong()
        )
        isLoaded = true
    }

    private fun refreshData() {
            loadContacts()
    }

    /**
     * Builds the side bar entries: "友" if there are any best friends, then each distinct
     * firstPinYin, then "#" if there are any other contacts.
     */
    private fun buildLetterIndex(
        listAll: List<ContactsList>,
        list: List<ContactsList>,
        recordBeanOther: ArrayList<ContactsList>
    ): ArrayList<String> {
        val result = ArrayList<String>()
        // HashSet.add returns false for a letter already seen, so each letter is added once, in
        // the order of its first contact. For contacts with B, A, B the result is ["友", "B", "A"]
        // when best friends exist.
        val seen = HashSet<String>() // 减少重复字母

        // 添加特殊字符
        if (listAll.isNotEmpty()) {
            result.add("友") // 密友
        }

        // 添加字母
        for (item in list) {
            // Each contact in the letter list always has firstPinYin set by onContactsLoaded
            // before this runs.
            if (seen.add(item.firstPinYin!!)) {
                result.add(item.firstPinYin!!)
            }
        }

        // 添加其他字符
        if (recordBeanOther.isNotEmpty()) {
            result.add("#") // 其他
        }

        return result
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    var lastPosition: Int? = null

    // region 刷新数据
    @Subscribe
    fun onMessageFragmentRefreshEvent(event: MessageFragmentRefreshEvent) {
        // EventBus delivers the event to every registered subscriber, so only events naming this
        // class's simple name trigger a reload.
        if (this::class.java.simpleName == event.className) {
            Log.i("refreshAction", "newsInfo event: ${event.className},  this:${this::class.java.simpleName}")
            refreshData()
        }
    }
    // endregion
    override fun getLayoutId2(): Int = R.layout.S2

    override fun initView() {
        vb?.smart?.setEnableLoadMore(false)
        vb?.smart?.setOnRefreshListener { onRefresh(it) }
    }

    /**
     * Makes the same request as loadContacts. The new list comes back through the contactsLiveData
     * observer, not through this method.
     */
    private fun onRefresh(it: RefreshLayout) {
        viewModel.getContactsList(
            LoginUtils.getUserId().toLong()
        )
    }

    override fun onLoadingShown() {
        vb?.stateLayout?.showEmpty(GlobalStateBean.emptyNoContentsData)
    }

    override fun onLoadingHidden() {
        vb?.stateLayout?.showContent()
    }

    override fun onLoadError(throwable: Throwable) {
    }

    /**
     * Clearing both lists first keeps repeated loads from adding duplicates. On a null list they
     * stay empty and the adapter is not given a new list.
     */
    private fun onContactsLoaded(list: List<ContactsList>?) {
        vb?.smart?.finishRefresh()
        contacts.clear()
        bestFriends.clear()
        list?.let {
            vb?.sider?.visibility = View.VISIBLE
            val otherContacts = ArrayList<ContactsList>() // 其他联系人列表
            val letterContacts = ArrayList<ContactsList>()
            list.forEach { contact ->
                when {
                    // A best-friend flag wins over the nickname check, and these contacts get no
                    // firstPinYin here.
                    contact.bestFriendFlag == 1 -> bestFriends.add(contact) // 添加到密友列表
                    contact.nickname != null && (contact.nickname!!.startsWithChinese() || contact.nickname!!.startsWithLetter()) -> {
                        // A nickname starting with a Chinese character takes the first character
                        // of the first entry returned for its first character, upper-cased. A
                        // nickname starting with a letter uses that letter upper-cased, so "amy"
                        // gives "A".
                        if (contact.nickname!!.startsWithChinese()) {
                            // 获取第一个汉字的拼音
                            contact.firstPinYin =
                                PinyinHelper.toHanyuPinyinStringArray(contact.nickname!![0])[0][0].toString().uppercase()
                        } else if (contact.nickname!!.startsWithLetter()) {
                            // 获取第一个字母
                            contact.firstPinYin = contact.nickname!!.substring(0, 1).uppercase()
                        }
                        letterContacts.add(contact)
                    }

                    else -> {
                        // "#" equals the side bar's "#" entry, so a letter search can land on this
                        // group.
                        contact.firstPinYin = "#"
                        otherContacts.add(contact) // 添加到其他列表
                    }
                }
            }

            // Best friends, then letter contacts, then others: the same order as the index entries
            // built below.
            contacts.addAll(bestFriends)
            contacts.addAll(letterContacts)
            contacts.addAll(otherContacts)
            val letterList = buildLetterIndex(bestFriends, letterContacts, otherContacts)
            val arrayOfNulls = letterList.toTypedArray()
            vb?.sider?.setLetters(arrayOfNulls)
            adapter.setList(contacts)
        }
    }

    /**
     * Depends on selectedUserId having been set by sendGreetingMessage before this result arrives.
     * The local follow record is deleted inside a view model coroutine, while the cancel-follow
     * cmd message is sent at once.
     */
    private fun onUnfollowResult(pair: Pair<Boolean, String>) {
        val (success, hxUsername) = pair
        val userId = selectedUserId ?: return
        if (success) {
            Log.i(Constants.appName, "取消关注成功")
            viewModel.launchCoroutine {
                UserDatabase.getDatabase(requireContext()).followUserInfoDao()
                    .deleteInfo(userId)
            }
            val cmdMsg = ChatViewModel.createDeleteCareMsg(DeleteCare(userId), hxUsername)

            // 发送cmd消息
            EMClient.getInstance().chatManager().sendMessage(cmdMsg)
        }

    }

    /**
     * Inflated with a null parent and handed to the adapter, which shows it when the list is
     * empty.
     */
    private fun createEmptyView(): View {
        val emptyView = LayoutInflater.from(requireContext()).inflate(R.layout.F2, null)
        val tvEmpty = emptyView.findViewById<ImageView>(R.id.r6)
        val textViewEmptyText = emptyView.findViewById<TextView>(R.id.nl)
        tvEmpty.setImageResource(R.mipmap.Cd)
        textViewEmptyText.text = "暂时还没有数据"
        return emptyView
    }

    /**
     * The request is sent before the observers are attached. LiveData gives a newly active
     * observer the latest value, so an early result still reaches onContactsLoaded.
     */
    override fun initViews() {
        viewModel.getContactsList(
            LoginUtils.getUserId().toLong()
        )
        val linearLayoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        vb?.rlView?.setLayoutManager(linearLayoutManager)
        vb?.rlView?.setAdapter(adapter) // 设置适配器
        vb?.rlView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Updated only when scrolling stops. The value is -1 when no item is fully
                    // visible.
                    lastPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    Log.i("RecordAdapter", "mLastPosition:${lastPosition}")
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // 5. 设置SlideBar监听器
        vb?.sider?.setOnTouchingLetterChangedListener(object : SlideBar.OnChooseLetterChangedListener {
            override fun onLetterChanged(s: String?, y: Int) {
                // 6. 通过字母找到对应字母的下标
                vb?.tvLetter?.setText(s)
                // Finds the first contact whose firstPinYin equals the chosen letter. With no
                // match the position stays 0, the top of the list. This is also where "友" lands,
                // since best friends come first and carry no firstPinYin from onContactsLoaded.
                var position = 0
                for (i in contacts.indices) {
                    val recordBean = contacts[i]
                    val pinYin = recordBean.firstPinYin
                    if (s.equals(pinYin)) {
                        position = i
                        break
                    }
                }
                // 7. 通过下标找到对应的分组的第一个元素的下标
                vb?.rlView?.scrollToPosition(position)
                vb?.tvLetter?.visibility = View.VISIBLE
            }

            override fun onTouchEnd() {
                Log.i("NoChooseLette", "ACTION_UP")
                vb?.tvLetter?.visibility = View.GONE
            }

        })
        // Observed with the view lifecycle owner, so updates stop when the fragment's view is
        // destroyed.
        viewModel.contactsLiveData.observe(viewLifecycleOwner) {
            onContactsLoaded(it)
        }
        // 取消关注结果
        viewModel.unfollowResult.observe(viewLifecycleOwner) {
            onUnfollowResult(it)
        }
    }
}
