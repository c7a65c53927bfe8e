/*
 * A shared singleton callback that does nothing; invoke returns Unit via noOp.
 */
package evdavo.taobaibai.base.basemvvm

internal object NoOpCallback : () -> Unit {
    override fun invoke() = noOp()
    fun noOp() = Unit
}
