/*
 * Builds container components that add LibraryVersionInfo entries to a set. create defers the
 * version to a factory that reads the Context from the container. ofVersion contributes a fixed
 * value.
 */
package library.version;

import android.content.Context;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class LibraryVersionRegistrar {

    public static Component<?> create(String name, ContextStringMapper<Context> version) {
        // Declaring Context as a required dependency makes it available when the factory calls
        // container.get.
        return Component.intoSetBuilder(LibraryVersionInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> buildVersion(name, version, container))
                .build();
    }

    public static Component<?> ofVersion(String name, String version) {
        return Component.intoSet(LibraryVersionInfo.create(name, version),
                LibraryVersionInfo.class);
    }

    /**
     * Applies the mapper to the container's Context to produce the version string paired with
     * name.
     */
    public static LibraryVersionInfo buildVersion(String name, ContextStringMapper mapper,
                                                  ComponentContainer container) {
        return LibraryVersionInfo.create(name,
                mapper.apply(container.get(Context.class)));
    }

    public interface ContextStringMapper<T> {

        String apply(T context);
    }

}
