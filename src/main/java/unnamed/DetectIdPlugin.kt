/*
 * Bridges the Flutter method channel "bc_detectid_plugin" to an account and token SDK. Once the
 * engine attaches, the plugin keeps the application context and receives each channel call in
 * onMethodCall. That method first refreshes a cached account list, then dispatches on the method
 * name. Most branches reply at once with result.success or result.error, but enrollment hands the
 * Result to EnrollmentCallback so the SDK replies later. Dart code addresses an account by its
 * position in the SDK's account list, so indexes are only meaningful against that list.
 */
package unnamed

import android.content.Context
import com.selrelix.selrelix_sdk.encryptor.exceptions.SDKException
import com.selrelix.didm_auth.DetectID
import com.selrelix.didm_auth.common.account.entities.Account
import com.selrelix.didm_auth.common.handler.EnrollmentResultHandler
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

/** DetectIDPlugin */
class DetectIdPlugin : FlutterPlugin, MethodCallHandler {

    /**
     * Set in onAttachedToEngine, so it must not be touched before the engine attaches.
     */
    private lateinit var channel: MethodChannel


    private val tag: String = DetectIdPlugin::class.java.simpleName


    /**
     * Replaced at the start of every call, so the branches that index into it see the list as it
     * was when that call began. It stays null only until the first call.
     */
    private var accounts: List<Account>? = null

    /**
     * Application context that every SDK lookup goes through, and it is set only at attachment.
     */
    private lateinit var context: Context

    /**
     * Turns each account into a string-keyed map of plain values that the channel codec can send.
     * The registration date goes over as text and the feature flags as booleans. An empty list
     * gives an empty list.
     */
    private fun toAccountMaps(accounts: List<Account>): List<HashMap<String, Any>> {
        val accountMaps: MutableList<HashMap<String, Any>> = ArrayList()

        for (account in accounts) {
            accountMaps.add(
                hashMapOf<String, Any>(
                    "username" to account.username,
                    "organizationName" to account.organizationName,
                    "registrationDate" to account.registrationDate.toString(),
                    "registrationMethod" to account.registrationMethod,
                    "activePushAuth" to account.isActivePushAuth,
                    "activeQRAuth" to account.isActiveQRAuth,
                    "activeOTPAuth" to account.isActiveOTPAuth,
                    "activePushAlert" to account.isActivePushAlert,
                    "activeVoiceAuth" to account.isActiveVoiceAuth,
                    "activeFaceAuth" to account.isActiveFaceAuth
                )
            )
        }

        return accountMaps
    }


    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // The channel name must match the name the Dart side uses, or calls never reach this
        // handler.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "bc_detectid_plugin")
        channel.setMethodCallHandler(this)
        context = flutterPluginBinding.applicationContext
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        // Refreshing here means that branches reading the cached list use the same snapshot as the
        // SDK at call start. Some branches query the SDK again instead.
        accounts = DetectID.sdk(context).accounts
        when (call.method) {
            "getAccountsSize" -> {
                try {
                    // Replies with the count as an Int; any SDK exception becomes an error whose
                    // code is the method name.
                    result.success(DetectID.sdk(context).accounts.size)
                } catch (e: Exception) {
                    result.error(
                        call.method,
                        "SDK-ERROR: Cannot get account size",
                        "An error occurred while trying to get account size."
                    )
                }
            }
            "getRegistrationDate" -> {
                try {
                    val accounts = DetectID.sdk(context).accounts
                    // The argument must be a number used as a list index. A null argument fails
                    // the non-null assertion, and an index outside 0 until size throws; both end
                    // in the error reply.
                    val accountIndex = call.arguments<Number>()!!.toInt()

                    result.success(accounts[accountIndex].registrationDate.toString())
                } catch (e: Exception) {
                    result.error(
                        call.method,
                        "SDK-ERROR: Cannot get RegistrationDate",
                        "An error occurred while trying to get RegistrationDate."
                    )
                }
            }
            "getDeviceId" -> {
                try {
                    // Replies with the SDK's masked instance identifier as returned.
                    var deviceID = DetectID.sdk(context).maskedAppInstanceID
                    result.success(deviceID)
                } catch (e: Exception) {
                    result.error(
                        "no deviceId",
                        "SDK-ERROR: Not able to obtain device Id",
                        "Something happened trying to obtain device Id"
                    )
                }
            }
            "existsAccounts" -> {
                try {
                    result.success(
                        DetectID.sdk(context).existAccounts()
                    )
                } catch (e: Exception) {
                    result.error(
                        "error",
                        "SDK-ERROR: Cannot check if exist accounts",
                        "An error occurred while trying to get accounts."
                    )
                }
            }
            "enrollToDID" -> {
                try {
                    // The Result goes to the callback, which replies on success or failure, so
                    // this branch sends no success itself; only an exception thrown while starting
                    // registration replies here.
                    val enrollmentCallback = EnrollmentCallback(result)
                    DetectID.sdk(context).didRegistration(
                        call.arguments.toString(),
                        enrollmentCallback
                    )
                    // Re-reads the list right after registration has been started.
                    accounts = DetectID.sdk(context).accounts
                } catch (e: Exception) {
                    result.error(
                        "cant enroll",
                        "SDK-ERROR: Not able to enroll",
                        "Something happened trying to enroll"
                    )
                }
            }
            "getAccounts" -> {
                try {
                    val accounts = DetectID.sdk(context).accounts
                    // Re-queries the SDK rather than using the cache and replies with the maps
                    // built by toAccountMaps.
                    result.success(toAccountMaps(accounts))
                } catch (e: Exception) {
                    result.error(
                        call.method,
                        "SDK-ERROR: Cannot get accounts",
                        "An error occurred while trying to get accounts."
                    )
                }
            }
            "removeAccount" -> {
                try {

                    DetectID.sdk(context).removeAccount(
                        accounts?.get(
                            call.arguments<Int>() ?: 0
                        )
                    )
                    // Success is reported as the string "200", the same value used by
                    // setAccountUsername and enrollment.
                    result.success("200")
                } catch (e: Exception) {
                    result.error(
                        "Not removed",
                        "SDK-ERROR: Cannot removed account",
                        "An error occurred while trying to remove account."
                    )
                }
            }
            "getAccountUsername" -> {
                try {
                    // Indexes the cached list. A null argument, a null cache or an index outside
                    // the list throws and leads to the error reply.
                    val accountIndex = accounts?.get(call.arguments<Number>()!!.toInt())
                    result.success(accountIndex!!.username)
                } catch (e: Exception) {
                    result.error(
                        "accountUserName",
                        "SDK-ERROR: Cannot get account username",
                        "An error occurred while trying to get the account username."
                    )
                }
            }
            "setAccountUsername" -> {
                try {
                    val data = call.arguments<HashMap<String, Any>>()!!

                    // Expects a map with an Int under "accountIndex" and a String under
                    // "username"; a missing key or a different type fails the cast and goes to the
                    // error branch.
                    val accountIndex = data["accountIndex"] as Int
                    val username = data["username"] as String

                    val account = accounts!![accountIndex]
                    DetectID.sdk(context).setAccountUsername(
                        account, username
                    )
                    result.success("200")
                } catch (e: Exception) {
                    result.error(
                        "Not accountUserName",
                        "SDK-ERROR: Cannot set account username",
                        "An error occurred while trying to set the username."
                    )
                }

            }
            "getOrganizationName" -> {
                try {
                    val accounts = DetectID.sdk(context).accounts
                    val accountIndex = call.arguments<Number>()!!.toInt()
                    result.success(accounts[accountIndex].organizationName)
                } catch (e: Exception) {
                    result.error(
                        call.method,
                        "SDK-ERROR: Cannot get organizationName",
                        "An error occurred while trying to get organizationName."
                    )
                }
            }
            "existsAccountByUsername" -> {
                try {
                    val username = call.arguments
                    // Replies with the position of the first cached account whose username equals
                    // the argument, or -1 if none does. For example, with usernames ["ana", "ben"]
                    // the argument "ben" gives 1 and "eva" gives -1.
                    result.success(accounts?.indexOfFirst { it.username == username }!!)
                } catch (e: Exception) {
                    result.error(
                        "No existsAccountByUsername",
                        "SDK-ERROR: Cannot get if exists account by username",
                        "An error occurred while trying to check if the account exists."
                    )
                }
            }
            "getTokenWithStep" -> {
                try {
                    // The same index picks the account twice, first for the time-step value and
                    // then for the token.
                    val step = DetectID.sdk(context).otpApi.getTokenTimeStepValue(
                        accounts?.get(
                            call.arguments<Number>()!!.toInt()
                        )
                    )
                    val token = DetectID.sdk(context).otpApi.getTokenValue(
                        accounts?.get(
                            call.arguments<Number>()!!.toInt()
                        )
                    )
                    // The reply is a map with the keys "token" and "step", so both values arrive
                    // together in one response.
                    val map = HashMap<String, Any>()
                    map["token"] = token
                    map["step"] = step
                    result.success(map)
                } catch (e: Exception) {
                    result.error(
                        "No Token with steps",
                        "SDK-ERROR: Not able to load token with steps",
                        "Something happened trying to obtain token with steps"
                    )
                }
            }
            "getStepValue" -> {
                try {
                    // Replies with only the time-step value of the indexed cached account.
                    val account = DetectID.sdk(context).otpApi.getTokenTimeStepValue(
                        accounts?.get(
                            call.arguments<Number>()!!.toInt()
                        )
                    )
                    result.success(account)
                } catch (e: Exception) {
                    result.error(
                        "No step value",
                        "SDK-ERROR: Not able to load step value",
                        "Something happened trying to obtain step value"
                    )
                }
            }
            "initDid" -> {
                try {
                    // Replies with the string "initialized" once the SDK's init call returns
                    // without throwing.
                    DetectID.sdk(context).didInit()
                    result.success("initialized")
                } catch (e: Exception) {
                    result.error(
                        "error",
                        "SDK-ERROR: Cannot initialize sdk",
                        "An error occurred while trying to initialize."
                    )
                }
            }
            "getToken" -> {
                try {
                    result.success(
                        DetectID.sdk(context).otpApi.getTokenValue(
                            accounts?.get(call.arguments<Number>()!!.toInt())
                        )
                    )
                } catch (e: Exception) {
                    result.error(
                        "no Token",
                        "SDK-ERROR: Not able to obtain token",
                        "Something happened trying to obtain token"
                    )
                }
            }
            else -> {
                // Any method name not listed above is reported to Dart as not implemented.
                result.notImplemented()
            }

        }
    }


    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Removing the handler stops calls being delivered here; the channel and context fields
        // stay set.
        channel.setMethodCallHandler(null)
    }

    /**
     * Holds the Result of one enrollToDID call, so that whichever SDK callback runs sends that
     * call's only reply.
     */
    class EnrollmentCallback(private val result: MethodChannel.Result) :
        EnrollmentResultHandler {

        /**
         * The error code is the SDK exception's code as text, and its message is prefixed with
         * "SDK-ERROR:".
         */
        override fun onFailure(exception: SDKException) {
            result.error(
                exception.code.toString(),
                "SDK-ERROR: ${exception.message}",
                "An error occurred while trying to enroll the device."
            )
        }

        /**
         * Success is reported as "200", as in the other branches that change accounts.
         */
        override fun onSuccess() {
            result.success("200")
        }
    }

}
