package gw.api.databuilder;

import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.databuilder.populator.BeanPopulator;
import gw.bc.account.entity.ReportingGroup;
import gw.bc.payment.entity.OutgoingProducerPmnt;
import gw.bc.producer.entity.ManualPayment;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerPayment;
import gw.bc.producer.typekey.ProducerPaymentStatus;

/**
 * You can use this builder to create a ProducerPayment. 
 * - set the producer
 * - set the status
 * - set the outgoing payment
 * - set the reporting group
 * 
 */
public class ProducerPaymentBuilder extends InCurrencySiloBuilder<ProducerPayment, ProducerPaymentBuilder> {
  /**
   * This builds a ManualPayment, and the ProducerPayment properties below are set on it.
   */
  public ProducerPaymentBuilder() {
    super(ManualPayment.TYPE.get());
  }
  
  /**
   * This will link the new producer payment to the producer specified in the parameter.
   **/
  public ProducerPaymentBuilder onProducer(Producer producer) {
    set(ProducerPayment.PRODUCER_PROP.get(), producer);
    return this;
  }

  /**
   * This will attach the outgoingProducerPmnt to the new producer payment.
   **/
  public ProducerPaymentBuilder withOutgoingPayment(OutgoingProducerPmnt outgoingProducerPmnt) {
    set(ProducerPayment.OUTGOINGPAYMENT_PROP.get(), outgoingProducerPmnt);
    return this;
  }

  /**
   * This creates and attaches a default outgoingProducerPmnt to the new producer payment. outgoingPayment
   * is also linked to the new producer payment.
   **/
  public ProducerPaymentBuilder withDefaultOutgoingPayment() {
    // The outgoing payment gets the producer payment's currency. The link is set from the outgoing
    // payment side through the internal interface, and the producer payment itself is not changed
    // here.
    addPopulator(new BeanPopulator<ProducerPayment>() {
      @Override
      public void execute(ProducerPayment producerPayment) {
        OutgoingProducerPmntBuilder pmntBuilder = new OutgoingProducerPmntBuilder().withCurrency(producerPayment.getCurrency())
          .withPaymentInstrument(new PaymentInstrumentBuilder().create());

        OutgoingProducerPmnt outgoingPayment = pmntBuilder.createWithNullsAllowed();

        InternalMethods.asOutgoingProducerPmntInternal(outgoingPayment).setProducerPayment(producerPayment);
      }
    });
    return this;
  }

  /**
   * This assigns the status to the producer payment.
   **/
  public ProducerPaymentBuilder withStatus(ProducerPaymentStatus status) {
    set(ProducerPayment.STATUS_PROP.get(), status);
    return this;
  }
  
  /**
   * Modify the producer payment's reporting group using reportingGroup passed in
   * 
   */
  public ProducerPaymentBuilder withReportingGroup(final ReportingGroup reportingGroup) {
    // Applied as a populator at build time, unlike the plain property setters above.
    addPopulator(new BeanPopulator<ProducerPayment>() {
      @Override
      public void execute(ProducerPayment bean) {
        bean.setReportingGroup(reportingGroup);
      }
    });
    return this;    
  }
  
  /**
   * Modify the producer payment's reporting group using a ReportingGroupBuilder to build it
   * 
   */  
  public ProducerPaymentBuilder withReportingGroup(final ReportingGroupBuilder reportingGroupBuilder) {
    // The reporting group is built in the payment's bundle at populate time, so one builder can
    // serve several payments and each gets its own group.
    addPopulator(new BeanPopulator<ProducerPayment>() {
      @Override
      public void execute(ProducerPayment bean) {
        ReportingGroup reportingGroup = reportingGroupBuilder.create(bean.getBundle());
        bean.setReportingGroup(reportingGroup);
      }
    });
    return this;
  }
}
