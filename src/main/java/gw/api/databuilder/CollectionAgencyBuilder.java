package gw.api.databuilder;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.delinquency.entity.CollectionAgency;

public class CollectionAgencyBuilder extends BCDataBuilder<CollectionAgency, CollectionAgencyBuilder> {
  public CollectionAgencyBuilder() {
    super(CollectionAgency.TYPE.get());
    // A fixed default name, so agencies built without withName all share it.
    withName("Test Collections Agency");
  }

  public CollectionAgencyBuilder withName(String name) {
    set(CollectionAgency.NAME_PROP.get(), name);
    return this;
  }

  /**
   * Use this method to create and assign a collection agency
   * to an account.
   *
   * @param account the account for which to create a collection agency
   * @return this
   */
  public CollectionAgencyBuilder onAccount(final Account account) {
    // The link is stored only on the account side, as Account.collectionAgency.
    addPopulator(new BeanPopulator<CollectionAgency>() {
      @Override
      public void execute(CollectionAgency collectionAgency) {
        account.setCollectionAgency(collectionAgency);
      }
    });
    return this;
  }
}
