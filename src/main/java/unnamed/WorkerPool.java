/*
 * Fixed pool of workers that runs queued tasks, where a task with a key goes only to the worker
 * currently bound to that key. start creates size workers and hooks each worker's idle callback to
 * release. submit queues a task and offers it to the idle workers. assignTask moves a worker from
 * idle to busy and records its key binding, and release undoes this and hands out more work. Tasks
 * submitted before start stay queued, because there are no workers yet. All mutable state is
 * guarded by this object's monitor.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

class WorkerPool implements TaskScheduler {

  final int size;
  final String name;
  final int priority;

  private final LinkedList<Task> pendingTasks = new LinkedList<>();
  private final Set<Worker> idleWorkers = new HashSet<>();
  private final Set<Worker> busyWorkers = new HashSet<>();
  private final Map<Integer, Worker> workerByKey = new HashMap<>();

  WorkerPool(String name, int size, int priority) {
    this.name = name;
    this.size = size;
    this.priority = priority;
  }

  /**
   * Returns the first queued task that has no key, whose key is unbound, or whose key is bound to
   * this worker. For a queue [A with key 1 bound to W2, B without key], polling for W1 skips A and
   * takes B.
   */
  private synchronized Task pollTaskFor(Worker worker) {
    for (ListIterator<Task> it = pendingTasks.listIterator(); it.hasNext(); ) {
      Task task = it.next();
      Worker responsibleWorker = null;
      if (task.getKey() != null) {
        responsibleWorker = workerByKey.get(task.getKey());
      }
      if (responsibleWorker == null || responsibleWorker == worker) {
        it.remove();
        return task;
      }
    }
    return null;
  }

  private synchronized void release(Worker worker) {

    // The snapshot is taken before the freed worker is added. The freed worker gets the first
    // chance at a task, and the loop runs over a copy because assignTask changes idleWorkers.
    Set<Worker> idleWorkers = new HashSet<>(this.idleWorkers);
    this.busyWorkers.remove(worker);
    this.idleWorkers.add(worker);

    // Persistent workers keep their key, so later tasks with that key still wait for them.
    if (!worker.isPersistent() && worker.getKey() != null) {
      this.workerByKey.remove(worker.getKey());
    }
    assignTask(worker);
    for (Worker idleWorker : idleWorkers) {
      assignTask(idleWorker);
    }
  }

  private synchronized void assignTask(Worker worker) {
    Task task = pollTaskFor(worker);

    if (task != null) {
      this.busyWorkers.add(worker);
      this.idleWorkers.remove(worker);
      if (task.getKey() != null) {
        // From now on, tasks with this key stay queued until this worker polls them, even while
        // other workers are idle.
        this.workerByKey.put(task.getKey(), worker);
      }
      worker.execute(task);
    }
  }

  @Override
  public synchronized void shutdown() {
    // Only stops the workers. Pending tasks and the worker sets are left as they are.
    for (Worker idleWorker : idleWorkers) {
      idleWorker.stop();
    }
    for (Worker busyWorker : busyWorkers) {
      busyWorker.stop();
    }
  }

  @Override
  public synchronized void submit(Task newTask) {
      this.pendingTasks.add(newTask);

    // The copy is needed because assignTask removes workers from idleWorkers during the loop.
    for (Worker idle : new HashSet<>(this.idleWorkers))
      assignTask(idle);
  }

  @Override
  public synchronized void start() {
    for (int i = 0; i < size; i++) {
      Worker worker = createWorker(name + i, this.priority);
      // The callback captures this worker, so finishing a task releases exactly it.
      worker.setOnIdle(() -> runFinished(worker));
      idleWorkers.add(worker);
    }
  }

  private void runFinished(Worker worker) {
    release(worker);
  }

  /**
   * Subclasses can override this to supply their own Worker instances.
   */
  protected Worker createWorker(String name, int priority) {
      return new Worker(name, priority);
  }
}
