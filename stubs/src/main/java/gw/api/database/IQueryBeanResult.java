// Stand-in for the billing platform: the rows a query found.
package gw.api.database;

public interface IQueryBeanResult<T> extends Iterable<T> {
  /** @return the first row, or null where there is none */
  T getFirstResult();

  /** @return the one row, or null where there is none; more than one is an error */
  T getOnlyResult();
}
