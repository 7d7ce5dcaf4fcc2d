package gw.api.databuilder;

import gw.bc.producer.entity.ProducerStatement;
import gw.entity.IMonetaryAmountPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;

/**
 * A builder for building a ProducerStatement.
 * - set the previous balance
 * - creates a producer statement that is not attached to anything else
 * 
 */
public class ProducerStatementBuilder extends InCurrencySiloBuilder<ProducerStatement, ProducerStatementBuilder> {
  public ProducerStatementBuilder() {
    super(ProducerStatement.TYPE.get());
    
    // BigDecimal.ZERO selects the private BigDecimal overload, not the public MonetaryAmount one.
    withPreviousBalance(BigDecimal.ZERO);
  }
  
  /**
   * sets the previous balance of the producer statement
   */
  public ProducerStatementBuilder withPreviousBalance(MonetaryAmount previousBalance) {
    set(ProducerStatement.PREVIOUSBALANCE_PROP.get(), previousBalance);    
    return self();
  }
  
  // adds a utility method to set this number to a bigdecimal
  private ProducerStatementBuilder withPreviousBalance(BigDecimal previousBalance) {
    // The property info is cast to IMonetaryAmountPropertyInfo so that setMonetaryAmount can take
    // a plain BigDecimal.
    this.setMonetaryAmount((IMonetaryAmountPropertyInfo) ProducerStatement.PREVIOUSBALANCE_PROP.get(), previousBalance);        
    return self();
  }
  
}
