/*
 * Response types carrying either a paged list of Collection records or a single Collection with a
 * message and code.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

class CollectionResponse(code:Int, data:BasePageData<CollectionResponse.Collection>): BaseGenericResponse<BasePageData<CollectionResponse.Collection>>(code, data) {
    class CollectionBeanResponse(var data: Collection, msg: String, code: Int) : BaseResponse(msg, code)
    /**
     * A caller that omits the defaulted isChecked must pass count by name.
     */
    class Collection (var id:String, var name:String, var userId:Long, var isOpened:Int, var isDefault:Int, var isChecked : Boolean = false, var count:Int) :
        Serializable{

    }
}
