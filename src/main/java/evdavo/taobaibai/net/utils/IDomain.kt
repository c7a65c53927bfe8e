/*
 * Declares one no-argument, no-result callback method for implementers.
 */
package evdavo.taobaibai.net.utils

public interface IDomain {
    fun onChanged()
}
