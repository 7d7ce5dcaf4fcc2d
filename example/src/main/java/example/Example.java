package example;

import gw.api.databuilder.BCDataBuilder;
import gw.api.databuilder.CollectionAgencyBuilder;
import gw.bc.delinquency.entity.CollectionAgency;

/**
 * Does the host's part: gives the builders a fresh bundle of the platform stand-in, builds two
 * collection agencies, commits them and prints them.
 */
public class Example {
  public static void main(String[] args) {
    BCDataBuilder.resetEntityBundle();

    CollectionAgency named = new CollectionAgencyBuilder().withName("Northwind Recoveries").create();
    CollectionAgency defaulted = new CollectionAgencyBuilder().create();
    BCDataBuilder.getEntityBundle().commit();

    System.out.println(named);
    System.out.println(defaulted);
  }
}
