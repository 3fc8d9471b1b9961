/*
 * Bridges the bc_sdk_metro_plugin method channel to Android NFC reader mode and to an
 * NfcBalanceReader that reads or credits a card balance. dispatchMethodCall keeps each call's
 * Result in a shared field, and the handlers answer through it synchronously. Availability, state
 * and settings calls work without NFC being enabled, but session and balance commands need it.
 * Order matters: startSession enables reader mode, then a discovered tag and a fresh reader are
 * stored, and only after that can readAmountBalance or accreditBalance use them. Reader outcomes
 * come back through the listener callbacks and are pushed to Dart as channel invocations on the UI
 * thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.provider.Settings
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import org.json.JSONObject

class NfcPlugin : FlutterPlugin, MethodCallHandler, ActivityAware, NfcBalanceReader.CreditListener, NfcBalanceReader.BalanceListener {
    /// The MethodChannel that handles the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the plugin is detached from the Flutter Engine
    private lateinit var channel: MethodChannel
    private lateinit var nfcHandle: NfcBalanceReader
    private var activityBinding: ActivityPluginBinding? = null
    private var nfcAdapter: NfcAdapter? = null
    private lateinit var activity: Activity
    private lateinit var context: Context
    private lateinit var result: MethodChannel.Result
    private lateinit var tag: Tag
    /**
     * Polls for NFC-A, -B, -F, -V and barcode tags together; startSession passes these flags to
     * enableReaderMode.
     */
    private val readerFlags: Int =
        NfcAdapter.FLAG_READER_NFC_A or NfcAdapter.FLAG_READER_NFC_B or NfcAdapter.FLAG_READER_NFC_F or
            NfcAdapter.FLAG_READER_NFC_V or NfcAdapter.FLAG_READER_NFC_BARCODE


    /**
     * Hands the stored tag to the reader and answers success(null) at once; the balance itself
     * arrives later through onBalance. If no tag has been discovered yet, reading the lateinit tag
     * throws inside the try, and the call fails with unavailable.
     */
    private fun readBalanceFromTag(call: MethodCall) {

        try {
            // Rebuilds a tag-discovered intent around the stored tag, because queryBalance takes
            // an Intent rather than a Tag.
            val intent = Intent()
            intent.action = NfcAdapter.ACTION_TAG_DISCOVERED;
            intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
            nfcHandle.queryBalance(intent, this)
        } catch (e: Exception ){
            this.result.error("unavailable", e.message, null )
            return
        }

        this.result.success(null)
    }

    private fun handleNfcCommand(call: MethodCall) {
        // Guards every remaining method name, known or not: with no adapter, or with NFC switched
        // off, even an unknown name gets 403 instead of notImplemented.
        if (hasNfcAdapter() && isNfcEnabled()) {
            when (call.method) {
                "Nfc#stopSession" -> handleStopSession(call)
                "Nfc#startSession" -> handleStartSession(call)
                "readAmountBalance" -> readBalanceFromTag(call)
                "accreditBalance" -> accreditBalanceToTag(call)
                else -> this.result.notImplemented()
            }
        } else {
            this.result.error("403", "NFC not available or disabled", null)
        }
    }

    /**
     * Builds the JSON sent with readAmountBalance; a null card number becomes an empty string, and
     * the balance goes through sanitizeNumber.
     */
    fun buildReadJson(message: BalanceMessage): String = JSONObject(buildMap {
        val civicBalance = message.balance.sanitizeNumber()
        val civicNumber = message.numeroTarjeta ?: ""
        val updateMessages = message.updateMessages
        val changeMessages = message.changeMessages
        put("civicNumber", civicNumber)
        put("civicBalance", civicBalance)
        put("updateMessages", updateMessages)
        put("changeMessages", changeMessages)
    }).toString()

    fun buildAccreditJson(message: CreditBalanceMessage): String =
        JSONObject(buildMap {
            val civicNumber = message.numeroTarjeta ?: ""
            val newMessage = message.newMessage
            val showTotal = message.showTotal
            // Both amounts go through sanitizeNumber, so a null amount is sent as an empty string.
            val adjustedBalance = message.adjustedBalance.sanitizeNumber()
            val civicBalance = message.balance.sanitizeNumber()
            val messages = message.messages
            put("civicNumber", civicNumber)
            put("newMessage", newMessage)
            put("showTotal", showTotal)
            put("adjustedBalance", adjustedBalance)
            put("messages", messages)
            put("civicBalance", civicBalance)
        }).toString()

    private fun buildErrorJson(code: String, message: String?) =
        JSONObject(mapOf("code" to code, "message" to (message ?: ""))).toString()

    /**
     * Reader mode stays on until stopSession. success(null) here only confirms that it was
     * enabled, and each tag later triggers onTagDiscovered with this same call.
     */
    private fun startSession(call: MethodCall) {
        // invokeMethod must run on the platform main thread, so every channel event hops there
        // through runOnUiThread.
        this.activity.runOnUiThread {
            sendWaitingState()
        }

        this.nfcAdapter!!.enableReaderMode(
            this.activity,
            NfcAdapter.ReaderCallback { tag -> onTagDiscovered(call, tag) },
            readerFlags,
            null
        )

        this.result.success(null)
    }

    /**
     * Runs on the reader-mode callback thread. A new NfcBalanceReader is built for each tag from
     * the urlEnviroment argument of the startSession call captured in the lambda, and it replaces
     * any earlier reader.
     */
    private fun onTagDiscovered(call: MethodCall, tag: Tag) {
        val urlEnvironment = call.argument<String>("urlEnviroment")!!
        this.nfcHandle = NfcBalanceReader(urlEnvironment)
        this.tag = tag
            activity.runOnUiThread {
                sendTagDiscovered()
            }

    }

    /**
     * Turns reader mode off and reports the stoped state to Dart; the stored tag and reader fields
     * are left as they are.
     */
    private fun stopSession() {
        this.nfcAdapter!!.disableReaderMode(this.activity)

        this.activity.runOnUiThread {
            sendStoppedState()
        }
    }

    /**
     * A failure here is reported as a "log" event and the call answers with an error. Otherwise
     * it answers success(null).
     */
    private fun accreditBalanceToTag(call: MethodCall) {
        try {
            val intent = Intent()
            intent.action = NfcAdapter.ACTION_TAG_DISCOVERED;
            intent.putExtra(NfcAdapter.EXTRA_TAG, this.tag);
            nfcHandle.creditBalance(intent, this)
        } catch (e: Exception) {
            this.activity.runOnUiThread {
                sendAccreditError()
            }
            this.result.error("unavailable", e.message, null)
            return
        }

        this.result.success(null)
    }

    /**
     * Stores result before routing, so every handler, nested ones included, answers through
     * this.result; the next call overwrites it.
     */
    private fun dispatchMethodCall(call: MethodCall, result: Result) {
        this.result = result
        when (call.method) {
            "getNFCAvailability" -> handleGetAvailability(call)
            "getNFCState" -> handleGetState(call)
            "openNFCSettings" -> handleOpenSettings(call)
            else -> handleNfcCommand(call)
        }
    }

    private fun handleGetAvailability(call: MethodCall){
        this.result.success(hasNfcAdapter())
    }

    /**
     * Gives one of three outcomes: NFC enabled gives true, an adapter that is switched off gives
     * false, and no adapter gives error 401.
     */
    private fun handleGetState(call: MethodCall){
        if (isNfcEnabled()) {
            this.result.success(true)
        } else if (hasNfcAdapter()) {
            this.result.success(false)
        } else {
            this.result.error(
                "401",
                "NFC not available",
                null
            )
        }
    }

    private fun handleStartSession(call: MethodCall){
        if (this.nfcAdapter == null) {
            this.result.error("unavailable", "NFC is not available for device.", null)
            return
        }
        startSession(call)
    }

    private fun handleStopSession(call: MethodCall){
        if (this.nfcAdapter == null) {
            this.result.error("unavailable", "NFC is not available for device.", null)
            return
        }
        stopSession()
        this.result.success(null)
    }

    private fun handleOpenSettings(call: MethodCall){
        if (hasNfcAdapter()) {
            val intent = Intent(Settings.ACTION_NFC_SETTINGS)
            // context is the application context rather than an Activity, so starting an activity
            // from it needs FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            this.result.success(null)
        } else {
            this.result.error(
                "401",
                "NFC not available ",
                null
            )
        }
    }

    private fun isNfcEnabled(): Boolean {
        // hasNfcAdapter is checked first and short-circuits, so the !! never sees null.
        return hasNfcAdapter() && nfcAdapter!!.isEnabled
    }

    private fun hasNfcAdapter(): Boolean {
        return nfcAdapter != null
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(
            flutterPluginBinding.binaryMessenger,
            "bc_sdk_metro_plugin"
        )
        context = flutterPluginBinding.applicationContext
        // getDefaultAdapter gives null on devices without NFC, and the handlers test this field
        // for null to decide availability.
        nfcAdapter = NfcAdapter.getDefaultAdapter(flutterPluginBinding.applicationContext)
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        dispatchMethodCall(call, result)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    /**
     * activity is lateinit and is set only here or on reattach, so the UI-thread events and reader
     * mode need an attached activity first.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activityBinding = binding
        this.activity = binding.activity
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onDetachedFromActivity() {}

    override fun onSending() {}

    override fun onSuccess(message: ApiResponse) {}

    /**
     * Posts two separate UI tasks, so the fixed onSuccess log entry reaches Dart before the
     * reader's own message.
     */
    override fun onFailure(reader: ReaderMessage) {
        activity.runOnUiThread {
            sendOnSuccess()
        }
        activity.runOnUiThread {
            sendReaderLog(reader)
        }
    }

    override fun onError(event: ReaderError) {
        activity.runOnUiThread {
            sendError(event)
        }
    }

    /**
     * The listener callbacks never touch result; their data goes to Dart as a new channel
     * invocation instead.
     */
    override fun onCredit(message: CreditBalanceMessage) {
        activity.runOnUiThread {
            sendAccreditResult(message)
        }
    }

    override fun onBalance(message: BalanceMessage) {
        activity.runOnUiThread {
            sendReadResult(message)
        }
    }

    private fun sendReaderLog(reader: ReaderMessage){
        channel.invokeMethod("log", reader.message)
    }

    private fun sendAccreditError(){
        channel.invokeMethod("log", "error de acreditar saldo")
    }

    private fun sendOnSuccess() {
        channel.invokeMethod("log", "onSuccess")
    }

    private fun sendWaitingState() {
        channel.invokeMethod("nfcState", "waiting_nfc_tag")
    }

    private fun sendTagDiscovered() {
        channel.invokeMethod("nfcState", "nfc_tag_discovered")
    }

    private fun sendStoppedState() {
        channel.invokeMethod("nfcState", "stoped")
    }

    private fun sendReadResult(message: BalanceMessage) {
        channel.invokeMethod("readAmountBalance", buildReadJson(message))
    }

    private fun sendAccreditResult(message: CreditBalanceMessage) {
        channel.invokeMethod("acreditBalance", buildAccreditJson(message))
    }

    private fun sendError(event: ReaderError) {
        // The numeric code is sent as a string, and buildErrorJson turns a null message into an
        // empty string.
        channel.invokeMethod("onError", buildErrorJson("${event.code}", event.message))
    }

    /**
     * Strips dots, dollar signs and closing parentheses, and turns ( into a minus sign; e.g.
     * $(1.234) becomes -1234, and null becomes an empty string.
     */
    private fun String?.sanitizeNumber(): String {
        if (this == null) {
            return ""
        }
        return replace(".", "")
            .replace("$", "")
            .replace("(", "-")
            .replace(")", "")
    }

    companion object {
        private val LOG_TAG = NfcPlugin::class.java.getName()
    }
}
