/*
 * Keeps one CommonServices built on the gateway host and one CommonStartApiServices built on the
 * chart host, and only reloadServices replaces either one. mainDomain and startDomain keep the
 * hosts that DomainUtils held when the object first loaded. The two is...Changed checks compare
 * those saved hosts with the current DomainUtils hosts. Every accessor below returns one of the
 * two shared instances.
 */
package com.evdavo.whitepeachplanet.model.api

import evdavo.taobaibai.net.network.retrofit.RetrofitEngine
import evdavo.taobaibai.net.utils.DomainUtils

object API {
    /**
     * Read once when the object initializes; isMainDomainChanged compares against it.
     */
    var mainDomain: String = DomainUtils.gatewayHost
    var startDomain: String = DomainUtils.xingpanHost
    var mService: CommonServices =
        RetrofitEngine.createRetrofit(DomainUtils.gatewayHost).createService(CommonServices::class.java)
        /**
         * The private setter means only reloadServices can swap this instance; a caller that kept
         * the old reference keeps using it.
         */
        private set
    var mAsService: CommonStartApiServices =
        RetrofitEngine.createRetrofit(DomainUtils.xingpanHost).createService(CommonStartApiServices::class.java)
        private set

    /**
     * Returns the object itself, so Java callers can use API.getInstance().
     */
    val instance: API get() = this

    /** The gateway services (CommonServices, which holds RecordService). */
    @get:JvmName("serviceValue")
    val service: CommonServices get() = mService
    val commonServices: CommonServices get() = mService
    fun getService(): CommonServices = mService
    fun commonServices(): CommonServices = mService
    fun getApiService(): CommonServices = mService

    /**
     * Reified checked cast of the gateway instance; asking for a type it does not implement throws
     * ClassCastException.
     */
    @JvmName("getServiceOf")
    inline fun <reified T> getService(): T = mService as T

    /** The chart services (CommonStartApiServices, which holds StarAstrolabeService). */
    @get:JvmName("asServiceValue")
    val asService: CommonStartApiServices get() = mAsService
    fun getAsService(): CommonStartApiServices = mAsService

    @JvmName("getAsServiceOf")
    inline fun <reified T> getAsService(): T = mAsService as T

    // Rebuilds both services from the current DomainUtils hosts, not from mainDomain/startDomain
    fun reloadServices() {
        mService = RetrofitEngine.createRetrofit(DomainUtils.gatewayHost).createService(CommonServices::class.java)
        mAsService =
            RetrofitEngine.createRetrofit(DomainUtils.xingpanHost).createService(CommonStartApiServices::class.java)
    }

    fun isStartDomainChanged(): Boolean {
        // True when DomainUtils now reports a different chart host than the saved one;
        // reloadServices does not touch startDomain.
        return startDomain != DomainUtils.xingpanHost
    }

    fun isMainDomainChanged(): Boolean {
        return mainDomain != DomainUtils.gatewayHost
    }

}
