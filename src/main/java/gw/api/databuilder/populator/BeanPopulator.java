package gw.api.databuilder.populator;

/**
 * One step of building a bean: a data builder runs its populators, in order, on the new bean.
 */
public interface BeanPopulator<T> {
  void execute(T bean);
}
