/*
 * Base for suspending lambdas that records their arity. toString renders the lambda through
 * Reflection when no completion is set, and otherwise defers to f83.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class LambdaContinuation(
  override val arity: Int,
  completion: Continuation<Any?>?,
) : f83(completion), FunctionBase<Any?> {

  override fun toString(): String = (if (completion == null) Reflection.renderLambdaToString(this) else super.toString())
}
