/*
 * Sets the fields of an Activity through chained calls. Each with- or is- method registers a
 * populator through set, which replaces any earlier value for the same property, and returns
 * self() so that calls keep the concrete builder type U. The values are applied only when a create
 * method runs the populators on the new bean.
 */
package com.elnovio.pl.domain.community;

import gw.api.databuilder.DataBuilder;
import gw.pl.activity.entity.Activity;
import gw.pl.activity.entity.ActivityPattern;
import gw.pl.activity.typekey.ActivityType;

import java.util.Date;

/**
 * The base of the activity builders.
 */
public class ActivityBuilderBase<T extends Activity, U extends ActivityBuilderBase<T, U>> extends DataBuilder<T, U> {
  public ActivityBuilderBase() {
    super(Activity.TYPE.get());
  }

  public U withSubject(String subject) {
    set(Activity.SUBJECT_PROP.get(), subject);
    return self();
  }

  public U withDescription(String description) {
    set(Activity.DESCRIPTION_PROP.get(), description);
    return self();
  }

  public U withType(ActivityType activityType) {
    set(Activity.TYPE_PROP.get(), activityType);
    return self();
  }

  public U withTargetDate(Date targetDate) {
    set(Activity.TARGETDATE_PROP.get(), targetDate);
    return self();
  }

  public U withEscalationDate(Date escalationDate) {
    set(Activity.ESCALATIONDATE_PROP.get(), escalationDate);
    return self();
  }

  /**
   * isApproved and isNotApproved both write APPROVED_PROP, so whichever one is called last decides
   * the value.
   */
  public U isApproved() {
    set(Activity.APPROVED_PROP.get(), Boolean.TRUE);
    return self();
  }

  public U isNotApproved() {
    set(Activity.APPROVED_PROP.get(), Boolean.FALSE);
    return self();
  }

  public U withActivityPattern(ActivityPattern activityPattern) {
    set(Activity.ACTIVITYPATTERN_PROP.get(), activityPattern);
    return self();
  }
}
