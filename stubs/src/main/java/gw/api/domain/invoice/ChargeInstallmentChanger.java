// Stand-in for the billing platform: changes the amounts of a charge's invoice items. It starts
// from the amounts the items have; execute gives the items the amounts it holds, which must still
// add up to the charge.
package gw.api.domain.invoice;

import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.domain.invoice.impl.InvoiceItemInternal;

import gw.bc.accounting.entity.Charge;
import gw.bc.invoice.entity.InvoiceItem;
import gw.pl.currency.MonetaryAmount;

import java.util.LinkedHashMap;
import java.util.Map;

public class ChargeInstallmentChanger {
  private final Charge _charge;
  private final Map<InvoiceItem, MonetaryAmount> _amounts = new LinkedHashMap<>();

  public ChargeInstallmentChanger(Charge charge) {
    _charge = charge;
    for (InvoiceItem item : charge.getInvoiceItems()) {
      _amounts.put(item, item.getAmount());
    }
  }

  public void execute() {
    MonetaryAmount total = MonetaryAmountsInternal.zeroOf(_charge.getCurrency());
    for (MonetaryAmount amount : _amounts.values()) {
      total = total.add(amount);
    }
    if (total.compareTo(_charge.getAmount()) != 0) {
      throw new IllegalStateException("The installments add up to " + total + ", not the charge's " + _charge.getAmount());
    }
    _amounts.forEach((item, amount) -> ((InvoiceItemInternal) item).setAmount(amount));
  }
}
