package evdavo.taobaibai.base.basemvvm

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import retrofit2.Event

class BaseViewModelLaunchFlow3(private val isShowDialog:Boolean,private val viewModel:BaseViewModel,private val block:suspend ()-> Flow<Event>, private val onMessage:(String)->Unit, private val onError:suspend (CoroutineScope, ResponseThrowable) -> Unit):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (isShowDialog) viewModel.uiChange.showDialog.call()
            // buffer() lets the flow keep producing while the collector handles earlier events;
            // any Exception from building, producing or collecting is logged and goes to onError.
            block().buffer().collect(
                LaunchFlowCollector(onMessage,viewModel,onError,scope, isShowDialog)
            )
        }catch (e:Exception){
            Log.e("printStackTrace","sendChatMessage")
            e.printStackTrace()
            if (e is CancellationException) throw e
            onError(scope, ResponseThrowable(ERROR.UNKNOWN))
        } finally {
            if (isShowDialog) viewModel.uiChange.dismissDialog.call()
        }
    }
}
