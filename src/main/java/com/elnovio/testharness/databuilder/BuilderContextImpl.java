package com.elnovio.testharness.databuilder;

import gw.entity.IEntityType;
import gw.lang.reflect.IPropertyInfo;
import gw.pl.persistence.core.Bean;
import gw.pl.persistence.core.Bundle;

/**
 * Where a data builder creates its bean: in a bundle, or as the child of a parent bean, linked to
 * it through the child's link property.
 */
public class BuilderContextImpl {
  private final Bundle _bundle;
  private final Bean _parentBean;
  private final IPropertyInfo _linkProperty;

  public BuilderContextImpl(Bundle bundle) {
    _bundle = bundle;
    _parentBean = null;
    _linkProperty = null;
  }

  public BuilderContextImpl(Bean parentBean, IPropertyInfo linkProperty) {
    _bundle = parentBean.getBundle();
    _parentBean = parentBean;
    _linkProperty = linkProperty;
  }

  public Bean createBean(IEntityType type) {
    Bean bean = createBeanInstance(type);
    if (_parentBean != null) {
      bean.setFieldValue(_linkProperty, _parentBean);
    }
    return bean;
  }

  protected Bean createBeanInstance(IEntityType type) {
    return _bundle.newBeanInstance(type);
  }

  public Bundle getBundle() {
    return _bundle;
  }

  public Bean getParentBean() {
    return _parentBean;
  }
}
