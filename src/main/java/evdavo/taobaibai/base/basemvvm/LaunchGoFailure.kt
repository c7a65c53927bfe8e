package evdavo.taobaibai.base.basemvvm

import kotlinx.coroutines.CoroutineScope

/**
 * 这个函数的作用是调用传入的 onFailure 函数，并传入错误信息作为参数
 */
internal suspend fun launchGoFailure(
    scope: CoroutineScope,
    ex: ResponseThrowable,
    onFailure: suspend (CoroutineScope, ResponseThrowable) -> Unit
) = onFailure(scope, ex)
