/*
 * Shows a back-camera preview as a Flutter platform view, scans frames for barcodes, and streams
 * the first decoded value and the torch state to Dart. The view is its own LifecycleOwner. Init
 * sets it to CREATED, and the camera provider callback moves it to RESUMED and binds the preview
 * and analysis use cases. The host's pause and resume unbind and rebind the camera. Scanning stops
 * after the first value is delivered, and dispose removes the host observer and ends the
 * lifecycle, camera bindings and scanner.
 */
package com.selralin.co.bc_qr_plugin

import android.content.Context
import android.util.Log
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.common.util.concurrent.ListenableFuture
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.platform.PlatformView
import unnamed.BarcodeScanning
import unnamed.Camera
import unnamed.CameraSelector
import unnamed.InputImage

class CameraPreviewPlatformView(
    private val context: Context,
    messenger: BinaryMessenger,
    id: Int
) : PlatformView, LifecycleOwner {

    private val previewView: PreviewView = PreviewView(context)
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null // Instancia de Camera
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val logTag = "CameraPlatformView"

    /**
     * The channel name includes the view id, so each view instance streams on its own channel. The
     * same sink carries both barcode strings and torchState maps.
     */
    private var eventChannel: EventChannel = EventChannel(messenger, "camera_view/event_$id")
    private var eventSink: EventChannel.EventSink? = null

    private val barcodeScanner = BarcodeScanning.getClient()
    /**
     * Set once a value reaches Dart. It stops frame processing and keeps onResume from rebinding
     * the camera until dispose resets it.
     */
    private var barcodeFound = false

    /**
     * Guards against starting a scan while one is still running; frames that arrive in the
     * meantime are closed unread.
     */
    var isProcessing = false

    private var hostObserver: DefaultLifecycleObserver? = null

    init {
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        setupEventChannel()
        // Only a host that is a LifecycleOwner gets the pause and resume link. Otherwise the
        // camera is bound once, from the call below, and is never paused.
        if (context is LifecycleOwner){
            context.getLifecycle().addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    if(barcodeFound) return
                    lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED)
                    // Rebinds by asking for the provider again. The torchState event that follows
                    // reads whichever camera is set at this moment, and reports false if none is
                    // bound yet or it has no flash.
                    requestCameraProvider()
                    val isTorchOn = isTorchOn()
                    eventSink?.success(mapOf("event" to "torchState", "enabled" to isTorchOn))
                }

                override fun onPause(owner: LifecycleOwner) {
                    // Drops the owner to STARTED and unbinds every use case while the host is
                    // paused.
                    lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED)
                    pauseCamera()
                }
            }.also { hostObserver = it })
        }
        requestCameraProvider()
    }

    private fun setupEventChannel() {
        eventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
                eventSink = events
            }

            override fun onCancel(arguments: Any?) {
                eventSink = null
            }
        })
    }

    fun isTorchOn(): Boolean {
        // A null camera also fails this check, so the result is false before any binding.
        if (camera?.cameraInfo?.hasFlashUnit() != true) {
            Log.w(logTag, "Este dispositivo no tiene flash")
            return false
        }
        return camera?.cameraInfo?.torchState?.value == 1
    }

    private fun requestCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            { onCameraProviderReady(cameraProviderFuture) },
            ContextCompat.getMainExecutor(context)
        )
    }

    private fun onCameraProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        cameraProvider = cameraProviderFuture.get()
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED) // Cambia el estado a RESUMED
        bindPreview()
    }

    private fun bindPreview() {
        if (lifecycleRegistry.currentState != Lifecycle.State.RESUMED) {
            Log.w(logTag, "El ciclo de vida no está en RESUMED, omitiendo bindPreview")
            return
        }
        val preview = Preview.Builder().build()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        // Keeping only the latest frame means frames that arrive while the analyzer holds one are
        // dropped instead of queued.
        val imageAnalysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

        imageAnalysis.setAnalyzer(ContextCompat.getMainExecutor(context)) { imageProxy -> processImage(imageProxy) }

        preview.setSurfaceProvider(previewView.surfaceProvider)

        try {
            cameraProvider?.unbindAll()
            camera = cameraProvider?.bindToLifecycle(this, cameraSelector, preview, imageAnalysis)
            camera?.cameraControl?.setLinearZoom(0.67f)
        } catch (e: Exception) {
            Log.e(logTag, "Error al vincular la cámara al ciclo de vida", e)
        }
    }

    private fun pauseCamera() {
        try {
            cameraProvider?.unbindAll()
        } catch (e: Exception) {
            Log.e(logTag, "Error al pausar la cámara", e)
        }
    }

    private fun processImage(imageProxy: ImageProxy) {
        // Every path must close the ImageProxy, because CameraX delivers no further frames while
        // one is held open.
        if (isProcessing || barcodeFound) {
            imageProxy.close()
            return
        }
        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            isProcessing = true
            val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val future = barcodeScanner.process(inputImage)
            future.addOnSuccessListener { barcodes ->
                if (barcodes.isNotEmpty() && !barcodeFound) {
                    barcodes[0].rawValue?.let { qrValue ->
                        if (eventSink != null) {
                            barcodeFound = true
                            eventSink?.success(qrValue)
                        }
                    }
                } else {
                    isProcessing = false
                }
            }.addOnFailureListener { exception -> onImageError(exception) }
                .addOnCompleteListener { imageProxy.close(); isProcessing = false }
        } else {
            imageProxy.close()
        }
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    override fun getView(): View = previewView

    override fun dispose() {
        // Detaches from the host lifecycle, so the host's pause and resume no longer drive the
        // camera after disposal.
        hostObserver?.let { (context as? LifecycleOwner)?.getLifecycle()?.removeObserver(it) }
        hostObserver = null
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED)
        cameraProvider?.unbindAll()
        barcodeScanner.close()
        barcodeFound = false
    }

    private fun onImageError(exception: Exception) {
        Log.e(logTag, "Error al procesar la imagen", exception)
        isProcessing = false
    }

    fun setTorchEnabled(enabled: Boolean) {
        // Without a bound camera that has a flash unit, the request is ignored. Otherwise
        // onTorchChanged logs the requested state once the torch future completes.
        if (camera?.cameraInfo?.hasFlashUnit() != true) {
            Log.w(logTag, "Este dispositivo no tiene flash")
            return
        }
        val future = camera?.cameraControl?.enableTorch(enabled)
        future?.addListener({ onTorchChanged(enabled) }, ContextCompat.getMainExecutor(context))
    }

    private fun onTorchChanged(enabled: Boolean) {
        Log.d(logTag, "Torch enabled: $enabled")
    }
}
