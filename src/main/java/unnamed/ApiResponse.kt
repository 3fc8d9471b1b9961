package unnamed

/**
 * A step of the exchange: the API's next command for the card, as a hex APDU.
 */
class ApiResponse(private val comando: String) {
    fun command(): String = comando
}
