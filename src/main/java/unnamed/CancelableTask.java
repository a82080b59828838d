/*
 * Base class for a task that has an enabled flag and a list of Cancelable listeners. Subclasses
 * supply execute.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CancelableTask {
  public boolean enabled;

  /**
   * A copy-on-write list lets listeners be added or removed from other threads while cancelAll is
   * iterating.
   */
  public CopyOnWriteArrayList<Cancelable> listeners = new CopyOnWriteArrayList<>();

  public CancelableTask(boolean enabled) {
    this.enabled = enabled;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean getEnabled() {
    return this.enabled;
  }

  /**
   * Iterates a snapshot of the list, so a listener added or removed during the loop does not
   * change the current pass.
   */
  public final void cancelAll() {
    for (Cancelable cancelable : listeners) {
      cancelable.cancel();
    }
  }

  public void addListener(Cancelable cancelable) {
    listeners.add(cancelable);
  }

  public void removeListener(Cancelable cancelable) {
    listeners.remove(cancelable);
  }

  public abstract void execute();
}
