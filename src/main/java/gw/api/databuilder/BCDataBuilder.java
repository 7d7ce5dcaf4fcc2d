package gw.api.databuilder;

import com.google.common.collect.Lists;
import com.elnovio.commons.entity.type.EntityUtil;
import com.elnovio.pl.system.database.TableObject;
import com.elnovio.pl.system.database.impl.QueryImpl;
import com.elnovio.pl.system.database.metadata.DBColumnMetadata;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.util.DateTimeUtil;
import com.elnovio.testharness.datagen.DataGenContext;

import gw.api.database.IQueryBeanResult;
import gw.api.databuilder.populator.AbstractBeanPopulator;
import gw.api.databuilder.populator.BeanPopulator;
import gw.api.util.CurrencyUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.java.JavaTypes;
import gw.pl.currency.typekey.Currency;
import gw.pl.logging.LoggerCategory;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.entity.KeyableBean;
import gw.pl.persistence.type.EntityPropertyInfoReference;

import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * The base BC data builder. This class fills in required fields by default and provides
 * a few other common needs of data builders.
 *
 * @param <T>  The entity type associated with this data builder
 * @param <B>  The builder type associated with this data builder
 */
public class BCDataBuilder<T extends Bean, B extends BCDataBuilder<T, B>> extends DataBuilder<T, B> implements BCTestConstants {
  
  /**
   * The default currency to associate with the new entity.
   */
  private static Currency _defaultBuilderCurrency;

  /**
   * Id of the populator that fills in all required fields that have no value set,
   * or {@code null} once defaulting has been turned off.
   */
  private Object _idForDefaultPopulator;

  /**
   * Root constructor for all BC data builders.
   * @param type the type corresponding to the item being created by this builder, such as Account
   */
  protected BCDataBuilder(IEntityType type) {
    // The populator id kept below is what lets withNoDefaultingForRequiredFields and
    // withDefaultingAtCustomOrder remove the defaulting step again.
    super(type);

    // The defaulting populator runs last.
    _idForDefaultPopulator = addPopulator(Integer.MAX_VALUE, new DefaultRequiredValuesBeanPopulator());
  }

  /**
   * The data builders by default populate any value that has a non-null
   * column and does not have a default value with a generated value, unless the defaulting is explicitly turned off.
   * This method turns that defaulting behavior off.
   *
   * @return this builder object with defaulting turned off
   */
  public B withNoDefaultingForRequiredFields() {
    // The null check makes repeated calls harmless. A second call finds no id and removes nothing.
    if (_idForDefaultPopulator != null) {
      removePopulator(_idForDefaultPopulator);
      _idForDefaultPopulator = null;
    }
    // This unchecked cast is correct only when B is the concrete subclass, as the class's type
    // parameters require.
    return (B) this;
  }
  
  /**
   * Replaces the defaulting populator with one at the given order, and also turns defaulting back
   * on after withNoDefaultingForRequiredFields. Populators that run after it see the generated
   * values and may overwrite them. The constructor's Integer.MAX_VALUE avoids that.
   */
  public B withDefaultingAtCustomOrder(int order) {
    withNoDefaultingForRequiredFields();
    _idForDefaultPopulator = addPopulator(order, new DefaultRequiredValuesBeanPopulator());
    return (B) this;
  }
  
  /**
   * Holds no state of its own. It just runs the outer builder's required-field filling on the bean
   * being built.
   */
  private class DefaultRequiredValuesBeanPopulator<T extends Bean> implements BeanPopulator<T> {
    @Override
    public void execute(T bean) {
      ensureAllRequiredFieldsHaveValues(bean);
    }
  }

  /**
   * Creates the database entity described by this builder. Non-nullable columns are only left with
   * null values if defaulting has been turned off beforehand.
   * @see Bean
   * @return the new Bean
   */
  public T createWithNullsAllowed() {
    // Only an alias of create; nulls survive only if defaulting was removed first.
    return create();
  }

  /**
   * Fills in null required columns with non-null values.
   * @param bean Bean to populate
   * @see Bean
   */
  void ensureAllRequiredFieldsHaveValues(Bean bean) {
    // A fresh context is made for each bean, so generated values are not shared between builds.
    DataGenContext dataGenContext = new DataGenContext();
    dataGenContext.noMoreSelectors(); // seal off the use of selectors by the DataGenContext doing auto-population

    IEntityType entityIntrinsicType = bean.getIntrinsicType();
    // Skipped properties: all of them on a non-persistent type, denormalized ones, sequence or
    // nullable columns, and PublicID. PublicID stays empty unless asPublicId sets it.
    for (IEntityPropertyInfo property : EntityUtil.getAllDatabaseProperties(entityIntrinsicType)) {
      // only persistent types and non-denormalized properties
      if (InternalMethods.asIEntityTypeInternal(entityIntrinsicType).isPersistent()
          && !InternalMethods.asIEntityPropInfoInternal(property).isDenorm()) {

        DBColumnMetadata dbMD = DBColumnMetadata.getColumn(property);

        // The raw value is checked so that values set by earlier populators, or by explicit set
        // calls, are kept. Only nulls are filled.
        if (isRequiredColumn(dbMD)
            && !isPublicIdColumn(property)
            && InternalMethods.asBeanInternal(bean).getRawFieldValue(property) == null) {

          Object defaultValue;

          // Date columns are checked first, so they get the current time even when the column
          // declares its own default value.
          if (JavaTypes.DATE().isAssignableFrom(dbMD.getDataType().getValueType())) {
            // today/now
            defaultValue = now();
          } else if (dbMD.getDefaultValue() != null) {
            // the column has a default, use it
            defaultValue = dbMD.getDefaultValue();
          } else if (property.getName().equals("Name")) {
            // The Name must have two words to make name concatenation reasonable in the UI
            defaultValue = createRandomWordPair();
          } else {
            // Just use data gen to come up with something
            defaultValue = dataGenContext.getFieldValue(bean, property);
          }

          bean.setFieldValue(property, defaultValue);
        }
      }
    }
  }

  /**
   * Determine if the column is required (non-nullable)
   * @param dbColumnMetadata DB column meta data to evaluate
   * @return {@code true} only if the column metadata is non-null, is not a sequence
   * and must not be null
   */
  boolean isRequiredColumn(DBColumnMetadata dbColumnMetadata) {
    // A property with no column metadata counts as not required, and so is never defaulted or
    // reported.
    return (dbColumnMetadata != null
        && !dbColumnMetadata.isSequence()
        && !dbColumnMetadata.isNullOK());
  }

  /**
   * Validate that all required Columns have values in the given Bean
   *
   * @param bean Bean to validate
   * @return {@code true} only if all required columns have values in the given Bean
   */
  boolean allRequiredFieldsHaveValues(Bean bean) {
    // Unlike the populating method, this neither checks that the type is persistent nor throws. It
    // collects every missing name first so one log line lists all of them, then returns false.
    List<String> nullRequiredFieldNames = Lists.newArrayList();

    IEntityType entityIntrinsicType = bean.getIntrinsicType();
    for (IEntityPropertyInfo property : EntityUtil.getAllDatabaseProperties(entityIntrinsicType)) {
      // skip denormalized properties
      if (!InternalMethods.asIEntityPropInfoInternal(property).isDenorm()) {
        DBColumnMetadata dbMD = DBColumnMetadata.getColumn(property);
        if (isRequiredColumn(dbMD)
            && !isPublicIdColumn(property)
            && InternalMethods.asBeanInternal(bean).getRawFieldValue(property) == null) {
          nullRequiredFieldNames.add(property.getName());
        }
      }
    }

    if (nullRequiredFieldNames.isEmpty()) {
      return true;
    } else {
      // Logged message looks like "...fields on Account are null: [Name, Currency]".
      LoggerCategory.TEST.error(
              "One or more Required (non-nullable) fields on "
                      + bean.getIntrinsicType().getTypeInfo().getName()
                      + " are null: " + nullRequiredFieldNames.toString());
      return false;
    }
  }

  /**
   * Sets a PublicID via {@code KeyableBean#setPublicID}. Throws an exception if the entity is
   * not a {@link KeyableBean}.
   * @param publicId the public id to set on the entity.
   * @return this
   */
  public B asPublicId(String publicId) {
    // The id is captured now but set only when the populator runs. At that point a bean that is
    // not a KeyableBean fails the cast with a ClassCastException.
    addPopulator(new AbstractBeanPopulator<T>(publicId) {
      @Override
      protected void execute(T bean, Object[] vals) {
        ((KeyableBean) bean).setPublicID((String) vals[0]);
      }
    });
    return self();
  }

  private boolean isPublicIdColumn(IEntityPropertyInfo entityPropertyInfo) {
    // Case-insensitive, so "PublicID" and "publicid" are both excluded from defaulting and
    // validation.
    return entityPropertyInfo.getName().equalsIgnoreCase("PublicID");
  }

  protected static <R> R findSingleEntityMatchingProperty(IEntityType intrinsicType, EntityPropertyInfoReference<?> columnProperty, String name) {
    R res = findAtMostOneEntityMatchingProperty(intrinsicType, columnProperty, name);
    // A missing match becomes an IllegalArgumentException naming the type, property and value,
    // instead of a null result.
    if (res == null) {
      throw new IllegalArgumentException(
              "Could not find the " + intrinsicType.getName() + " entity with the property "
                      + columnProperty.get().getDisplayName() + " = [" + name + "]");
    }
    return res;
  }

  protected static <R> R findAtMostOneEntityMatchingProperty(IEntityType intrinsicType, EntityPropertyInfoReference<?> columnProperty, String name) {
    QueryImpl query = new QueryImpl(intrinsicType);
    TableObject table = query.getPrimaryTableObject();
    table.getRestriction().compareEquals(columnProperty.get(), name, true);
    IQueryBeanResult queryProcessor = query.getProcessor();
    return (R) queryProcessor.getOnlyResult();
  }

  /**
   * Used for required date columns, so generated dates carry the time of day of the build.
   */
  static Date now() {
    return DateTimeUtil.getNow();
  }

  static Date today() {
    return DateTimeUtil.getTodaysDate();
  }

  /**
   * @return the default currency for all BC data builders, unless another currency is explicitly set using
   *         {@code setDefaultBuilderCurrency(currency)}. Falls back to {@code CurrencyUtil.getDefaultCurrency()}.
   */
  public static Currency getDefaultBuilderCurrency() {
    // The fallback is resolved lazily and then cached. Passing null to setDefaultBuilderCurrency
    // makes the next call resolve it again.
    if (_defaultBuilderCurrency == null) {
      _defaultBuilderCurrency = CurrencyUtil.getDefaultCurrency();
    }
    return _defaultBuilderCurrency;
  }

  /**
   * Sets the default currency for all BC data builders.
   *
   * @param currency the default currency you want to set
   */
  public static void setDefaultBuilderCurrency(Currency currency) {
    // This is static, so the currency applies to every builder created afterwards, not just this
    // one, until it is set again.
    _defaultBuilderCurrency = currency;
  }

  /**
   * Convenience method to let data builders get the bundle they should work with. Delegates
   * to DataBuilder.getDefaultBundle().
   * @return entity bundle the data builder is working with
   */
  public static Bundle getEntityBundle() {
    return getDefaultBundle();
  }

  /**
   * Use with great caution; resets the bundle the builders work with.
   */
  public static void resetEntityBundle() {
    resetDefaultBundle();
  }

  static String nextId() {
    return UniqueKeyGenerator.get().nextKey();
  }

  /**
   * convenience/semantic method used by builders
   *
   * @param property the property to set.
   * @param value the value to set
   */
  public void setField(IPropertyInfo property, Object value) {
    set(property, value);
  }

  /**
   * convenience/semantic method used by builders
   *
   * @param order the order of the set operation
   * @param property the property to set
   * @param value the value to set
   */
  public void setField(int order, IPropertyInfo property, Object value) {
    set(order, property, value);
  }

  //------------------------------------------------------------------
  // Static members

  /**
   * The word list from which all the generated words come
   */
  private static final String[] RANDOM_WORD_LIST =
          {"Academic",
                  "Acorn",
                  "Admiral",
                  "Air",
                  "Airplane",
                  "Airport",
                  "Album",
                  "Alphabet",
                  "Ambient",
                  "Analog",
                  "Apple",
                  "Arm",
                  "Army",
                  "Atom",
                  "Baby",
                  "Backpack",
                  "Balloon",
                  "Banana",
                  "Bank",
                  "Barbecue",
                  "Bass",
                  "Bed",
                  "Bee",
                  "Bird",
                  "Bit",
                  "Blaster",
                  "Block",
                  "Board",
                  "Book",
                  "Boss",
                  "Bottle",
                  "Bowl",
                  "Box",
                  "Boy",
                  "Brain",
                  "Bridge",
                  "Bucket",
                  "Bungalow",
                  "Butterfly",
                  "Button",
                  "Cappuccino",
                  "Car",
                  "Caravan",
                  "Carpet",
                  "Carrot",
                  "Cave",
                  "Chair",
                  "Chess",
                  "Chief",
                  "Child",
                  "Chisel",
                  "Chocolates",
                  "Circle",
                  "Circus",
                  "Clock",
                  "Clown",
                  "Coffee",
                  "Collaborator",
                  "Comet",
                  "Compactor",
                  "Compass",
                  "Computer",
                  "Cookie",
                  "Cruller",
                  "Crystal",
                  "Cup",
                  "Cycle",
                  "Cylon",
                  "Database",
                  "Defenestration",
                  "Desk",
                  "Diamond",
                  "Digital",
                  "Dimmer",
                  "Diphthong",
                  "Dollar",
                  "Donut",
                  "Door",
                  "Dot",
                  "Drawing",
                  "Dress",
                  "Drill",
                  "Drink",
                  "Drum",
                  "Duck",
                  "Eagle",
                  "Ear",
                  "Earth",
                  "Edge",
                  "Egg",
                  "Electricity",
                  "Element",
                  "Elephant",
                  "Elevator",
                  "Ellipse",
                  "Emporium",
                  "Encore",
                  "Energy",
                  "Eraser",
                  "Explosive",
                  "Eyes",
                  "Family",
                  "Fan",
                  "Fastball",
                  "Feather",
                  "Fender",
                  "Festival",
                  "Film",
                  "Finger",
                  "Fire",
                  "Fish",
                  "Flood",
                  "Flower",
                  "Foot",
                  "Fork",
                  "Freeway",
                  "Friend",
                  "French",
                  "Fritter",
                  "Fruit",
                  "Fungus",
                  "Galaxy",
                  "Game",
                  "Garage",
                  "Garden",
                  "Gas",
                  "Gate",
                  "Gemstone",
                  "Geode",
                  "Ghost",
                  "Giraffe",
                  "Girl",
                  "Glass",
                  "Glazed",
                  "Gloves",
                  "Gondola",
                  "Grapes",
                  "Guitar",
                  "Hammer",
                  "Hat",
                  "Hatch",
                  "Hero",
                  "Hieroglyph",
                  "Highway",
                  "Horoscope",
                  "Horse",
                  "Hose",
                  "Hovercraft",
                  "Ice",
                  "Ice Cream",
                  "Insect",
                  "Island",
                  "Jam",
                  "Jade",
                  "Jar",
                  "Jelly",
                  "Jet",
                  "Jewel",
                  "Juice",
                  "Jump",
                  "Jungle",
                  "Junk",
                  "Kangaroo",
                  "Karma",
                  "Katana",
                  "Kazoo",
                  "Key",
                  "Kid",
                  "Killer",
                  "King",
                  "Kitchen",
                  "Kite",
                  "Kiwi",
                  "Kitten",
                  "Klingon",
                  "Knife",
                  "Lab",
                  "Label",
                  "Lace",
                  "Ladder",
                  "Leather",
                  "Leg",
                  "Library",
                  "Lion",
                  "Liquid",
                  "Magnet",
                  "Man",
                  "Map",
                  "Maple",
                  "Manual",
                  "Maze",
                  "Meat",
                  "Meteor",
                  "Microscope",
                  "Milk",
                  "Milkshake",
                  "Mist",
                  "Molecule",
                  "Money",
                  "Monster",
                  "Mosquito",
                  "Mouth",
                  "Murder",
                  "Nail",
                  "Narrator",
                  "Navy",
                  "Necklace",
                  "Needle",
                  "Oats",
                  "Onion",
                  "Orangutan",
                  "Origin",
                  "PaintBrush",
                  "Pants",
                  "Parachute",
                  "Passport",
                  "Pebble",
                  "Pendulum",
                  "Pepper",
                  "Perfume",
                  "Pillow",
                  "Plane",
                  "Planet",
                  "Pocket",
                  "Pool",
                  "Postal",
                  "Potato",
                  "Printer",
                  "Prison",
                  "Pyramid",
                  "Quark",
                  "Quest",
                  "Quill",
                  "Question",
                  "Radar",
                  "Rainbow",
                  "Record",
                  "Restaurant",
                  "Rifle",
                  "Ring",
                  "Robot",
                  "Rock",
                  "Rocket",
                  "Roof",
                  "Room",
                  "Rope",
                  "Rush",
                  "Saddle",
                  "Salt",
                  "Sandpaper",
                  "Sandwich",
                  "Satellite",
                  "Sceptre",
                  "School",
                  "Scrum",
                  "Service",
                  "Sesquipedalian",
                  "Ship",
                  "Shirt",
                  "Shoes",
                  "Shop",
                  "Shower",
                  "Signature",
                  "Skeleton",
                  "Slave",
                  "Snail",
                  "Software",
                  "Solid",
                  "Space",
                  "Shuttle",
                  "Spectrum",
                  "Sphere",
                  "Spice",
                  "Spiral",
                  "Spoon",
                  "Sports",
                  "SpongeBob",
                  "Square",
                  "Staircase",
                  "Star",
                  "Strawberry",
                  "String",
                  "Stomach",
                  "Sun",
                  "Sunglasses",
                  "Surprise",
                  "Surveyor",
                  "Swing",
                  "Sword",
                  "Table",
                  "Tapestry",
                  "Teeth",
                  "Telescope",
                  "TV",
                  "Tennis",
                  "Thermometer",
                  "Tiger",
                  "Torch",
                  "Torpedo",
                  "Train",
                  "Treadmill",
                  "Triangle",
                  "Tunnel",
                  "Typewriter",
                  "Umbrella",
                  "Unicorn",
                  "Umlaut",
                  "Vacuum",
                  "Video",
                  "Villain",
                  "Vulture",
                  "Velcro",
                  "Water",
                  "Weapon",
                  "Web",
                  "Wheel",
                  "Window",
                  "Wolverine",
                  "Woman",
                  "Wombat",
                  "Worm",
                  "Xylophone",
                  "Xenophobe",
                  "Yacht",
                  "Yam",
                  "Yard",
                  "Yogurt",
                  "Zebra",
                  "Zen",
                  "Zinc",
                  "Zipper",
                  "Zoo",
                  "Zork"};
  /**
   * Seeded from the clock, so the words picked differ from run to run. The words do not make a
   * result distinct; the integer does.
   */
  private static final Random RANDOM = new Random(System.currentTimeMillis());

  /**
   * Returns a string composed of a random word, a dash, a unique integer, a dash and another random word.
   */
  public static String createRandomWordPair() {
    int uniqueInteger = UniqueKeyGenerator.get().nextInteger();
    // The two words are drawn independently and may be the same word. Example result:
    // "Acorn-42-Zebra".
    return RANDOM_WORD_LIST[RANDOM.nextInt(RANDOM_WORD_LIST.length)] +
            "-" + uniqueInteger + "-" +
            RANDOM_WORD_LIST[RANDOM.nextInt(RANDOM_WORD_LIST.length)];
  }  
  
}
