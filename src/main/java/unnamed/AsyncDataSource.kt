/*
 * Declares suspending fetch and submit operations, each returning an OperationResult.
 */
package unnamed

interface AsyncDataSource {
    suspend fun fetch(request: FetchRequest): OperationResult
    suspend fun submit(request: SubmitRequest): OperationResult
}
