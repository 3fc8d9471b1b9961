/*
 * Runs two card flows that report back through a string callback. tokenizeCard builds a
 * TokenRequest from the card number and type and sends it through a client from
 * TokenClientFactory. onTokenizeComplete turns the asynchronous task into the code "5" or "1".
 * startDigitization stores the two listeners, normalizes the issuer name and hands everything to a
 * WalletProvisioner.
 */
package unnamed

import android.app.Activity
import android.util.Log
import kotlin.jvm.internal.Ref

class CardTokenizer {
  private lateinit var digitizeCardListener: ProvisionCallback
  private lateinit var cardListEvent: DigitizationCallback

  /**
   * Gives "5" only when the task succeeded and returned true. A false result or a failed task
   * gives "1", and a failure also logs its message. The callback fires once, after the shared Ref
   * is set.
   */
  private fun onTokenizeComplete(
    resutlisTokenizedTest: Ref.ObjectRef<String>,
    callback: (String) -> Unit,
    task: Response<Boolean>
  ) {
    if (task.isSuccessful) {
      val result: Boolean = task.result
      if (result) {
        Log.d("THL", "RES 5")
        resutlisTokenizedTest.element = "5"
      } else {
        Log.d("THL", "RES 1")
        resutlisTokenizedTest.element = "1"
      }
    } else {
      val e: ClientException? = task.exception as ClientException?
      resutlisTokenizedTest.element = "1"
      val errorMessage = e?.message ?: "Unknown error"
      Log.d("THL", errorMessage)
    }
    callback(resutlisTokenizedTest.element)
  }

  fun tokenizeCard(
    fpan: String,
    cardType: Int,
    activity: Activity,
    callback: (String) -> Unit
  ) {
    val client = TokenClientFactory.getClient(activity)
    val resutlisTokenized = Ref.ObjectRef<String>()
    resutlisTokenized.element = "1"
    // Type 1 is sent with subtype 2, and any other type is its own subtype, so 3 gives 3.
    val subType: Int = if (cardType == 1) 2 else cardType
    // An empty card number skips the request and reports the default "1" at once.
    if (fpan.isEmpty()) {
      callback(resutlisTokenized.element)
      return
    }
    val tokenRequest = TokenRequest.Builder()
      .fpan(fpan)
      .type(cardType)
      .subtype(subType)
      .build()

    client.requestToken(tokenRequest)
      .addOnCompleteListener { task ->
        onTokenizeComplete(resutlisTokenized, callback, task)
      }
  }

    fun startDigitization(cardDetails: CardInfo?, activity: Activity, cardlistEvent: DigitizationCallback, digitizeCardListener: ProvisionCallback, callback: (String) -> Unit) {
      // configure below receives these stored fields, so they must be assigned before it runs.
      this.cardListEvent = cardlistEvent;
      this.digitizeCardListener = digitizeCardListener;
      val provisioner = WalletProvisioner()
      Log.d("THL-PUSH", cardDetails?.describe().toString())
      // cardDetails must not be null here. The issuer is rewritten in place, so the caller's
      // CardInfo also ends up holding "AMEX".
      if (cardDetails!!.issuer == "AMERICAN EXPRESS") {
        cardDetails.issuer = "AMEX";
      }
        provisioner.configure(
          cardDetails,
          cardListEvent,
          activity,
          digitizeCardListener
        )
      {s ->
        invokeCallback(callback, s);
      };
    }

  private fun invokeCallback(callback: (String) -> Unit, s: String) {
    return callback(s);
  }
}
