package unnamed

/**
 * What a card exchange does; the name is sent to the API as the operation.
 */
enum class BalanceOperation { LeerSaldo, AcreditarSaldo }
