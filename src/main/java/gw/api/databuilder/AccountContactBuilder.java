/*
 * Builds AccountContact beans for tests. Some options are stored as property values through set,
 * and others are queued as populator callbacks that receive the bean being built. Account links,
 * roles and a generated Person contact all go through populators, because they act on the bean
 * itself or on its bundle.
 */
package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.AccountContact;
import gw.bc.account.typekey.AccountRole;
import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.Person;

public class AccountContactBuilder extends BCDataBuilder<AccountContact, AccountContactBuilder> {

  public AccountContactBuilder() {
    super(AccountContact.TYPE.get());
  }

  /**
   * The link is made from the account side through addToContacts, inside a populator, rather than
   * by setting a property on the contact.
   */
  public AccountContactBuilder onAccount(final Account account) {
    addPopulator(new BeanPopulator<AccountContact>() {
      @Override
      public void execute(AccountContact contact) {
        account.addToContacts(contact);
      }
    });
    return this;
  }

  public AccountContactBuilder withContact(Contact contact) {
    set(AccountContact.CONTACT_PROP.get(), contact);
    return this;
  }

  /**
   * The Person is created in the account contact's own bundle, so both beans belong to the same
   * bundle.
   */
  public AccountContactBuilder withDefaultContact() {
    this.addPopulator(new BeanPopulator<AccountContact>() {
      @Override
      public void execute(AccountContact accountContact) {
        Person contact = new PersonBuilder().create(accountContact.getBundle());
        accountContact.setContact(contact);
      }
    });
    return this;
  }

  /**
   * Sets the primary payer flag and also adds the insured role through withRole.
   */
  public AccountContactBuilder asPrimaryPayer() {
    set(AccountContact.PRIMARYPAYER_PROP.get(), Boolean.TRUE);
    withRole(AccountRole.TC_INSURED.get());
    return this;
  }

  public AccountContactBuilder withRole(final AccountRole role) {
    this.addPopulator(new BeanPopulator<AccountContact>() {
      @Override
      public void execute(AccountContact contact) {
        InternalMethods.asAccountContactInternal(contact).addToAccountRoles(role);
      }
    });
    return this;
  }

  /**
   * Does exactly what withRole does: it queues one more addToAccountRoles call.
   */
  public AccountContactBuilder withAccountRole(final AccountRole accountRole) {
    this.addPopulator(new BeanPopulator<AccountContact>() {
      @Override
      public void execute(AccountContact contact) {
        InternalMethods.asAccountContactInternal(contact).addToAccountRoles(accountRole);
      }
    });
    return this;
  }
}
