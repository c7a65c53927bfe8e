package com.evdavo.whitepeachplanet.viewmodel.aichat

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.BaseChatV2
import com.evdavo.whitepeachplanet.model.entity.aichat.MainAIWrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatMsgStatus
import evdavo.taobaibai.base.basemvvm.BaseViewModel

/**
 * Each operation takes the view model whose scope runs its requests, e.g.
 * sendQuestion(viewModel, question, localMsg). The LiveData fields are mutable, so implementations
 * and observers may both set values on the same holders.
 */
interface IAiChat {
    // region LiveData 定义
    /** 历史消息列表 */
    val historyLiveData: MutableLiveData<Pair<String?, List<MainAIWrapMsg>>>

    /** AI 回复消息 */
    val aiMsgLiveData: MutableLiveData<MainAIWrapMsg>

    /** 消息发送状态 */
    val msgStatusLiveData: MutableLiveData<Pair<String, ChatMsgStatus>>

    /** 发送中的消息 */
    val sendingLiveData: MutableLiveData<Boolean>

    /** 问题的推荐列表 */
    val suggestionsLiveData: MutableLiveData<Pair<String, List<String>>>

    val stringPairLiveData: MutableLiveData<Pair<String, String>>
    // endregion

    // region 核心功能
    /**
     * 加载聊天历史记录
     */
    fun loadChatHistory(vm: BaseViewModel, includeSelf: Int = 0)

    /**
     * 发送问题到 AI
     * @param question 要发送的问题
     * @param localMsg 本地的问题消息
     */
    fun sendQuestion(vm: BaseViewModel, question: MainAIWrapMsg, localMsg: MainAIWrapMsg)

    /**
     * 发送命令到 AI
     * @param command 命令内容
     * @param localMsg 本地命令消息
     */
    fun sendCommand(vm: BaseViewModel, command: String, localMsg: MainAIWrapMsg)

    /**
     * 更新 AI 回复消息
     * @param aiMsg AI 消息
     */
    fun updateAiMessage(vm: BaseViewModel, aiMsg: MainAIWrapMsg, type: Int)

    /**
     * 删除指定消息
     * @param msgId 消息ID
     */
    fun removeMessage(vm: BaseViewModel, msgId: Long)

    /**
     * 保存单条聊天记录
     * @param baseChatV2 要保存的消息
     */
    fun saveChat(vm: BaseViewModel, baseChatV2: BaseChatV2)

    /**
     * 保存消息映射关系
     * @param entity 消息实体
     * @param msgSaveMap 消息保存映射
     */
    fun saveMessageMap(vm: BaseViewModel, entity: BaseChatV2, msgSaveMap: Map<String, String>)
    // endregion
}
