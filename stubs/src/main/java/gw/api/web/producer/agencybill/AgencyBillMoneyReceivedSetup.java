// Stand-in for the billing platform: new agency bill money of a producer, paid or promised, and
// the statements it is to be distributed to.
package gw.api.web.producer.agencybill;

import com.elnovio.bc.util.BCEntities;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.invoice.entity.InvoiceItem;
import gw.bc.invoice.entity.StatementInvoice;
import gw.bc.payment.entity.BaseMoneyReceived;
import gw.bc.producer.agencybill.entity.AgencyCycleDist;

import java.util.ArrayList;
import java.util.List;

public abstract class AgencyBillMoneyReceivedSetup {
  private final BaseMoneyReceived _money;
  private final EntityIntrinsicTypeReference<? extends AgencyCycleDist> _distributionType;
  private final List<StatementInvoice> _statements = new ArrayList<>();

  AgencyBillMoneyReceivedSetup(BaseMoneyReceived money, EntityIntrinsicTypeReference<? extends AgencyCycleDist> distributionType) {
    _money = money;
    _distributionType = distributionType;
  }

  public BaseMoneyReceived getMoney() {
    return _money;
  }

  public void addDistributeToStatements(StatementInvoice... statements) {
    _statements.addAll(List.of(statements));
  }

  /**
   * The distribution of the money, with an item for each item of the statements, nothing applied
   * yet.
   */
  public AgencyCycleDist prepareDistribution() {
    AgencyCycleDist distribution = BCEntities.create(_distributionType, _money.getCurrency(), _money.getBundle());
    distribution.setBaseMoneyReceived(_money);
    for (StatementInvoice statement : _statements) {
      for (InvoiceItem invoiceItem : statement.getInvoiceItemsWithoutCommissionRemainder()) {
        distribution.addInvoiceItem(invoiceItem);
      }
    }
    return distribution;
  }
}
