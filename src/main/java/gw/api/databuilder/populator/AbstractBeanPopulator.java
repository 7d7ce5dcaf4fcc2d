package gw.api.databuilder.populator;

/**
 * A populator that keeps the values it was given and hands them to {@link #execute(Object, Object[])}.
 */
public abstract class AbstractBeanPopulator<T> implements BeanPopulator<T> {
  private final Object[] _vals;

  protected AbstractBeanPopulator(Object... vals) {
    _vals = vals;
  }

  @Override
  public void execute(T bean) {
    execute(bean, _vals);
  }

  protected abstract void execute(T bean, Object[] vals);
}
