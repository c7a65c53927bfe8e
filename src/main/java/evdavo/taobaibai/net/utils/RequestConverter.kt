/*
 * Builds OkHttp request bodies by turning maps, arbitrary entities or raw strings into JSON text.
 * Map variants serialize through org.json JSONObject, and entity variants serialize through
 * GsonUtils. Every body uses MediaTypes.getJsonMediaType() unless a WithType variant supplies its
 * own type.
 */
package evdavo.taobaibai.net.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

object RequestConverter {
    
    fun mapToJsonObject(map: Map<String, Any>): JSONObject = JSONObject(map)
    
    fun mapToJsonRequestBody(map: Map<String, Any>): RequestBody = 
        mapToJsonObject(map).toString().toRequestBody(MediaTypes.getJsonMediaType())
    
    /**
     * The caller's type is passed straight to toRequestBody, so a null type gives a body with no
     * content type.
     */
    fun mapToJsonRequestBodyWithType(map: Map<String, Any>, type: MediaType?): RequestBody = 
        mapToJsonObject(map).toString().toRequestBody(type)
    
    /**
     * prettyFormat only changes the whitespace Gson emits, and the text always gets the JSON media
     * type through stringToRequestBody.
     */
    fun entityToRequestBody(entity: Any, prettyFormat:Boolean = false): RequestBody = stringToRequestBody(GsonUtils.toJson(entity,prettyFormat))
    
    fun stringMapToJsonObject(map: Map<String, String>): JSONObject = JSONObject(map)
    
    fun stringMapToRequestBody(map: Map<String, String>): RequestBody = 
        stringMapToJsonObject(map).toString().toRequestBody(MediaTypes.getJsonMediaType())
    
    fun stringMapToRequestBodyWithType(map: Map<String, String>, type: MediaType?): RequestBody = 
        stringMapToJsonObject(map).toString().toRequestBody(type)
    
    fun stringToRequestBody(data: String): RequestBody = 
        data.toRequestBody(MediaTypes.getJsonMediaType())
}
