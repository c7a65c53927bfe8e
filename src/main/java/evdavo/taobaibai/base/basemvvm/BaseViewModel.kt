/*
 * Runs network requests in viewModelScope and turns their BaseGenericResponse results, exceptions
 * and loading state into UI events. The launch helpers post a dialog event and start a coroutine
 * through launchUI. They then hand the request to handleResponseException or
 * handleNullableResponseException, which call success inside a try, so a failed business code or a
 * throwing callback also ends in commonExHandle. commonExHandle maps any throwable to a
 * ResponseThrowable for the error callback, whose default is usually defaultErrorHandler. A
 * finally step runs complete and then posts the dismiss event. UI signals go through the lazily
 * built UIChange, and in launchRequest, launchWithNullableResult and extractData a token-error
 * code sends a broadcast instead of calling error.
 */
package evdavo.taobaibai.base.basemvvm

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.utils.ToastUtils
import com.evdavo.whitepeachplanet.model.entity.Receiver
import evdavo.taobaibai.base.utils.clickEnabled
import evdavo.taobaibai.net.utils.DebugConstant
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Event
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException

open class BaseViewModel : ViewModel, LifecycleObserver, Parcelable{
    /**
     * startEvent and finishEvent here are plain MutableLiveData, separate from the SingleLiveEvent
     * finishEvent inside UIChange.
     */
    val startEvent = MutableLiveData<Unit>()
    val finishEvent = MutableLiveData<Unit>()
    val exceptionLiveData = MutableLiveData<Throwable>()
    val statusLiveData = MutableLiveData<Pair<Boolean,String>>()
    // 懒加载UIChange
    @get:JvmName("uiChangeValue")
    val uiChange: UIChange by lazy { UIChange() }

    fun getUiChange(): UIChange = uiChange
    /**
     * viewModelScope is cancelled when the ViewModel is cleared, so every job started by the
     * helpers below stops with it; its default dispatcher is the main thread.
     */
    private val scope: CoroutineScope = viewModelScope

    /**
     * Set by the Application constructor, which every other constructor reaches, so it is
     * initialised before any method can read it.
     */
    private lateinit var app: Application

    /**
     * Takes ViewModelFactory.createMockApplication() when clickEnabled is true and
     * Utils.getAppContext() otherwise, then delegates to the Application constructor.
     */
    constructor() : this(if (clickEnabled) ViewModelFactory.createMockApplication() else Utils.getAppContext())

    constructor(application: Application) : super() {
        app = application
    }

    /**
     * A plain ViewModel holding the application, so the default factories build subclasses
     * through their no-argument constructors.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = app as T

    /**
     * Reads nothing from the parcel and delegates to the no-argument constructor, so the
     * application is chosen the same way as there.
     */
    constructor(parcel:Parcel) : this()

    /**
     * Used only by the single-argument launchUI: an uncaught failure there reaches
     * defaultErrorHandler with its message and a null code, which takes the non-1000 branch, so a
     * toast appears only in the test environment. Cancellation is never delivered to a
     * CoroutineExceptionHandler.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        defaultErrorHandler(throwable.message, null)
    }

    /**
     * createFromParcel returns a new BaseViewModel, never a subclass, and newArray returns size
     * empty slots; for example, size 3 gives [null, null, null].
     */
    @JvmField
    var creator:Parcelable.Creator<BaseViewModel> = object :Parcelable.Creator<BaseViewModel>{
        override fun createFromParcel(source: Parcel): BaseViewModel  = BaseViewModel(source)

        override fun newArray(size: Int): Array<BaseViewModel?> = Array(size){ null }
    }

    companion object {

        /**
         * 将字符串  转成 body
         */
        inline fun stringToRequestBody(model: String): RequestBody {
            // Sends the string unchanged with an application/json media type; nothing checks that
            // it is valid JSON.
            return model.toRequestBody("application/json".toMediaTypeOrNull())
        }

        /**
         * 将Map  转成 body
         */
        inline fun mapToRequestBody(map:Map<*, *>): RequestBody {
            // Serialises the map through org.json's JSONObject; for example, mapOf("page" to 1)
            // becomes {"page":1}. The result is then wrapped as in stringToRequestBody.
            return JSONObject(map).toString().toRequestBody("application/json".toMediaTypeOrNull())
        }

        fun createRequestBody(map: Map<*, *>): RequestBody = mapToRequestBody(map)
    }

    open fun showMessage(msg: String) {
        // Posts msg on dialogEvent, the same event showLoading fires through postEmpty, so one
        // observer receives both messages and loading requests.
        uiChange.dialogEvent.postValue(msg)
    }

    open fun dismissDialog() {
        // Overridable; hideLoading delegates here, so an override also changes hideLoading.
        uiChange.dismissDialogEvent.postEmpty()
    }

    fun showLoading() {
        uiChange.dialogEvent.postEmpty()
    }

    /**
     * T is inferred as Application here, so the unchecked cast in getApplication is always to
     * Application.
     */
    fun getAppContext(): Context = getApplication()

    fun hideLoading() = dismissDialog()

    fun showErrorMessage(msg: String?, code: Int?) = defaultErrorHandler(msg, code)

    // Other names callers use for defaultErrorHandler.
    fun handleError(msg: String?, code: Int?) = defaultErrorHandler(msg, code)

    /**
     * code defaults to null, which defaultErrorHandler treats like any code other than 1000.
     */
    fun showError(msg: String?, code: Int? = null) = defaultErrorHandler(msg, code)

    /**
     * Passes the callback on; defaultErrorHandler runs it for every code except 1000.
     */
    open fun defaultErrorHandler2(msg: String?, code: Int?, callback: (() -> Unit)? = null) =
        defaultErrorHandler(msg, code, callback)

    /**
     * Runs request and hands its data to success. A failure goes to the default handler (unless
     * defaultHandler is false), then to error; toast also shows its message.
     */
    fun <T> launchRequest(
        request: suspend CoroutineScope.() -> BaseGenericResponse<T>?,
        success: (T) -> Unit,
        error: ((ResponseThrowable) -> Unit)? = null,
        showLoading: Boolean = true,
        toast: Boolean = false,
        defaultHandler: Boolean = true
    ): Job {
        // Posted before launchUI starts the job; the dismiss comes from
        // handleNullableResponseException's finally step, because showLoading is passed on as
        // isShowDialog.
        if (showLoading) uiChange.dialogEvent.postEmpty()
        // With only a lambda argument, this resolves to the launchUI overload without default
        // parameters, the one carrying exceptionHandler.
        return launchUI {
            // The request runs on Dispatchers.IO, and the when below runs back in the coroutine's
            // own context. Because the when runs inside that method's try, a thrown
            // ResponseThrowable, or an exception from success, ends in commonExHandle and then in
            // the error lambda here.
            handleNullableResponseException(
                { withContext(Dispatchers.IO) { request() } },
                { response ->
                    when {
                        response == null -> throw ResponseThrowable(ERROR.UNKNOWN)
                        response.success -> success(response.data)
                        // A token-error code sends the broadcast and returns without calling the
                        // default handler, the toast or error.
                        response.code == ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                        else -> throw ResponseThrowable(response)
                    }
                },
                {
                    // Runs in this order: the default handler, then the toast with msg or an empty
                    // string, then the caller's error.
                    if (defaultHandler) defaultErrorHandler(it.msg, it.code)
                    if (toast) uiChange.toastEvent.postValue(it.msg.orEmpty())
                    error?.invoke(it)
                },
                {},
                showLoading
            )
        }
    }

    /**
     * A positional call, so isShowDialog becomes showLoading; toast stays false and defaultHandler
     * true.
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>?,
        onSuccess: (T) -> Unit,
        onError: ((ResponseThrowable) -> Unit)? = null,
        isShowDialog: Boolean = false
    ): Job = launchRequest(block, onSuccess, onError, isShowDialog)

    /**
     * Runs on Dispatchers.Default with no try or exception handler, so a failure is not routed to
     * defaultErrorHandler.
     */
    fun launchOnDefault(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Default) { block() }

    fun sendTokenErrorBroadcast(){
        val intent = Intent()
        // An implicit broadcast with only an action set; it is sent through Utils.getAppContext(),
        // not the app field.
        intent.setAction(Receiver.TOKEN_ERROR_RECEIVER.action)
        Utils.getAppContext().sendBroadcast(intent)
    }

    /**
     * code503Function runs for every code other than 1000, null included, after the
     * test-environment toast. For example, code 401 with a callback shows "test:<msg>" in the test
     * environment and then runs the callback, while code 1000 shows msg and skips it.
     */
    open fun defaultErrorHandler(msg: String?,code:Int?,code503Function: (()->Unit)? = null){

        when(code){
            1000-> ToastUtils().showToast(msg)
               else -> {
                   if (DebugConstant.isTestEnvironment()){
                       ToastUtils().showToast("test:$msg")
                   }
                   code503Function?.invoke()
               }
        }

    }

    /**
     * The fallback "success" is cast to T unchecked; the cast is erased, so if T is not String, a
     * ClassCastException appears only where the caller uses the result as T.
     */
    fun<T> nullToSuccess(data : T?) = data ?: "success" as T

    /**
     * 提取业务数据
     */
    @Throws(ResponseThrowable::class)
    fun<T> extractData(response: BaseGenericResponse<T>): T? {
        // Returns null both for a successful response with null data and for the token-error case,
        // so a caller cannot tell the two apart by the result alone.
        return when {
            response.success -> response.data  // 直接返回解构后的data
            response.code == ERROR.TOKEN_ERROR.code -> {
                sendTokenErrorBroadcast()
                null
            }  // 处理401错误
            else -> throw ResponseThrowable(response)  // 泛型异常封装
        }
    }

    suspend fun<T> executeResponse(
        response: BaseGenericResponse<T>,
        success: suspend CoroutineScope.(T) -> Unit,
    ) {
        // coroutineScope waits for any children success starts. A thrown ResponseThrowable goes to
        // the caller, which in the launch helpers is handleResponseException's catch.
        coroutineScope {
            if (response.success) success(response.data)
            else throw ResponseThrowable(response)
        }
    }
    suspend inline fun<reified T> executeResponseWithNull(
        response: BaseGenericResponse<T>,
        noinline success: suspend CoroutineScope.(T?) -> Unit) {
        coroutineScope {
            if (response.success) success(response.data)
            else throw ResponseThrowable(response)
        }
    }
    suspend fun<T> executeBaseResponse(
        response: BaseGenericResponse<T>,
        success: suspend CoroutineScope.(BaseGenericResponse<T>) -> Unit) {
        coroutineScope {
            if (response.success) success(response)
            else throw ResponseThrowable(response)
        }
    }
    suspend fun<T> executeResponseStatus(
        response: BaseGenericResponse<T>,
        success: suspend CoroutineScope.(T,Boolean) -> Unit
    ) {
        coroutineScope {
            // The flag is always true here, because a failed response throws before success is
            // called.
            if (response.success) success(response.data,true)
            else throw ResponseThrowable(response)
        }
    }

    suspend fun commonExHandle(e: Throwable,error: suspend CoroutineScope.(ResponseThrowable) -> Unit) {
        coroutineScope {
            // SocketTimeoutException and ConnectException become ResponseThrowable.network,
            // HttpException is wrapped, a ResponseThrowable passes through and anything else
            // becomes unknown. A CancellationException lands in the last branch, which is why the
            // two response handlers rethrow it before calling here.
            error(when (e) {
                is SocketTimeoutException, is ConnectException -> ResponseThrowable.network(e)
                is HttpException -> ResponseThrowable(e)
                is ResponseThrowable -> e
                else -> ResponseThrowable.unknown(e)
            })
        }
    }
    // commonExHandle for a catch block whose coroutine may already be cancelled, as a failed
    // async child cancels its parent before await throws.
    suspend fun handleCommonException(e: Throwable, error: suspend CoroutineScope.(ResponseThrowable) -> Unit) =
        withContext(NonCancellable) { commonExHandle(e, error) }

    suspend fun<T> handleDataException(
        block: suspend CoroutineScope.() -> T?,
        success: suspend CoroutineScope.(T?) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend  CoroutineScope.() -> Unit
    ) {
        // Catches only ResponseThrowable; any other exception, including one thrown by success,
        // propagates after complete has run. block's result goes to success without a null or
        // success-code check.
        coroutineScope {
            try {
                success(block())
            } catch (e: ResponseThrowable) {
                error(e)
            } finally {
                complete()
            }
        }

    }

    private suspend fun handleExceptionScoped(
        block: suspend CoroutineScope.() -> Unit,
        handler: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // Catches every Throwable, cancellation included, and passes it through commonExHandle;
        // complete runs after handler on failure and after block on success.
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                commonExHandle(e, handler)
            } finally {
                complete()
            }
        }
    }

    /**
     * Same flow as handleExceptionScoped, but block is a plain function, so it cannot suspend.
     */
    private suspend fun handleExceptionFinally(
        block: () -> Unit,
        handler: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ){
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                commonExHandle(e, handler)
            } finally {
                complete()
            }
        }
    }

    suspend fun<T> handleNullableResponseException(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>?,
        success: suspend CoroutineScope.(BaseGenericResponse<T>) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend  CoroutineScope.() -> Unit,
        isShowDialog: Boolean
    ){
        coroutineScope {
            try {
                // A null response becomes ResponseThrowable(ERROR.UNKNOWN) inside the try, so it
                // reaches error like any other failure; success also runs inside the try, so
                // whatever it throws goes the same way.
                success(block() ?: throw ResponseThrowable(ERROR.UNKNOWN))
            } catch (e: Throwable) {
                // Rethrown so that cancelling the job, for example when the ViewModel is cleared,
                // is not reported through error as an unknown failure.
                if (e is CancellationException) throw e
                commonExHandle(e, error)
            } finally {
                // complete runs before the dismiss event is posted, on success, failure and
                // cancellation alike.
                complete()
                if (isShowDialog) uiChange.dismissDialogEvent.postEmpty()
            }
        }
    }

    suspend fun <T> handleNullableException(
        request: suspend CoroutineScope.() -> BaseGenericResponse<T>?,
        success: suspend CoroutineScope.(BaseGenericResponse<T>) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit,
        isShowDialog: Boolean
    ) = handleNullableResponseException(request, success, error, complete, isShowDialog)

    suspend fun<T> handleResponseException(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>,
        success: suspend CoroutineScope.(BaseGenericResponse<T>) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend  CoroutineScope.() -> Unit,
        isShowDialog: Boolean
    ) {
        // Same as handleNullableResponseException, but block's result is non-null, so there is no
        // UNKNOWN step.
        coroutineScope {
            try {
                success(block())
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                commonExHandle(e, error)
            } finally {
                complete()
                if (isShowDialog) uiChange.dismissDialogEvent.postEmpty()
            }
        }
    }

    /**
     * A cold flow: block runs once each time the flow is collected, and its result is the single
     * value emitted.
     */
    fun <T> createFlow(block: suspend () -> T): Flow<T> = flow {
        emit(block())
    }

    fun launchFlow(
        block: suspend () -> Flow<Event>,
        success: (String) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = {uiChange.toastEvent.postValue(it.msg.toString())},
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean =false
    ) {
        launchUI {
            // Unlike the other launch helpers, this one posts the dialog event inside the
            // coroutine rather than before launch.
            if (isShowDialog) uiChange.dialogEvent.postEmpty()
            try {
                // success is called once per data event, with its data; the open event carries
                // none, and a failure event ends the stream through the error handler.
                block().collect {
                    if (it.isFailed()) throw it.throwable() ?: ResponseThrowable(ERROR.NETWORK_ERROR)
                    if (!it.isFirstOpen()) success(it.data())
                }
            } catch (e: Throwable) {
                // Catches every Throwable, cancellation included, so cancelling the job also
                // reaches error. The default error posts it.msg.toString(), which is "null" when
                // msg is null.
                commonExHandle(e, error)
            } finally {
                if (isShowDialog) uiChange.dismissDialogEvent.postEmpty()
            }
        }
    }
    /***
     *  二次封装协程方法，直接返回要处理的数据,这里返回的是T范型
     *  error 异常捕获
     *  complete 捕获完成
     *  isShowDialog 是否加载
     *
     */
    fun <T> launchWithResult(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>,
        success: (T) -> Unit, //初始成功参数为内部data数据
        error: (ResponseThrowable) -> Unit = { defaultErrorHandler(it.msg,it.code) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        // Posted before launch; the dismiss comes from handleResponseException's finally step,
        // which receives the same flag.
        if (isShowDialog)uiChange.dialogEvent.postEmpty()
        launchUI {
            // success gets data through it!!, so a successful response with null data throws
            // NullPointerException inside the try, and commonExHandle turns it into an unknown
            // ResponseThrowable for error. A failed code throws from executeResponse and reaches
            // error the same way.
            handleResponseException(
                block = { block() },
                error = { error(it) },
                success = { result -> executeResponse(result) { success(it!!) } },
                complete = { complete() },
                isShowDialog = isShowDialog
            )
        }
    }

    /***
     *  二次封装协程方法，直接返回要处理的数据,BaseModel<T>
     *  error 异常捕获
     *  complete 捕获完成
     *  isShowDialog 是否加载
     * */
    fun <T> launchWithBase(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>,
        success: (BaseGenericResponse<T>) -> Unit, //返回整个BaseModel
        error: (ResponseThrowable) -> Unit = { defaultErrorHandler(it.msg,it.code) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog)uiChange.dialogEvent.postEmpty()
        launchUI {
            // Passes the whole response, so success also runs when data is null.
            handleResponseException(
                block = { block() },
                error = { error(it) },
                success = { result -> executeBaseResponse(result) { success(it) } }, //直接返回
                complete = { complete() },
                isShowDialog = isShowDialog
            )
        }
    }
    fun <T> launchWithMsg(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>,
        success:  (T,String) -> Unit, //直接返回msg
        error: (ResponseThrowable) -> Unit = { defaultErrorHandler(it.msg,it.code) },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog)uiChange.dialogEvent.postEmpty()
        launchUI {
            // success receives data and result.msg; here data is passed as T with no null check.
            handleResponseException(
                block = { block() },
                error = { error(it) },
                success = { result -> executeResponse(result) { success(it,result.msg) } }, //直接返回
                complete = { complete() },
                isShowDialog = isShowDialog
            )
        }
    }
    /**
     * Delegates to the full overload with the same default error handler, an empty complete and no
     * dialog.
     */
    inline fun <reified T> launchWithNullableResult(
        noinline block: suspend CoroutineScope.() -> BaseGenericResponse<T>?,
        noinline success: (T?) -> Unit
    ) = launchWithNullableResult(block, success, { defaultErrorHandler(it.msg, it.code) })

    inline fun <reified T> launchWithNullableResult(
        noinline block: suspend CoroutineScope.() -> BaseGenericResponse<T>?,
        noinline success: (T?) -> Unit,
        noinline error: (ResponseThrowable) -> Unit =  { defaultErrorHandler(it.msg,it.code) },
        noinline complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog) uiChange.dialogEvent.postEmpty()
        launchUI {
            // A token-error code sends the broadcast and skips both success and error, while
            // complete still runs. Unlike launchWithResult, null data reaches success as null.
            handleNullableResponseException(
                block = { block() },
                error = { error(it) },
                success = { result ->
                    when {
                        result.success -> success(result.data)
                        result.code == ERROR.TOKEN_ERROR.code -> sendTokenErrorBroadcast()
                        else -> throw ResponseThrowable(result)
                    }
                },
                complete = { complete() },
                isShowDialog = isShowDialog
            )
        }
    }

    /***
     * 二次封装协程方法，直接返回要处理的数据,这里返回泛范型T,添加status转换
     * error 异常捕获
     * complete 捕获完成
     * isShowDialog 是否加载
     */
    fun <T> launchStatus(
        block: suspend CoroutineScope.() -> BaseGenericResponse<T>,
        success: (T,Boolean) -> Unit, //添加转换状态
        error: (ResponseThrowable) -> Unit = {defaultErrorHandler(it.msg,it.code)},
        complete: () -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog)uiChange.dialogEvent.postEmpty()
        launchUI {
            // The flag passed to success is always true; a failed response throws from
            // executeResponse and goes to error instead.
            handleResponseException(
                block = { block() },
                error = { error(it) },
                success = { result -> executeResponse(result) { success(it,true) } },
                complete = { complete() },
                isShowDialog = isShowDialog
            )
        }
    }

    /***
     * 二次封装协程方法，直接返回要处理的数据,这里不用处理任何数据
     * error 异常捕获
     * complete 捕获完成
     * isShowDialog 是否加载
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = {uiChange.toastEvent.postValue(it.msg.toString())},
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = false
    ) {
        if (isShowDialog)uiChange.dialogEvent.postEmpty()
        // The block runs in launchUI's coroutine on viewModelScope's main dispatcher, so blocking
        // work inside it must switch dispatcher itself. handleExceptionScoped catches everything,
        // cancellation included, and passes it to error.
        launchUI {
            // 在IO调度器中只取出block本身，block随后在当前协程中执行
            handleExceptionScoped(
                block = withContext(Dispatchers.IO) {
                    block
                },
                handler = { error(it) },
                complete = { complete() }
            )
        }
    }

    fun launchUI(
        block: suspend CoroutineScope.() -> Unit,
        error: (Throwable) -> Unit = { uiChange.toastEvent.postValue(it.message.toString()) }
    ): Job = scope.launch {
        // Picked when error is passed explicitly. The try catches every Throwable, cancellation
        // included, and the default posts the message text to toastEvent ("null" when there is
        // none); exceptionHandler is not attached.
        try {
            block()
        } catch (e: Throwable) {
            error(e)
        }
    }


    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Picked for a call with only a block; failures that block does not catch go to
        // exceptionHandler.
        return scope.launch(exceptionHandler) {
            block()
        }
    }

    fun launchWithDefaults(onSuccess: suspend CoroutineScope.() -> Unit): Job = launchUI(onSuccess)

    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        // Runs on Dispatchers.IO with no try or exception handler, so failures are not routed to
        // defaultErrorHandler.
        return scope.launch(Dispatchers.IO) {
            block()
        }
    }

    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
    /**
     * An inner class, so each instance belongs to one BaseViewModel; every event is created on
     * first access.
     */
    inner class UIChange{
        val dialogEvent by lazy { SingleLiveEvent<String>() }
        val dismissDialogEvent by lazy { SingleLiveEvent<String>() }
        val toastEvent by lazy { SingleLiveEvent<String>() }
        val finishEvent by lazy { SingleLiveEvent<String>() }
        val errorEvent by lazy { SingleLiveEvent<String>() }
        val updateIntegral by lazy { SingleLiveEvent<String>() }
        // Other names callers use for the same events.
        val showDialog get() = dialogEvent
        val showDialogEvent get() = dialogEvent
        val showLoadingEvent get() = dialogEvent
        val messageEvent get() = dialogEvent
        val dismissDialog get() = dismissDialogEvent
        val dismissLoadingEvent get() = dismissDialogEvent
        val dismissEvent get() = dismissDialogEvent
        val hideLoadingEvent get() = dismissDialogEvent
        val dismissDialogLiveData get() = dismissDialogEvent
        /**
         * Aliases this class's finishEvent, not the view model's finishEvent MutableLiveData.
         */
        val completeEvent get() = finishEvent
    }


}
