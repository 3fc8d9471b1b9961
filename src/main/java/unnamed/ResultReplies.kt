/*
 * Turns result types into a reply on a Flutter MethodChannel. Success cases send their value.
 * Failures send an error with a code fixed per result type, the failure's message and no details.
 * Each function replies once per call.
 */
package unnamed

import io.flutter.plugin.common.MethodChannel

fun CryptogramResult.replyWithResult(result: MethodChannel.Result) {
  when (this) {
    is CryptogramResult.Success -> result.success(value)
    is CryptogramResult.Failure -> result.replyWithCryptogramFailure(this)
  }
}

fun <T : Any> VaultOutcome<T>.replyWithOutcome(result: MethodChannel.Result) {
  when (this) {
    is VaultOutcome.Success -> result.success(value)
    is VaultOutcome.Failure -> result.replyWithVaultFailure(this)
  }
}

fun MethodChannel.Result.replyWithCryptogramFailure(cryptogram: CryptogramResult.Failure) {
  error("cryptogram-failure", cryptogram.message, null)
}

fun MethodChannel.Result.replyWithVaultFailure(secretVault: VaultOutcome.Failure<*>) {
  error("secret-vault-failure", secretVault.message, null)
}
