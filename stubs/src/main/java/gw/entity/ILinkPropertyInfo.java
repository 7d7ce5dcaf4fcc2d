// Stand-in for the billing platform: an entity property that is a link to another entity.
package gw.entity;

public interface ILinkPropertyInfo extends IEntityPropertyInfo {
}
