/*
 * Builds test charges by way of a billing instruction. The fluent setters record the pattern,
 * amount, currency, owner, billing instruction and overrides. The owner and the billing
 * instruction are held as memoized suppliers, so entities built from a number are created lazily,
 * at most once per supplier, on first use. Because the suppliers read the currency field only when
 * they run, the last withCurrency call before creation applies. At creation the billing
 * instruction builds a ChargeInitializer, overrides are applied, the owner type is checked against
 * the pattern, and then the instruction is executed; createAndCommit also commits the
 * instruction's bundle.
 */
package gw.api.databuilder;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.Maps;
import com.elnovio.bc.api.financials.MonetaryAmountsInternal;
import com.elnovio.bc.system.internal.InternalMethods;

import gw.api.domain.accounting.ChargePatternKey;
import gw.api.domain.charge.ChargeInitializer;
import gw.api.web.invoice.InvoicingOverrider;
import gw.bc.account.entity.Account;
import gw.bc.account.entity.Collateral;
import gw.bc.account.entity.CollateralRequirement;
import gw.bc.account.entity.PolicyPeriod;
import gw.bc.account.typekey.PolicyRole;
import gw.bc.accounting.billinginstruction.entity.BillingInstruction;
import gw.bc.accounting.config.entity.ChargePattern;
import gw.bc.accounting.entity.Charge;
import gw.bc.accounting.entity.TAccountOwner;
import gw.bc.accounting.entity.UnappliedFund;
import gw.bc.accounting.typekey.ChargeHoldStatus;
import gw.bc.invoice.entity.InvoiceStream;
import gw.bc.producer.entity.ProducerCode;
import gw.entity.IEntityType;
import gw.pl.currency.MonetaryAmount;
import gw.pl.currency.typekey.Currency;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * The class represents a charge to be built.
 * <p>
 * An example use would be to create a premium charge of $100 against a
 * PolicyPeriod:
 * <p>
 * <p>
 * Charge premiumCharge = chargeBuilder.premiumUnbilled(new
 * MonetaryAmount(100)).withCurrency(USD).onPolicyPeriodWithGeneralBI(policyNumber).createAndCommit();
 */
public class ChargeBuilder {

  ChargePattern pattern = null;
  /**
   * A supplier of null by default, so creating without an on...BillingInstruction call fails the
   * null precondition.
   */
  private Supplier<BillingInstruction> billingInstructionSupplier = Suppliers.ofInstance(null);
  /**
   * Keyed by role, so a second override for the same role replaces the first. All entries are
   * applied to the initializer on each create or initialize call.
   */
  private Map<PolicyRole, BigDecimal> commissionRates = Maps.newHashMap();
  ChargeHoldStatus holdStatus = null;
  Date holdReleaseDate = null;
  Account defaultAccountPayer = null;
  ProducerCode defaultProducerPayer = null;
  String chargeGroup = null;
  InvoiceStream invoiceStream = null;
  UnappliedFund recaptureUnappliedFund = null;

  /**
   * Supplies null until an on... owner method is called; initialize skips the owner-type check in
   * that case.
   */
  private Supplier<TAccountOwner> tAccountOwnerSupplier = Suppliers.ofInstance(null);

  /**
   * Read by each supplier at get time, not when the supplier is made.
   */
  private Currency currency = BCDataBuilder.getDefaultBuilderCurrency();
  /**
   * The default amount is 100 in whatever currency is current when the amount is first requested.
   */
  private Supplier<MonetaryAmount> amountSupplier = new Supplier<MonetaryAmount>() {
    public MonetaryAmount get() {
      return MonetaryAmountsInternal.create("100", currency);
    }
  };

  /**
   * Once built it is kept, so a later create or initialize call reuses it and applies the
   * overrides to it again.
   */
  ChargeInitializer initializer = null;

  public ChargeBuilder() {
  }

  public ChargeBuilder withCurrency(Currency currency) {
    this.currency = currency;
    return this;
  }

  public ChargeBuilder onAccount(Account account) {
    return onTAccountOwner(account);
  }

  /**
   * The account is only built when the owner is first requested, for example by the billing
   * instruction supplier or the type check. Memoization makes both see the same account.
   */
  public ChargeBuilder onAccount(final String accountNumber) {
    setTAccountOwnerSupplier(new Supplier<TAccountOwner>() {
      public TAccountOwner get() {
        return new AccountBuilder().withCurrency(currency).withNumber(accountNumber).create();
      }
    });
    return this;
  }

  public ChargeBuilder onAccountWithAccountGeneralBI(Account account) {
    onAccount(account);
    onAccountGeneralBillingInstruction(account);
    return this;
  }

  /**
   * The private BI variant resolves the owner through getAccount(), so instruction and charge
   * share one memoized account whichever is built first.
   */
  public ChargeBuilder onAccountWithAccountGeneralBI(String accountNumber) {
    onAccount(accountNumber);
    onAccountGeneralBillingInstruction();
    return this;
  }

  public ChargeBuilder onPolicyPeriod(PolicyPeriod policyPeriod) {
    return onTAccountOwner(policyPeriod);
  }

  /**
   * Like onAccount(String): the policy period is created lazily, in the currency current at that
   * time, and only once.
   */
  public ChargeBuilder onPolicyPeriod(final String policyNumber) {
    setTAccountOwnerSupplier(new Supplier<TAccountOwner>() {
      public TAccountOwner get() {
        return new PolicyPeriodBuilder().withCurrency(currency).withPolicyNumber(policyNumber).create();
      }
    });
    return this;
  }

  public ChargeBuilder onPolicyPeriodWithGeneralBI(PolicyPeriod policyPeriod) {
    onPolicyPeriod(policyPeriod);
    onGeneralBillingInstruction(policyPeriod);
    return this;
  }

  public ChargeBuilder onPolicyPeriodWithGeneralBI(String policyNumber) {
    onPolicyPeriod(policyNumber);
    onGeneralBillingInstruction();
    return this;
  }

  public ChargeBuilder onTAccountOwner(TAccountOwner tAccountOwner) {
    setTAccountOwnerSupplier(Suppliers.ofInstance(tAccountOwner));
    return this;
  }

  /**
   * Wraps the number with the currency current when the amount is requested, so a later
   * withCurrency still applies.
   */
  protected ChargeBuilder withAmount(final BigDecimal amount) {
    this.amountSupplier = new Supplier<MonetaryAmount>() {
      public MonetaryAmount get() {
        return new MonetaryAmount(amount, currency);
      }
    };
    return this;
  }

  /**
   * A fixed amount: its own currency is used and withCurrency does not change it.
   */
  public ChargeBuilder withAmount(MonetaryAmount amount) {
    this.amountSupplier = Suppliers.ofInstance(amount);
    return this;
  }

  public ChargeBuilder withOverriddenCommissionRate(PolicyRole role, BigDecimal rate) {
    this.commissionRates.put(role, rate);
    return this;
  }

  public ChargeBuilder asChargePattern(ChargePattern chargePattern) {
    this.pattern = chargePattern;
    return this;
  }

  public ChargeBuilder asChargePattern(ChargePatternKey chargePatternKey) {
    // The key is resolved to a ChargePattern at once, not at creation time.
    return asChargePattern(chargePatternKey.get());
  }

  public ChargeBuilder asPremium() {
    return asChargePattern(ChargePatternKey.PREMIUM);
  }

  public ChargeBuilder asTaxes() {
    return asChargePattern(ChargePatternKey.TAXES);
  }

  public ChargeBuilder asAccountLateFee() {
    return asChargePattern(ChargePatternKey.ACCOUNTLATEFEE);
  }
  
  public ChargeBuilder asPaymentReversalFee() {
    return asChargePattern(ChargePatternKey.PAYMENTREVERSALFEE);
  }
  
  public ChargeBuilder asPolicyReinstatementFee() {
    return asChargePattern(ChargePatternKey.POLICYREINSTATEMENTFEE);
  }

  public ChargeBuilder premiumUnbilled(MonetaryAmount amount) {
    return asPremium().withAmount(amount);
  }

  public ChargeBuilder taxesUnbilled(MonetaryAmount taxesAmount) {
    return asTaxes().withAmount(taxesAmount);
  }

  public ChargeBuilder onBillingInstruction(BillingInstruction parentBillingInstruction) {
    setBillingInstructionSupplier(Suppliers.ofInstance(parentBillingInstruction));
    return this;
  }

  /**
   * The billing date is taken from the policy period's effective date.
   */
  public ChargeBuilder onGeneralBillingInstruction(final PolicyPeriod policyPeriod) {
    setBillingInstructionSupplier(new Supplier<BillingInstruction>() {
      public BillingInstruction get() {
        return new GeneralBillingInstructionBuilder().withCurrency(currency).onPolicyPeriod(
                policyPeriod).withBillingDate(policyPeriod.getPolicyPerEffDate()).create();
      }
    });
    return this;
  }

  public ChargeBuilder onAccountGeneralBillingInstruction(final Account account) {
    setBillingInstructionSupplier(new Supplier<BillingInstruction>() {
      public BillingInstruction get() {
        return new AccountGeneralBillingInstructionBuilder().withCurrency(currency).onAccount(
                account).create();
      }
    });
    return this;
  }

  public ChargeBuilder onCollateralBillingInstruction(final Account account) {
    setBillingInstructionSupplier(new Supplier<BillingInstruction>() {
      public BillingInstruction get() {
        // Created in the account's bundle, so it is committed with the account's other changes.
        return new CollateralBIBuilder().withCurrency(currency).onAccount(
                account).create(account.getBundle());
      }
    });
    return this;
  }

  public ChargeBuilder onSegregatedCollateralReqBillingInstruction(final Account account, final CollateralRequirement requirement) {
    setBillingInstructionSupplier(new Supplier<BillingInstruction>() {
      public BillingInstruction get() {
        return new SegregatedCollReqBIBuilder().withCurrency(currency).onAccount(
                account).withSegregatedCollateralRequirement(requirement).create(account.getBundle());
      }
    });
    return this;
  }

  /**
   * getAccount() casts the owner, so this needs an Account owner; any other owner type throws
   * ClassCastException when the instruction is built.
   */
  private ChargeBuilder onAccountGeneralBillingInstruction() {
    setBillingInstructionSupplier(new Supplier<BillingInstruction>() {
      public BillingInstruction get() {
        return new AccountGeneralBillingInstructionBuilder().withCurrency(currency).onAccount(
                getAccount()).create();
      }
    });
    return this;
  }

  /**
   * Same as above for a PolicyPeriod owner; the same memoized period is used both as the target
   * and for the billing date.
   */
  private ChargeBuilder onGeneralBillingInstruction() {
    setBillingInstructionSupplier(new Supplier<BillingInstruction>() {
      public BillingInstruction get() {
        return new GeneralBillingInstructionBuilder().withCurrency(currency).onPolicyPeriod(
                getPolicyPeriod()).withBillingDate(getPolicyPeriod().getPolicyPerEffDate()).create();
      }
    });
    return this;
  }

  public ChargeBuilder onCollateral(Collateral collateral) {
    return onTAccountOwner(collateral);
  }

  public ChargeBuilder onCollateralRequirement(CollateralRequirement requirement) {
    return onTAccountOwner(requirement);
  }

  public ChargeBuilder asCollateralFulfillment() {
    return asChargePattern(ChargePatternKey.COLLATERALFULFILMENT);
  }

  public ChargeBuilder asCollateralRequirementFulfillment() {
    return asChargePattern(ChargePatternKey.COLLATERALREQUIREMTNFULFILMENT);
  }

  public ChargeBuilder withHoldStatus(ChargeHoldStatus status) {
    this.holdStatus = status;
    return this;
  }

  /**
   * A manual hold with no release date unless withHoldReleaseDate is also called.
   */
  public ChargeBuilder asHeld() {
    withHoldStatus(ChargeHoldStatus.TC_MANUAL.get());
    return this;
  }

  public ChargeBuilder withHoldReleaseDate(Date releaseDate) {
    this.holdReleaseDate = releaseDate;
    return this;
  }

  /**
   * Compares the entity type that the pattern's owner pattern names with the actual type of the
   * initializer's owner. For example, a pattern whose owner type is PolicyPeriod, used on an
   * Account, throws. Charges without a pattern are not checked.
   */
  private static void verifyTAccountOwner(ChargeInitializer initializer) {
    ChargePattern chargePattern = initializer.getChargePattern();
    if (chargePattern != null) {
      IEntityType patternOwner = InternalMethods.asTAccountOwnerPatternInternal(chargePattern.getTAccountOwnerPattern())
              .getTAccountOwnerType();
      IEntityType chargeOwner = initializer.getTAccountOwner().getIntrinsicType();
      if (!patternOwner.equals(chargeOwner)) {
        throw new IllegalStateException("Charge of type '" + chargePattern.getDisplayName() + "' cannot be added to TAccountOwner '" + chargeOwner.getRelativeName() + "'. Intended for TAccountOwner '"+ patternOwner + "'");
      }
    }
  }

  public ChargeBuilder withChargeGroup(String chargeGroup) {
    this.chargeGroup = chargeGroup;
    return this;
  }

  public ChargeBuilder withOverridingDefaultAccountPayer(Account defaultPayer) {
    this.defaultAccountPayer = defaultPayer;
    return this;
  }

  public ChargeBuilder withOverridingDefaultProducerCodePayer(ProducerCode defaultPayer) {
    this.defaultProducerPayer = defaultPayer;
    return this;
  }

  public ChargeBuilder withOverridingInvoiceStream(@Nonnull InvoiceStream invoiceStream) {
    this.invoiceStream = invoiceStream;
    return this;
  }

  public ChargeBuilder withRecaptureUnappliedFund(UnappliedFund unappliedFund) {
    this.recaptureUnappliedFund = unappliedFund;
    return this;
  }
  
  /**
   * Order matters: the initializer is built and all overrides are applied before the instruction
   * executes. Holds can only be set afterwards, on the Charge the initializer then returns.
   */
  public Charge createAndExecuteBillingInstruction() {
    BillingInstruction billingInstruction = getBillingInstruction();
    Preconditions.checkNotNull(billingInstruction, "A charge cannot be created without a billing instruction.");
    if (initializer == null) {
      // The amount supplier runs here, so the currency used is the one current at this point.
      initializer = billingInstruction.buildCharge(getAmount(), pattern);
    }
    for (PolicyRole role : commissionRates.keySet()) {
      initializer.overrideCommissionRate(role, commissionRates.get(role));
    }
    if (defaultAccountPayer != null) {
      initializer.setOverridingAccountPayer(defaultAccountPayer);
    }
    if (defaultProducerPayer != null) {
      initializer.setOverridingProducerPayer(defaultProducerPayer.getProducer(), defaultProducerPayer, null);
    }
    if (chargeGroup != null) {
      initializer.setChargeGroup(chargeGroup);
    }
    if (invoiceStream != null) {
      initializer.updateWith(new InvoicingOverrider().withOverridingInvoiceStream(invoiceStream));
    }
    // A recapture pattern needs an unapplied fund.
    if (pattern != null && pattern.isRecapture() && recaptureUnappliedFund == null){
      throw new IllegalStateException("You forget to set your recapture unapplied fund on the charge builder for the recapture pattern.");
    }
    if (recaptureUnappliedFund != null) {
      initializer.setRecaptureUnappliedFund(recaptureUnappliedFund);
    }

    // Runs before execute so an owner/pattern mismatch throws before any charge is produced.
    verifyTAccountOwner(initializer);
    billingInstruction.execute();
    Charge charge = initializer.getCharge();
    // When a release date is given, setHold is called with it and the stored status, which may be
    // null. A status alone uses setHoldStatus. With neither, hold state is left untouched.
    if (holdReleaseDate != null) {
      charge.setHold(holdStatus, holdReleaseDate, true);
    } else if (holdStatus != null) {
      charge.setHoldStatus(holdStatus);
    }
    return charge;
  }

  /**
   * Prepares the initializer like createAndExecuteBillingInstruction but does not execute the
   * billing instruction or set holds. This lets a caller adjust the initializer first.
   */
  public ChargeInitializer initialize() {
    BillingInstruction billingInstruction = getBillingInstruction();
    Preconditions.checkNotNull(billingInstruction, "A charge cannot be created without a billing instruction.");
    if (initializer == null) {
      initializer = billingInstruction.buildCharge(getAmount(), pattern);
    }
    for (PolicyRole role : commissionRates.keySet()) {
      initializer.overrideCommissionRate(role, commissionRates.get(role));
    }
    if (defaultAccountPayer != null) {
      initializer.setOverridingAccountPayer(defaultAccountPayer);
    }
    if (defaultProducerPayer != null) {
      initializer.setOverridingProducerPayer(defaultProducerPayer.getProducer(), defaultProducerPayer, null);
    }
    if (chargeGroup != null) {
      initializer.setChargeGroup(chargeGroup);
    }
    if (invoiceStream != null) {
      initializer.updateWith(new InvoicingOverrider().withOverridingInvoiceStream(invoiceStream));
    }
    // getTAccountOwner() runs the owner supplier, so for number-based owners this is where the
    // entity may be created.
    if (getTAccountOwner() != null) {
      verifyTAccountOwner(initializer);
    }
    if (recaptureUnappliedFund != null) {
      initializer.setRecaptureUnappliedFund(recaptureUnappliedFund);
    }
    return initializer;
  }

  /**
   * Will execute the charge creation and commit the bundle
   */
  public Charge createAndCommit() {
    Charge charge = createAndExecuteBillingInstruction();
    // The memoized supplier returns the same instruction that was executed, so its bundle holds
    // the new charge.
    getBillingInstruction().getBundle().commit();
    return charge;
  }

  private MonetaryAmount getAmount() {
    return amountSupplier.get();
  }

  private PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) getTAccountOwner();
  }

  private Account getAccount() {
    return (Account) getTAccountOwner();
  }

  private TAccountOwner getTAccountOwner() {
    return tAccountOwnerSupplier.get();
  }

  private void setTAccountOwnerSupplier(Supplier<TAccountOwner> supplier) {
    // Memoizing means the supplier body runs at most once; setting a new supplier drops any value
    // the old one cached.
    tAccountOwnerSupplier = Suppliers.memoize(supplier);
  }

  private BillingInstruction getBillingInstruction() {
    return billingInstructionSupplier.get();
  }

  private void setBillingInstructionSupplier(Supplier<BillingInstruction> supplier) {
    // Same memoization, so creating and committing act on one billing instruction instance.
    billingInstructionSupplier = Suppliers.memoize(supplier);
  }

}
