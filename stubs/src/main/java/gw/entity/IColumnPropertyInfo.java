// Stand-in for the billing platform: an entity property that is a database column.
package gw.entity;

public interface IColumnPropertyInfo extends IEntityPropertyInfo {
}
