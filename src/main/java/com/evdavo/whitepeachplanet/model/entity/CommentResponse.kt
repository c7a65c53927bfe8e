/*
 * Response whose data is one page of Comment items, handed to the generic base.
 */
package com.evdavo.whitepeachplanet.model.entity

class CommentResponse constructor(code: Int, data: BasePageData<Comment>) :
    BaseGenericResponse<BasePageData<Comment>>(code, data)
