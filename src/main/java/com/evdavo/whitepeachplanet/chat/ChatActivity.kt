/*
 * An activity that hosts one chat conversation described by a BusinessChatBundle in its intent.
 * start() puts the bundle in the extras. initView reads it, and loadBundle then sets the chat id
 * and type, marks the conversation read, swaps in a ChatFragment, fills the toolbar and saves the
 * peer's details through two view models. onNewIntent reloads only when a different, non-empty
 * conversation id arrives. initData sets the title from the group name for group chats.
 */
package com.evdavo.whitepeachplanet.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.database.UserList
import com.evdavo.whitepeachplanet.databinding.ActivityChatBinding
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.viewModels
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.HxToUserInfoEntity
import com.evdavo.whitepeachplanet.viewmodel.ArticleViewModel
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage.ChatType
import evdavo.taobaibai.base.basemvvm.BaseActivity

open class ChatActivity : BaseActivity<ActivityChatBinding>() {
  private val TAG = "ChatActivity"
  /**
   * Empty until loadBundle runs. onNewIntent compares against it to skip reloading the same
   * conversation.
   */
  var mChatID = ""
  /**
   * Assigned only in loadBundle, so reading it before a bundle has loaded throws.
   */
  lateinit var chatFragment: ChatFragment
  /**
   * Renames the generated getter so it does not clash on the JVM with the open getViewModel().
   */
  @get:JvmName("viewModelValue")
  private val  viewModel by viewModels<ArticleViewModel>()
  var chatType: ChatType = ChatType.Chat

  companion object{
    const val ORDER_STATE_KEY = "ORDER_STATE"
    const val BUNDLE_DATA_KEY = "bundleData"
    @JvmStatic
    fun start(context: Context, chat: BusinessChatBundle) {
       val intent = Intent(context, ChatActivity::class.java)
        intent.putExtra(BUNDLE_DATA_KEY,chat)
        context.startActivity(intent)
    }
  }

  @SuppressLint("MissingSuperCall")
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // API 33 and above use the typed lookup. Older versions cast with as?, so an extra of another
    // type becomes null.
    val bundle = if (Build.VERSION.SDK_INT >= 33) {
      intent.getParcelableExtra(BUNDLE_DATA_KEY, BusinessChatBundle::class.java)
    } else {
      intent.getParcelableExtra<Parcelable>(BUNDLE_DATA_KEY) as? BusinessChatBundle
    }
    if (bundle != null) {
      val conversation = bundle.conversationId
      // With mChatID "a", an incoming "b" reloads the screen. An incoming "a" or an empty id is
      // ignored.
      if (!TextUtils.isEmpty(conversation)  && mChatID != conversation) {
        loadBundle(bundle)
        initData()
      }
    }

  }
  override fun getLayoutResId(): Int = R.layout.o

  /**
   * Does nothing for one-to-one chats. The title is empty if EMClient has no local group for
   * mChatID.
   */
  override fun initData() {
    if (chatType==ChatType.GroupChat){
      val group = EMClient.getInstance().groupManager().getGroup(mChatID)
      binding?.title?.tvTitle?.text = group?.groupName ?:""
    }
  }

  /**
   * If the extra is missing or of the wrong type, no fragment is added and mChatID stays empty.
   */
  override fun initView() {
    val bundle = if (Build.VERSION.SDK_INT >= 33) {
      intent?.getParcelableExtra(BUNDLE_DATA_KEY, BusinessChatBundle::class.java)
    } else {
      intent?.getParcelableExtra<Parcelable>(BUNDLE_DATA_KEY) as? BusinessChatBundle
    }
    if (bundle != null) {
      loadBundle(bundle)
    }

  }

  override fun hasTitleBar(): Boolean {
    return false
  }

  override fun initImmersionBar() {
     ImmersionBar.with(this ).navigationBarColor(R.color.g).navigationBarDarkIcon(true).keyboardEnable(true).barColor(R.color.g).statusBarDarkFont(true).init()
  }

  /**
   * Open so that subclasses can supply a different ArticleViewModel.
   */
  open fun getViewModel():ArticleViewModel{
    return viewModel
  }

    /**
     * Wires the back control to finish, shows the peer's nickname, hides one view and sets an
     * icon.
     */
    open fun showToolbar(toNickName: String) {
    findViewById<View>(R.id.m9).setDebouncedClickWithDefaults { onBackClicked(it) }
    (findViewById<View>(R.id.Gp) as TextView).text = toNickName
    findViewById<View>(R.id.vf).visibility = View.GONE
    (findViewById<View>(R.id.yf) as ImageView).setImageResource(R.mipmap.u7)

  }
  private fun onBackClicked(it: View) {
    finish()
   }
  /**
   * mChatID must be set first, because the conversation lookup and the saved records use it. A
   * null conversation skips the mark-as-read step. replace() swaps out any fragment already in the
   * container.
   */
  fun loadBundle(bundle: BusinessChatBundle) {
    mChatID = bundle.conversationId
    val conversation = EMClient.getInstance().chatManager().getConversation(mChatID)
    conversation?.markAllMessagesAsRead()
    chatType = bundle.chatType
    val targetId = bundle.toId
    val toNickName = bundle.toNickName
    chatFragment = ChatFragment.newInstance(
      bundle)
    supportFragmentManager.beginTransaction().replace(R.id.D3, chatFragment, "chatFragment").commit()
    showToolbar(toNickName)
    var list = UserList(
      mChatID,
      bundle.toAvatar,
      toNickName,
      targetId
    )
      // Stores the chat id, avatar, nickname and peer id as a UserList through the activity's view
      // model.
      getViewModel().saveChatUser(this,list)
      saveUserInfo(targetId, toNickName, mChatID, bundle.toAvatar)
  }

  /**
   * Fields with no source are filled with empty strings, and a null cover becomes "".
   */
  fun saveUserInfo(userId: String, nickName: String, hxId: String, cover: String?){
    MyApplication.instance.viewModel.saveHXUerName(
      HxToUserInfoEntity(
        userId,
        nickName,
        "",
        hxId,
        "",
        "",
        cover ?: ""
      )
    )
  }
}
