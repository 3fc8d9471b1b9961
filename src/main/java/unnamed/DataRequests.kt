package unnamed

/** What AsyncDataSource.fetch asks for. */
class FetchRequest

/** What AsyncDataSource.submit sends. */
class SubmitRequest

/** The answer of an AsyncDataSource call. */
class OperationResult
