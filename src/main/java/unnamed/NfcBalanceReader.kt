/*
 * Reads an NFC tag delivered in an Intent and relays commands between the tag and a remote API,
 * reporting progress to a listener. readTag picks an IsoDep or MifareClassic technology, and
 * connectTag connects on a background task and sends a GET "newComando" request. Each API response
 * carries a command that transceiveApdu sends to the tag, and the tag's hex reply is POSTed as
 * "callBack", which continues the loop. A response without a command closes the tag and reports to
 * the listener. The fields are shared with the callbacks, and setRequest must run before
 * sendRequest.
 */
package unnamed

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.TagTechnology
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

class NfcBalanceReader(private val apiBaseUrl: String) {

    /**
     * onSending fires before every API request, onSuccess for each response carrying a command,
     * onFailure for a message that isn't parsed, and onError for NFC or API errors.
     */
    interface Listener {
        fun onSending()
        fun onSuccess(response: ApiResponse)
        fun onFailure(message: ReaderMessage)
        fun onError(error: ReaderError)
    }

    interface BalanceListener : Listener {
        fun onBalance(message: BalanceMessage)
    }

    interface CreditListener : Listener {
        fun onCredit(message: CreditBalanceMessage)
    }

    enum class HttpMethod { GET, POST }

    private var listener: Listener? = null
    private var tag: TagTechnology? = null
    private var counter: MessageCounter? = null
    /**
     * Formatted once per session as twelve digits (day, month, two-digit year, hour, minute,
     * second) and reused by every later request until a failed response clears it.
     */
    private var timestamp: String? = null
    private var operation: BalanceOperation = BalanceOperation.LeerSaldo
    private var command: String? = null
    private var params: Map<String, String> = HashMap()
    private var method: HttpMethod = HttpMethod.GET
    private var headers: Map<String, String> = HashMap()
    /**
     * Set by sendRequest; the callbacks act on a response only while it is true.
     */
    private var done = false

    fun creditBalance(intent: Intent, listener: CreditListener) {
        readTag(intent, BalanceOperation.AcreditarSaldo, listener)
    }

    fun queryBalance(intent: Intent, listener: BalanceListener) {
        readTag(intent, BalanceOperation.LeerSaldo, listener)
    }

    /**
     * The operation and listener are stored first because the background task and callbacks read
     * them. `!!` throws if the Intent has no EXTRA_TAG. The first matching technology wins; if
     * none matches, the listener is never called.
     */
    fun readTag(intent: Intent, operation: BalanceOperation, mobilibListener: Listener) {
        this.operation = operation
        this.listener = mobilibListener
        val discovered = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)!!
        for (tech in discovered.techList) {
            when (tech) {
                IsoDep::class.java.name -> { connectTag(IsoDep.get(discovered)); return }
                MifareClassic::class.java.name -> { connectTag(MifareClassic.get(discovered)); return }
            }
        }
    }

    private fun connectTag(tech: TagTechnology) {
        tag = tech
        // connect() blocks on I/O, so it runs off the calling thread.
        TaskExecutor.submit {
            try {
                tech.connect()
                if (tech.isConnected) {
                    setRequest("newComando", HttpMethod.GET, HashMap())
                    sendRequest()
                }
            } catch (e: Exception) {
                // NFC failures are reported with code -100, then the tag is closed and any close
                // error is ignored.
                listener?.onError(ReaderError(-100, e, "NFC Read Error"))
                try { tech.close() } catch (ignored: Exception) { }
            }
        }
    }

    private fun disconnect() {
        tag?.close()
    }

    /**
     * message.text() is parsed with Gson only when the listener implements the subinterface for
     * the current operation; a parse failure or a mismatched listener gets the raw message through
     * onFailure, and a null listener gets nothing.
     */
    private fun dispatchResponse(message: ReaderMessage, l: Listener?) {
        val json = Gson()
        when {
            operation == BalanceOperation.LeerSaldo && l is BalanceListener -> {
                try {
                    val parsed = json.fromJson(message.text(), BalanceMessage::class.java)
                    l.onBalance(parsed)
                } catch (e: Exception) {
                    l.onFailure(message)
                }
            }
            operation == BalanceOperation.AcreditarSaldo && l is CreditListener -> {
                try {
                    val parsed = json.fromJson(message.text(), CreditBalanceMessage::class.java)
                    l.onCredit(parsed)
                } catch (e: Exception) {
                    l.onFailure(message)
                }
            }
            l != null -> l.onFailure(message)
        }
    }

    private fun sendCommand(cmd: String) {
        if (tag != null) {
            transceiveApdu(cmd)
        }
    }

    private fun transceiveApdu(cmd: String) {
        val currentTag = tag ?: return
        try {
            // Reconnects if the tag was closed or dropped since the last exchange.
            if (!currentTag.isConnected) currentTag.connect()
            if (currentTag.isConnected) {
                val response: ByteArray? = when (currentTag) {
                    is IsoDep -> currentTag.transceive(HexUtils.fromHexString(cmd))
                    is MifareClassic -> currentTag.transceive(HexUtils.fromHexString(cmd))
                    else -> null
                }
                if (response != null) {
                    // Reply bytes become uppercase hex, e.g. 0x90 0x00 gives "9000".
                    val apdu = HexUtils.toHexString(response).uppercase(Locale.ROOT)
                    setRequest("callBack", HttpMethod.POST, mapOf(Pair("apdu", apdu)))
                    sendRequest()
                }
            }
        } catch (e: Exception) {
            listener?.onError(ReaderError(-100, e, "NFC Read Error"))
            e.printStackTrace()
            try { currentTag.close() } catch (ignored: Exception) { }
        }
    }

    private fun setRequest(cmd: String, m: HttpMethod, p: Map<String, String>) {
        command = cmd
        params = p
        method = m
    }

    private fun sendRequest() {
        // Does nothing until a request has been set.
        val cmd = command ?: return
        done = true
        listener?.onSending()
        if (timestamp == null) {
            timestamp = SimpleDateFormat("ddMMyyHHmmss", Locale.ROOT).format(Date())
        }
        val ts = timestamp ?: return
        if (method == HttpMethod.GET) {
            ApiRequest(apiBaseUrl, headers).get(operation, cmd, ts, params, GetCallback(cmd, this))
        } else {
            // Copies params so the stored map is not changed, then adds ClsReaderMessageId as the
            // counter's value plus one (value 4 gives "5"); the id is left out while there is no
            // counter.
            val body = params.toMutableMap()
            counter?.let { body["ClsReaderMessageId"] = (it.value() + 1).toString() }
            ApiRequest(apiBaseUrl, headers).post(operation, cmd, ts, body, PostCallback(cmd, this))
        }
    }

    /**
     * Stores the returned counter even when the response is null, unlike PostCallback.
     */
    internal class GetCallback(
        private val command: String,
        private val reader: NfcBalanceReader
    ) : (ApiResponse?, MessageCounter?, ReaderMessage?, ReaderError?) -> Unit {
        override fun invoke(
            response: ApiResponse?,
            counter: MessageCounter?,
            message: ReaderMessage?,
            error: ReaderError?
        ) {
            reader.counter = counter
            if (response != null) {
                if (reader.done) {
                    // The next tag exchange starts before the listener is told of this response.
                    reader.sendCommand(response.command())
                    reader.listener?.onSuccess(response)
                }
            } else {
                // Clearing the timestamp makes the next session format a fresh one.
                reader.timestamp = null
                if (message != null) {
                    // The tag is closed before the listener hears the outcome.
                    reader.disconnect()
                    if (reader.done) reader.dispatchResponse(message, reader.listener)
                } else if (error != null) {
                    reader.disconnect()
                    if (reader.done) reader.listener?.onError(error)
                }
            }
        }
    }

    internal class PostCallback(
        private val command: String,
        private val reader: NfcBalanceReader
    ) : (ApiResponse?, MessageCounter?, ReaderMessage?, ReaderError?) -> Unit {
        override fun invoke(
            response: ApiResponse?,
            counter: MessageCounter?,
            message: ReaderMessage?,
            error: ReaderError?
        ) {
            // On failure the previous counter is kept.
            if (response != null) {
                reader.counter = counter
                if (reader.done) {
                    reader.sendCommand(response.command())
                    reader.listener?.onSuccess(response)
                }
            } else {
                reader.timestamp = null
                if (message != null) {
                    reader.disconnect()
                    if (reader.done) reader.dispatchResponse(message, reader.listener)
                } else if (error != null) {
                    reader.disconnect()
                    if (reader.done) reader.listener?.onError(error)
                }
            }
        }
    }
}
