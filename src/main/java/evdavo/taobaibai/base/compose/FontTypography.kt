/*
 * Holds a process-wide base size and scale size as mutable integers that can be set together or
 * one at a time; both stay zero until a setter runs.
 */
package evdavo.taobaibai.base.compose

object FontTypography {

    private var scaleSize = 0

    private var baseSize = 0

    fun setSizes(baseSize: Int, scaleSize: Int) {
        this.scaleSize = scaleSize
        this.baseSize = baseSize
    }

    fun getScaleSize(): Int {
        return scaleSize
    }

    fun getBaseSize(): Int {
        return baseSize
    }

    fun setScaleSize(scaleSize: Int) {
        this.scaleSize = scaleSize
    }

    fun setBaseSize(baseSize: Int) {
        this.baseSize = baseSize
    }

}
