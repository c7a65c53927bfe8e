/*
 * Adds a typed data payload to the base message and code.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * A null msg becomes an empty string before reaching BaseResponse.
 */
open class BaseGenericResponse<out T>(code:Int, val data: T,msg:String?=null):BaseResponse(msg?:"",code) {

    override fun toString(): String {
        return "BaseGenericResponse(msg=$msg,code=$code,data=$data)"
    }
}
