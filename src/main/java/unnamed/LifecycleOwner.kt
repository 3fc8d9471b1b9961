package unnamed

/** The lifecycle owner as the Kotlin callers name it; it is androidx's LifecycleOwner. */
typealias LifecycleOwner = androidx.lifecycle.LifecycleOwner
