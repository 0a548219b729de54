package app.executor;

import java.util.concurrent.Executor;

/** Runs each task right away on the calling thread. */
public final class DirectExecutor implements Executor {
  /**
   * One stateless instance is shared by all callers.
   */
  public static final DirectExecutor INSTANCE = new DirectExecutor();

  @Override
  public final void execute(Runnable command) {
    // Runs on the caller's thread, so any exception reaches the caller of execute.
    command.run();
  }
}
