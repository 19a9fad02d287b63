package com.garriria.android.ui.webview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garriria.android.ui.base.BaseViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads the text on a game screen: about once a second the activity's window is drawn into a
 * bitmap and handed to the ML Kit text recognizer, one frame at a time, and every recognised text
 * is posted to texts. The game screens watch texts for their game-over words.
 */
class GameViewModel @Inject constructor() : BaseViewModel() {

    private val _texts = MutableLiveData<String?>()
    val texts: LiveData<String?> = _texts

    private var recognizer: TextRecognizer? = null
    private var job: Job? = null

    fun startTextRecognitionJob(activity: Activity) {
        if (recognizer == null) {
            recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        }
        startJob(activity)
    }

    /**
     * Starts the job again after stopJob; a running job is left as it is.
     */
    fun startJob(activity: Activity) {
        if (job?.isActive == true) return
        job = viewModelScope.launch {
            while (isActive && !activity.isDestroyed) {
                delay(1000)
                recognize(activity)?.let { _texts.value = it }
            }
        }
    }

    fun stopJob() {
        job?.cancel()
        job = null
    }

    /**
     * Suspends until the recognizer answers for this frame, so the next frame waits for it. Null
     * when the window has no size yet or recognition failed.
     */
    private suspend fun recognize(activity: Activity): String? {
        val view = activity.window.decorView
        val textRecognizer = recognizer ?: return null
        if (view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return suspendCancellableCoroutine { continuation ->
            textRecognizer.process(InputImage.fromBitmap(bitmap, 0))
                .addOnSuccessListener { continuation.resume(it.text) }
                .addOnFailureListener { continuation.resume(null) }
        }
    }

    override fun onCleared() {
        stopJob()
        recognizer?.close()
        super.onCleared()
    }
}
