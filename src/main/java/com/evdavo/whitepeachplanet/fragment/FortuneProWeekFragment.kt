/*
 * Shows a weekly fortune chart and an event list for the user's zodiac planet, and can capture
 * that page as an image. Shared request data sets off a load keyed by the planet name taken from
 * the birth date, or posts null when there is no data or no birth. The view model's week-pages
 * LiveData then feeds both the chart and a Compose event list, and a null value switches the chart
 * to its empty state. shareView captures the container to a bitmap inside a view-model coroutine
 * and runs its callback on the main thread.
 */
package com.evdavo.whitepeachplanet.fragment

import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.bean.enums.ZodiacSign
import com.evdavo.whitepeachplanet.databinding.FragmentFortuneProWeekBinding
import com.evdavo.whitepeachplanet.ext.setContentWithTheme
import com.evdavo.whitepeachplanet.`fun`.captureViewBitmap
import com.evdavo.whitepeachplanet.`fun`.saveBitmapToFile
import com.evdavo.whitepeachplanet.model.FortuneViewModel
import com.evdavo.whitepeachplanet.ui.activity.DocumentCreateActivity
import com.evdavo.whitepeachplanet.utils.shared.SharedFateStream
import com.evdavo.whitepeachplanet.view.compose.FortuneEventView
import evdavo.taobaibai.base.basemvvm.BaseViewModelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FortuneProWeekFragment : BaseViewModelFragment<FragmentFortuneProWeekBinding, FortuneViewModel>() {
    override fun getLayoutId(): Int = R.layout.fragment_fortune_pro_week

    override fun initView() {
        val model: FortuneViewModel = viewModel
        observeData(
            model.weekPagesLiveData
        ) { map ->
            if (map != null) {
                binding?.fortuneChartView?.setData(map)
            } else {
                // A null map comes from the null posts made in the request observer below.
                updateChartState(false)
            }
        }
        observeData(SharedFateStream.getRequestData()) {
            if (it != null) {
                // If birth is null, the elvis posts null, so the chart falls back to its empty
                // state.
                it.birth?.let { birth ->
                    ZodiacSign.getPlanetName(birth.date).let { planetName ->
                        viewModel?.loadWeekFortune(planetName)
                            ?: viewModel.weekPagesLiveData.postValue(null)
                    }
                } ?: viewModel.weekPagesLiveData.postValue(null)
            } else {
                viewModel.weekPagesLiveData.postValue(null)
            }
            // A null request or a null hasRecord counts as false and shows the empty state.
            updateChartState(it?.hasRecord == true)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.cvFortuneEvent?.setContentWithTheme(this) {
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Observes the same LiveData as the chart, so the event list recomposes with it.
                val map = viewModel.weekPagesLiveData.observeAsState()
                FortuneEventView(map.value)
            }
        }
        binding?.tvFortuneDate?.text = viewModel.getWeekHeader()
    }

    fun updateChartState(hasRecord: Boolean) {
        // The empty state's action opens document creation.
        binding?.fortuneChartView?.showContentOrEmpty(hasRecord) { startDocumentCreate() }
    }

    fun startDocumentCreate() {
        DocumentCreateActivity.start(requireContext(), updateMsg = true)
    }

    fun shareView(block: () -> Unit) {
        // If the binding is gone, nothing is captured and block is never called.
        binding?.llWeekFortuneContainer?.let { container ->
            viewModel.launchIO {
                val bitmap: Bitmap = captureViewBitmap(container)
                saveBitmapToFile(requireActivity(), bitmap, "shared.png")
                // Run the callback back on the main thread
                withContext(Dispatchers.Main) {
                    block()
                }
            }
        }
    }
}
