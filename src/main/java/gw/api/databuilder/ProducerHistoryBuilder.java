package gw.api.databuilder;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.history.entity.HistoryCoreExt;
import gw.bc.history.entity.ProducerHistory;
import gw.bc.history.typekey.HistoryEventType;
import gw.bc.producer.entity.Producer;

import java.util.Date;

/**
 * A builder used to create a ProducerHistory.
 * - Attach a producer.
 * - Change the event date.
 * - Change the event type.
 * - Change the reference number.
 */
public class ProducerHistoryBuilder extends BCDataBuilder<ProducerHistory, ProducerHistoryBuilder> {
  /**
   * The event date, type and reference number are set through HistoryCoreExt property keys, not
   * ProducerHistory ones.
   */
  public ProducerHistoryBuilder() {
    super(ProducerHistory.TYPE.get());
    // The event date defaults to today, so a later withEventDate call sets it again with the given
    // date.
    withEventDate(DateTimeUtil.getTodaysDate());
  }
  
  /**
   * Attach the producer
   */
  public ProducerHistoryBuilder withProducer(Producer producer) {
    set(ProducerHistory.PRODUCER_PROP.get(), producer);
    return this;
  }
  
  /**
   * Set the event date
   */
  public ProducerHistoryBuilder withEventDate(Date date) {
    set(HistoryCoreExt.EVENTDATE_PROP.get(), date);
    return this;
  }
  
  /**
   * Set the event type
   */
  public ProducerHistoryBuilder withEventType(HistoryEventType type) {
    set(HistoryCoreExt.EVENTTYPE_PROP.get(), type);
    return this;
  }
  
  /**
   * Set the reference number
   */
  public ProducerHistoryBuilder withReferenceNumber(String referenceNumber) {
    set(HistoryCoreExt.REFNUMBER_PROP.get(), referenceNumber);
    return this;
  }
}
