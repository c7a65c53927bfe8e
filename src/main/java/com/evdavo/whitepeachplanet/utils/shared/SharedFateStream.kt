/*
 * Keeps process-wide state for a daily fortune screen in a companion object: the selected record
 * request, streamed daily text, the fortune card, and two lazily built PrintMachine instances.
 * Events such as the login record loading, a bundle change, document add, modify or delete, and
 * avatar refresh update activeRequestKey and usually call ensureFate. ensureFate fetches the login
 * document when no record id is set, or otherwise starts both loads. loadDailyFate streams chunks
 * into onDailyFateLoaded, and loadDailyFateCard posts the card into entityData. Event-driven loads
 * need the shared viewModel, which ensureFate captures first.
 */
package com.evdavo.whitepeachplanet.utils.shared

import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.app.App
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.bundle.AstrolabeBundle
import com.evdavo.whitepeachplanet.model.entity.BaseChat
import com.evdavo.whitepeachplanet.model.entity.FortuneEntity
import com.evdavo.whitepeachplanet.model.entity.FortuneRequest
import com.evdavo.whitepeachplanet.model.entity.LoginDocumentRecord
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.event.AvatarRefreshEvent
import com.evdavo.whitepeachplanet.model.event.DocumentAction
import com.evdavo.whitepeachplanet.model.event.DocumentRefreshEvent
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.write.PrintMachine
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.SingleLiveEvent
import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class SharedFateStream {

    /**
     * All state lives in the companion, so every caller reads and writes the same LiveData and
     * flags without needing an instance.
     */
    companion object {

        private var viewModel: BaseViewModel?=null
        private var wrapMsg: WrapMsg?=null
        var isActive = false
        private set
        /**
         * True once a login record reports hasRecord; onDocumentRefresh also sets it to true when
         * a self document is added and to false when one is deleted.
         */
        var isReady: Boolean =false
        private set
        private var requestData = MutableLiveData<FortuneRequest?>()
        private var unitEvent = SingleLiveEvent<Unit>()
        private var textData = MutableLiveData<String?>()
        private val entityData = MutableLiveData<FortuneEntity?>()
        private var loadingData = MutableLiveData<Pair<String, Boolean>?>()
        private var selfData = MutableLiveData<Boolean?>()
        private val cardData = MutableLiveData<FortuneEntity?>()
        /**
         * Each lazy builds a separate PrintMachine on first access; primary and aiChat never share
         * an instance.
         */
        private val primaryPrintMachineLazy = lazy  { PrintMachine() }
        private val printMachineLazy = lazy  { PrintMachine() }

        val cardFortune: MutableLiveData<FortuneEntity?> get()=cardData
        val data: MutableLiveData<FortuneEntity?>get()= entityData

        /**
         * The setter swaps the backing LiveData object, so observers attached to the old instance
         * stop receiving updates.
         */
        var daily: MutableLiveData<String?>
            get() =textData
            set(value){
                textData =value
            }

        val primary: PrintMachine get() = primaryPrintMachineLazy.value
        val aiChat: PrintMachine get() = printMachineLazy.value

        /**
         * While this is true, onDocumentRecord and ensureFate return early so a running stream is
         * not replaced.
         */
        val isAiChatActive: Boolean get() = aiChat.isAnimating()
        var isAiChatSelf: MutableLiveData<Boolean?>
            get() =selfData
            set(value){
                selfData=value
            }

        /**
         * The class check needs liveMsg to be a MutableLiveData at runtime; the generic type
         * argument is not checked.
         */
        val msg: MutableLiveData<WrapMsg?> get() =aiChat.liveMsg as MutableLiveData<WrapMsg?>

        var tokenError: SingleLiveEvent<Unit>
            get() = unitEvent
            set(value){
                unitEvent =value
            }
        var contentStatus: MutableLiveData<Pair<String, Boolean>?>
            get() =loadingData
            set(value){
                loadingData =value

            }
        /**
         * Public writable alias for isActive, whose own setter is private.
         */
        var activeRequest: Boolean
            get() = isActive
            set(value){
                isActive =value
            }
        var activeRequestKey: MutableLiveData<FortuneRequest?>
            get() =requestData
            set(value){
                requestData =value
            }
        var hasDocument: Boolean
            get() = isReady
            set(value){
                isReady=value
            }

        var pendingContent: WrapMsg?
            get() = wrapMsg
            set(value){
                wrapMsg=value
            }

        fun getRequestData(): MutableLiveData<FortuneRequest?> = requestData
        fun getEntityData(): MutableLiveData<FortuneEntity?> = entityData
        fun getCardData(): MutableLiveData<FortuneEntity?> = cardData
        fun getSelfData(): MutableLiveData<Boolean?> = selfData
        fun getLoadingData(): MutableLiveData<Pair<String, Boolean>?> = loadingData
        fun getPrintMachineWrapMsg(): MutableLiveData<WrapMsg?> = msg
        fun getWrapMsg(): WrapMsg? = wrapMsg

        /**
         * A null record yields a request with null id, the placeholder name, hasRecord false and
         * isSelf true, and no loads start.
         */
        fun onDocumentRecord(documentRecord: LoginDocumentRecord?) {
            if (aiChat.isAnimating()){
                return
            }
            requestData.value = FortuneRequest(documentRecord?.self?.id, documentRecord?.self?.name
                ?: "请选择档案", documentRecord?.self?.birth, documentRecord?.hasRecord == true,true)
            isReady = documentRecord?.hasRecord == true
            if (documentRecord?.hasRecord==true){
                viewModel?.let { loadDailyFate(it) }
                viewModel?.let { loadDailyFateCard(it) }
            }
        }

        /**
         * Called once per streamed chunk. contentId is copied only while the message has none, so
         * the first chunk that carries an id wins.
         */
        fun onDailyFateLoaded(model: WrapMsg, it: String) {
            val baseChat=GsonUtils.fromJson(it, BaseChat::class.java)
            if (model.contentId.isNullOrEmpty()){
                model.contentId=baseChat.contentId
            }
            // Only the first message of the first choice is read. A finished chunk with an
            // errorCode posts true to selfData and skips the content. A finished chunk without one
            // posts false and then the content. Unfinished chunks post only content paired with
            // false.
            baseChat.choices.getOrNull(0)?.messages?.getOrNull(0)?.let { sseMessage ->
                val content = sseMessage.content?:""
                if (sseMessage.isFinish()){
                    if (baseChat.errorCode!=null){
                        selfData.postValue(true)
                        return@let
                    }
                    selfData.postValue(false)
                }
                loadingData.postValue(content to false)
            }
        }

        fun onAvatarRefresh(event: AvatarRefreshEvent) {
            if (activeRequestKey.value?.isSelf==true){
                LoginUtils.setAvatar(event.avatar)
                // Assigning the same value again re-notifies observers, so views bound to the
                // request refresh the avatar.
                activeRequestKey.value=activeRequestKey.value
        }
        }
        fun onBundleChanged(value: AstrolabeBundle?) {
            // The key is built even for a null bundle, but nothing happens unless the bundle is
            // non-null and its record id differs from the active one.
            val bundleKey = FortuneRequest(value?.recordId,value?.recordName,value?.recordBirth,hasRecord=true, isSelf = value?.isDocumentSelf ?: false)
            if (value != null && bundleKey.id != activeRequestKey.value?.id) {
                activeRequestKey.value = bundleKey
                ensureFate()
            }
        }

        fun onDocumentRefresh(it: DocumentRefreshEvent) {
            val value = activeRequestKey.value
            var shouldReload = false
            when (it.action) {
                DocumentAction.ADD -> {
                    // ADD reloads only when no record is selected and the added document is the
                    // self document.
                    val isEmpty = value?.id == null
                    if (it.isDocumentSelf) {
                        hasDocument = true
                    }
                    shouldReload = isEmpty && it.isDocumentSelf
                }

                DocumentAction.MODIFY -> {
                    // MODIFY reloads whenever the active id is in actionIds. The name and birth
                    // are updated only when the new name is non-null.
                    shouldReload = it.actionIds?.contains(value?.id) == true
                    if (shouldReload) {
                        it.documentBean?.name?.let { name ->
                            activeRequestKey.value = value?.copy(name = name,

                                birth = it.documentBean?.birth,
                                isSelf = it.isDocumentSelf)
                        }
                    }
                }

                DocumentAction.DELETE -> {
                    shouldReload = it.actionIds?.contains(value?.id) == true
                    if (shouldReload) {

                        // Deleting the self record clears hasDocument and fires tokenError as well
                        // as resetting the request.
                        if (value?.isSelf==true){
                            hasDocument = false
                            tokenError.postValue(Unit)
                        }
                        // The reset request has a null id, so the following ensureFate fetches the
                        // login document instead of loading a fortune.
                        activeRequestKey.value = FortuneRequest(null, "请选择档案", null, false, isSelf = value?.isSelf==true)
                    }
                }

                else -> {}
            }
            if (shouldReload) {
                ensureFate()
            }
        }

        fun clear() {
            // This value is posted asynchronously, while the assignments below are set
            // immediately, so clear must run on the main thread, as LiveData setValue requires.
            contentStatus.postValue("" to true)
            wrapMsg = null
            aiChat.stop(true,null)
            data.value = null
            selfData.value=null
            msg.value = null
            activeRequestKey.value=null
        }

        /**
         * existingViewModel itself is never stored. It only triggers capturing the App's
         * viewModel, and once captured that viewModel is not replaced.
         */
        fun ensureFate(existingViewModel: BaseViewModel? = null) {
            if (viewModel == null && existingViewModel != null) {
                viewModel = (Utils.getApp() as App<*>).viewModel
            }
            // With an id, both loads start unless aiChat is animating. Without an id, the login
            // document is fetched and passed to onDocumentRecord.
            activeRequestKey.value?.id?.let {
                if (aiChat.isAnimating()){
                    return
                }
                viewModel?.let { loadDailyFate(it) }
                viewModel?.let { loadDailyFateCard(it) }
            }
                ?: viewModel?.launchRequest(//请求原始档案
                        {
                            ApiRepository.fetchLoginDocument()
                        }, {
                    onDocumentRecord(it)
                })
        }
        private fun createFateMsg(): WrapMsg {
            // The new message also becomes pendingContent, replacing any earlier one.
            wrapMsg=WrapMsg.generateFateMsg()
            return wrapMsg!!
        }
        fun pushWrapMsg(wrapMsg: WrapMsg){
            return aiChat.startWriting(wrapMsg)
        }
        fun attachWrapMsg(wrapMsg: WrapMsg){
            return aiChat.prepare(wrapMsg)
        }
        private fun loadDailyFate(model: BaseViewModel) {
            val msg = createFateMsg()
            // The message is prepared on aiChat before the request starts, and the same instance
            // is later passed to onDailyFateLoaded for each chunk.
            attachWrapMsg(msg)
            model.launchFlow(
                {
                    // The id is read when the flow block runs, not when loadDailyFate is called.
                    val reportId = requestData.value?.id
                    try {
                        val map = mapOf("incrementalOutput" to false, "userRecordId" to reportId)
                        val body = BaseViewModel.createRequestBody(map)
                        ApiRepository.observeMessages(body)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        throw e
                    }
                }, {
                    onDailyFateLoaded(msg,it)
                })
        }

            fun loadDailyFateCard(model: BaseViewModel) {
            // Without an active record id, nothing is requested.
            val recordId = activeRequestKey.value?.id ?: return
            // Because hasUI is false, no dialog is shown and the finish event below is never
            // posted.
            val hasUI = false
            model.launchUI {
                model.handleNullableResponseException({
                    withContext(Dispatchers.IO) {
                        ApiRepository.fetchFortune(recordId)
                    }
                }, {
                    coroutineScope {
                        // A successful response whose data is not a FortuneEntity clears the card
                        // by posting null.
                        if (it!!.success) {
                            val data = it.data
                            if (data is FortuneEntity) {
                                entityData.postValue(data)
                            } else {
                                entityData.postValue(null)
                            }
                        } else {
                            when (it.code) {
                                // A token error only sends the broadcast. Any other failure code
                                // is thrown as a ResponseThrowable built from the response.
                                ERROR.TOKEN_ERROR.code -> {
                                    model.sendTokenErrorBroadcast()
                                }

                                else -> {
                                    throw ResponseThrowable(it)
                                }
                            }
                        }
                    }
                }, {
                    // Passes the error's message and code to the view model's handleError.
                    model.handleError(it.msg, it.code)
                }, {
                    if (hasUI) {
                        model.uiChange.finishEvent.postEmpty()
                    }
                }, isShowDialog = hasUI
                )
            }
        }
    }

}
