/*
 * Four consult categories with type codes and a mutable, shared check flag.
 */
package com.evdavo.whitepeachplanet.bean.enums

enum class ConsultEnum (val title:String,val type:Int,var check:Boolean = false){

    DIRECTION("擅长方向",0),
    CONSTELLATION("星座",1),
    PRICE("价格",2),
    OTHER("其他",3);
}
