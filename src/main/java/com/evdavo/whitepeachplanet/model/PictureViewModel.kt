/*
 * Builds Image objects of the IMAGE resource type from local file paths on the IO dispatcher. It
 * then publishes the list through the pictures LiveData so observers receive it.
 */
package com.evdavo.whitepeachplanet.model

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evdavo.whitepeachplanet.model.entity.Image
import com.evdavo.whitepeachplanet.model.entity.ResourceTypeEnums
import com.evdavo.whitepeachplanet.utils.UploadManager
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class PictureViewModel : BaseViewModel() {

    var pictures: MutableLiveData<ArrayList<Image>> = MutableLiveData()

    fun uploadPicList(context: Context, paths: List<String>) {
        launchUI {
            withContext(Dispatchers.IO) {
                val list =
                    UploadManager.createInstance()
                        .buildImages(context, paths, ResourceTypeEnums.IMAGE, true)

                withContext(Dispatchers.Main){
                    // postValue hands the list to the main thread, so observers see only the
                    // latest list if several uploads finish before it is delivered.
                    pictures.postValue(list)
                }
            }
        }

    }
}
