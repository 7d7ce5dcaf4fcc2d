// Stand-in for the billing platform: an entity property that is an array of child entities.
package gw.entity;

public interface IArrayPropertyInfo extends IEntityPropertyInfo {
}
