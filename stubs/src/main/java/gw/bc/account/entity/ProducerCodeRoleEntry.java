// Stand-in for the billing platform: the producer code a billing instruction names for a policy
// role.
package gw.bc.account.entity;

import static com.elnovio.pl.system.internal.EntityPropertyInfo.link;
import static com.elnovio.pl.system.internal.EntityPropertyInfo.required;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;

import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.entity.InCurrencySilo;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

public interface ProducerCodeRoleEntry extends InCurrencySilo {
  EntityIntrinsicTypeReference<ProducerCodeRoleEntry> TYPE = new EntityIntrinsicTypeReference<>(ProducerCodeRoleEntry.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> ROLE_PROP = required("Role", PolicyRole.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCER_PROP = link("Producer", Producer.class);
  EntityPropertyInfoReference<IEntityPropertyInfo> PRODUCERCODE_PROP = link("ProducerCode", ProducerCode.class);

  PolicyRole getRole();

  void setRole(PolicyRole role);

  void setProducer(Producer producer);

  ProducerCode getProducerCode();

  void setProducerCode(ProducerCode producerCode);
}
