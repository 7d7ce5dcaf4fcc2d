// Stand-in for the billing platform: the codes of one typelist. Codes are looked up ignoring case.
package gw.pl.persistence.typelist;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class TypeList<T extends TypeKey> {
  private static final Map<Class<?>, TypeList<?>> BY_CLASS = new ConcurrentHashMap<>();

  private final Map<String, T> _keys = new LinkedHashMap<>();

  public TypeList(Class<T> typeKeyClass, Function<String, T> factory, String... codes) {
    for (String code : codes) {
      _keys.put(code.toLowerCase(Locale.ROOT), factory.apply(code));
    }
    BY_CLASS.put(typeKeyClass, this);
  }

  /** The typelist of a typekey class. */
  public static TypeList<?> of(Class<?> typeKeyClass) {
    try {
      Class.forName(typeKeyClass.getName(), true, typeKeyClass.getClassLoader());
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    return BY_CLASS.get(typeKeyClass);
  }

  /** @return the typekey with that code, or null where the typelist has none */
  public T getTypeKey(String code) {
    return _keys.get(code.toLowerCase(Locale.ROOT));
  }

  public List<T> getTypeKeys(boolean includeRetired) {
    return new ArrayList<>(_keys.values());
  }

  public TypeKeyReference<T> ref(String code) {
    return new TypeKeyReference<>(getTypeKey(code));
  }
}
