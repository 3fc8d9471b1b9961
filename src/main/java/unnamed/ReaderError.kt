package unnamed

/**
 * A failed exchange: negative codes come from the phone (-100 tag I/O, -1 the API unreachable), others from the API.
 */
class ReaderError(val code: Int, val cause: Throwable, val message: String)
