// Stand-in for the billing platform: a billing instruction, which makes its charges and bills them
// when it executes.
package gw.bc.accounting.billinginstruction.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.array;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.column;

import com.elnovio.bc.domain.billinginstruction.BillingInstructionExecutor;

import gw.api.domain.charge.ChargeInitializer;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.accounting.entity.TAccountOwner;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.ArrayList;
import java.util.List;

public interface BillingInstruction extends InCurrencySilo {
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGES_PROP = array("Charges", Charge.class, "BillingInstruction");
  /** The charges to make when the instruction executes. */
  EntityPropertyInfoReference<IEntityPropertyInfo> CHARGEINITIALIZERS_PROP = column("ChargeInitializers", List.class);

  Charge[] getCharges();

  default List<ChargeInitializer> getChargeInitializers() {
    List<ChargeInitializer> initializers = (List<ChargeInitializer>) getFieldValue(CHARGEINITIALIZERS_PROP.get());
    if (initializers == null) {
      initializers = new ArrayList<>();
      setFieldValue(CHARGEINITIALIZERS_PROP.get(), initializers);
    }
    return initializers;
  }

  default ChargeInitializer buildCharge(MonetaryAmount amount, ChargePattern chargePattern) {
    ChargeInitializer initializer = new ChargeInitializer(this, amount, chargePattern);
    getChargeInitializers().add(initializer);
    return initializer;
  }

  /** The entity the instruction's charges are booked on. */
  default TAccountOwner getChargeOwner() {
    return BillingInstructionExecutor.ownerOf(this);
  }

  default void execute() {
    BillingInstructionExecutor.execute(this);
  }
}
