package unnamed

/**
 * The result of reading a card, as the API sends it; balance is formatted, e.g. "$25.000" or "($1.250)".
 */
class BalanceMessage {
    var balance: String? = null
    var numeroTarjeta: String? = null
    var updateMessages: List<String>? = null
    var changeMessages: List<String>? = null
}
