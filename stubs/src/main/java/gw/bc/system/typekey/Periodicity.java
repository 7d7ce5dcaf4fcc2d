// Stand-in for the billing platform: the Periodicity typelist.
package gw.bc.system.typekey;

import gw.pl.persistence.typelist.TypeKey;
import gw.pl.persistence.typelist.TypeKeyReference;
import gw.pl.persistence.typelist.TypeList;

public class Periodicity extends TypeKey {
  private static final TypeList<Periodicity> LIST =
      new TypeList<>(Periodicity.class, Periodicity::new, "EveryWeek", "EveryOtherWeek", "TwicePerMonth",
          "Monthly", "EveryOtherMonth", "Quarterly", "EverySixMonths", "EveryYear", "EveryOtherYear");

  public static final TypeKeyReference<Periodicity> TC_EVERYWEEK = LIST.ref("EveryWeek");
  public static final TypeKeyReference<Periodicity> TC_EVERYOTHERWEEK = LIST.ref("EveryOtherWeek");
  public static final TypeKeyReference<Periodicity> TC_TWICEPERMONTH = LIST.ref("TwicePerMonth");
  public static final TypeKeyReference<Periodicity> TC_MONTHLY = LIST.ref("Monthly");
  public static final TypeKeyReference<Periodicity> TC_EVERYOTHERMONTH = LIST.ref("EveryOtherMonth");
  public static final TypeKeyReference<Periodicity> TC_QUARTERLY = LIST.ref("Quarterly");
  public static final TypeKeyReference<Periodicity> TC_EVERYSIXMONTHS = LIST.ref("EverySixMonths");
  public static final TypeKeyReference<Periodicity> TC_EVERYYEAR = LIST.ref("EveryYear");
  public static final TypeKeyReference<Periodicity> TC_EVERYOTHERYEAR = LIST.ref("EveryOtherYear");

  private Periodicity(String code) {
    super(code);
  }

  public static Periodicity getTypeKey(String code) {
    return LIST.getTypeKey(code);
  }
}
