package com.elnovio.testharness.databuilder.populator;

import gw.api.databuilder.DataBuilder;
import gw.api.databuilder.populator.BeanPopulator;
import gw.entity.IArrayPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Sets one property of the bean. For an array property it adds the elements given instead: beans,
 * or builders whose beans are built in the parent's bundle. A value that is a Supplier (such as a
 * SequentialStringGenerator) gives each bean its next value.
 */
public class EntityPropertyPopulator implements BeanPopulator<Bean> {
  private final IPropertyInfo _property;
  private final Object _value;
  private final List<Object> _arrayElements = new ArrayList<>();

  public EntityPropertyPopulator(IPropertyInfo property, Object value) {
    _property = property;
    _value = value;
  }

  public void addArrayElement(Object element) {
    _arrayElements.add(element);
  }

  @Override
  public void execute(Bean bean) {
    if (_property instanceof IArrayPropertyInfo) {
      for (Object element : _arrayElements) {
        Bean child = element instanceof DataBuilder ? ((DataBuilder<?, ?>) element).create(bean.getBundle()) : (Bean) element;
        bean.addArrayElement(_property, child);
      }
    } else {
      bean.setFieldValue(_property, _value instanceof Supplier ? ((Supplier<?>) _value).get() : _value);
    }
  }
}
