package gw.api.databuilder;

import com.elnovio.testharness.databuilder.BuilderContextImpl;
import com.elnovio.testharness.databuilder.populator.EntityPropertyPopulator;

import gw.api.databuilder.populator.BeanPopulator;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.i18n.typekey.LanguageType;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The base of the data builders. A builder keeps ordered populators and runs them on each bean it
 * creates. A populator added with a key (a property, a typekey) replaces the earlier one with the
 * same key; a string names populators, so a different one is kept beside the earlier ones and the
 * same one added again stays one. Its id is the key, or the populator itself where it has none.
 *
 * @param <T>  The entity type associated with this data builder
 * @param <B>  The builder type associated with this data builder
 */
public class DataBuilder<T extends Bean, B extends DataBuilder<T, B>> {

  private static Bundle _defaultBundle;

  private final IEntityType _type;
  private final List<PopulatorEntry> _populators = new ArrayList<>();

  protected DataBuilder(IEntityType type) {
    _type = type;
  }

  /**
   * @return the bundle builders create beans in when given none, shared until
   *         {@link #resetDefaultBundle()}
   */
  public static synchronized Bundle getDefaultBundle() {
    if (_defaultBundle == null) {
      _defaultBundle = new Bundle();
    }
    return _defaultBundle;
  }

  public static synchronized void resetDefaultBundle() {
    _defaultBundle = null;
  }

  public IEntityType getValueType() {
    return _type;
  }

  protected B self() {
    return (B) this;
  }

  public Object addPopulator(BeanPopulator<?> populator) {
    return addPopulator(null, 0, populator);
  }

  public Object addPopulator(int order, BeanPopulator<?> populator) {
    return addPopulator(null, order, populator);
  }

  public Object addPopulator(Object key, BeanPopulator<?> populator) {
    return addPopulator(key, 0, populator);
  }

  /**
   * Populators run by ascending order, those of equal order as they were added.
   * @return the populator's id
   */
  public Object addPopulator(Object key, int order, BeanPopulator<?> populator) {
    Object id = key != null ? key : populator;
    _populators.removeIf(entry -> entry._id.equals(id) && (!(id instanceof String) || entry._populator == populator));
    _populators.add(new PopulatorEntry(id, order, populator));
    return id;
  }

  /** @return the populator with that id, or null */
  public BeanPopulator<?> getPopulator(Object id) {
    for (PopulatorEntry entry : _populators) {
      if (entry._id.equals(id)) {
        return entry._populator;
      }
    }
    return null;
  }

  /** Removes the populators with that id. */
  public void removePopulator(Object id) {
    _populators.removeIf(entry -> entry._id.equals(id));
  }

  /** Sets the property; a later set of the same property replaces this one. */
  public void set(IPropertyInfo property, Object value) {
    addPopulator(property, new EntityPropertyPopulator(property, value));
  }

  public void set(int order, IPropertyInfo property, Object value) {
    addPopulator(property, order, new EntityPropertyPopulator(property, value));
  }

  /**
   * Adds a child to an array property: a bean, or a builder that builds the child in the parent's
   * bundle.
   */
  public void addArrayElement(IPropertyInfo arrayProperty, Object element) {
    EntityPropertyPopulator populator = (EntityPropertyPopulator) getPopulator(arrayProperty);
    if (populator == null) {
      populator = new EntityPropertyPopulator(arrayProperty, null);
      addPopulator(arrayProperty, populator);
    }
    populator.addArrayElement(element);
  }

  /** Sets a localized column's value in one language. */
  public void withLocalizedProperty(IColumnPropertyInfo property, String languageCode, String value) {
    setLocalized(property, languageCode, value);
  }

  /** Sets a localized column's value in every language. */
  public void setForAllLanguages(IPropertyInfo property, String value) {
    for (LanguageType language : LanguageType.TYPE.get().getTypeKeys(false)) {
      setLocalized(property, language.getCode(), value);
    }
  }

  private void setLocalized(IPropertyInfo property, String languageCode, String value) {
    addPopulator(Arrays.asList(property, languageCode), new BeanPopulator<T>() {
      @Override
      public void execute(T bean) {
        bean.setLocalizedFieldValue(property, languageCode, value);
      }
    });
  }

  public T create() {
    return create(getDefaultBundle());
  }

  /** Creates the bean in the bundle, or in the default bundle where the bundle is null. */
  public T create(Bundle bundle) {
    return create(makeBuilderContext(bundle != null ? bundle : getDefaultBundle()));
  }

  /**
   * Creates the bean through the context and runs the populators on it; one that a populator adds
   * while the bean is built runs on it too.
   */
  public T create(BuilderContextImpl context) {
    T bean = (T) context.createBean(_type);
    Set<PopulatorEntry> done = Collections.newSetFromMap(new IdentityHashMap<>());
    for (PopulatorEntry next = nextPopulator(done); next != null; next = nextPopulator(done)) {
      done.add(next);
      ((BeanPopulator<T>) next._populator).execute(bean);
    }
    return bean;
  }

  private PopulatorEntry nextPopulator(Set<PopulatorEntry> done) {
    return _populators.stream().filter(entry -> !done.contains(entry))
        .min(Comparator.comparingInt(entry -> entry._order)).orElse(null);
  }

  /** Creates the bean in the default bundle and commits that bundle. */
  public T createAndCommit() {
    T bean = create();
    bean.getBundle().commit();
    return bean;
  }

  protected BuilderContextImpl makeBuilderContext(Bundle bundle) {
    return new BuilderContextImpl(bundle);
  }

  private static class PopulatorEntry {
    final Object _id;
    final int _order;
    final BeanPopulator<?> _populator;

    PopulatorEntry(Object id, int order, BeanPopulator<?> populator) {
      _id = id;
      _order = order;
      _populator = populator;
    }
  }
}
