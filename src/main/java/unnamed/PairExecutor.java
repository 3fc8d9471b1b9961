/*
 * Contract that takes two Runnable tasks in a single execute call.
 */
package unnamed;

public interface PairExecutor {
  void execute(Runnable runnable1, Runnable runnable2);
}
