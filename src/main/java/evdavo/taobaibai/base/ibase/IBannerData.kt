/*
 * Defines one getData() method, with no arguments and no result, that implementers must provide.
 */
package evdavo.taobaibai.base.ibase

interface IBannerData {
    //获取数据
    fun getData()
}
