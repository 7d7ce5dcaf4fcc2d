/*
 * Builds producers and producer codes with the data builders and checks what each builder call
 * leaves on the entities: codes tied to commission plans looked up by name, contacts and their
 * roles, the default agency bill plan, the payment recurrence and instrument, and the reporting
 * group. Plans are committed before builders that are given only a plan's name.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import gw.api.web.payment.PaymentInstrumentFactory;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.commission.entity.CommissionPlan;
import gw.bc.payment.typekey.PaymentMethod;
import gw.bc.producer.agencybill.entity.AgencyBillPlan;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.bc.producer.entity.ProducerContact;
import gw.bc.producer.entity.ProducerPaymentRecurrable;
import gw.bc.producer.typekey.ProducerRole;
import gw.bc.system.typekey.Periodicity;
import gw.pl.contact.entity.Contact;
import gw.pl.geodata.zone.typekey.Jurisdiction;

import org.junit.Test;

public class ProducerBuilderTest implements BCTestConstants {

  @Test
  public void producerGetsItsCodesContactsPlansAndPaymentSetup() {
    // The code builder below gets only this name; the assertSame further down expects this very
    // instance back.
    CommissionPlan plan = new CommissionPlanBuilder().withName("Producer Plan").createAndCommit();

    Producer producer = new ProducerBuilder()
        .withProducerCodeHavingCommissionPlan("PC-1", "Producer Plan")
        .withPrimaryProducerCompanyContact("Acme Agency")
        .withDefaultAgencyBillPlan()
        .withNextDate(JAN17_2006)
        .withPaymentMethod(PaymentMethod.TC_CHECK)
        .withReportingGroup(new ReportingGroupBuilder())
        .createAndCommit();

    ProducerCode[] codes = producer.getProducerCodes();
    assertEquals(1, codes.length);
    assertEquals("PC-1", codes[0].getFieldValue(ProducerCode.CODE_PROP.get()));
    assertSame(plan, codes[0].getCommissionPlan());
    assertSame(producer, codes[0].getProducer());

    ProducerContact contact = producer.getContacts()[0];
    assertSame(ProducerRole.TC_PRIMARY.get(), contact.getRoles()[0].getRole());
    assertEquals("Acme Agency", ((Contact) contact.getFieldValue(ProducerContact.CONTACT_PROP.get())).getFieldValue(Contact.NAME_PROP.get()));

    AgencyBillPlan agencyBillPlan = producer.getAgencyBillPlan();
    // withDefaultAgencyBillPlan is expected to give a cycle close on day 15, 45 days' payment
    // terms, and the producer's own currency instance.
    assertEquals(15, agencyBillPlan.getFieldValue(AgencyBillPlan.CYCLECLOSEDAYOFMONTH_PROP.get()));
    assertEquals(45, agencyBillPlan.getFieldValue(AgencyBillPlan.PAYMENTTERMSINDAYS_PROP.get()));
    assertSame(producer.getCurrency(), agencyBillPlan.getCurrency());

    ProducerPaymentRecurrable recurrable = producer.getProducerPaymentRecurrable();
    // A monthly recurrence on day 17 is expected; the only date given to the builder is the one
    // passed to withNextDate.
    assertSame(Periodicity.TC_MONTHLY.get(), recurrable.getFieldValue(ProducerPaymentRecurrable.PERIODICITY_PROP.get()));
    assertEquals(17, recurrable.getFieldValue(ProducerPaymentRecurrable.DAYOFMONTH_PROP.get()));

    assertSame(PaymentInstrumentFactory.getCheckPaymentInstrument(), producer.getDefaultPaymentInstrument());
    assertSame(Jurisdiction.getTypeKey("CA"), ((ReportingGroup) producer.getFieldValue(Producer.REPORTINGGROUP_PROP.get()))
        .getFieldValue(ReportingGroup.JURISDICTION_PROP.get()));
  }

  @Test
  public void contactWithARoleReplacesTheContactHoldingIt() {
    ProducerContact first = new ProducerContactBuilder().withDefaultContact().asPrimary().create();
    ProducerContact second = new ProducerContactBuilder().withDefaultContact().asPrimary().create();

    Producer producer = new ProducerBuilder().withContact(first).withContact(second).create();

    // The second primary contact is expected to replace the first, leaving one contact, and that
    // one is the later one.
    assertEquals(1, producer.getContacts().length);
    assertSame(second, producer.getContacts()[0]);
  }

  @Test
  public void codeNamesTheActiveCommissionPlan() {
    // Two plans share a name: this one has effective and expiration dates from the constants, the
    // next has none.
    new CommissionPlanBuilder().withName("Named Plan").withEffectiveDate(JAN1_2006).withExpirationDate(JAN1_2007).createAndCommit();
    CommissionPlan active = new CommissionPlanBuilder().withName("Named Plan").createAndCommit();

    ProducerCode code = new ProducerCodeBuilder().withCommissionPlan("Named Plan").create();

    // A lookup by name is expected to give the plan made without dates, not the dated one.
    assertSame(active, code.getCommissionPlan());
  }
}
