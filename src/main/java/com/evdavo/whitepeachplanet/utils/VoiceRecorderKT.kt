package com.evdavo.whitepeachplanet.utils

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import evdavo.taobaibai.net.utils.Utils
import java.io.File
import java.io.RandomAccessFile
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * Records mono 16-bit PCM from the microphone into a WAV file of its own, named by createFileName in
 * the app's cache. setOutputPath sets the clip getRecordPath reports (so a saved clip counts); a kept
 * recording replaces it, and a discarded one is deleted and leaves it in place. The level of each
 * buffer goes to the amplitude listener. Recording stops by itself after maxDurationSeconds.
 */
class VoiceRecorderKT : BaseAudioRecord() {

    private val sampleRate = 16000

    @Volatile
    private var recording = false

    private var worker: Thread? = null

    private var keptPath = ""

    override fun isRecording(): Boolean = recording

    override fun setOutputPath(path: String) {
        filePath = path
    }

    @SuppressLint("MissingPermission")
    override fun prepareRecording() {
        if (recording) return
        val file = File(Utils.getAppContext().cacheDir, createFileName())
        keptPath = filePath
        filePath = file.path
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            .coerceAtLeast(2048)
        val record = AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        recording = true
        try {
            record.startRecording()
        } catch (e: Exception) {
            record.release()
            recording = false
            filePath = keptPath
            throw e
        }
        worker = Thread {
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(0)
                out.write(ByteArray(44))
                val buffer = ShortArray(bufferSize / IVoiceRecorder.bytesPerSample)
                val maxBytes = IVoiceRecorder.maxDurationSeconds.toLong() * sampleRate * IVoiceRecorder.bytesPerSample
                var dataBytes = 0L
                while (recording && dataBytes < maxBytes) {
                    val read = record.read(buffer, 0, buffer.size)
                    if (read <= 0) continue
                    val bytes = ByteArray(read * IVoiceRecorder.bytesPerSample)
                    var sum = 0.0
                    for (i in 0 until read) {
                        bytes[2 * i] = buffer[i].toInt().toByte()
                        bytes[2 * i + 1] = (buffer[i].toInt() shr 8).toByte()
                        sum += buffer[i].toDouble() * buffer[i]
                    }
                    out.write(bytes)
                    dataBytes += bytes.size
                    val rms = sqrt(sum / read)
                    levelCallback?.invoke(if (rms > 1) 20 * log10(rms) else 0.0)
                }
                record.stop()
                record.release()
                writeWavHeader(out, dataBytes)
                recording = false
            }
        }.apply { start() }
    }

    override fun stopRecording(save: Boolean, onStopped: (() -> Unit)?) {
        val running = worker ?: return
        recording = false
        running.join()
        worker = null
        if (!save) {
            File(filePath).delete()
            filePath = keptPath
        }
        onStopped?.invoke()
    }

    override fun release() {
        stopRecording(false)
    }

    private fun writeWavHeader(out: RandomAccessFile, dataBytes: Long) {
        val byteRate = sampleRate * IVoiceRecorder.bytesPerSample
        out.seek(0)
        out.writeBytes("RIFF")
        out.writeInt(Integer.reverseBytes((36 + dataBytes).toInt()))
        out.writeBytes("WAVEfmt ")
        out.writeInt(Integer.reverseBytes(16))
        out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeInt(Integer.reverseBytes(sampleRate))
        out.writeInt(Integer.reverseBytes(byteRate))
        out.writeShort(java.lang.Short.reverseBytes(IVoiceRecorder.bytesPerSample.toShort()).toInt())
        out.writeShort(java.lang.Short.reverseBytes(16).toInt())
        out.writeBytes("data")
        out.writeInt(Integer.reverseBytes(dataBytes.toInt()))
    }
}
