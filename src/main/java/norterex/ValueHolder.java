/*
 * A single observable value. setValue stores the value and runs every listener in registration
 * order, even when the value is unchanged. A value given to the constructor notifies no one.
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

public final class ValueHolder<T>
{
  private final List<Runnable> listeners = new ArrayList<>();
  private T value;

  public ValueHolder()
  {
  }

  public ValueHolder(T value)
  {
    this.value = value;
  }

  public T getValue()
  {
    return value;
  }

  public void setValue(T value)
  {
    this.value = value;
    listeners.forEach(Runnable::run);
  }

  public void addListener(Runnable listener)
  {
    listeners.add(listener);
  }
}
