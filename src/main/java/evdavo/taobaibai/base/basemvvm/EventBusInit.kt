/*
 * Lets an activity tell its base whether to register with EventBus.
 */
package evdavo.taobaibai.base.basemvvm

interface EventBusInit {

    fun isEventBusEnabled(): Boolean

}
