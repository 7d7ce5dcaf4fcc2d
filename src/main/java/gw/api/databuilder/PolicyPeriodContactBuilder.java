package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;
import com.elnovio.bc.util.BCEntities;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.PolPeriodContactRole;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.entity.PolicyPeriodContact;
import gw.bc.account.typekey.PolicyPeriodRole;
import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.Person;

/**
 * Builds policy period contacts, to serve as test data.
 */
public class PolicyPeriodContactBuilder extends BCDataBuilder<PolicyPeriodContact, PolicyPeriodContactBuilder> {

  /**
   * Create a builder for a policy period contact
   */
  public PolicyPeriodContactBuilder() {
    super(PolicyPeriodContact.TYPE.get());
  }

  /**
   * Associate the created contact to a policy period
   *
   * @param policyPeriod policy to add this contact to
   * @return the builder
   */
  public PolicyPeriodContactBuilder onPolicyPeriod(final PolicyPeriod policyPeriod) {
    // The policy period is captured now. Each call adds a populator, so calling twice adds the
    // contact to two periods.
    addPopulator(new BeanPopulator<PolicyPeriodContact>() {
      public void execute(PolicyPeriodContact contact) {
        policyPeriod.addToContacts(contact);
      }
    });

    return this;
  }

  /**
   * Associate a contact to the policy period contact (to "link to" an existing contact, for example)
   *
   * @param contact the contact to associate to this policy period contact
   * @return the builder
   */
  public PolicyPeriodContactBuilder withContact(Contact contact) {
    set(PolicyPeriodContact.CONTACT_PROP.get(), contact);
    return this;
  }

  /**
   * Populate the contact with the default contact from the PersonBuilder
   *
   * @return the builder
   */
  public PolicyPeriodContactBuilder withDefaultContact() {
    // A new Person is built per contact, in the contact's bundle, and replaces whatever contact is
    // set at that point.
    addPopulator(new BeanPopulator<PolicyPeriodContact>() {
      public void execute(PolicyPeriodContact policyPeriodContact) {
        PersonBuilder personBuilder = new PersonBuilder();
        // The person is created in the same bundle as the policy period contact, so both commit
        // together.
        Person person = personBuilder.create(policyPeriodContact.getBundle());
        policyPeriodContact.setContact(person);
      }
    });

    return this;
  }

  /**
   * Add a role to the contact
   *
   * @param role role to add to the contact
   * @return the builder
   */
  public PolicyPeriodContactBuilder withRole(final PolicyPeriodRole role) {
    addPopulator(new BeanPopulator<PolicyPeriodContact>() {
      public void execute(PolicyPeriodContact contact) {
        // Each call adds one more role, so several calls give the contact several roles.
        InternalMethods.asPolicyPeriodContactInternal(contact).addToPolicyPeriodRoles(role);
      }
    });

    return this;
  }

  /**
   * Add a default role to the contact, of type primary insured
   *
   * @return the builder
   */
  public PolicyPeriodContactBuilder withDefaultRole() {

    addPopulator(new BeanPopulator<PolicyPeriodContact>() {
      public void execute(PolicyPeriodContact contact) {
        // The role is created in the contact's bundle and linked from both sides below.
        PolPeriodContactRole polPeriodContactRole = (PolPeriodContactRole) BCEntities.create(PolPeriodContactRole.TYPE, contact.getBundle());

        polPeriodContactRole.setRole(PolicyPeriodRole.TC_PRIMARYINSURED.get());
        // Both the back reference and the roles array are set, so the link holds from either side.
        polPeriodContactRole.setPolicyPeriodContact(contact);
        contact.addToRoles(polPeriodContactRole);
      }
    });
    return this;
  }

}
