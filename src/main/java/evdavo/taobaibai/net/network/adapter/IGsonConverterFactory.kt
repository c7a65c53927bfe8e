/*
 * Retrofit converter factory whose response converter reads the body as text and logs it when it
 * is under a size limit. It then drops a top-level data member holding an empty string and parses
 * the result with the Gson adapter for the declared return type. Request bodies are left to
 * whatever later converter factory Retrofit finds.
 */
package evdavo.taobaibai.net.network.adapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.net.utils.PlantLogUtils
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 自定义 Gson 转换器：解析前去掉值为空字符串的 data 字段
 */
class IGsonConverterFactory private constructor(private val gson: Gson) :
    Converter.Factory() {
    // 构造方法私有化
    companion object {
        /**
         * 创建一个 Factory
         *
         * @param gson Gson 对象，默认 Gson 对象
         * @return IGsonConverterFactory
         */
        fun create(gson: Gson = Gson()): IGsonConverterFactory {
            return IGsonConverterFactory(gson)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {

        // The base Converter.Factory returns null here, so Retrofit asks the next registered
        // factory for a request body converter.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, Any> {
        val adapter: TypeAdapter<Any> = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any>
        return IGsonResponseBodyConverter(gson, adapter, type)
    }

    internal class IGsonResponseBodyConverter<T>(
        private val gson: Gson,
        private val adapter: TypeAdapter<T>,
        private val type: Type
    ) : Converter<ResponseBody, T> {
        @Throws(IOException::class)
        override fun convert(value: ResponseBody): T {
            // 获取响应字符串，小于 10MB 时打印
            val str = value.string()
            // The limit is 10 * 1024 * 1024 = 10,485,760 characters of the decoded string, not
            // bytes.
            if (str.length < 10 * 1024 * 1024) {
                PlantLogUtils.logJson(str)
            }

            // 去除 data 字段特殊数据 data:""
            var result = try {
                // 处理后的结果
                val resultObj = JSONObject(str)
                // optString gives "" both for a missing data key and for "data":"", and removing a
                // missing key does nothing. For {"code":0,"data":""} the body becomes {"code":0},
                // so an object-typed data field stays null instead of Gson meeting a string where
                // it expects an object.
                val dataString = resultObj.optString("data")
                if (dataString == "") {
                    resultObj.remove("data")
                } else if (resultObj.optString("data") == "[]") {
                    // TODO: 处理data为空数组的情况 "data":[]
                }
                readFromBody(resultObj.toString().toResponseBody("application/json; charset=utf-8".toMediaTypeOrNull()))
            } catch (e: JSONException) {
                // Bodies that are not a JSON object, such as a top-level array, land here and are
                // parsed from the untouched text with the original content type.
                e.printStackTrace()
                // 原始 body 已被 string() 读完，用已读出的字符串重新构建
                readFromBody(str.toResponseBody(value.contentType()))
            } finally {
                // 无论是否发生异常，都关闭未使用的ResponseBody
                value.close()
            }
            return result
        }

        private fun readFromBody(body: ResponseBody): T {
            val jsonReader = gson.newJsonReader(body.charStream())
            try {
                return body.use {// use 返回值 = 普通解析返回值
                    adapter.read(jsonReader)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }
        }
    }
}
