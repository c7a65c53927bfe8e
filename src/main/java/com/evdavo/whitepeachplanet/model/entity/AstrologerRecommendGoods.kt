/*
 * Holds one recommended goods item and turns its delivery types into a single label, with the
 * names in parentheses and separated by slashes.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AstrologerRecommendGoods(
    val id:Long,
    val userId:Int,
    val firstTypeId:String,
    val secondTypeId:String,
    val secondTypeName:String,
    val thirdTypeId:String,
    val goodsName:String,
    val deliverType:List<DeliverType>,
    val price:Int,
    val sort:Int,
    val status:Int,
    val description:String,
){
    /**
     * Example: type names "A" and "B" give "(A/B)", while an empty list gives an empty string
     * rather than "()".
     */
    fun getDeliverTypeStr():String{
        if(deliverType.isEmpty()){
            return ""
        }else{
            val builder = StringBuilder()
            builder.append("(")
            deliverType.forEachIndexed { index, type ->
                builder.append(type.typeName)
                // The separator is left off after the last element, so the label never ends in a
                // slash.
                if(index != deliverType.size - 1){
                    builder.append("/")
                }
            }
            builder.append(")")
            return builder.toString()
        }
    }
}
