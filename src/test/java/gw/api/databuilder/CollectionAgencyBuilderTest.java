/*
 * Checks how the collection-agency builder fills required columns. By default create fills name,
 * creation time, retired flag and bean version, in a given bundle or in BCDataBuilder's default
 * one; with defaulting switched off those stay null and allRequiredFieldsHaveValues reports the
 * gaps on System.err. A committed agency is then found again by name through the single-match
 * lookup, which throws when nothing matches.
 */
package gw.api.databuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elnovio.pl.system.util.DateTimeUtil;

import gw.bc.delinquency.entity.CollectionAgency;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.entity.KeyableBean;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

public class CollectionAgencyBuilderTest {

  @Test
  public void createFillsRequiredColumnsLeftEmpty() {
    Bundle bundle = new Bundle();
    // Reading the clock before create and again in the check brackets the expected creation time.
    Date before = DateTimeUtil.getNow();
    CollectionAgency agency = new CollectionAgencyBuilder().withName("Acme Collections").asPublicId("ca:7").create(bundle);

    assertSame(bundle, agency.getBundle());
    assertEquals("Acme Collections", agency.getName());
    assertEquals("ca:7", agency.getPublicID());
    Date created = (Date) agency.getFieldValue(KeyableBean.CREATETIME_PROP.get());
    // The creation time must fall between the two clock readings, inclusive at both ends.
    assertFalse(created.before(before) || created.after(DateTimeUtil.getNow()));
    // The retired column holds a long, and zero is expected for a new row.
    assertEquals(0L, agency.getFieldValue(KeyableBean.RETIRED_PROP.get()));
    assertTrue(agency.getFieldValue(KeyableBean.BEANVERSION_PROP.get()) instanceof Integer);

    // Without a bundle argument the agency goes into the default bundle and gets the builder's
    // fixed default name.
    CollectionAgency defaulted = new CollectionAgencyBuilder().create();
    assertSame(BCDataBuilder.getDefaultBundle(), defaulted.getBundle());
    assertEquals("Test Collections Agency", defaulted.getName());
    // While defaulting is on, a null name is not kept; a generated one is filled in instead.
    String generated = new CollectionAgencyBuilder().withName(null).create().getName();
    // The generated name is expected as letters and spaces, a dash, digits, a dash, then letters
    // and spaces; the name is the failure message so a mismatch shows it.
    assertTrue(generated, generated.matches("[A-Za-z ]+-\\d+-[A-Za-z ]+"));
  }

  @Test
  public void defaultingCanBeTurnedOffAndOnAgain() {
    // A null name together with defaulting switched off leaves required columns empty on purpose.
    CollectionAgencyBuilder builder = new CollectionAgencyBuilder().withName(null).withNoDefaultingForRequiredFields();
    CollectionAgency agency = builder.create();
    assertNull(agency.getName());
    assertNull(agency.getFieldValue(KeyableBean.CREATETIME_PROP.get()));

    // System.err is swapped for an in-memory stream so the missing-field report can be read, and
    // is restored in finally so a failed assertion does not leave later output going into the
    // buffer.
    PrintStream err = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    System.setErr(new PrintStream(log, true));
    try {
      assertFalse(builder.allRequiredFieldsHaveValues(agency));
    } finally {
      System.setErr(err);
    }
    String logged = log.toString();
    // The report names the entity and lists each null required field; name, creation time and bean
    // version must all appear.
    assertTrue(logged, logged.contains("on CollectionAgency are null: [")
        && logged.contains("Name") && logged.contains("CreateTime") && logged.contains("BeanVersion"));

    // The same builder is reused, so the null name it still holds is defaulted again once
    // defaulting is back on.
    CollectionAgency defaulted = builder.withDefaultingAtCustomOrder(5).create();
    assertNotNull(defaulted.getName());
    assertTrue(builder.allRequiredFieldsHaveValues(defaulted));
  }

  @Test
  public void committedAgencyIsFoundByName() {
    String name = BCDataBuilder.createRandomWordPair();
    // A random word pair is used so the lookup is expected to match this agency alone.
    CollectionAgency agency = new CollectionAgencyBuilder().withName(name).createAndCommit();

    CollectionAgency found = BCDataBuilder.findSingleEntityMatchingProperty(CollectionAgency.TYPE.get(), CollectionAgency.NAME_PROP, name);
    // The lookup is expected to return the same instance that was committed.
    assertSame(agency, found);
  }

  @Test(expected = IllegalArgumentException.class)
  public void findingANameThatMatchesNothingThrows() {
    // A name with no match makes the lookup throw IllegalArgumentException rather than return
    // null.
    BCDataBuilder.findSingleEntityMatchingProperty(CollectionAgency.TYPE.get(), CollectionAgency.NAME_PROP, "No Such Agency");
  }
}
