// Stand-in for the billing platform: finds types by name. An entity is looked up among the
// stand-in's entity interfaces, the classes in an "entity" package.
package gw.lang.reflect;

import com.elnovio.pl.system.internal.EntityTypeImpl;

import gw.entity.IEntityType;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

public class TypeSystem {
  /** The entity type of a name such as "entity.PremiumIncentive". */
  public static IEntityType getByFullName(String fullName) {
    String name = fullName.substring(fullName.lastIndexOf('.') + 1);
    try {
      return EntityTypeImpl.forName(name);
    } catch (IllegalArgumentException notLoadedYet) {
      // the interface is found and loaded below
    }
    try {
      Path root = Paths.get(TypeSystem.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      if (Files.isRegularFile(root)) {
        root = FileSystems.newFileSystem(root, (ClassLoader) null).getPath("/");
      }
      Path top = root;
      try (Stream<Path> files = Files.walk(root)) {
        String file = files.map(f -> top.relativize(f).toString().replace('\\', '/'))
            .filter(f -> f.endsWith("/entity/" + name + ".class")).findFirst()
            .orElseThrow(() -> new IllegalArgumentException("No type " + fullName));
        Class.forName(file.substring(0, file.length() - ".class".length()).replace('/', '.'));
      }
    } catch (IOException | URISyntaxException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    return EntityTypeImpl.forName(name);
  }
}
