// Stand-in for the billing platform: a charge a billing instruction is to make when it executes,
// with what is to be set on it.
package gw.api.domain.charge;

import gw.api.web.invoice.InvoicingOverrider;
import gw.bc.account.entity.Account;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.billinginstruction.entity.BillingInstruction;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.producer.entity.Producer;
import gw.bc.producer.entity.ProducerCode;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ChargeInitializer {
  private final BillingInstruction _billingInstruction;
  private final MonetaryAmount _amount;
  private final ChargePattern _chargePattern;
  private final Map<PolicyRole, BigDecimal> _commissionRates = new HashMap<>();
  private final InvoicingOverrider _invoicingOverrider = new InvoicingOverrider();
  private String _chargeGroup;
  private ProducerCode _overridingProducerPayer;
  private UnappliedFund _recaptureUnappliedFund;
  private Charge _charge;

  public ChargeInitializer(BillingInstruction billingInstruction, MonetaryAmount amount, ChargePattern chargePattern) {
    _billingInstruction = billingInstruction;
    _amount = amount;
    _chargePattern = chargePattern;
  }

  public MonetaryAmount getAmount() {
    return _amount;
  }

  public ChargePattern getChargePattern() {
    return _chargePattern;
  }

  /** The entity the charge is to be booked on, the billing instruction's period or account. */
  public TAccountOwner getTAccountOwner() {
    return _billingInstruction.getChargeOwner();
  }

  public void overrideCommissionRate(PolicyRole role, BigDecimal rate) {
    _commissionRates.put(role, rate);
  }

  public Map<PolicyRole, BigDecimal> getCommissionRates() {
    return _commissionRates;
  }

  public void setChargeGroup(String chargeGroup) {
    _chargeGroup = chargeGroup;
  }

  public String getChargeGroup() {
    return _chargeGroup;
  }

  public void setOverridingAccountPayer(Account account) {
    _invoicingOverrider.withOverridingPayerAccount(account);
  }

  /** The charge is paid by the producer, under the code. */
  public void setOverridingProducerPayer(Producer producer, ProducerCode producerCode, Object producerPaymentSchedule) {
    _overridingProducerPayer = producerCode;
  }

  public ProducerCode getOverridingProducerPayer() {
    return _overridingProducerPayer;
  }

  /** Takes the overriding payer account and invoice stream that the overrider gives. */
  public void updateWith(InvoicingOverrider overrider) {
    if (overrider.getOverridingPayerAccount() != null) {
      _invoicingOverrider.withOverridingPayerAccount(overrider.getOverridingPayerAccount());
    }
    if (overrider.getOverridingInvoiceStream() != null) {
      _invoicingOverrider.withOverridingInvoiceStream(overrider.getOverridingInvoiceStream());
    }
  }

  public InvoicingOverrider getInvoicingOverrider() {
    return _invoicingOverrider;
  }

  public void setRecaptureUnappliedFund(UnappliedFund unappliedFund) {
    _recaptureUnappliedFund = unappliedFund;
  }

  public UnappliedFund getRecaptureUnappliedFund() {
    return _recaptureUnappliedFund;
  }

  /** @return the charge, once the billing instruction has executed */
  public Charge getCharge() {
    return _charge;
  }

  public void setCharge(Charge charge) {
    _charge = charge;
  }
}
