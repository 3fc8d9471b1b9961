package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/**
 * An SQLite statement that can be shared. A single cached statement is handed out to one
 * caller at a time, tracked by an atomic in-use flag.
 * <p>
 * To use the SharedSQLiteStatement, call [acquire] to get the SQL statement and call
 * [release] when you are done.
 * <p>
 * Calling [acquire] while the cached statement is still in use returns a newly compiled
 * statement instead.
 */
abstract class SharedSQLiteStatement
/**
 * Creates a new statement.
 *
 * @param database The database to create the statement in.
 */
constructor(private val database: RoomDatabase) {

    private val isStatementInUse = AtomicBoolean(false)

    // Compiled lazily by the first caller that wins the in-use flag, then reused for the object's
    // lifetime.
    private val statementCache = lazy { createNewStatement() }

    /** @return The SQL query in this statement. It will be used to create a new statement.  */
    protected abstract fun createQuery(): String

    /**
     * Gets the statement to be used. Callers must eventually call [release] after
     * they are done to make the statement available for others to use.
     *
     * @return The SQLite statement that can be used.
     */
    open fun acquire(): SupportSQLiteStatement {
        // Runs before the flag is claimed, so a failed assertion never leaves the cached statement
        // marked in use.
        assertNotMainThread()
        // Only one caller can flip false to true. Concurrent callers get freshly compiled
        // statements instead of sharing the cached one.
        val canUseCached = isStatementInUse.compareAndSet(false, true)
        return selectStatement(canUseCached)
    }

    /**
     * Must call this method when statement is not needed anymore.
     *
     * @param statement The statement that was obtained from [acquire]
     */
    open fun release(statement: SupportSQLiteStatement) {
        // This is an identity check. Releasing a freshly compiled statement leaves the flag alone.
        // Releasing the cached one frees it for the next acquire, whoever calls it.
        if (statement === cachedStatement) {
            isStatementInUse.set(false)
        }
    }

    private fun createNewStatement() = database.compileStatement(createQuery())

    private fun selectStatement(canUseCached: Boolean): SupportSQLiteStatement {
        // use cached statement if it wasn't already being used.
        return if (canUseCached) {
            // get cached statement
            cachedStatement
        } else {
            // cached statement was in use, create a new one
            createNewStatement()
        }
    }

    private val cachedStatement: SupportSQLiteStatement
        get() = statementCache.value

    protected open fun assertNotMainThread() {
        database.assertNotMainThread()
    }
}
