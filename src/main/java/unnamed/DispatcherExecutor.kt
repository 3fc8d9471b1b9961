package unnamed

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * An executor that runs commands through [dispatcher], or directly when no dispatch is needed.
 */
internal class DispatcherExecutor(@JvmField var dispatcher: CoroutineDispatcher) : Executor {
    override fun execute(command: Runnable) {
        // The field is read once, so the check and the dispatch use the same dispatcher even if
        // the field is reassigned meanwhile.
        val dispatcher = this.dispatcher
        if (dispatcher.isDispatchNeeded(EmptyCoroutineContext)) {
            dispatcher.dispatch(EmptyCoroutineContext, command)
        } else {
            // Runs inline on the calling thread when the dispatcher reports no dispatch is needed.
            command.run()
        }
    }

    override fun toString(): String {
        return dispatcher.toString()
    }
}
