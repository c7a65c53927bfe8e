package com.evdavo.whitepeachplanet.model.entity

/**
 * Both ids may be null; check before using either one. agent is the service agent the session
 * was given to, when there is one.
 */
data class CustomerServiceBean(
    val issueId: String?,
    val sessionId: String?,
    val agent: Agent? = null
) {
    data class Agent(val agentId: String?, val agentName: String?, val agentHXId: String?)
}
