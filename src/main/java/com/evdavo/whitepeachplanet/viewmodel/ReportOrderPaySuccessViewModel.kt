/*
 * Backs a payment-success screen. getPaySuccessData fetches the order's page config, rewrites its
 * first node with the purchased goods name and publishes it in paySuccessState. It then loads
 * imgUrl through Coil and stores in imageLoading whether that URL loaded as an image.
 */
package com.evdavo.whitepeachplanet.viewmodel

import androidx.compose.runtime.mutableStateOf
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.PaySuccessBean
import com.evdavo.whitepeachplanet.model.entity.PaySuccessNodeBean
import evdavo.taobaibai.net.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportOrderPaySuccessViewModel : BaseViewModel(Utils.getAppContext()) {

    var payTitle = ""
    var paySuccessState = mutableStateOf(PaySuccessBean())
    var imageLoading = mutableStateOf(false)

    fun getPaySuccessData(orderId: Int, goodName: String) {
        launchRequest({
            API.instance.getService().getPayPageConfig(orderId)
        }, {
            val nodeList = it.node.toMutableList()
            // The first node is overwritten rather than inserted, so the list keeps its length.
            nodeList[0] =
                PaySuccessNodeBean(id = "", describe = "已支付商品:${goodName}", name = "支付成功")
            it.node = nodeList
            paySuccessState.value = it
            // The image check runs only after the new state is published.
            isImageUrl(it.imgUrl)
        })
    }

    fun isImageUrl(imgUrl: String?) {
        launchIO {
            // Ends up true only when Coil returns a SuccessResult for the URL, so it does not
            // track loading progress.
            imageLoading.value =
                isImageUrlByLoading(imgUrl)
        }
    }

    /** Tries to load the URL with Coil; true if it loads as an image. */
    private suspend fun isImageUrlByLoading(
        imageUrl: String?,
    ): Boolean = withContext(Dispatchers.IO) {
        val request = ImageRequest.Builder(Utils.getAppContext())
            .data(imageUrl)
            .build()
        val imageLoader = Coil.imageLoader(Utils.getAppContext())
        val result = imageLoader.execute(request)
        // Coil's execute yields one of these two result types, so this when needs no else branch.
        when (result) {
            is SuccessResult -> true
            is ErrorResult -> false
        }
    }
}
