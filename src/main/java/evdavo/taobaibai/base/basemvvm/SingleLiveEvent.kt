/*
 * LiveData whose observers get only values set after they subscribe. A counter is raised on each
 * setValue and compared with the count saved when observe was called.
 */
package evdavo.taobaibai.base.basemvvm

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private var version = 0

    @MainThread
    fun postEmpty() {
        postValue("" as T)
    }

    fun call() = postEmpty()

    @MainThread
    public override fun setValue(t: T?) {
        version++
        super.setValue(t)
    }

    @MainThread
    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, object : Observer<T> {
            // Saved once at registration, so a value already held is not replayed. For example, an
            // observer added at version 2 receives values only from version 3 on.
            private val lastVersion = version

            override fun onChanged(o: T) {
                if (version > lastVersion) {
                    observer.onChanged(o)
                }
            }
        })
    }
}
