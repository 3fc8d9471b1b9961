package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** A coroutine dispatcher of Providers. */
typealias Dispatcher = CoroutineDispatcher

/** The main-thread dispatcher of Providers. */
typealias TimerDispatcher = MainCoroutineDispatcher

// The dispatchers behind Providers are kotlinx-coroutines' own: Default, Unconfined, IO and Main.
internal val PrimaryDispatcher: Dispatcher
    get() = Dispatchers.Default

internal val SecondaryDispatcher: Dispatcher
    get() = Dispatchers.Unconfined

internal val FallbackDispatcher: Dispatcher
    get() = Dispatchers.IO

internal object TimerDispatcherHolder {
    val dispatcher: TimerDispatcher
        get() = Dispatchers.Main
}
