/*
 * Feeds an in-memory list of Province objects to a wheel picker address loader. Each loadJson call
 * starts a one-task executor that turns the list into JSON, has the supplied parser read it back
 * as ProvinceEntity objects, and posts the result to the main thread for the receiver. Calling
 * shutdown right after execute lets that task finish and then ends the thread.
 */
package com.evdavo.whitepeachplanet.ui.dialog

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.evdavo.whitepeachplanet.model.entity.Province
import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity

import evdavo.taobaibai.net.utils.GsonUtils

import java.util.ArrayList
import java.util.concurrent.Executors

class LocationLoader(val provinces: List<Province>) : AddressLoader {

    override fun loadJson(receiver: AddressReceiver, parser: AddressParser) {
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            loadAndDeliver(
                provinces,
                parser,
                receiver
            )
        }
        executor.shutdown()
    }

    companion object {
        // 在工作线程中序列化并解析省份数据，再切回主线程回调
        private fun loadAndDeliver(
            provinces: List<Province>,
            parser: AddressParser,
            receiver: AddressReceiver
        ) {
            val provincesJson = GsonUtils.toJson(provinces)
            // Null or empty JSON text yields an empty list. A null parse result throws on the
            // worker thread, and the receiver is then never called.
            val provinceList: List<ProvinceEntity> = if (TextUtils.isEmpty(provincesJson)) ArrayList()
            else checkNotNull(parser.parseData(provincesJson))

            Handler(Looper.getMainLooper()).post(Runnable { deliverResult(receiver, provinceList) })
        }

        private fun deliverResult(receiver: AddressReceiver, data: List<ProvinceEntity>) {
            receiver.onAddressReceived(data)
        }
    }
}
