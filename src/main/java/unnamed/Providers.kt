/*
 * Exposes shared dispatchers: primary is fixed when the object initializes, while fallback and
 * defaultTimer are read on each access.
 */
package unnamed

object Providers {

    @JvmStatic
    val primary: Dispatcher = PrimaryDispatcher

    private val secondary: Dispatcher = SecondaryDispatcher

    @JvmStatic
    val fallback: Dispatcher
        get() = FallbackDispatcher

    @JvmStatic
    val defaultTimer: TimerDispatcher
        get() = TimerDispatcherHolder.dispatcher
}
