/*
 * Backs a wallet screen on top of PayViewModel: it loads wallet info, creates recharge orders,
 * pages through recharge records and saves an image to the photo album. Each network method runs
 * its API call on Dispatchers.IO inside launchUI through handleResponseException, then posts the
 * result to one of three LiveData fields with postValue. A 401 response sends a token-error
 * broadcast instead of throwing, and any other failed response throws ResponseThrowable. saveImage
 * builds a bitmap on the default dispatcher, either by downloading a web URL with Glide or by
 * decoding a Base64 string, then saves it from launchUI and reports back through onResult.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Patterns

import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import com.evdavo.whitepeachplanet.ext.toast
import com.evdavo.whitepeachplanet.`fun`.saveBitmapToAlbum
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.RechargeBean
import com.evdavo.whitepeachplanet.model.entity.RechargeRecordBean
import com.evdavo.whitepeachplanet.model.entity.WalletBean
import com.evdavo.whitepeachplanet.pay.PayViewModel

import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.net.utils.Utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class MyWalletModel : PayViewModel() {
    /**
     * Latest wallet info; null is posted when the call succeeds but data is not a WalletBean.
     */
    val walletLiveData: MutableLiveData<WalletBean> = MutableLiveData()

    /**
     * Latest recharge order; null is posted when a successful response carries no RechargeBean.
     */
    val rechargeLiveData: MutableLiveData<RechargeBean> = MutableLiveData()

    /**
     * Holds only the records of the page loaded last, not a running list; null when the response
     * data is not a page object.
     */
    val rechargeRecordsLiveData = MutableLiveData<List<RechargeRecordBean>>()


    /**
     * The map is turned into a request body by mapToRequestBody; the error lambda shows msg as a
     * toast, whereas getWalletInfo passes msg and code to handleError.
     */
    fun getRecharge(map: Map<String, Any>) {
        // Fixed at false, so the last lambda never calls dismissDialog, and false is also passed
        // as the final argument.
        val showLoading = false
        launchUI {
            handleResponseException({
                withContext(Dispatchers.IO) {
                    //协程中等待
                    API.commonServices().recharge(mapToRequestBody(map))
                }
            }, { response ->
                coroutineScope {
                    if (response.success) {
                        if (response.data is RechargeBean) {
                            rechargeLiveData.postValue(response.data as RechargeBean)
                        } else {
                            rechargeLiveData.postValue(null)
                        }
                    } else {
                        // Returning from coroutineScope here means nothing is posted and no
                        // exception is thrown for an expired token.
                        if (response.code == 401) {
                            sendTokenErrorBroadcast()
                            return@coroutineScope
                        }
                        throw ResponseThrowable(response)
                    }
                }
            }, {
                toast(it.msg.toString())
            }, { if (showLoading) uiChange.dismissDialog.call() }, showLoading)
        }
    }

    /**
     * isCloseDialog is copied onto the WalletBean's isClose before posting, so observers receive
     * the flag together with the data.
     */
    fun getWalletInfo( isCloseDialog:Boolean = false) {
        val showLoading = false
        launchUI {
            handleResponseException({
                withContext(Dispatchers.IO) {
                    //协程中等待
                    API.commonServices().getWalletInfo("Android")
                }
            }, { response ->
                coroutineScope {
                    if (response.success) {
                        if (response.data is WalletBean) {
                            (response.data as WalletBean).isClose = isCloseDialog
                            walletLiveData.postValue(response.data as WalletBean)
                        } else {
                            walletLiveData.postValue(null)
                        }
                    } else {
                        if (response.code == 401) {
                            sendTokenErrorBroadcast()
                            return@coroutineScope
                        }
                        throw ResponseThrowable(response)
                    }
                }
            }, { handleError(it.msg, it.code) }, { if (showLoading) uiChange.dismissDialog.call() }, showLoading)
        }
    }

    /**
     * A full match against Patterns.WEB_URL decides between a Glide download and a Base64 decode
     * in saveImage.
     */
    private fun isWebUrl(urlString: String?): Boolean {
        return Patterns.WEB_URL.matcher(urlString).matches()
    }
    /**
     * Page 1 is treated as the first page; the page size is fixed at 20, and the body is built
     * before the coroutine starts.
     */
    fun rechargeRecord(currentPage:Int){
        val map = HashMap<String, Any>()
        map["current"] = currentPage
        map["size"] = 20
        val body = mapToRequestBody(map)
        val showLoading = false
        launchUI {
            handleResponseException(
                {
                    withContext(Dispatchers.IO) {
                        //协程中等待
                        API.commonServices().getRechargeRecordPage(body)
                    }
                },
                {
                    coroutineScope {
                        if (it.success) {
                            var datas:BasePageData<RechargeRecordBean>? = null
                            if (it.data is BasePageData<*>) {
                                datas = it.data as BasePageData<RechargeRecordBean>?
                                if (currentPage == 1) {
                                    if (datas?.records.isNullOrEmpty()) {
                                        showStateEmpty("")
                                    } else if (datas?.records?.size!!< 20){
                                        setStateVisible(false)
                                    }else{
                                        setStateVisible(true)
                                    }
                                } else {
                                    // Later pages pass true for any non-empty result, even a short
                                    // one, so a final page of 5 passes true and only the next,
                                    // empty request passes false.
                                    if (datas?.records.isNullOrEmpty()) {
                                        setStateVisible(false)
                                    } else  {
                                        setStateVisible(true)
                                    }
                                }
                                rechargeRecordsLiveData.postValue(datas?.records)
                            } else {
                                // Data that is not a page object is handled like an empty result
                                // for the same page number.
                                if (currentPage  == 1) {
                                    showStateEmpty("")
                                } else {
                                    setStateVisible(false)
                                }
                                rechargeRecordsLiveData.postValue(null)
                            }
                        } else {
                            if (it.code == 401) {
                                sendTokenErrorBroadcast()
                                return@coroutineScope
                            }
                            throw ResponseThrowable(it)
                        }
                    }
                },
                {
                    handleError(it.msg,it.code)
                },
                { if (showLoading) uiChange.dismissDialog.call() },
                showLoading
            )
        }
    }

    /**
     * An empty imgData is rejected before any decoding; each failure reports false with a message
     * through onResult.
     */
    fun saveImage(
        context: Context,
        imgData: String,
        onResult: (Boolean, String) -> Unit
    ) {
        launchOnDefault({
            try {
                if (imgData.isEmpty()) {
                    onResult(false, "图片数据源为空")
                    return@launchOnDefault
                }
                val mBitmap = if (!isWebUrl(imgData)) {
                    // Invalid Base64 throws and is caught below, while bytes that BitmapFactory
                    // cannot decode yield null, which leads to the image-error branch.
                    val imageBytes = Base64.decode(imgData, Base64.DEFAULT)
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                } else {
                    getBitmapWithGlide(imgData)
                }
                // 保存bitmap
                if (mBitmap != null) {
                    // The decoded bitmap is handed to saveBitmapToAlbum from launchUI, and its
                    // result is forwarded unchanged to onResult.
                    launchUI {
                        saveBitmapToAlbum(context, mBitmap, false){ b, s ->
                            onResult(b, s)
                        }
                    }
                } else {
                    onResult(false, "生成图片异常")
                }
            } catch (e: Exception) {
                onResult(false, e.message ?: "生成图片异常")
            }
        })
    }

    /**
     * Runs on IO because FutureTarget.get blocks the thread; DiskCacheStrategy.ALL lets Glide
     * cache both the source and the decoded data.
     */
    private suspend fun getBitmapWithGlide(urlString:String): Bitmap = withContext(Dispatchers.IO) {
        val futureTarget: FutureTarget<Bitmap> =
            Glide.with(Utils.getApp()).asBitmap()
                .load(urlString)
                .diskCacheStrategy(DiskCacheStrategy.ALL).submit()
        // Blocks until the load finishes; a failed load throws, and saveImage's catch reports it.
        val  bitmap: Bitmap = futureTarget.get()
        //手动清除单张图片缓存
        Glide.with(Utils.getApp()).clear(futureTarget)
        bitmap
    }
}
