package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerContact;
import gw.bc.producer.typekey.ProducerRole;
import gw.pl.contact.entity.Contact;
import gw.pl.contact.entity.Person;
import gw.pl.persistence.typelist.TypeKeyReference;

/**
 * This builder is used to create a ProducerContact
 * - set it to a given Contact
 * - set any number of roles
 * - add the producer contact to a producer
 * - make the producer contact primary
 */
public class ProducerContactBuilder extends BCDataBuilder<ProducerContact, ProducerContactBuilder> {
  /**
   * The default contact, producer link and roles are applied as populators at build time. Only
   * withContact sets a property directly.
   */
  public ProducerContactBuilder() {
    super(ProducerContact.TYPE.get());
  }

  /**
   * This will connect a given Contact object to a producer contact
   */
  public ProducerContactBuilder withContact(Contact contact) {
    set(ProducerContact.CONTACT_PROP.get(), contact);
    return this;
  }

  /**
   * This will build and attach a bare bones contact to the producer contact
   */
  public ProducerContactBuilder withDefaultContact() {
    addPopulator(new BeanPopulator<ProducerContact>() {
      @Override
      public void execute(ProducerContact producerContact) {
        PersonBuilder personBuilder = new PersonBuilder();
        Person person = personBuilder.create(producerContact.getBundle());
        producerContact.setContact(person);
      }
    });
    return this;
  }

  /**
   * This will attach the given producer contact to a producer
   */
  public ProducerContactBuilder onProducer(final Producer producer) {
    // The link is made from the producer side, by adding this contact to the producer's contacts.
    addPopulator(new BeanPopulator<ProducerContact>() {
      @Override
      public void execute(ProducerContact contact) {
        producer.addToContacts(contact);
      }
    });
    return this;
  }

  /**
   * This will add the given role to the producer contact
   */
  public ProducerContactBuilder withRole(final ProducerRole producerRole) {
    // Each call adds a role, so calling withRole twice with different roles leaves both on the
    // contact.
    addPopulator(new BeanPopulator<ProducerContact>() {
      @Override
      public void execute(ProducerContact contact) {
        InternalMethods.asProducerContactInternal(contact).addToProducerRoles(producerRole);
      }
    });
    return this;
  }

  /**
   * This will add the primary role to the given producer contact
   */
  public ProducerContactBuilder asPrimary() {
    // Goes through the private TypeKeyReference overload, which resolves TC_PRIMARY with get() and
    // then calls the public withRole.
    return withRole(ProducerRole.TC_PRIMARY);
  }

  private ProducerContactBuilder withRole(TypeKeyReference<ProducerRole> producerRole) {
    return withRole(producerRole.get());
  }
}
