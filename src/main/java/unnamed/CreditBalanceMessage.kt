package unnamed

/**
 * The result of crediting a card, as the API sends it; adjustedBalance is the amount credited and balance the
 * card's balance afterwards, both formatted like BalanceMessage.balance.
 */
class CreditBalanceMessage {
    var numeroTarjeta: String? = null
    var newMessage: String? = null
    var showTotal: Boolean? = null
    var adjustedBalance: String? = null
    var balance: String? = null
    var messages: List<String>? = null
}
