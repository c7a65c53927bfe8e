/*
 * Keeps one MutableLiveData per lifecycle owner, keyed by the owner's hashCode, so a value posted
 * for one owner reaches only that owner's observers. observeData must run first; postValueFor for
 * an owner with no entry does nothing. The entry is dropped on ON_DESTROY.
 */
package com.evdavo.whitepeachplanet.utils.liveData

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class PlantLiveData<T> : LifecycleEventObserver {

    private val liveDataMap = HashMap<Int, MutableLiveData<T>>()

    fun observeData(owner: LifecycleOwner, observer: Observer<T>) {
        val hashCode = owner.hashCode()
        // Registers this object with the owner's lifecycle so that onStateChanged can remove the
        // owner's entry on ON_DESTROY.
        owner.lifecycle.addObserver(this)
        if (liveDataMap.containsKey(hashCode)) {
        } else {
            liveDataMap[hashCode] = MutableLiveData<T>()
        }
        liveDataMap[hashCode]?.observe(owner, observer)
    }

    fun postValueFor(owner: LifecycleOwner, t: T?) {
        // postValue hands the value to the main thread. If several values are posted before
        // dispatch, only the last one is delivered.
        liveDataMap[owner.hashCode()]?.postValue(t)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                liveDataMap.remove(source.hashCode())
            }
            else -> {}
        }
    }
}
