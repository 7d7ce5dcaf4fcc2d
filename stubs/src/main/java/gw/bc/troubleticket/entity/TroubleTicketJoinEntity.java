// Stand-in for the billing platform: links a trouble ticket to one entity it is on.
package gw.bc.troubleticket.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.entity.Account;
import gw.bc.account.entity.Policy;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.accounting.transaction.entity.Transaction;
import gw.bc.producer.entity.Producer;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface TroubleTicketJoinEntity extends KeyableBean {
  EntityIntrinsicTypeReference<TroubleTicketJoinEntity> TYPE = new EntityIntrinsicTypeReference<>(TroubleTicketJoinEntity.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TROUBLETICKET_PROP = link("TroubleTicket", TroubleTicket.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ACCOUNT_PROP = link("Account", Account.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICY_PROP = link("Policy", Policy.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> POLICYPERIOD_PROP = link("PolicyPeriod", PolicyPeriod.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> TRANSACTION_PROP = link("Transaction", Transaction.class);

  void setAccount(Account account);

  void setPolicy(Policy policy);

  void setPolicyPeriod(PolicyPeriod policyPeriod);

  void setProducer(Producer producer);

  void setTransaction(Transaction transaction);
}
