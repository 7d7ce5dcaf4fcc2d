package gw.api.databuilder;

import gw.bc.account.entity.ReportingGroup;
import gw.bc.account.typekey.LOBCode;
import gw.bc.account.typekey.UWCompany;
import gw.pl.geodata.zone.typekey.Jurisdiction;

/**
 * Builder for reporting groups. By default the reporting group gets the jurisdiction CA,
 * the product WorkersComp and the underwriting company highrisk.
 */
public class ReportingGroupBuilder extends BCDataBuilder<ReportingGroup, ReportingGroupBuilder> {
  public ReportingGroupBuilder() {
    super(ReportingGroup.TYPE.get());
    // These defaults are set in the constructor, so a later with call sets the same property
    // again. The lookups need the codes CA, WorkersComp and highrisk to exist in their typelists.
    withJurisdiction(Jurisdiction.getTypeKey("CA"));
    withProduct(LOBCode.getTypeKey("WorkersComp"));
    withUWCompany(UWCompany.getTypeKey("highrisk"));
  }
  
  /**
 * This will set the jurisdiction of the reporting group to the object specified as the parameter.
   */
  public ReportingGroupBuilder withJurisdiction(Jurisdiction jurisdiction) {
    set(ReportingGroup.JURISDICTION_PROP.get(), jurisdiction);
    return this;
  }
  
  /**
 * This will set the product code of the reporting group to the LOBCode specified as the parameter.
   */
  public ReportingGroupBuilder withProduct(LOBCode lobCode) {
    set(ReportingGroup.PRODUCT_PROP.get(), lobCode);
    return this;
  }  

  /**
 * Make sure that the underwriting company of the reporting group is set to the UWCompany specified in the parameter.
   */
  public ReportingGroupBuilder withUWCompany(UWCompany company) {
    set(ReportingGroup.UWCOMPANY_PROP.get(), company);
    return this;
  }

}
