/*
 * Declares getRegId, returning a nullable Int, for implementing classes.
 */
package retrofit2

interface NumberAble {

    fun getRegId(): Int?
}
