// Stand-in for the billing platform: an entity property that is a monetary amount.
package gw.entity;

public interface IMonetaryAmountPropertyInfo extends IEntityPropertyInfo {
}
