package gw.api.databuilder;

import static org.junit.Assert.assertNotNull;

import gw.bc.producer.entity.Producer;

import org.junit.Test;

/** Its own class, so its own JVM: no commission plan is committed yet. */
public class ProducerOnEmptyStoreTest {

  @Test
  public void defaultCodeGetsANewCommissionPlanWhenNoneIsCommitted() {
    Producer producer = new ProducerBuilder().withDefaultProducerCodeAndCommissionPlan().create();

    assertNotNull(producer.getProducerCodes()[0].getCommissionPlan());
  }
}
